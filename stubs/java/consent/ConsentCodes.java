// Compile-only stand-in: only app/version/ObjectWrapper names it, in a role no job reaches.
// fromChar reads '0' as denied, '1' as granted, anything else as uninitialized.
package consent;

public final class ConsentCodes {

    public static ConsentState fromChar(char c) {
        if (c == '0') {
            return ConsentState.DENIED;
        }
        if (c == '1') {
            return ConsentState.GRANTED;
        }
        return ConsentState.UNINITIALIZED;
    }
}
