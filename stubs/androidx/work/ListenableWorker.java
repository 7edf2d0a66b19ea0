// Stands in for androidx.work ListenableWorker and its Result (a_2; b_2 = retry).
package androidx.work;

public abstract class ListenableWorker {
    public abstract static class a_2 {
        public static final class b_2 extends a_2 {
        }
    }
}
