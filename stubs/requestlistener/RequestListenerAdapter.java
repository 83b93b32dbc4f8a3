// Stand-in for Fresco's BaseRequestListener: every request event is ignored unless overridden.
package requestlistener;

import com.facebook.imagepipeline.request.ImageRequest;

public class RequestListenerAdapter {

    public void onRequestStart(ImageRequest request, Object callerContext, String requestId, boolean isPrefetch) {
    }

    public void onRequestSuccess(ImageRequest request, String requestId, boolean isPrefetch) {
    }

    public void onRequestFailure(ImageRequest request, String requestId, Throwable throwable, boolean isPrefetch) {
    }

    public void onRequestCancellation(String requestId) {
    }
}
