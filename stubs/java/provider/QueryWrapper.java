// Compile-only stand-in: only app/version/ObjectWrapper names it, in a role no job reaches.
package provider;

import android.database.Cursor;
import android.net.Uri;

public interface QueryWrapper {
    void close();

    Cursor query(Uri uri, String[] projection, String[] selectionArgs);
}
