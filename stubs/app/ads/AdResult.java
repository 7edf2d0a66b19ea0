// Stands in for the AppBrain SDK's app-popup ad response (a card of ads, the card's hash, a random pick).
package app.ads;

import java.util.ArrayList;
import java.util.List;

import app.core2.RandomUtil;
import app.ui.AdDetails;

public final class AdResult {
    public final Card card;

    public AdResult(Card card) {
        this.card = card;
    }

    /** A random index into the card's ads, or -1 when it holds none. */
    public int pickIndex() {
        return card.ads.isEmpty() ? -1 : RandomUtil.randomInt(card.ads.size());
    }

    /** One response card: its ads and the hash that starts each banner tag. */
    public static final class Card {
        public final List<AdDetails> ads = new ArrayList<>();
        public String hash = "";
    }
}
