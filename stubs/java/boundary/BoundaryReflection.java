// Compile-only stand-in: only app/version/ObjectWrapper names it, in a role no job reaches. castTo
// gives a proxy of the interface that calls the handler.
package boundary;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;

public final class BoundaryReflection {

    public static Object castTo(Class cls, InvocationHandler handler) {
        return Proxy.newProxyInstance(cls.getClassLoader(), new Class[]{cls}, handler);
    }
}
