// Compile-only stand-in: only app/version/VersionComponent names it, in a role no job reaches.
package components;

public class RegisteredComponent {
    public InstanceFactory factory;
}
