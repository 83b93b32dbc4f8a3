package pb;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

// Stands in for kotlin-reflect's KeywordStringsGenerated: Kotlin's hard keywords.
public final class e_2 {
    public static final Set<String> a = new HashSet<>(Arrays.asList("as", "break", "class", "continue", "do", "else",
            "false", "for", "fun", "if", "in", "interface", "is", "null", "object", "package", "return", "super", "this",
            "throw", "true", "try", "typealias", "typeof", "val", "var", "when", "while"));
}
