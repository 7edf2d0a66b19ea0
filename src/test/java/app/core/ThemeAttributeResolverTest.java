/*
 * Checks that ThemeAttributeResolver, built on the application context, resolves app_bitmap_icon
 * to the resource entry named app_icon and resolves notification_icon to some resource. It also
 * checks that the resolver answers -1 for an attribute it does not resolve, such as the platform
 * textColor.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.app.Application;

import com.zalnonex.match.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ThemeAttributeResolverTest {

    @Test
    public void resolvesTheIconAttributesOfMatchStyleAndMissesOthers() {
        Application app = RuntimeEnvironment.getApplication();
        ThemeAttributeResolver resolver = new ThemeAttributeResolver(app);

        int icon = resolver.resolveStyleResourceId(R.attr.app_bitmap_icon);
        assertNotEquals(-1, icon);
        assertEquals("app_icon", app.getResources().getResourceEntryName(icon));
        assertNotEquals(-1, resolver.resolveStyleResourceId(R.attr.notification_icon));
        assertEquals(-1, resolver.resolveStyleResourceId(android.R.attr.textColor));
    }
}
