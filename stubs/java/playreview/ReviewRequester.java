// Stand-in for Play Core's in-app review service: the package the review is asked for and the
// connector to the store's review service. No store exists on this machine, so there is no
// connector (null) and ActivityMenu fails the request with ApiCallException(-1, 2).
package playreview;

import android.content.Context;

import connection.ServiceConnector;

public final class ReviewRequester {
    public static final ReviewLogger logger = new ReviewLogger("ReviewService");
    public final String packageName;
    public final ServiceConnector connector;

    public ReviewRequester(Context context) {
        this.packageName = context.getPackageName();
        // Always null here, unlike Play Core, which connects when the Play Store is installed.
        this.connector = null;
    }
}
