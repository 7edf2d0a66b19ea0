/*
 * Persists action labels through ActionStore and rebuilds a store from ActionStore.readActions,
 * then checks counts, allow rules and the pruning done on save.
 */
package app.level;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import app.telemetry.Container;
import app.telemetry.Label;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The action log is written to actions.dat and read back by a new store. */
@RunWith(RobolectricTestRunner.class)
public class ActionStoreTest {
    @Test
    public void actionsSurviveANewInstance() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        ActionStore first = new ActionStore(context, Container.DEFAULT_INSTANCE);
        first.addActions("dialog", "vote");
        first.addActions("friend_invite");

        ActionStore second = new ActionStore(context, ActionStore.readActions(context));
        // Two addActions calls are expected to give two stored items, although three names were
        // passed.
        assertEquals(2, second.actionsProto.b.items_.size());
        assertEquals(1, second.countRecentActions(60, "vote"));
        assertEquals(1, second.countRecentActions(60, "friend_invite"));
        // dialog was logged just now, so it is refused within the 180 window; voted was never
        // logged, so it is allowed.
        assertFalse(second.isAllowed(180, "dialog"));
        assertTrue(second.isAllowed(180, "voted"));
    }

    @Test
    public void saveDropsLabelsOlderThanSixtyDaysAndFromTheFuture() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        long now = System.currentTimeMillis();
        Container.ContainerBuilder log = Container.newBuilder();
        // The long suffix matters: 61 days is 5,270,400,000 ms, which is past the int maximum of
        // 2,147,483,647.
        log.addItems(label("old", now - 61L * 24 * 60 * 60 * 1000));
        log.addItems(label("recent", now - 59L * 24 * 60 * 60 * 1000));
        // One minute ahead of now, so it counts as from the future and must be dropped on save.
        log.addItems(label("future", now + 60_000));
        new ActionStore(context, log.k()).saveActions();

        Container saved = ActionStore.readActions(context);
        assertEquals(1, saved.items_.size());
        assertEquals("recent", saved.items_.get(0).name_);
    }

    private static Label label(String name, long stamp) {
        Label.LabelBuilder builder = Label.newBuilder();
        builder.m();
        // Sets the two low bits of bitField0_ along with name_ and id_; id_ holds the label's
        // timestamp in ms.
        builder.b.bitField0_ |= 3;
        builder.b.name_ = name;
        builder.b.id_ = stamp;
        return builder.k();
    }
}
