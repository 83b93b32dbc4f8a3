package q2;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

// Stands in for Lottie's ValueParser under its shrunk name: reads one value, scaled.
public interface g0_2<T> {
    T a(JsonReader reader, float scale) throws IOException;
}
