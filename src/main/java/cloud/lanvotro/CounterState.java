/*
 * Edits one named counter inside a CoinAmount made of keyed entries, each with positive and
 * negative tallies, and merges two such amounts. The constructor indexes the entries by key and
 * reconciles the "initial_value" entry with a MergeConfig. It then picks out a builder for the
 * edited key and sums the net value of every other entry into baseline. currentValue adds the
 * builder's net to that baseline, and toSnapshot writes the builder back and emits the entries
 * sorted by key. mergeStates pairs entries by key and merges each pair through
 * CounterBinaryMerger.
 */
package cloud.lanvotro;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

import app.core2.Log2;
import cloud.lanvotro.MergeUtil.BinaryMerger;
import cloud.lanvotro.MergeUtil.KeyFunction;
import app.wallet.CoinAmount;
import app.wallet.CoinAmountProto;

/** Mutable class meant to edit and process counter state. */
public final class CounterState {
  /**
   * Entry key, used both to pair entries in mergeLists and to sort them.
   */
  public static final KeyFunction<CoinAmountProto, String> KEY_FUNCTION =
      new KeyFunction<CoinAmountProto, String>() {
    @Override public String apply(CoinAmountProto proto) {
      return proto.key;
    }
  };

  /** Abstract class for merging counter values. */
  public static abstract class CounterMerger implements BinaryMerger<CoinAmountProto> {
    /**
     * Keeps the larger positive and the smaller negative tally: e.g. (10, 0) with (5, 3) gives
     * (10, 0).
     */
    public static final CounterMerger MAX_MERGER = new CounterMerger() {
      @Override public CoinAmountProto mergeCounters(CoinAmountProto lhs, CoinAmountProto rhs) {
        CoinAmountProto.Builder result = CoinAmountProto.newBuilder();
        result.setKey(INITIAL_VALUE_KEY);
        result.setPositive(Math.max(lhs.positive, rhs.positive));
        result.setNegative(Math.min(lhs.negative, rhs.negative));
        return result.k();
      }
    };

    /**
     * Requires both initial-value entries to have the same tallies and presence bits, then returns
     * lhs.
     */
    public static final CounterMerger CHECKING_MERGER = new CounterMerger() {
      @Override public CoinAmountProto mergeCounters(CoinAmountProto lhs, CoinAmountProto rhs) {
        Log2.checkFatal(null, lhs.hasPositive() == rhs.hasPositive()
            && lhs.positive == rhs.positive);
        Log2.checkFatal(null, lhs.hasNegative() == rhs.hasNegative()
            && lhs.negative == rhs.negative);
        return lhs;
      }
    };

    @Override public final CoinAmountProto merge(CoinAmountProto lhs, CoinAmountProto rhs) {
      // Both entries must carry the initial-value key.
      Log2.checkFatal(null, INITIAL_VALUE_KEY.equals(lhs.key) && INITIAL_VALUE_KEY.equals(rhs.key));
      return mergeCounters(lhs, rhs);
    }

    /** Merges two initial-value entries. */
    public abstract CoinAmountProto mergeCounters(CoinAmountProto lhs, CoinAmountProto rhs);
  }

  public static final class CounterBinaryMerger implements BinaryMerger<CoinAmountProto> {
    public final CounterMerger merger;
    public CounterBinaryMerger(CounterMerger merger) {
      this.merger = merger;
    }

    /**
     * Keys must match, which mergeLists ensures by pairing entries only under equal keys.
     */
    @Override public CoinAmountProto merge(CoinAmountProto l, CoinAmountProto r) {
      Log2.checkFatal(null, l.key.equals(r.key));
      CoinAmountProto result;
      if (INITIAL_VALUE_KEY.equals(l.key)) {
        result = merger.merge(l, r);
      } else {
        CoinAmountProto.Builder builder = CoinAmountProto.newBuilder();
        builder.setKey(l.key);
        // Other entries take each tally's maximum, set only when either side has it: e.g. (3, 1)
        // with (5, 0) gives (5, 1). Merging a state with itself changes nothing.
        if (l.hasPositive() || r.hasPositive()) {
          builder.setPositive(Math.max(l.positive, r.positive));
        }
        if (l.hasNegative() || r.hasNegative()) {
          builder.setNegative(Math.max(l.negative, r.negative));
        }
        result = builder.k();
      }
      return result;
    }
  }

  /** The assumed value at which this state starts. */
  public static final class MergeConfig {
    public final int value;
    /**
     * Combines a stored initial-value entry with one built from value.
     */
    public final CounterState.CounterMerger merger;
    public MergeConfig(int value, CounterState.CounterMerger merger) {
      this.value = value;
      this.merger = merger;
    }
  }

  static final String INITIAL_VALUE_KEY = "initial_value";

  /**
   * All entries by key, including the initial value; the edited counter's entry is refreshed from
   * builder only in toSnapshot.
   */
  public final HashMap<String, CoinAmountProto> entries = new HashMap<String, CoinAmountProto>();
  public final CoinAmountProto.Builder builder;
  /**
   * Net of every entry except the edited one, fixed at construction.
   */
  public final int baseline;

  /** Builds the editable state of the counter {@code key} from a snapshot. */
  public CounterState(MergeConfig mergeConfig, String key, CoinAmount state) {
    for (CoinAmountProto proto : state.items) {
      // Every stored entry must have presence bit 1 set; with a repeated key, the later entry
      // wins.
      Log2.checkFatal(null, (proto.presenceBits & 1) == 1);
      entries.put(proto.key, proto);
    }

    // Stored entry first, config second; with no stored entry, the config value is used alone.
    CoinAmountProto initialValue = entries.containsKey(INITIAL_VALUE_KEY)
        ? mergeConfig.merger.merge(entries.get(INITIAL_VALUE_KEY), initialValue(mergeConfig.value))
        : initialValue(mergeConfig.value);
    entries.put(INITIAL_VALUE_KEY, initialValue);

    CoinAmountProto current = entries.get(key);
    CoinAmountProto.Builder currentBuilder;
    // An unknown key starts as an entry holding only its key.
    if (current == null) {
      currentBuilder = CoinAmountProto.newBuilder();
      currentBuilder.setKey(key);
    } else {
      currentBuilder = (CoinAmountProto.Builder) current.w();
    }
    this.builder = currentBuilder;
    int baseline = 0;
    // Example: entries initial_value (100, 0), a (5, 2) and b (3, 0) with key a give baseline 103,
    // and currentValue 3 + 103 = 106.
    for (CoinAmountProto amount : entries.values()) {
      if (!key.equals(amount.key)) {
        baseline += amount.positive - amount.negative;
      }
    }
    this.baseline = baseline;
  }

  /** Coin State that merges two existing coin states. */
  public static CoinAmount mergeStates(final CounterMerger merger, final CoinAmount lhs,
      final CoinAmount rhs) {
    ArrayList<CoinAmountProto> result = MergeUtil.mergeLists(lhs.items, rhs.items,
        new CounterBinaryMerger(merger), KEY_FUNCTION);

    CoinAmount.Builder mergedBuilder = CoinAmount.newBuilder();
    mergedBuilder.m();
    CoinAmount merged = (CoinAmount) mergedBuilder.b;
    u7.n_2.f_2<CoinAmountProto> items = merged.items;
    if (!((u7.c_2) items).a) {
      merged.items = u7.l_2.q(items);
    }
    u7.a_2.i(result, merged.items);
    return (CoinAmount) mergedBuilder.k();
  }


  public final CoinAmount toSnapshot() {
    // Writing the builder back first makes the snapshot include edits; sorting by key gives the
    // same item order whatever the HashMap order.
    entries.put(((CoinAmountProto) builder.b).key, (CoinAmountProto) builder.k());
    CoinAmount.Builder snapshotBuilder = CoinAmount.newBuilder();
    ArrayList<CoinAmountProto> sorted = new ArrayList<CoinAmountProto>(entries.values());
    Collections.sort(sorted, new KeyComparator(KEY_FUNCTION));
    snapshotBuilder.m();
    CoinAmount snapshot = (CoinAmount) snapshotBuilder.b;
    u7.n_2.f_2<CoinAmountProto> items = snapshot.items;
    if (!((u7.c_2) items).a) {
      snapshot.items = u7.l_2.q(items);
    }
    u7.a_2.i(sorted, snapshot.items);
    return (CoinAmount) snapshotBuilder.k();
  }

  /** Net value of this counter. */
  public final int currentValue() {
    CoinAmountProto current = (CoinAmountProto) builder.b;
    // Other entries count only as they stood at construction.
    return current.positive - current.negative + baseline;
  }

  /** Creates an initial value for the counter. */
  public static CoinAmountProto initialValue(int initialValue) {
    CoinAmountProto.Builder builder = CoinAmountProto.newBuilder();
    builder.setKey(INITIAL_VALUE_KEY);
    // e.g. 5 becomes (5, 0) and -7 becomes (0, 7).
    if (initialValue >= 0) {
      builder.setPositive(initialValue);
      builder.setNegative(0);
    } else {
      builder.setPositive(0);
      builder.setNegative(-initialValue);
    }
    builder.k();
    return (CoinAmountProto) builder.k();
  }
}
