// Stands in for the AppBrain SDK's conversion-event listener interface (its event logger and the game's no-op sink implement it).
package app.config;

public interface ConversionListener {
    void logEvent(int eventType, String payload);
}
