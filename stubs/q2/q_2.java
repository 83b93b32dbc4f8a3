package q2;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import h2.d_2;
import s2.a_2;

// Stands in for Lottie's KeyframesParser under its shrunk name: reads the "k" value of a property as one static keyframe.
public final class q_2 {
    public static <T> List<a_2<T>> a(JsonReader reader, d_2 composition, float scale, g0_2<T> parser) throws IOException {
        List<a_2<T>> keyframes = new ArrayList<>();
        reader.beginObject();
        while (reader.hasNext()) {
            if ("k".equals(reader.nextName())) {
                keyframes.add(new a_2<>(parser.a(reader, scale)));
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();
        return keyframes;
    }

    // A number, or the numbers of an array (a lone number gives one value).
    static float[] numbers(JsonReader reader) throws IOException {
        if (reader.peek() != JsonReader.Token.BEGIN_ARRAY) {
            return new float[]{(float) reader.nextDouble()};
        }
        List<Float> values = new ArrayList<>();
        reader.beginArray();
        while (reader.hasNext()) {
            values.add((float) reader.nextDouble());
        }
        reader.endArray();
        float[] result = new float[values.size()];
        for (int index = 0; index < result.length; index++) {
            result[index] = values.get(index);
        }
        return result;
    }
}
