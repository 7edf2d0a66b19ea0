package app.ui;

/**
 * Represents an ad view to be shown.
 */
public interface AdView {
  /**
   * Empty marker interface with no members of its own.
   */
  interface AdViewTag {}

  void show();

  void load();

  void pause();

  void close();

  /**
   * Measures the view to a specific width and height.
   */
  void measure(int width, int height);
}
