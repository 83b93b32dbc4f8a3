// Stand-in for SoLoader's NativeLoader: b() is "initialized", a(delegate) initializes it.
package k5;

public class a_2 {
    private static q4.a_2 delegate;

    public static synchronized boolean b() {
        return delegate != null;
    }

    public static synchronized void a(q4.a_2 loaderDelegate) {
        // A second call replaces the delegate here; NativeLoader's init throws once a delegate is
        // set.
        delegate = loaderDelegate;
    }
}
