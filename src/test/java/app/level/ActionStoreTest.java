package app.level;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import app.telemetry.Container;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ActionStoreTest {

    @Test
    public void actionsAreSavedCountedByNameOrTagAndReadBack() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        ActionStore store = new ActionStore(context, Container.DEFAULT_INSTANCE);
        store.addActions("vote", "dialog");
        store.addActions("friend_invite", "dialog");

        assertEquals(2, store.countRecentActions(180, "dialog"));
        assertEquals(1, store.countRecentActions(180, "vote"));
        assertFalse(store.hasRecentAction(5 * 24 * 3600, "vote"));
        assertTrue(store.hasRecentAction(60 * 24 * 3600, "voted"));

        ActionStore reloaded = new ActionStore(context, ActionStore.readActions(context));
        assertEquals(2, reloaded.countRecentActions(180, "dialog"));
    }
}
