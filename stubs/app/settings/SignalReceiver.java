// Stand-in for the ads SDK's signals receiver.
package app.settings;

import com.google.android.gms.internal.ads.k0_2;

public interface SignalReceiver {
    void onSignals(k0_2 signals);
}
