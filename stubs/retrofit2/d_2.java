// Stand-in for a Retrofit converter as the ads SDK's bundled copy names it.
package retrofit2;

public interface d_2 {
    Object a(Object value);
}
