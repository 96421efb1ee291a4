// Compile-only stand-in: only app/version/ObjectWrapper names it (a remote service and its
// interface descriptor), in a role no job reaches.
package telemetry;

import android.os.IBinder;

public class TelemetryService {
    public IBinder remote;
    public String descriptor;
}
