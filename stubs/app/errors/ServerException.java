// Stands in for the AppBrain SDK's server error (no usable answer from its server).
package app.errors;

public final class ServerException extends Exception {
    public ServerException(String message) {
        super(message);
    }
}
