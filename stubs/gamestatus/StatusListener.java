// Stand-in for the Play Games client's status listener.
package gamestatus;

public interface StatusListener {
    void onStatus();
}
