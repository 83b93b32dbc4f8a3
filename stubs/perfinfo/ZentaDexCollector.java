// Stand-in for Fresco's ImagePerfMonitor: it has no perf listeners to tell, so it drops the updates.
package perfinfo;

public class ZentaDexCollector implements ZentaDexSink {

    public void onImageLoadStatusUpdated(ZentaDexData data, int status) {
    }

    public void onImageVisibilityUpdated(ZentaDexData data, int visibility) {
    }
}
