// Stand-in for Fresco's BaseControllerListener2: every controller event is ignored unless overridden.
package controller;

public class ControllerListenerAdapter implements ControllerCallbacks {

    public void onRequestSuccess(String id, Object callerContext, Extras extraData) {
    }

    public void onIntermediateImageSet(String id, Object imageInfo, Extras extraData) {
    }

    public void onFailure(String id, Throwable throwable, Extras extraData) {
    }

    public void onRelease(String id, Extras extraData) {
    }
}
