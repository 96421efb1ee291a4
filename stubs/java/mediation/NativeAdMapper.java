// Compile-only stand-in: only app/version/ObjectWrapper names it (a native ad with a video
// listener), in a role no job reaches.
package mediation;

public class NativeAdMapper {
    public Listener listener;

    public interface Listener {
        void onVideoComplete();
    }
}
