/*
 * Sends one message through logging.Logger.send on its own thread, dropping any exception
 * silently.
 */
package ads.tracking;

public final class LogThread extends Thread {

    public final String message;

    public LogThread(String message)
    {
        this.message = message;
    }

    @Override
    public void run() {
        try
        {
            logging.Logger.send(message);
        } catch (Exception e) {}
    }
}
