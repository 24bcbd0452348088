package j4;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for a merged class: kotlin-reflect's binary annotation loader (w, x load an annotation, v tells an
 * implicit repeatable container, g makes a constant) and the proto key serialization (m).
 */
public class q_2 {
    /** The annotation classes the loader knows, by class id. */
    public final Map<l7.b_2, m6.f> a = new HashMap<>();

    public e7.e_2 w(l7.b_2 classId, r6.a_2 source, List<Object> result) {
        return new e7.e_2(this, classId, a.get(classId), result);
    }

    /** No annotation is special here, so every one is loaded. */
    public e7.e_2 x(l7.b_2 classId, r6.a_2 source, List<Object> result) {
        return w(classId, source, result);
    }

    /** An implicit repeatable container is a nested class named Container. */
    public boolean v(l7.b_2 classId) {
        return classId.a.endsWith(".Container");
    }

    /** The constant values are the values themselves. */
    public static Object g(q_2 loader, l7.g_2 name, Object value) {
        return value;
    }

    public static Object m(String typeUrl, Object value, Object materialType, o4.y2_2 prefix, Integer idRequirement) {
        return Arrays.asList(typeUrl, value, materialType, prefix, idRequirement);
    }
}
