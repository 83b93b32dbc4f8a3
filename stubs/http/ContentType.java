// Stand-in for the ads SDK's bundled media type.
package http;

import java.nio.charset.Charset;

public class ContentType {
    public final Charset value;

    public ContentType(Charset value) {
        this.value = value;
    }

    public Charset charset(Charset fallback) {
        return value != null ? value : fallback;
    }
}
