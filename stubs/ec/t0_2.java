package ec;

// Stands in for kotlin-reflect's TypeUtils: g() tells whether a type admits null (a flexible one through its upper bound).
public final class t0_2 {
    public static boolean g(x_2 type) {
        w0_2 unwrapped = type.Z0();
        return unwrapped.markedNullable || unwrapped instanceof s_2 && g(((s_2) unwrapped).l);
    }
}
