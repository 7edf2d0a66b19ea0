// Stand-in for libGDX AssetManager: queued loads (z, y) run when E() (update) is called; textures, atlases, particle effects and sounds.
package g3;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public class c_2 implements i4.f_2 {
    /** assetTypes: file name to type (d() = keys) */
    public static final class TypeMap {
        final LinkedHashMap<String, Class> types = new LinkedHashMap<String, Class>();

        /** keys() */
        public Keys d() {
            return new Keys(types);
        }
    }

    /** ObjectMap.Keys (c() = toArray) */
    public static final class Keys {
        private final Map<String, Class> types;

        Keys(Map<String, Class> types) {
            this.types = types;
        }

        /** toArray */
        public i4.a_2<String> c() {
            i4.a_2<String> names = new i4.a_2<String>();
            for (String name : types.keySet()) {
                names.a(name);
            }
            return names;
        }
    }

    public final TypeMap b = new TypeMap();
    /** the load queue */
    public final ArrayList<a_2> i = new ArrayList<a_2>();
    public final i3.a_2 resolver;
    private final LinkedHashMap<String, Object> loaded = new LinkedHashMap<String, Object>();

    public c_2(i3.a_2 resolver) {
        this.resolver = resolver;
    }

    /** load(fileName, type, parameters) */
    public synchronized void z(String fileName, Class type, b8.a_2 parameter) {
        Class known = b.types.get(fileName);
        if (known != null && known != type) {
            throw new i4.i("Asset with name '" + fileName + "' already loaded, but has different type (expected: "
                    + type.getName() + ", found: " + known.getName() + ")");
        }
        // Unlike libGDX, a queued name is skipped whatever its type, a loaded one is not queued
        // again, no reference count is kept, and unsupported types fail only in E(), not here.
        for (a_2 queued : i) {
            if (queued.fileName.equals(fileName)) {
                return;
            }
        }
        if (known == null) {
            i.add(new a_2(fileName, type, parameter));
        }
    }

    /** load(type, fileName) */
    public void y(Class type, String fileName) {
        z(fileName, type, null);
    }

    /** update: loads everything queued; true once the queue is empty */
    public synchronized boolean E() {
        // Loads the whole queue synchronously; libGDX's update does one step per call.
        while (!i.isEmpty()) {
            a_2 next = i.remove(0);
            Object asset = loadAsset(next);
            loaded.put(next.fileName, asset);
            b.types.put(next.fileName, next.type);
        }
        return true;
    }

    private Object loadAsset(a_2 descriptor) {
        m3.a_2 file = resolver.a(descriptor.fileName);
        Class type = descriptor.type;
        try {
            if (type == n3.j_2.class) {
                return new n3.j_2(file);
            } else if (type == o3.m_2.class) {
                return new o3.m_2(file);
            } else if (type == j3.b_2.class) {
                return new j3.b_2(file);
            } else if (type == o3.f_2.class) {
                o3.f_2 effect = new o3.f_2();
                String atlasFile = descriptor.params instanceof h3.h_2.a_2 ? ((h3.h_2.a_2) descriptor.params).k : null;
                // libGDX also loads an effect without an atlas, from image files; this stub throws
                // instead.
                if (atlasFile == null) {
                    throw new i4.i("Particle effects are read only with their atlas (ParticleEffectParameter.atlasFile)");
                }
                if (!b.types.containsKey(atlasFile)) {
                    z(atlasFile, o3.m_2.class, null);
                    E();
                }
                effect.load(file, (o3.m_2) p(o3.m_2.class, atlasFile));
                return effect;
            }
        } catch (RuntimeException e) {
            throw new i4.i("Couldn't load dependencies of asset: " + descriptor.fileName, e);
        }
        throw new i4.i("No loader for type: " + type.getSimpleName());
    }

    /** get(type, fileName) */
    public synchronized Object p(Class type, String fileName) {
        Object asset = loaded.get(fileName);
        if (asset == null || !type.isInstance(asset)) {
            throw new i4.i("Asset not loaded: " + fileName);
        }
        return asset;
    }

    /** get(fileName) */
    public synchronized Object q(String fileName) {
        Object asset = loaded.get(fileName);
        if (asset == null) {
            throw new i4.i("Asset not loaded: " + fileName);
        }
        return asset;
    }

    /** getAssetType(fileName) */
    public synchronized Class r(String fileName) {
        return b.types.get(fileName);
    }

    /** dispose */
    public synchronized void a() {
        // Drops references only; libGDX dispose also disposes each loaded asset.
        loaded.clear();
        b.types.clear();
        i.clear();
    }
}
