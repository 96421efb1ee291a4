// Stand-in for Play Core's API call failure: an error code and a status, both in the message.
package exceptions;

public final class ApiCallException extends Exception {

    public ApiCallException(int errorCode, int status) {
        super("API call failed: error code " + errorCode + ", status " + status);
    }
}
