// Stand-in for Fresco's NativeCodeSetup: a is "use native code".
package o4;

public class j_2 {
    public static boolean a;
}
