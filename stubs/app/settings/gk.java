// Stand-in for Google Mobile Ads' internal flag reader: gk.d.c.a(flag) gives the flag's value.
package app.settings;

public class gk {
    public static final gk d = new gk();

    public final Reader c = new Reader();

    public static final class Reader {
        public <T> T a(qn<T> flag) {
            return flag.a;
        }
    }
}
