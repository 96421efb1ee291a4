// Compile-only stand-in: only app/version/ObjectWrapper and profiles.ProfileLog name it, in a role
// no job reaches.
package diagnostics;

public interface DiagnosticsCallback {
    void onResultReceived(int code, Object data);

    void logDiagnostic();
}
