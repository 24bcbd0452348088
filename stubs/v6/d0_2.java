package v6;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;

/**
 * Stand-in for a merged helper class: the name resolver's class id (g) and name (m) of a string-table index, and
 * the Java class of a KClass (h, the standard library's).
 */
public final class d0_2 {
    public static l7.b_2 g(app.common.h_2 resolver, int index) {
        return new l7.b_2(resolver.names.get(index));
    }

    public static l7.g_2 m(app.common.h_2 resolver, int index) {
        return new l7.g_2(resolver.names.get(index));
    }

    public static Class<?> h(KClass<?> type) {
        return JvmClassMappingKt.getJavaClass(type);
    }
}
