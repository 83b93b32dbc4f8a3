package oc;

import kotlin.text.StringsKt;

// Stands in for kotlin's StringsKt under its shrunk name; hands on to the real removePrefix.
public final class i_2 {
    public static String h0(String text, String prefix) {
        return StringsKt.removePrefix(text, prefix);
    }
}
