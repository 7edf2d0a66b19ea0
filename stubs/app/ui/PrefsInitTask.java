// Stands in for the AppBrain SDK's main-thread step run once its preference stores are open; nothing is pending without its servers.
package app.ui;

public final class PrefsInitTask implements Runnable {
    @Override
    public void run() {
    }
}
