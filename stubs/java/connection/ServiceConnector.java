// Stand-in for Play Core's connection to the store's review service. No store exists on this
// machine, so none is ever made (ReviewRequester.connector stays null); a store-backed connector
// would extend this.
package connection;

import android.os.Handler;

public abstract class ServiceConnector {

    /** The handler the connection's requests run on. */
    public abstract Handler getHandler();

    /** Asks the store for the review info of the package. */
    public abstract Object requestReviewInfo(String packageName) throws Exception;
}
