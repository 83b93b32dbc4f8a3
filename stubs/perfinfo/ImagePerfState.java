// Stand-in for Fresco's ImagePerfState: the timings and state of one image load.
package perfinfo;

import com.facebook.imagepipeline.request.ImageRequest;

import controller.ControllerCallbacks;
import imageinfo.ImageDetails;

public class ImagePerfState {
    public ControllerCallbacks.Extras extraData;
    public int imageLoadStatus = -1;
    public long controllerSubmitTime = -1;
    public long controllerFinalImageSetTime = -1;
    public long controllerFailureTime = -1;
    public long controllerReleaseTime = -1;
    public long imageRequestStartTime = -1;
    public long imageRequestEndTime = -1;
    public long visibleTime = -1;
    public long invisibleTime = -1;
    public int visibilityState = -1;
    public String controllerId;
    public String requestId;
    public Object callerContext;
    public Throwable errorThrowable;
    public ImageDetails imageInfo;
    public ImageRequest imageRequest;
    public boolean isPrefetch;

    public void reset() {
        extraData = null;
        imageLoadStatus = -1;
        controllerSubmitTime = -1;
        controllerFinalImageSetTime = -1;
        controllerFailureTime = -1;
        controllerReleaseTime = -1;
        imageRequestStartTime = -1;
        imageRequestEndTime = -1;
        visibleTime = -1;
        invisibleTime = -1;
        visibilityState = -1;
        controllerId = null;
        requestId = null;
        callerContext = null;
        errorThrowable = null;
        imageInfo = null;
        imageRequest = null;
        isPrefetch = false;
    }
}
