// Stands in for the AppBrain SDK's store-size setting (the default store holds 100 entries, as the SDK's LruCache does).
package app.proto;

public enum StoreSettings {
    DEFAULT(100);

    private final int size;

    StoreSettings(int size) {
        this.size = size;
    }

    public int getSize() {
        return size;
    }
}
