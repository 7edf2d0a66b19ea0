/*
 * Checks that AppInitializer, given a metadata bundle, creates only the entries whose value is the
 * startup string. It also checks that it runs each one's dependencies first and creates each once.
 * Asking it directly for a self-dependent initializer must end in an InitializationException whose
 * cause reports a cycle. First and Second both append to the static created list, so its order
 * records the order of their create calls.
 */
package app.startup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;
import android.os.Bundle;

import com.zalnonex.match.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppInitializerTest {
    /**
     * Static and shared by every instance, so the test clears it before discovery; its entries
     * then reflect only that run.
     */
    static final List<String> created = new ArrayList<String>();

    public static class First implements Initializer<String> {
        @Override
        public String create(Context context) {
            created.add("first");
            return "first";
        }

        @Override
        public List<Class<? extends Initializer<?>>> dependencies() {
            return Collections.emptyList();
        }
    }

    public static class Second implements Initializer<String> {
        @Override
        public String create(Context context) {
            created.add("second");
            return "second";
        }

        @Override
        public List<Class<? extends Initializer<?>>> dependencies() {
            // Second names First as its one dependency, so First must be created before Second in
            // whatever order the bundle yields its keys.
            return Collections.<Class<? extends Initializer<?>>>singletonList(First.class);
        }
    }

    public static class Loop implements Initializer<String> {
        @Override
        public String create(Context context) {
            return "loop";
        }

        @Override
        public List<Class<? extends Initializer<?>>> dependencies() {
            // Loop names itself as its only dependency, the smallest possible cycle.
            return Collections.<Class<? extends Initializer<?>>>singletonList(Loop.class);
        }
    }

    @Test
    public void createsMetaDataInitializersInDependencyOrderOnceAndReportsACycle() {
        Context context = RuntimeEnvironment.getApplication();
        String startup = context.getString(R.string.androidx_startup);
        Bundle metaData = new Bundle();
        metaData.putString(Second.class.getName(), startup);
        metaData.putString(First.class.getName(), startup);
        // String carries the startup value but is no Initializer; the later count of 2 shows it is
        // not among the initialized ones, and no exception escapes discovery.
        metaData.putString(String.class.getName(), startup);
        // A value other than the startup string, so discovery leaves Loop out; the count of 2
        // confirms it.
        metaData.putString(Loop.class.getName(), "other");
        created.clear();

        AppInitializer initializer = new AppInitializer(context);
        initializer.discoverAndInitialize(metaData);
        assertEquals(2, initializer.initialized.size());
        assertEquals("first", created.get(0));
        // First is both listed in the bundle and Second's dependency, yet only two creations
        // happen, so it was created once.
        assertEquals(2, created.size());

        try {
            initializer.doInitialize(Loop.class, new java.util.HashSet());
            fail();
        } catch (InitializationException expected) {
            // The cycle text sits on the cause, not on the InitializationException itself.
            assertTrue(expected.getCause().getMessage().contains("Cycle detected"));
        }
    }
}
