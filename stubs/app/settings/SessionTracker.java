// Stand-in for the ads SDK's open-measurement session tracker.
package app.settings;

import android.content.Context;
import android.view.View;
import android.webkit.WebView;

import com.google.android.gms.internal.ads.zzbza;
import com.google.android.gms.internal.ads.zzbzb;

import wrapper.WrappedObject;

public interface SessionTracker {
    void finishSession(WrappedObject session);

    void startSession(WrappedObject session);

    void registerView(WrappedObject session, View view);

    void registerExtraView(WrappedObject session, View view);

    String getVersion(Context context);

    boolean initialize(Context context);

    WrappedObject createSession(String name, WebView view, String type, String source, String label);

    WrappedObject createSessionWithExtra(String name, WebView view, String type, String source, String label, String extra);

    WrappedObject createSessionWithOptions(String name, WebView view, String type, String source, String label,
            zzbzb options, zzbza owner, String tag);

    WrappedObject createSessionWithOptionsAndExtra(String name, WebView view, String type, String source, String label,
            String extra, zzbzb options, zzbza owner, String tag);
}
