// Stand-in for the ads SDK's bundled charset constants.
package text;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public class DefaultCharsets {
    public static final Charset UTF_8 = StandardCharsets.UTF_8;
}
