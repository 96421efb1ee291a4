// The host's part that Android does and Robolectric does not: the content providers a device
// starts (androidx-startup for ProcessLifecycleOwner, the MediaStore stand-in), media the shadow
// MediaPlayer can "play", and the cloud stand-ins pointed at the sample data in stubs/data.
package host;

import androidx.startup.InitializationProvider;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;

public final class Host {
    public static final String PACKAGE = "com.garrenor.call.ringtones.songs.music.ringtonedownload";

    /**
     * Call before the first activity starts; tests may then point a property elsewhere.
     */
    public static void start() {
        System.setProperty("firebase.database.url", new File("stubs/data/database.json").toURI().toString());
        System.setProperty("firebase.remoteconfig.url", new File("stubs/data/remote_config.json").toURI().toString());
        System.clearProperty("ump.geography");
        Robolectric.setupContentProvider(InitializationProvider.class, PACKAGE + ".androidx-startup");
        Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
        // Every data source plays for 1.5 s.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1500, 0));
    }
}
