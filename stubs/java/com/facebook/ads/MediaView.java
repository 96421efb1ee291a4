// Stand-in for Audience Network's MediaView: the view a native ad's media plays in; only named in
// MediaViewListener.
package com.facebook.ads;

public final class MediaView {
}
