package v6;

/** Stand-in for kotlin-reflect's DescriptorResolverUtils: e = an annotation class's value parameter by name, or null. */
public final class j0_2 {
    public static p6.s0_2 e(l7.g_2 name, m6.f annotationClass) {
        for (p6.s0_2 parameter : annotationClass.b) {
            if (parameter.a.equals(name)) {
                return parameter;
            }
        }
        return null;
    }
}
