// Stand-in for an ads-SDK logging helper; it logs nothing.
package androidx.appcompat.widget;

public class m_2 {
    public static void h() {
    }
}
