// Stand-in for SoLoader's SystemDelegate (a native loader delegate with its flags).
package q4;

public class a_2 {
    public final int flags;

    public a_2(int flags) {
        this.flags = flags;
    }
}
