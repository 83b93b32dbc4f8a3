package oc;

import kotlin.text.StringsKt;

// Stands in for kotlin's StringsKt.startsWith$default under its shrunk name: bit 2 of mask means ignoreCase was left out.
public final class h_2 {
    public static boolean S(String text, String prefix, boolean ignoreCase, int mask) {
        return StringsKt.startsWith(text, prefix, (mask & 2) == 0 && ignoreCase);
    }
}
