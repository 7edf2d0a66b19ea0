// Stands in for the AppBrain SDK's main-thread step after a settings update from its servers (none arrive here).
package app.ui;

public final class Evaluator implements Runnable {
    @Override
    public void run() {
    }
}
