/*
 * Links one SettableFuture to another with setFuture, then checks that completing the inner one
 * completes the outer, that a second set is refused, and that a listener runs exactly once.
 */
package app.future;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

import org.junit.Test;

public class SettableFutureTest {

    @Test
    public void setRunsListenersOnceAndFeedsChainedFutures() throws Exception {
        final List<String> ran = new ArrayList<String>();
        // Runs each listener on the calling thread, so the listener has already run when inner.set
        // returns and ran.size() can be checked at once.
        Executor direct = new Executor() {
            @Override
            public void execute(Runnable command) {
                command.run();
            }
        };
        SettableFuture<String> inner = new SettableFuture<String>();
        final SettableFuture<String> outer = new SettableFuture<String>();
        outer.setFuture(inner);
        outer.addListener(new Runnable() {
            @Override
            public void run() {
                ran.add("outer");
            }
        }, direct);

        inner.set("done");
        assertFalse(inner.set("again"));
        assertEquals("done", outer.get());
        assertEquals(1, ran.size());
    }
}
