package q2;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.parser.moshi.JsonReader;
import com.airbnb.lottie.value.Keyframe;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

// Stands in for Lottie's KeyframesParser under its shrunk name: reads the "k" value of a property as one static keyframe.
public final class q_2 {
    public static <T> List<Keyframe<T>> a(JsonReader reader, LottieComposition composition, float scale, g0_2<T> parser) throws IOException {
        List<Keyframe<T>> keyframes = new ArrayList<>();
        reader.beginObject();
        while (reader.hasNext()) {
            if ("k".equals(reader.nextName())) {
                // Lottie reads an array of objects under "k" as animated keyframes; here every "k"
                // value goes to the value parser as one static keyframe, and the composition is
                // not used.
                keyframes.add(new Keyframe<>(parser.a(reader, scale)));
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
