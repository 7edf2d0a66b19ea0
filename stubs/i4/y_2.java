// Stand-in for libGDX Pools (c(Class) = obtain, a(obj) = free).
package i4;

import java.util.HashMap;

public final class y_2 {
    private static final HashMap<Class<?>, x_2<?>> pools = new HashMap<Class<?>, x_2<?>>();

    @SuppressWarnings("unchecked")
    public static synchronized <T> x_2<T> b(final Class<T> type) {
        x_2<T> pool = (x_2<T>) pools.get(type);
        if (pool == null) {
            // A class without a no-arg constructor fails here only when the first instance is
            // created, whereas libGDX's ReflectionPool already throws when the pool is built.
            pool = new x_2<T>(100) {
                @Override
                public T c() {
                    try {
                        java.lang.reflect.Constructor<T> ctor = type.getDeclaredConstructor();
                        ctor.setAccessible(true);
                        return ctor.newInstance();
                    } catch (Exception ex) {
                        throw new i("Unable to create new instance: " + type.getName(), ex);
                    }
                }
            };
            pools.put(type, pool);
        }
        return pool;
    }

    /** obtain */
    public static <T> T c(Class<T> type) {
        return b(type).d();
    }

    /** free */
    @SuppressWarnings("unchecked")
    public static void a(Object object) {
        if (object == null) {
            throw new IllegalArgumentException("object cannot be null.");
        }
        x_2<Object> pool = (x_2<Object>) pools.get(object.getClass());
        if (pool != null) {
            pool.a(object);
        }
    }
}
