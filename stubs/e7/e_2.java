package e7;

import app.common.Registry;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Stand-in for kotlin-reflect's visitor that loads one annotation: k_2 = the loader, l = the arguments by name,
 * m = the annotation class, n = its class id, o = the list the finished annotation is added to.
 */
public class e_2 implements o_2 {
    public final j4.q_2 k_2;
    public final HashMap<Object, Object> l = new HashMap<>();
    public final m6.f m;
    public final l7.b_2 n;
    public final List<Object> o;

    public e_2(j4.q_2 loader, l7.b_2 classId, m6.f annotationClass, List<Object> result) {
        k_2 = loader;
        m = annotationClass;
        n = classId;
        o = result;
    }

    @Override
    public void k() {
        o.add(new n6.b_2(n, l));
    }

    @Override
    public p_2 l(l7.g_2 name) {
        return new Registry(k_2, name, this);
    }

    @Override
    public void m(l7.g_2 name, q7.f value) {
        l.put(name, new q7.u_2(new q7.s_2(value)));
    }

    @Override
    public void n(l7.g_2 name, l7.b_2 classId, l7.g_2 entryName) {
        l.put(name, new q7.i_2(classId, entryName));
    }

    @Override
    public void o(l7.g_2 name, Object value) {
        if (name != null) {
            l.put(name, j4.q_2.g(k_2, name, value));
        }
    }

    /** A nested annotation is stored under its name once its visitor ends. */
    @Override
    public o_2 p(l7.g_2 name, l7.b_2 classId) {
        return k_2.w(classId, m6.q0_2.f, new ArrayList<Object>() {
            @Override
            public boolean add(Object annotation) {
                l.put(name, new q7.a_2((n6.b_2) annotation));
                return true;
            }
        });
    }
}
