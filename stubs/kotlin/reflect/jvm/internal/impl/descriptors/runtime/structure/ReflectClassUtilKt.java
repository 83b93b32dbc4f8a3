package kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure;

import nb.b_2;
import nb.c_2;

// Stands in for kotlin-reflect's ReflectClassUtilKt (kotlin-reflect is not on the class path): a() is the class id of a Java class.
public final class ReflectClassUtilKt {
    public static b_2 a(Class<?> type) {
        // Every '$' becomes a dot; kotlin-reflect builds nested ids through declaring classes
        // instead.
        return new b_2(new c_2(type.getName().replace('$', '.')));
    }
}
