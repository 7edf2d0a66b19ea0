// Stand-in for the Play Games client's metadata of a data update.
package gamesdata;

public final class DataMetadata {
    public final int statusCode;

    public DataMetadata(int statusCode) {
        this.statusCode = statusCode;
    }
}
