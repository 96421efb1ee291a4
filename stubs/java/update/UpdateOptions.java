// Stand-in for Play Core's in-app update options: the app only asks for the default ones.
package update;

public final class UpdateOptions {

    private UpdateOptions() {
    }

    public static UpdateOptions create() {
        return new UpdateOptions();
    }
}
