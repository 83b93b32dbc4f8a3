// Stand-in for the ads SDK's native ad dispatcher.
package app.settings;

import android.os.RemoteException;

public class NativeAdDispatcher {
    public NativeAd nativeAd;
    public NativeListenerSet listeners;
    public ValueProvider appInstallAd;
    public ValueProvider contentAd;
    public ValueProvider customTemplateAd;
    public ValueProvider unifiedAd;
    public ValueProvider videoAd;
    public String source;

    public void markSource(String source, boolean known) {
        this.source = source;
    }

    public interface NativeAd {
        int getFormat() throws RemoteException;

        String getTemplateId() throws RemoteException;

        Object getContent() throws RemoteException;
    }
}
