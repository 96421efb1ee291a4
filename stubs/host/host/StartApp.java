// The start: launches the app under Robolectric as Android would (ApplicationClass, then
// ActivityLauncher, then each activity the app starts), prints every screen and writes a PNG of it
// to target/screens/. Taps come from -Dtaps: view id names or "back", comma-separated.
//   mvn -q test -Dtest=StartApp -Dtaps=btn_continue,language_name,btn_selectLanguage
package host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garrenor.call.ringtones.songs.music.ringtonedownload.ActivityLauncher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    private final Deque<Activity> stack = new ArrayDeque<>();
    private int screen;

    @Test
    public void run() throws Exception {
        Host.start();
        stack.push(Robolectric.buildActivity(ActivityLauncher.class).setup().get());
        settle();
        for (String tap : System.getProperty("taps", "").split(",")) {
            if (tap.isEmpty()) {
                continue;
            }
            System.out.println("> tap " + tap);
            if (tap.equals("back")) {
                stack.peek().onBackPressed();
            } else {
                View view = find(tap);
                if (view == null) {
                    System.out.println("  no visible view " + tap);
                    continue;
                }
                view.performClick();
            }
            settle();
        }
    }

    /** Runs the looper (the splash waits 2 s), starts what the app asked for, prints the screen. */
    private void settle() throws Exception {
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        Intent next;
        while ((next = shadowOf(stack.peek()).getNextStartedActivity()) != null) {
            // An intent with no component is only printed here, unlike Android, which resolves an
            // implicit intent to a matching activity or app and starts it.
            if (next.getComponent() == null) {
                System.out.println("  the app starts " + next);
                continue;
            }
            Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            // The new activity is set up while the one beneath it stays resumed, unlike Android,
            // which pauses and then stops the covered activity.
            stack.push(Robolectric.buildActivity(type, next).setup().get());
            ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        }
        while (stack.size() > 1 && stack.peek().isFinishing()) {
            stack.pop();
        }
        print();
    }

    private View find(String idName) {
        Activity activity = stack.peek();
        int id = activity.getResources().getIdentifier(idName, "id", Host.PACKAGE);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing() && dialog.findViewById(id) != null) {
            return dialog.findViewById(id);
        }
        return id == 0 ? null : activity.findViewById(id);
    }

    private void print() throws IOException {
        Activity activity = stack.peek();
        View root = activity.getWindow().getDecorView();
        StringBuilder texts = new StringBuilder();
        collect(root, texts);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            texts.append(" | dialog:");
            collect(dialog.getWindow().getDecorView(), texts);
        }
        if (ShadowToast.getTextOfLatestToast() != null) {
            texts.append(" | toast: ").append(ShadowToast.getTextOfLatestToast());
            ShadowToast.reset();
        }
        File png = new File("target/screens/" + (++screen) + "-" + activity.getClass().getSimpleName() + ".png");
        png.getParentFile().mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("[" + activity.getClass().getSimpleName() + "]" + texts + "\n  -> " + png);
    }

    private static void collect(View view, StringBuilder texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append(" \"").append(((TextView) view).getText()).append('"');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
