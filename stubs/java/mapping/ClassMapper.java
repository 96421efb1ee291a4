// Stand-in for the Firebase Realtime Database's class mapper: turns a node's value into an
// instance of a model class.
package mapping;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Map;

public class ClassMapper {
    /**
     * A new instance of cls (through its public no-argument constructor) whose public fields take
     * the entries of value with the same names; fields without an entry keep their defaults. A
     * String field takes any value as text, a numeric field any Number. Null when value is not a
     * Map.
     */
    public static Object convert(Object value, Class<?> cls) {
        // A value that is not a Map gives null in this stub, unlike the Realtime Database's
        // mapper, which throws a DatabaseException when a value can't become the class.
        if (!(value instanceof Map)) {
            return null;
        }
        Map<?, ?> map = (Map<?, ?>) value;
        try {
            Object instance = cls.getConstructor().newInstance();
            // Only public fields are filled here; the database's mapper also uses setters.
            for (Field field : cls.getFields()) {
                Object entry = map.get(field.getName());
                if (entry == null || Modifier.isStatic(field.getModifiers()) || Modifier.isFinal(field.getModifiers())) {
                    continue;
                }
                field.set(instance, fit(entry, field.getType()));
            }
            return instance;
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Can't map a value to " + cls.getName(), e);
        }
    }

    /** The entry in the form of the field's type, where that form differs. */
    private static Object fit(Object entry, Class<?> type) {
        if (type == String.class) {
            return entry.toString();
        }
        if (entry instanceof Number) {
            Number number = (Number) entry;
            if (type == int.class || type == Integer.class) {
                return number.intValue();
            }
            if (type == long.class || type == Long.class) {
                return number.longValue();
            }
            if (type == double.class || type == Double.class) {
                return number.doubleValue();
            }
        }
        return entry;
    }
}
