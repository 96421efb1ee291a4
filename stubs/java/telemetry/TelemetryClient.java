// Compile-only stand-in: only app/version/ObjectWrapper names it (a client of a remote service), in
// a role no job reaches.
package telemetry;

public abstract class TelemetryClient extends com.google.android.gms.common.internal.k_2 {

    public abstract Object getService();
}
