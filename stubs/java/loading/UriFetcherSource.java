// Compile-only stand-in: only app/version/ObjectWrapper names it, in a role no job reaches.
package loading;

import android.net.Uri;

import com.bumptech.glide.load.data.e_2;

public interface UriFetcherSource {
    e_2 buildStreamFetcher(Uri uri);
}
