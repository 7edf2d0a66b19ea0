package b2;

/**
 * Names of the tile repeat modes that {@code TiledImageActor} stores by their 1-based number.
 */
public final class c_2 {

  /** Name of repeat mode {@code number} (1 horizontal, 2 vertical, 3 both; 0 is no mode). */
  public static String i(int number) {
    switch (number) {
      case 0: return "null";
      case 1: return "HORIZONTAL";
      case 2: return "VERTICAL";
      case 3: return "BOTH";
      default: throw new IllegalArgumentException("Unknown repeat number: " + number);
    }
  }
}
