// Stand-in for Fresco's Fresco class: b is "initialized", a the controller builder supplier.
package w3;

public class b_2 {
    public static boolean b;
    public static e_2 a;
}
