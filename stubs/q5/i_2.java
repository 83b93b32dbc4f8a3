// Stand-in for Google Mobile Ads' FullScreenContentCallback: a() dismissed, b(error) failed to show, c() shown.
package q5;

public class i_2 {

    public void a() {
    }

    public void b(a_2 error) {
    }

    public void c() {
    }
}
