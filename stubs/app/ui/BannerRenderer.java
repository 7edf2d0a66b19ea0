// Stands in for the AppBrain SDK's banner renderer: what a banner load hands to the banner view to show.
package app.ui;

public abstract class BannerRenderer {
}
