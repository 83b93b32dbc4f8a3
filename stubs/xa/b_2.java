package xa;

import java.lang.annotation.Annotation;

// Stands in for kotlin-reflect's ReflectJavaAnnotation: a Java annotation seen by the reflection layer.
public final class b_2 {
    public final Annotation annotation;

    public b_2(Annotation annotation) {
        this.annotation = annotation;
    }
}
