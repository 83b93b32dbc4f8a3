// Stand-in for Fresco's ImagePerfMonitor: it has no perf listeners to tell, so it drops the updates.
package perfinfo;

public class ImagePerfMonitor implements ImagePerfNotifier {

    public void onImageLoadStatusUpdated(ImagePerfState data, int status) {
    }

    public void onImageVisibilityUpdated(ImagePerfState data, int visibility) {
    }
}
