// Stand-in for an ads-SDK error listener.
package app.settings;

import com.google.android.gms.internal.ads.l7_2;

public interface ErrorReceiver {
    void onError(l7_2 error);
}
