// Stand-in for the ads SDK's bundled JSON reader: hands on to Gson's JsonReader.
package jsonreader;

import com.google.gson.JsonIOException;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import java.io.IOException;
import java.io.Reader;

public class StreamReader {
    public final JsonReader in;
    public boolean lenient;

    public StreamReader(Reader reader) {
        this.in = new JsonReader(reader);
    }

    public JsonToken peek() {
        in.setLenient(lenient);
        try {
            return in.peek();
        } catch (IOException e) {
            throw new JsonIOException(e);
        }
    }
}
