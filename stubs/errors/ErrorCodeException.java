// Stand-in for Play Core's install exception: a failure carrying an error code.
package errors;

public final class ErrorCodeException extends Exception {
    public ErrorCodeException(int errorCode) {
        super("error code " + errorCode);
    }
}
