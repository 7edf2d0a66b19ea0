// Stand-in for libGDX ReflectionException.
package k4;

public class c_2 extends Exception {
    public c_2(String message, Throwable cause) {
        super(message, cause);
    }
}
