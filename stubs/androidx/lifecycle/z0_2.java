package androidx.lifecycle;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;

/** Stand-in for ViewModelProvider.Factory: b and c create with extras, a with the class only; each defaults to the next. */
public interface z0_2 {
    default ViewModel b(KClass<?> modelClass, j1.b_2 extras) {
        return c(JvmClassMappingKt.getJavaClass(modelClass), extras);
    }

    default ViewModel c(Class<?> modelClass, j1.b_2 extras) {
        return a(modelClass);
    }

    default ViewModel a(Class<?> modelClass) {
        throw new UnsupportedOperationException("Factory.create(String) is unsupported.");
    }
}
