// Compile-only stand-in: only app/version/VersionComponent names it, in a role no job reaches.
package app.version;

public interface ProviderConfig {
}
