/*
 * Runs component initializers named in a metadata bundle, creating each one once and only after
 * the components it depends on. discoverAndInitialize collects the matching classes and passes
 * each to doInitialize. doInitialize recurses depth-first through dependencies() and stores each
 * created result in initialized. A shared initializing set tracks the current chain, so reaching a
 * class again before it finishes reports a cycle.
 */
package app.startup;

import android.content.Context;
import android.os.Bundle;
import android.os.Trace;

import app.compat2.TraceSupport;

import com.zalnonex.match.R;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class AppInitializer {
    public static final Object LOCK = new Object();
    public static volatile AppInitializer instance;
    public final Context context;
    /**
     * Holds the initializer classes found in metadata, kept across calls.
     */
    public final HashSet discovered;
    /**
     * Maps each finished initializer class to the object its create returned. Being in this map is
     * what prevents a second create.
     */
    public final HashMap initialized;

    public AppInitializer(final Context context) {

        this.context = context.getApplicationContext();
        discovered = new HashSet();
        initialized = new HashMap();
    }


    public final void doInitialize(final Class component, final HashSet initializing) {
        final boolean isTracingEnabled = TraceSupport.isTracingEnabled();

        try {
            if (isTracingEnabled) {
                Trace.beginSection(component.getSimpleName());
            }
            // The class is still on the current recursion chain, which means one of its
            // dependencies leads back to it, as when A needs B and B needs A.
            if (initializing.contains(component)) {
                throw new IllegalStateException(
                        String.format("Cannot initialize %s. Cycle detected.", component.getName()));
            }
            if (!initialized.containsKey(component)) {
                initializing.add(component);
                try {
                    // The class needs a no-argument constructor that newInstance can call. The
                    // cast fails if the class does not implement Initializer.
                    final Initializer initializer = (Initializer) component.getDeclaredConstructor().newInstance();
                    final List dependencies = initializer.dependencies();
                    if (!dependencies.isEmpty()) {
                        for (Class dependency : (List<Class>) dependencies) {
                            if (!initialized.containsKey(dependency)) {
                                doInitialize(dependency, initializing);
                            }
                        }
                    }
                    final Object result = initializer.create(context);
                    // The class is removed from the chain only after create succeeds. A sibling
                    // that later needs it then finds it in initialized and does not trip the cycle
                    // check.
                    initializing.remove(component);
                    initialized.put(component, result);
                } catch (Throwable cause) {
                    // Any failure is wrapped again here, including reflection errors, a detected
                    // cycle and a nested InitializationException. The cause chain therefore grows
                    // by one level per recursion depth.
                    throw new InitializationException(cause);
                }
            } else {
                // Already initialized.
                initialized.get(component);
            }
        } finally {
            Trace.endSection();
        }
    }

    public final void discoverAndInitialize(final Bundle metadata) {
        final String startup = context.getString(R.string.androidx_startup);
        if (metadata != null) {
            try {
                final HashSet components = new HashSet();
                final Set<String> keys = metadata.keySet();
                for (String key : keys) {
                    final String value = metadata.getString(key, null);
                    // Only keys whose value equals the startup string are treated as class names;
                    // other entries, and null values, never match.
                    if (startup.equals(value)) {
                        final Class component = Class.forName(key);
                        // Classes that are not Initializer subtypes are skipped silently, but a
                        // class name that cannot be loaded aborts the whole pass.
                        if (Initializer.class.isAssignableFrom(component)) {
                            discovered.add(component);
                        }
                    }
                }
                // HashSet iteration order is unspecified, but dependencies still run first because
                // doInitialize recurses before it calls create.
                for (Class component : (HashSet<Class>) discovered) {
                    doInitialize(component, components);
                }
            } catch (ClassNotFoundException exception) {
                throw new InitializationException(exception);
            }
        }
    }
}
