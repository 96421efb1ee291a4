// Compile-only stand-in: only app/version/ObjectWrapper names it (a failed call and its status
// code), in a role no job reaches.
package api;

public class ApiFailure extends Exception {
    public Status status;

    public static final class Status {
        public int code;
    }
}
