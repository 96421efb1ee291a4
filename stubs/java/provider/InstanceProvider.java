// Stand-in for Play Core's instance provider: hands out the one instance it was given (the
// component's UpdateManager).
package provider;

public final class InstanceProvider {
    private final Object instance;

    public InstanceProvider(Object instance) {
        this.instance = instance;
    }

    public Object get() {
        return instance;
    }
}
