// Stands in for the AppBrain SDK's single-app banner item, read off an offer list at one index (the stand-in's list carries packages and names only).
package app.ui;

import app.proto.AdCard;

public final class ItemData {
    public final String appId;
    /** The offer's name (empty when the list has none), shown as the headline. */
    public final String version;
    public final String clickUrl;
    public String description = "", label = "", iconUrl = "", status = "", clickData = "";
    public boolean trackInstall;
    public int priority;

    public ItemData(AdCard response, int index) {
        appId = response.packages.get(index);
        version = index < response.offerNames.size() ? response.offerNames.get(index) : "";
        clickUrl = "market://details?id=" + appId;
    }
}
