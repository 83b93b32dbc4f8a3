// Stand-in for the ads SDK's bundled response body.
package http;

import bytes.ByteSource;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.Charset;

public class ResponseContent {
    public Reader reader;
    private final ByteSource source;
    private final ContentType contentType;

    public ResponseContent(ByteSource source, ContentType contentType) {
        this.source = source;
        this.contentType = contentType;
    }

    public ByteSource source() {
        return source;
    }

    public ContentType contentType() {
        return contentType;
    }

    public void close() {
        try {
            source.close();
        } catch (IOException ignored) {
        }
    }

    public static class CharsetReader extends InputStreamReader {
        public CharsetReader(ByteSource source, Charset charset) {
            super(source, charset);
        }
    }
}
