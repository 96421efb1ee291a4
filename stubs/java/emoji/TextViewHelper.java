// Compile-only stand-in: only app/version/ObjectWrapper names it, in a role no job reaches.
package emoji;

import android.widget.TextView;

public final class TextViewHelper {
    private final TextView textView;

    public TextViewHelper(TextView textView) {
        this.textView = textView;
    }
}
