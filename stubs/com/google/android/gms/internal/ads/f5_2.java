// Stand-in for the caption helper of the ads SDK's media player; it decodes nothing.
package com.google.android.gms.internal.ads;

import app.settings.SampleBuffer;
import app.settings.TrackSink;

public class f5_2 {
    public static void b(long time, SampleBuffer buffer, TrackSink[] outputs) {
    }
}
