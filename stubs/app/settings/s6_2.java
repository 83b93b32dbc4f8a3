package app.settings;

import java.nio.charset.Charset;

// Stands in for the ads SDK's parsable byte array: l() bytes left, z() an unsigned byte, I() a little-endian unsigned int, e() a string.
public class s6_2 {
    private final byte[] data;
    private int position;

    public s6_2(byte[] data) {
        this.data = data;
    }

    public int l() {
        return data.length - position;
    }

    public int z() {
        return data[position++] & 0xFF;
    }

    public long I() {
        long value = 0;
        for (int index = 0; index < 4; index++) {
            value |= (long) z() << (8 * index);
        }
        return value;
    }

    public String e(int length, Charset charset) {
        String text = new String(data, position, length, charset);
        position += length;
        return text;
    }
}
