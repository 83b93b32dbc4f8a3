/*
 * Checks that gzipCompress and gzipDecompress invert each other. It also checks that their
 * failures reach the caller as RuntimeException, both for input that is not gzip and for an output
 * stream that cannot be written.
 */
package app.style;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertThrows;

import android.app.Application;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ListStreamUtilsTest {
    @Test
    public void gzipDecompressGivesBackWhatGzipCompressPacked() {
        // 32 characters repeated 200 times, giving 6400 bytes of UTF-8 input.
        byte[] data = "{\"servers\":[{\"ip\":\"127.0.0.1\"}]}".repeat(200).getBytes(StandardCharsets.UTF_8);
        ByteArrayOutputStream packed = new ByteArrayOutputStream();
        ListStreamUtils.gzipCompress(new ByteArrayInputStream(data), packed);
        ByteArrayOutputStream unpacked = new ByteArrayOutputStream();
        ListStreamUtils.gzipDecompress(new ByteArrayInputStream(packed.toByteArray()), unpacked);
        // The unpacked bytes must equal the input byte for byte.
        assertArrayEquals(data, unpacked.toByteArray());
    }

    @Test
    public void gzipFailuresReachTheCaller() {
        assertThrows(RuntimeException.class, () -> ListStreamUtils.gzipDecompress(
                new ByteArrayInputStream("not gzip".getBytes(StandardCharsets.UTF_8)), new ByteArrayOutputStream()));
        OutputStream full = new OutputStream() {
            @Override
            public void write(int b) throws IOException {
                // Fails every write, as a full disk would, so the IOException must come out
                // unchecked.
                throw new IOException("no space left");
            }
        };
        assertThrows(RuntimeException.class, () -> ListStreamUtils.gzipCompress(new ByteArrayInputStream(new byte[1]), full));
    }
}
