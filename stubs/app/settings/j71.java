package app.settings;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

// Stands in for the ads SDK's charset constants: b is UTF-8.
public final class j71 {
    public static final Charset b = StandardCharsets.UTF_8;
}
