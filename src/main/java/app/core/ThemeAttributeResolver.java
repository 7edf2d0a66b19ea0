/*
 * Finds the resource that one theme attribute refers to within R.style.MatchStyle, using the
 * stored Context.
 */
package app.core;

import android.content.Context;
import android.content.res.TypedArray;

import com.zalnonex.match.R;

public final class ThemeAttributeResolver {
    public static ThemeAttributeResolver instance;
    public final Context context;

    public ThemeAttributeResolver(Context context) {
        this.context = context;
    }

    public final int resolveStyleResourceId(int attribute) {
        int[] attributes = new int[]{attribute};
        TypedArray array = context.obtainStyledAttributes(R.style.MatchStyle, attributes);
        // getResourceId gives -1 when the style doesn't define the attribute. The TypedArray is
        // recycled once the id has been read.
        int resourceId = array.getResourceId(0, -1);
        array.recycle();
        return resourceId;
    }
}
