// Stand-in for the ads SDK's bundled byte source: a stream.
package bytes;

import java.io.FilterInputStream;
import java.io.InputStream;

public class ByteSource extends FilterInputStream {
    public ByteSource(InputStream in) {
        super(in);
    }
}
