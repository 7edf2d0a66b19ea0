// Stands in for kotlin.Result (Failure holds the exception of a failed result).
package outcome;

public final class Outcome {
    /** A failed result. */
    public static final class Failure implements java.io.Serializable {
        public final Throwable exception;

        public Failure(Throwable exception) {
            this.exception = exception;
        }

        @Override
        public String toString() {
            return "Failure(" + exception + ")";
        }
    }
}
