// Stand-in for Fresco's ImagePipelineConfig and its builder.
package o4;

import android.content.Context;

public class g_2 {
    public final Context context;

    public g_2(a_2 builder, Object unused) {
        this.context = builder.context;
    }

    public static class a_2 {
        public final Context context;

        public a_2(Context context, Object unused) {
            this.context = context;
        }
    }
}
