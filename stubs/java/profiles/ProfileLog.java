// Compile-only stand-in: only app/version/ObjectWrapper names it, in a role no job reaches. No
// callback is set here.
package profiles;

import diagnostics.DiagnosticsCallback;

public final class ProfileLog {
    public static DiagnosticsCallback callback;
}
