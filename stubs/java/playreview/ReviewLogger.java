// Stand-in for Play Core's tagged logger: info(format, args) logs under "PlayCore" with the tag in
// front; format(tag, format, args) builds that text.
package playreview;

import android.util.Log;

import java.util.Locale;

public final class ReviewLogger {
    public final String tag;

    public ReviewLogger(String tag) {
        this.tag = tag;
    }

    public void info(String format, Object[] args) {
        Log.i("PlayCore", format(tag, format, args));
    }

    public static String format(String tag, String format, Object[] args) {
        return tag + " : " + String.format(Locale.US, format, args);
    }
}
