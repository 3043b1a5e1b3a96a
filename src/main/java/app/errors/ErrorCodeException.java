/*
 * Unchecked exception that carries an integer code alongside its message.
 */
package app.errors;

public final class ErrorCodeException extends RuntimeException {
    public int code;

    public ErrorCodeException(int code, String message) {
        super(message);
        this.code = code;
    }
}
