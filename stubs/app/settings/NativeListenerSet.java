// Stand-in for the ads SDK's set of native ad listeners.
package app.settings;

import java.util.HashMap;
import java.util.Map;

public class NativeListenerSet {
    public AppInstallListener appInstallListener;
    public ContentListener contentListener;
    public UnifiedListener unifiedListener;
    public VideoAdListener videoListener;
    public final Map<String, CustomTemplateListener> customTemplateListeners = new HashMap<>();

    public interface AppInstallListener {
        void onAppInstallAdLoaded(Object ad);
    }

    public interface ContentListener {
        void onContentAdLoaded(Object ad);
    }

    public interface UnifiedListener {
        void onUnifiedAdLoaded(Object ad);
    }
}
