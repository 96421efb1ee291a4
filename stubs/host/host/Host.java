// The host's part that Android does and Robolectric does not: the content providers a device
// starts (androidx-startup for ProcessLifecycleOwner, the MediaStore stand-in), media the shadow
// MediaPlayer can "play", and the cloud stand-ins pointed at the sample data in stubs/data.
package host;

import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.startup.AppInitializer;
import androidx.startup.InitializationProvider;

import com.garrenor.call.ringtones.songs.music.ringtonedownload.CommonUtils.ApplicationClass;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.ads.admob.AdBannerHelper;

public final class Host {
    public static final String PACKAGE = "com.garrenor.call.ringtones.songs.music.ringtonedownload";
    /** AdBannerHelper's settable statics as the class sets them, read at the first start. */
    private static final Map<Field, Object> HELPER_DEFAULTS = new HashMap<>();

    /**
     * Call before the first activity starts; tests may then point a property elsewhere.
     */
    public static void start() {
        System.setProperty("firebase.database.url", new File("stubs/data/database.json").toURI().toString());
        System.setProperty("firebase.remoteconfig.url", new File("stubs/data/remote_config.json").toURI().toString());
        System.clearProperty("ump.geography");
        // A device's public folders (Music, Download) lie in its one external storage, which stays
        // put while the app runs (FileProvider keeps the roots it read first): one folder per run.
        File storage = new File("target/host-storage-" + ProcessHandle.current().pid()).getAbsoluteFile();
        ShadowEnvironment.setExternalStorageDirectory(storage.toPath());
        ShadowEnvironment.setExternalStoragePublicDirectory(storage.toPath());
        newProcess();
        Robolectric.setupContentProvider(InitializationProvider.class, PACKAGE + ".androidx-startup");
        Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
        // Every data source plays for 1.5 s.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1500, 0));
    }

    /**
     * Robolectric makes a new Application for each test but keeps library singletons, so after the
     * first test androidx-startup would not start again. Set androidx-startup and
     * ProcessLifecycleOwner back to a new process's state, observed by this Application alone, and
     * the app's own ad statics too (empty slots, AdBannerHelper before remote config).
     */
    private static void newProcess() {
        try {
            ApplicationClass.interstitialCount = 0;
            ApplicationClass.splashInterstitial = ApplicationClass.adxInterstitial = null;
            ApplicationClass.isAdLoading = false;
            for (Field f : AdBannerHelper.class.getFields()) {
                if (Modifier.isStatic(f.getModifiers()) && !Modifier.isFinal(f.getModifiers())) {
                    HELPER_DEFAULTS.putIfAbsent(f, f.get(null));
                    f.set(null, HELPER_DEFAULTS.get(f));
                }
            }
            field(AppInitializer.class, "sInstance").set(null, null);
            Object owner = ProcessLifecycleOwner.get();
            field(owner.getClass(), "startedCounter").set(owner, 0);
            field(owner.getClass(), "resumedCounter").set(owner, 0);
            field(owner.getClass(), "pauseSent").set(owner, true);
            field(owner.getClass(), "stopSent").set(owner, true);
            LifecycleRegistry registry = (LifecycleRegistry) ProcessLifecycleOwner.get().getLifecycle();
            List<LifecycleObserver> stale = new ArrayList<>();
            for (Object entry : (Iterable<?>) field(LifecycleRegistry.class, "observerMap").get(registry)) {
                Object observer = ((Map.Entry<?, ?>) entry).getKey();
                if (observer != RuntimeEnvironment.getApplication()) {
                    stale.add((LifecycleObserver) observer);
                }
            }
            stale.forEach(registry::removeObserver);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Field field(Class<?> type, String name) throws NoSuchFieldException {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }
}
