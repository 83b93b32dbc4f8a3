// Stand-in for Fresco's FrescoSystrace: b() is "tracing", never here.
package z4;

public class b_2 {

    /**
     * Always false, unlike Fresco, which asks its tracer.
     */
    public static boolean b() {
        return false;
    }
}
