// Stand-in for libGDX GdxRuntimeException.
package i4;

public class i extends RuntimeException {
    public i(String message) {
        super(message);
    }

    public i(String message, Throwable cause) {
        super(message, cause);
    }

    public i(Throwable cause) {
        super(cause);
    }
}
