// Compile-only stand-in: only app/version/ObjectWrapper names it (a client with a fallback client),
// in a role no job reaches.
package appset;

import com.google.android.gms.tasks.Task;

public abstract class AppSetClient {
    public AppSetClient fallbackClient;

    public abstract Task getAppSetIdInfo();
}
