// Stand-in for Google Mobile Ads' internal flag store: d is the shared one, c its reader, a(flag) reads a flag as its default value.
package app.settings;

public class gk {
    public static final gk d = new gk();
    public final gk c = this;

    public <T> T a(qn<T> flag) {
        return flag.a;
    }
}
