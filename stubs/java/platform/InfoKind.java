// Compile-only stand-in: only app/version/VersionComponent names it (which platform or app info to
// read), in a role no job reaches.
package platform;

import app.version.ProviderConfig;

public class InfoKind implements ProviderConfig {
    public int kind;
}
