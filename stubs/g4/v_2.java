// Stand-in for libGDX scene2d.ui Skin: named resources by type (d = add, o = get, p = getDrawable, s = getRegion, v = newDrawable tinted; a = resources).
package g4;

public class v_2 {
    public final i4.u<Class<?>, i4.u<String, Object>> a = new i4.u<Class<?>, i4.u<String, Object>>();

    /** add(type, resource, name) */
    public void d(Class<?> type, Object resource, String name) {
        if (name == null) {
            throw new IllegalArgumentException("name cannot be null.");
        }
        if (resource == null) {
            throw new IllegalArgumentException("resource cannot be null.");
        }
        i4.u<String, Object> typeResources = a.b(type);
        if (typeResources == null) {
            typeResources = new i4.u<String, Object>();
            a.h(type, typeResources);
        }
        typeResources.h(name, resource);
    }

    /** optional(name, type) */
    public Object optional(String name, Class<?> type) {
        i4.u<String, Object> typeResources = a.b(type);
        return typeResources == null ? null : typeResources.b(name);
    }

    /** get(type, name) */
    public Object o(Class<?> type, String name) {
        if (name == null) {
            throw new IllegalArgumentException("name cannot be null.");
        }
        if (type == h4.g_2.class) {
            return p(name);
        }
        if (type == o3.b0_2.class) {
            return s(name);
        }
        Object resource = optional(name, type);
        if (resource == null) {
            throw new i4.i("No " + type.getName() + " registered with name: " + name);
        }
        return resource;
    }

    /** getRegion(name) */
    public o3.b0_2 s(String name) {
        o3.b0_2 region = (o3.b0_2) optional(name, o3.b0_2.class);
        // No Texture of the same name is tried here, unlike libGDX Skin.getRegion, which builds a
        // region from such a texture and registers it.
        if (region == null) {
            throw new i4.i("No TextureRegion registered with name: " + name);
        }
        return region;
    }

    /** getDrawable(name): a registered drawable, else one made from the region of that name. */
    public h4.g_2 p(String name) {
        h4.g_2 drawable = (h4.g_2) optional(name, h4.g_2.class);
        if (drawable != null) {
            return drawable;
        }
        // Only a registered region is tried next, with no nine-patch splits, NinePatch or Sprite
        // lookup as in libGDX Skin.getDrawable.
        o3.b0_2 region = (o3.b0_2) optional(name, o3.b0_2.class);
        if (region == null) {
            throw new i4.i("No Drawable, NinePatch, TextureRegion, Texture, or Sprite registered with name: " + name);
        }
        drawable = new h4.m_2(region);
        d(h4.g_2.class, drawable, name);
        return drawable;
    }

    /** newDrawable(drawable, tint): a copy of the drawable drawn in the tint. */
    public static h4.g_2 v(h4.g_2 drawable, n3.a_2 tint) {
        h4.c_2 copy;
        if (drawable instanceof h4.n_2) {
            copy = new h4.n_2((h4.n_2) drawable);
        } else if (drawable instanceof h4.m_2) {
            copy = new h4.m_2((h4.m_2) drawable);
        } else if (drawable instanceof h4.j_2) {
            copy = new h4.j_2((h4.j_2) drawable);
        } else if (drawable instanceof h4.l_2) {
            copy = new h4.l_2((h4.l_2) drawable);
        } else {
            throw new i4.i("Unable to copy, unknown drawable type: " + drawable.getClass());
        }
        copy.tint = new n3.a_2(tint);
        return copy;
    }
}
