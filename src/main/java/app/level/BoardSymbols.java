/*
 * Builds a fixed, read-only map from each Direction value, and from null, to the character that
 * draws it. The static block then fills a reverse map only to check, through Log2.checkFatal, that
 * no two non-null directions share a character.
 */
package app.level;

import app.core2.Log2;
import app.telemetry.Direction;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class BoardSymbols {
  public static final Map<Direction, Character> symbolByKey;

  static {

    HashMap<Direction, Character> symbolMap = new HashMap<>();
    final Character space = ' ';
    symbolMap.put(null, space);
    symbolMap.put(Direction.FIELD, space);
    symbolMap.put(Direction.BOTH, '+');
    symbolMap.put(Direction.VERTICAL, '|');
    symbolMap.put(Direction.HORIZONTAL, '-');
    symbolByKey = Collections.unmodifiableMap(symbolMap);

    // the reverse map only checks that no symbol is used twice
    HashMap<Character, Direction> keyBySymbolMap = new HashMap<>();

    for (Map.Entry<Direction, Character> entry : symbolMap.entrySet()) {
      final Direction key = entry.getKey();
      // Null is skipped because it shares the space character with FIELD and would fail the check.
      if (key == null) {
        continue;
      }

      final Character symbol = entry.getValue();

      Direction existing = keyBySymbolMap.put(symbol, key);

      Log2.checkFatal("existing must not be null", existing == null);

    }
    Collections.unmodifiableMap(keyBySymbolMap);
  }
}
