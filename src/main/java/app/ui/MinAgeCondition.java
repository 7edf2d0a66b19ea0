package app.ui;

import app.proto.ItemRef;

public final class MinAgeCondition implements OfferSelector.Condition {
    public final long minAgeMillis;

    public MinAgeCondition(long minAgeMillis) {
        this.minAgeMillis = minAgeMillis;
    }

    @Override
    public final boolean matches(ItemRef offer) {
        ItemRef.Delay time;
        if (offer.e == 2) {
            time = (ItemRef.Delay) offer.f;
        } else {
            time = ItemRef.Delay.DEFAULT_INSTANCE;
        }
        // The delay is used only when the offer holds case 2. It is never less than 5000 ms, so a
        // 3000 ms delay still needs 5000.
        long minTime = Math.max(time.e, 5000L);
        return minAgeMillis >= minTime;
    }
}
