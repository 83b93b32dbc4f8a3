// Stand-in for Google Mobile Ads' AdError.
package q5;

public class a_2 {
    public final int code;
    public final String message;

    public a_2(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
