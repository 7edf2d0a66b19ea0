// Stand-in for the Play Games client's data update listener.
package gamesdata;

public interface DataUpdateListener {
    void onDataUpdated();

    void onListUpdated();
}
