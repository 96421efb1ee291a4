/*
 * Wraps one target object behind many unrelated callback and factory interfaces. Each method that
 * uses target casts it to the type it needs, so a wrapper only serves the methods matching what it
 * was built around; other calls fail at the cast unless target is null. kind decides the target in
 * the int constructor and is read back only by createLoader. onComplete(Task) copies remote
 * settings into static AdBannerHelper fields, and applyResults later reads them to decide on
 * placeholder rows. c and h share the CascadePopup handler, using the menu as message token, and
 * obtain and recycle share one locked queue.
 */
package app.version;

import accessibility.ViewCommand;

import android.content.ContentProviderClient;
import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcel;
import android.os.RemoteException;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.m2_2;
import androidx.appcompat.widget.r_2;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.profileinstaller.ProfileInstallReceiver;

import api.ApiFailure;

import app.ads.admob.AdBannerHelper;
import app.ringtone.ui.DelayedStep;
import app.ringtone.ui.RingtoneAdapter2;

import appset.AppSetClient;

import binder.ParcelCodecs;

import boundary.BoundaryReflection;

import checks.ValueCheck;

import com.garrenor.call.ringtones.songs.music.ringtonedownload.ActivityLauncher;
import com.garrenor.call.ringtones.songs.music.ringtonedownload.ActivityRingtonesList;
import com.facebook.ads.MediaView;
import com.facebook.ads.MediaViewListener;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;

import consent.ConsentCodes;
import consent.ConsentState;

import database.Snapshot;
import database.SnapshotListener;

import diagnostics.DiagnosticsCallback;

import emoji.TextViewHelper;

import entries.RankedEntry;

import graphics.RankExtractor;

import holders.ValueHolder;

import iteration.ChildIterable;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Queue;
import java.util.Set;

import loading.AssetDataLoader;
import loading.AssetFetcherSource;
import loading.BytesConverter;
import loading.DataLoader;
import loading.DataLoaderFactory;
import loading.LoaderRegistry;
import loading.ResourceDataLoader;
import loading.UriDataLoader;
import loading.UriFetcherSource;

import mapping.ClassMapper;

import mediation.NativeAdMapper;

import menus.CascadeInfo;
import menus.CascadePopup;
import menus.HoverTask;
import menus.MenuCallback;
import menus.MenuEntry;
import menus.MenuModel;

import model.Ringtone;

import org.chromium.support_lib_boundary.WebMessagePortBoundaryInterface;

import pooling.PooledItem;

import profiles.ProfileLog;

import provider.QueryWrapper;

import streams.UrlDataLoader;

import telemetry.TelemetryClient;
import telemetry.TelemetryService;

public final class ObjectWrapper implements m2_2, MenuCallback, r_2, RankExtractor, QueryWrapper,
        ViewCommand, DiagnosticsCallback, OnCompleteListener, SnapshotListener, ValueCheck, DataLoaderFactory,
        AssetFetcherSource, UriFetcherSource, BytesConverter, MediaViewListener,
        com.google.android.gms.common.api.internal.k_2, Continuation {
    public static volatile ObjectWrapper instance;
    /**
     * Set by the int constructor and by the others as fixed values: 8 for the Context/Uri one, 11
     * for TextView, 13 for InvocationHandler, and 29 from ofChar.
     */
    public final int kind;
    /**
     * Final, so a wrapper never changes which role it plays after construction.
     */
    public final Object target;

    public ObjectWrapper(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Accepts exactly one character. Null, empty or longer strings give
     * ConsentState.UNINITIALIZED; "x" is mapped by ConsentCodes.fromChar('x'). Either result is
     * wrapped with kind 29.
     */
    public static ObjectWrapper ofChar(String str) {
        ConsentState state;
        if (TextUtils.isEmpty(str) || str.length() > 1) {
            state = ConsentState.UNINITIALIZED;
        } else {
            state = ConsentCodes.fromChar(str.charAt(0));
        }
        return new ObjectWrapper(state, 29);
    }

    @Override
    public final void onResultReceived(int code, Object data) {
        // The shared profile log callback sees the result before the code is stored on the
        // receiver.
        ProfileLog.callback.onResultReceived(code, data);
        ((ProfileInstallReceiver) this.target).setResultCode(code);
    }

    @Override
    public final boolean closeDrawer(View view) {
        DrawerLayout drawerLayout = (DrawerLayout) this.target;
        // getClass() forces a NullPointerException on a null target before any drawer method runs.
        drawerLayout.getClass();
        // Returns false without closing anything when the view is not an open drawer or its lock
        // mode is 2 (LOCK_MODE_LOCKED_OPEN).
        if (!drawerLayout.isDrawerOpen(view) || drawerLayout.getDrawerLockMode(view) == 2) {
            return false;
        }
        // The second argument true animates the close, and true is returned to report that the
        // close was started.
        drawerLayout.closeDrawer(view, true);
        return true;
    }

    /**
     * Runs when the pointer enters an item. It clears every pending hover task, finds menu among
     * the shown cascade menus, and, if found, schedules a HoverTask 200 ms later with the entry
     * after it. That entry is null when menu is the last one shown.
     */
    @Override
    public final void c(MenuModel menu, MenuEntry item) {
        CascadePopup popup = (CascadePopup) this.target;
        // A null token removes every callback and message on the handler, not only those for this
        // menu.
        popup.handler.removeCallbacksAndMessages(null);
        int size = popup.shownMenus.size();
        int index = 0;
        // Linear search by identity. index ends at -1 when menu is not shown, and then nothing is
        // scheduled.
        while (true) {
            if (index < size) {
                if (menu == ((CascadeInfo) popup.shownMenus.get(index)).menu) {
                    break;
                } else {
                    index++;
                }
            } else {
                index = -1;
                break;
            }
        }
        if (index != -1) {
            int nextIndex = index + 1;
            CascadeInfo nextInfo = null;
            if (nextIndex < popup.shownMenus.size()) {
                nextInfo = (CascadeInfo) popup.shownMenus.get(nextIndex);
            }
            HoverTask hoverTask = new HoverTask(this, nextInfo, item, menu, 0);
            // Using the menu as token lets h cancel exactly this task. Example: with shown menus
            // [A, B], menu A gets nextInfo B, while menu B gets null.
            popup.handler.postAtTime(hoverTask, menu, SystemClock.uptimeMillis() + 200);
        }
    }

    @Override
    public final void close() {
        // target is null when no provider was found in the Context/Uri constructor, and then close
        // does nothing.
        if (((ContentProviderClient) this.target) != null) {
            ((ContentProviderClient) this.target).close();
        }
    }

    @Override
    public final Cursor query(Uri uri, String[] projection, String[] selectionArgs) {
        if (((ContentProviderClient) this.target) == null) {
            return null;
        }
        try {
            // The selection is fixed as "query = ?", so selectionArgs must carry the single query
            // value. Sort order and cancellation signal are both null.
            return ((ContentProviderClient) this.target).query(uri, projection, "query = ?", selectionArgs, null, null);
        } catch (RemoteException e) {
            // A RemoteException is logged and turned into null, the same result as a missing
            // client, so callers handle a single failure value.
            Log.w("FontsProvider", "Unable to query the content provider", e);
            return null;
        }
    }

    /**
     * Rebuilds the list from a database snapshot. Each child that maps to a Ringtone is copied
     * with its snapshot key as id, and saved is set to "yes" or "no" by membership in ringtoneIds.
     * The list is then shuffled, placeholders are interleaved when enabled, and a new adapter is
     * attached before the progress bar is hidden.
     */
    @Override
    public final void applyResults(Snapshot snapshot) {
        ActivityRingtonesList activityRingtonesList = (ActivityRingtonesList) this.target;
        // Both lists are cleared first, so each new snapshot replaces the rows instead of
        // appending to them.
        activityRingtonesList.savedList.clear();
        activityRingtonesList.recentList.clear();
        Iterator iterator = snapshot.indexed.iterator();
        for (Snapshot child : (Iterable<Snapshot>) new ChildIterable(snapshot, iterator)) {
            Ringtone ringtone = (Ringtone) ClassMapper.convert(child.indexed.node.getValue(), Ringtone.class);
            // A child whose value converts to null is skipped and leaves no gap.
            if (ringtone != null) {
                String key = child.reference.getKey();
                ArrayList arrayList = activityRingtonesList.savedList;
                String link = ringtone.link;
                String name = ringtone.name;
                String category = ringtone.category;
                String saved = "no";
                if (activityRingtonesList.ringtoneIds.contains(key)) {
                    saved = "yes";
                }
                arrayList.add(new Ringtone(key, link, name, category, saved));
            }
        }
        // Shuffling happens before placeholders are inserted, so the ringtone order changes with
        // each snapshot while placeholder spacing stays fixed.
        Collections.shuffle(activityRingtonesList.savedList);
        // These flags come from the static settings written in onComplete(Task). With both false,
        // savedList is shown directly with no placeholders.
        if (AdBannerHelper.showOnlyInline || AdBannerHelper.showNative) {
            for (int i = 0; i <= activityRingtonesList.savedList.size() - 1; i++) {
                // Inserts a placeholder before each ringtone whose index is a positive multiple of
                // inlineAdInterval. With inlineAdInterval 3 and 7 ringtones the order is
                // r0 r1 r2 P r3 r4 r5 P r6. It divides here, so kind 17 keeps it at 1 or more.
                if (!(i == 0 || i % AdBannerHelper.inlineAdInterval != 0)) {
                    activityRingtonesList.recentList.add(new Ringtone("applovin", "applovin", "applovin", "applovin", "applovin"));
                }
                activityRingtonesList.recentList.add((Ringtone) activityRingtonesList.savedList.get(i));
            }
            // For n ≥ 1 ringtones, recentList holds n + (n-1)/inlineAdInterval rows; 7 ringtones
            // with interval 3 give 9.
            activityRingtonesList.dataHolder = new RingtoneAdapter2(activityRingtonesList, activityRingtonesList.activity, activityRingtonesList.recentList);
        } else {
            activityRingtonesList.dataHolder = new RingtoneAdapter2(activityRingtonesList, activityRingtonesList.activity, activityRingtonesList.savedList);
        }

        activityRingtonesList.ringtoneRecycler.setAdapter(activityRingtonesList.dataHolder);
        activityRingtonesList.progressBar.setVisibility(View.GONE);
    }

    /**
     * Sends the stored parcelable to the telemetry service as a one-way binder call with
     * transaction code 1. The task source is completed with null once transact returns.
     */
    @Override
    public final void j(com.google.android.gms.common.internal.k_2 client, Object obj) {
        try {
            TaskCompletionSource source = (TaskCompletionSource) obj;
            Object serviceObject = ((TelemetryClient) client).getService();
            com.google.android.gms.common.internal.r_2 data = (com.google.android.gms.common.internal.r_2) this.target;
            TelemetryService service = (TelemetryService) serviceObject;
            service.getClass();
            Parcel parcel = Parcel.obtain();
            // The interface token goes first so the receiving side can match the descriptor before
            // reading data.
            parcel.writeInterfaceToken(service.descriptor);
            int marker = ParcelCodecs.marker;
            // A leading int of 0 or 1 says whether a parcelable follows, the usual encoding for a
            // nullable parcelable.
            if (data == null) {
                parcel.writeInt(0);
            } else {
                parcel.writeInt(1);
                data.writeToParcel(parcel, 0);
            }
            try {
                // Flag 1 makes the transaction one-way, which is why no reply parcel is passed.
                service.remote.transact(1, parcel, null, 1);
            } finally {
                // The parcel is recycled even when transact throws.
                parcel.recycle();
            }
            source.setResult(null);
        } catch (Throwable thrown) {
            // Any failure, checked RemoteException included, propagates unchanged through rethrow,
            // and the task source is then left uncompleted.
            throw rethrow(thrown);
        }
    }

    @Override
    public final boolean onMenuItemSelected(MenuModel menu, MenuItem menuItem) {
        return false;
    }

    @Override
    public final int getRank(Object obj) {
        return ((RankedEntry) obj).rank;
    }

    /**
     * Takes an item from the shared queue under its lock, or creates one when the pool is empty.
     * The new item is created outside the lock.
     */
    public final PooledItem obtain() {
        PooledItem item;
        synchronized (((Queue) this.target)) {
            item = (PooledItem) ((Queue) this.target).poll();
        }
        if (item == null) {
            item = new PooledItem();
        }
        return item;
    }

    @Override
    public final void onComplete(MediaView mediaView) {
        // Video completion is forwarded only when the mapper has a listener; with none set nothing
        // happens.
        if (((NativeAdMapper) this.target).listener != null) {
            ((NativeAdMapper) this.target).listener.onVideoComplete();
        }
    }

    @Override
    public final boolean isFlagSet(Object obj) {
        return ((RankedEntry) obj).flag;
    }

    /**
     * Keeps at most 10 pooled items; an item offered to a full pool is simply not stored. It locks
     * the same queue as obtain, so both may run on different threads.
     */
    public final void recycle(PooledItem item) {
        synchronized (((Queue) this.target)) {
            if (((Queue) this.target).size() < 10) {
                ((Queue) this.target).offer(item);
            }
        }
    }

    @Override
    public final void onMenuModeChange(MenuModel menu) {
    }

    /**
     * Maps a failed app set ID task by status code. 43001, 43002, 43003 and 17 switch to the
     * fallback client's own request, and 43000 and 15 become failures with a readable message.
     * Success, cancellation, any other code or an exception that is not ApiFailure returns the
     * original task unchanged. Example: code 17 gives fallbackClient.getAppSetIdInfo(), while code
     * 8 gives task.
     */
    @Override
    public final Object then(Task task) {
        AppSetClient appSetClient = (AppSetClient) this.target;
        // Cancelled tasks fall through to the final return even though they are not successful.
        if (!task.isSuccessful() && !task.isCanceled()) {
            Exception exception = task.getException();
            if (exception instanceof ApiFailure) {
                int code = ((ApiFailure) exception).status.code;
                if (!(code == 43001 || code == 43002 || code == 43003 || code == 17)) {
                    if (code == 43000) {
                        return Tasks.forException(new Exception("Failed to get app set ID due to an internal error. Please try again later."));
                    }
                    if (code == 15) {
                        return Tasks.forException(new Exception("The operation to get app set ID timed out. Please try again later."));
                    }
                } else {
                    return appSetClient.fallbackClient.getAppSetIdInfo();
                }
            }
        }
        return task;
    }

    /**
     * kind picks the loader. 21 gives an AssetDataLoader over the AssetManager target, with this
     * wrapper passed along. 23 gives a ResourceDataLoader built with the registry's
     * Uri-to-AssetFileDescriptor loader, and 24 a UriDataLoader given this wrapper. Any other kind
     * gives a UrlDataLoader, which needs target to be a ValueHolder, such as the one kind 25
     * creates.
     */
    @Override
    public final DataLoader createLoader(LoaderRegistry registry) {
        int kind = this.kind;
        Object obj = this.target;
        switch (kind) {
            case 21:
                return new AssetDataLoader((AssetManager) obj, this);
            case 23:
                return new ResourceDataLoader((Resources) obj, registry.build(Uri.class, AssetFileDescriptor.class));
            case 24:
                return new UriDataLoader(this);
        }
        return new UrlDataLoader((ValueHolder) obj);
    }

    @Override
    public final void logDiagnostic() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
    }

    /**
     * Kind 13: BoundaryReflection.castTo turns the handler into a WebMessagePortBoundaryInterface
     * that becomes the target.
     */
    public ObjectWrapper(InvocationHandler invocationHandler) {
        this.kind = 13;
        this.target = (WebMessagePortBoundaryInterface) BoundaryReflection.castTo(WebMessagePortBoundaryInterface.class, invocationHandler);
    }

    /**
     * The task itself is never inspected, so this runs the same way after a failed fetch, using
     * whatever values remoteConfig holds at that point.
     */
    @Override
    public final void onComplete(Task task) {
        // Every setting is copied into static fields before the delayed step is posted, and that
        // step's delay is the value just read here. Numeric settings are narrowed with an int
        // cast; the two counters divide, so they are kept at 1 or more.
        ActivityLauncher launcher = (ActivityLauncher) this.target;
        AdBannerHelper.adTimeoutMs = (int) launcher.remoteConfig.getLong("GetSplashTime");
        AdBannerHelper.inlineAdInterval = (int) Math.max(1, launcher.remoteConfig.getLong("GetInlineCounter"));
        AdBannerHelper.interstitialInterval = (int) Math.max(1, launcher.remoteConfig.getLong("GetInterCounter"));
        AdBannerHelper.showOnlyBanner = launcher.remoteConfig.getBoolean("ShowOnlyBanner");
        AdBannerHelper.showOnlyInline = launcher.remoteConfig.getBoolean("ShowOnlyInline");
        AdBannerHelper.showAdxBanner = launcher.remoteConfig.getBoolean("ShowAdxBanner");
        AdBannerHelper.showReviews = launcher.remoteConfig.getBoolean("ShowReviews");
        AdBannerHelper.showNative = launcher.remoteConfig.getBoolean("ShowNative");
        AdBannerHelper.showAdxSplashInter = launcher.remoteConfig.getBoolean("ShowAdxSplashInter");
        AdBannerHelper.showSplashOpen = launcher.remoteConfig.getBoolean("ShowSplashOpen");
        AdBannerHelper.showSplashBanner = launcher.remoteConfig.getBoolean("ShowSplashBanner");
        AdBannerHelper.changeAppId = launcher.remoteConfig.getBoolean("ChangeAppID");
        AdBannerHelper.showLangCollapsible = launcher.remoteConfig.getBoolean("ShowLangCollapsible");
        AdBannerHelper.adMobAppId = launcher.remoteConfig.getString("AdmobAppID");
        AdBannerHelper.banner2UnitId = launcher.remoteConfig.getString("AdmobBannerId");
        AdBannerHelper.collapsibleBannerUnitId = launcher.remoteConfig.getString("AdmobSplashBanner");
        AdBannerHelper.banner1UnitId = launcher.remoteConfig.getString("AdmobInlineId");
        AdBannerHelper.nativeUnitId = launcher.remoteConfig.getString("AdmobNativeID");
        AdBannerHelper.interstitial1UnitId = launcher.remoteConfig.getString("AdmobSplashIntersID");
        AdBannerHelper.interstitial2UnitId = launcher.remoteConfig.getString("AdmobIntersId");
        AdBannerHelper.appOpenUnitId = launcher.remoteConfig.getString("AdmobOpenAdID");
        AdBannerHelper.banner7UnitId = launcher.remoteConfig.getString("AdmobLangBanner");
        // Only when ChangeAppID is true, the app's meta-data bundle is read and the configured ad
        // app ID is written into it, with the old and new values logged.
        if (AdBannerHelper.changeAppId) {
            try {
                ApplicationInfo applicationInfo = launcher.getPackageManager().getApplicationInfo(launcher.getPackageName(), PackageManager.GET_META_DATA);
                String string = applicationInfo.metaData.getString("com.google.android.gms.ads.APPLICATION_ID");
                Log.d("admobads", "Name Found: " + string);
                applicationInfo.metaData.putString("com.google.android.gms.ads.APPLICATION_ID", AdBannerHelper.adMobAppId);
                Log.d("admobads", "App id changed to: " + applicationInfo.metaData.getString("com.google.android.gms.ads.APPLICATION_ID"));
            } catch (PackageManager.NameNotFoundException e) {
                Log.e("admobads", "Failed to load meta-data, NameNotFound: " + e.getMessage());
            } catch (NullPointerException e2) {
                Log.e("admobads", "Failed to load meta-data, NullPointer: " + e2.getMessage());
            }
        }
        // new Handler() binds to the calling thread's looper, so the thread running this callback
        // must have one. DelayedStep with kind 15 then runs on that thread after adTimeoutMs
        // milliseconds.
        new Handler().postDelayed(new DelayedStep(launcher, 15), AdBannerHelper.adTimeoutMs);
    }

    /**
     * Kind 11: a null view is rejected before a TextViewHelper is created around it.
     */
    public ObjectWrapper(TextView textView) {
        this.kind = 11;
        if (textView == null) {
            throw new NullPointerException("textView cannot be null");
        }
        this.target = new TextViewHelper(textView);
    }

    /**
     * Kind 8: acquires an unstable client for the provider serving uri. target is null when no
     * provider matches, which close and query check for.
     */
    public ObjectWrapper(Context context, Uri uri) {
        this.kind = 8;
        this.target = context.getContentResolver().acquireUnstableContentProviderClient(uri);
    }

    @Override
    public final Class getDataClass() {
        // Loaders built here yield InputStream data, which matches what openStream returns.
        return InputStream.class;
    }

    @Override
    public final boolean handles(double value) {
        // Accepts every value, NaN and infinities included.
        return true;
    }

    @Override
    public final com.bumptech.glide.load.data.k_2 buildFileFetcher(AssetManager assetManager, String path) {
        return new com.bumptech.glide.load.data.k_2(assetManager, path, 0);
    }

    /**
     * Cancels only the tasks posted with this menu as token, such as the hover task from c.
     */
    @Override
    public final void h(MenuModel menu, MenuItem menuItem) {
        ((CascadePopup) this.target).handler.removeCallbacksAndMessages(menu);
    }

    @Override
    public final com.bumptech.glide.load.data.e_2 buildStreamFetcher(Uri uri) {
        // Needs a wrapper whose target is a ContentResolver, which then opens the stream for uri.
        return new com.bumptech.glide.load.data.a_2((ContentResolver) this.target, uri, 0);
    }

    @Override
    public final void onDone() {
    }

    @Override
    public final void onEnterFullscreen(MediaView mediaView) {
    }

    @Override
    public final void onExitFullscreen(MediaView mediaView) {
    }

    @Override
    public final void onFullscreenBackground(MediaView mediaView) {
    }

    @Override
    public final void onFullscreenForeground(MediaView mediaView) {
    }

    @Override
    public final void onPause(MediaView mediaView) {
    }

    @Override
    public final void onPlay(MediaView mediaView) {
    }

    @Override
    public final void onVolumeChange(MediaView mediaView, float volume) {
    }

    @Override
    public final Object openStream(byte[] bytes) {
        // An empty array gives a stream that reports end of data on the first read.
        return new ByteArrayInputStream(bytes);
    }

    /**
     * Chooses target from kind. 1 and 20 give an empty ArrayDeque, a Queue that obtain and recycle
     * can use, 25 gives a ValueHolder, and 14 a Handler on the main looper. 15 or any other kind
     * gives an empty HashSet for getSet.
     */
    public ObjectWrapper(int kind) throws IllegalAccessException, InstantiationException, NoSuchMethodException, InvocationTargetException {
        this.kind = kind;
        if (kind != 1) {
            if (kind != 20) {
                if (kind != 25) {
                    if (kind != 14) {
                        if (kind != 15) {
                            this.target = new HashSet();
                            return;
                        }
                        this.target = new HashSet();
                        return;
                    }
                    Looper mainLooper = Looper.getMainLooper();
                    int sdkInt = Build.VERSION.SDK_INT;
                    Handler handler = null;
                    // From API 28 the platform creates the asynchronous main-looper handler
                    // directly.
                    if (sdkInt >= 28) {
                        this.target = Handler.createAsync(mainLooper);
                        return;
                    }
                    try {
                        // Below API 28 the three-argument constructor is reached by reflection,
                        // with no callback and async set to true.
                        handler = (Handler) Handler.class.getDeclaredConstructor(new Class[]{Looper.class, Handler.Callback.class, Boolean.TYPE}).newInstance(new Object[]{mainLooper, null, Boolean.TRUE});
                    } catch (IllegalAccessException | InstantiationException | NoSuchMethodException e) {
                        // When the constructor cannot be found or called, the failure is only
                        // logged and a plain main-looper Handler is created below.
                        Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e);
                    } catch (InvocationTargetException e2) {
                        // An exception thrown inside the constructor is unwrapped. Unchecked
                        // exceptions and errors are rethrown as they are, and anything else is
                        // wrapped in RuntimeException.
                        Throwable cause = e2.getCause();
                        if (cause instanceof RuntimeException) {
                            throw ((RuntimeException) cause);
                        } else if (cause instanceof Error) {
                            throw ((Error) cause);
                        } else {
                            throw new RuntimeException(cause);
                        }
                    }
                    if (handler == null) {
                        handler = new Handler(mainLooper);
                    }
                    this.target = handler;
                    return;
                }
                this.target = new ValueHolder((com.google.android.material.datepicker.g_2) null);
                return;
            }
            this.target = new ArrayDeque();
            return;
        }
        this.target = new ArrayDeque();
    }

    /**
     * Returns a read-only view, not a copy, so later changes to the set show through it. The lock
     * covers only the creation of the view, not later iteration by callers.
     */
    public final Set getSet() {
        Set unmodifiableSet;
        synchronized (((Set) this.target)) {
            unmodifiableSet = Collections.unmodifiableSet((Set) this.target);
        }
        return unmodifiableSet;
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable leaves unchanged and no
        // RuntimeException is ever returned. Callers write throw rethrow(x) only to satisfy flow
        // analysis.
        throw (T) thrown;
    }
}
