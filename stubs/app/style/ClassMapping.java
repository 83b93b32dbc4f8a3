package app.style;

import java.lang.annotation.Annotation;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;

// Stands in for an outlined copy of kotlin's JvmClassMappingKt; hands on to the real one.
public final class ClassMapping {
    public static Class<?> javaClassOf(Object kClass) {
        return JvmClassMappingKt.getJavaClass((KClass<?>) kClass);
    }

    public static Object annotationClass(Annotation annotation) {
        return JvmClassMappingKt.getAnnotationClass(annotation);
    }
}
