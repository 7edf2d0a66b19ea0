// Stands in for the AppBrain SDK's server error (the server answered, but not with a result).
package network;

public final class RequestException extends Exception {
    public RequestException(String message) {
        super(message);
    }
}
