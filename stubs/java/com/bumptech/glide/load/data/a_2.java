// Compile-only stand-in: only app/version/ObjectWrapper names it, in a role no job reaches. Glide's
// stream fetcher of a content Uri; the kind (0 there) is not used.
package com.bumptech.glide.load.data;

import android.content.ContentResolver;
import android.net.Uri;

import java.io.InputStream;

public class a_2 extends StreamLocalUriFetcher implements e_2<InputStream> {

    public a_2(ContentResolver contentResolver, Uri uri, int kind) {
        super(contentResolver, uri);
    }
}
