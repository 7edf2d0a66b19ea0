/*
 * Interstitial lifecycle callbacks: load, error with two kinds, click, dismissal and close.
 */
package app.config;

public interface InterstitialListener {
  void onLoad();

  void onError(AdError error);

  void onClick();

  void onDismissed();

  void onClose(boolean replaced);

  enum AdError {
    NO_FILL,
    ERROR
  }
}
