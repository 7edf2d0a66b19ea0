// Stand-in for the AppBrain SDK's reason an offer wall is opened (DIRECT_CLICK: the user pressed a button).
package analytics;

public enum InterstitialTrigger {
    DIRECT_CLICK
}
