/*
 * Turns controller callbacks for one image into timestamped writes on a shared ImagePerfState and
 * forwards status and visibility codes to an ImagePerfMonitor. Each callback reads the clock once,
 * fills fields, then dispatches. Dispatch either calls the monitor on the caller's thread or,
 * while enabledSupplier allows it, posts a message to a HandlerThread started on first use. Both
 * paths pass the same perfData object, so a queued message sees writes made after it was sent.
 * Status codes sent here are 0, 3, 4 and 5; visibility codes are 1 and 2.
 */
package app.imageperf;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import javax.annotation.Nullable;

import controller.ControllerCallbacks;
import controller.ControllerListenerAdapter;
import imageinfo.ImageDetails;
import perfinfo.ImagePerfMonitor;
import perfinfo.ImagePerfState;
import perfinfo.ImagePerfNotifier;
import supplier.ValueSupplier;

/**
 * 监听控制器事件，把图片加载的性能数据交给 ImagePerfNotifier
 * */
public class ImagePerfControllerListener2 extends ControllerListenerAdapter {
    /**
     * Source of every timestamp written by the callbacks, through now().
     */
    public final com.facebook.common.time.b_2 clock;
    public final ImagePerfState perfData;//包含请求状态 和请求到的数据
    /**
     * Typed as ImagePerfNotifier but cast to ImagePerfMonitor on every dispatch, on both paths.
     */
    public final ImagePerfNotifier listener;
    /**
     * Its get() must not return null, since ensureHandler unboxes the value into a boolean.
     */
    public final ValueSupplier<Boolean> enabledSupplier;
    /**
     * Created on the first dispatch while enabled and reused after that; stays null while
     * dispatching is disabled.
     */
    @Nullable public Handler handler;
    /**
     * Message.what values for ImagePerfHandler; arg1 carries the status or visibility code.
     */
    private static final int MSG_DISPATCH_EVENT = 1;
    private static final int MSG_DISPATCH_END_EVENT = 2;

    @Override
    public void onRelease(String id, ControllerCallbacks.Extras extraData) {
        // Each callback reads the clock once, so every field it sets in perfData shares one
        // timestamp.
        final long requestTime = clock.now();
        // extraData is replaced even when the state check below skips the rest of the release
        // record.
        perfData.extraData = extraData;

        // 状态为 3、5、6 时不记录本次时间和 id，也不分发状态 4
        int controllerState = perfData.imageLoadStatus;

        // Release time, id and status 4 are recorded only outside states 3, 5 and 6; visibility 2
        // is dispatched in every case.
        if (controllerState != 3 &&
                controllerState != 5 &&
                controllerState != 6) {
            perfData.controllerReleaseTime = requestTime;
            perfData.controllerId = id;
            // Status 4 reports the release to the monitor, with the id and time just stored.
            dispatchEvent(4);
        }

        // Visibility 2 marks the image as no longer shown; onFailure writes the same pair.
        perfData.visibilityState = 2;
        perfData.invisibleTime = requestTime;
        // On the background path this message queues after status 4, so the monitor hears of the
        // release before the invisibility.
        dispatchEndEvent(2);
    }

    @Override
    public void onRequestSuccess(
            String id,
            @Nullable Object result,
            @Nullable ControllerCallbacks.Extras extraData) {
        final long requestTime = clock.now();

        //重置数据
        perfData.reset();

        //赋值并分发
        perfData.controllerSubmitTime = requestTime;
        // These fields must be written after reset(), which clears the shared record for the new
        // request and would otherwise wipe them.
        perfData.controllerId = id;
        // callerContext takes the result argument as given, which may be null.
        perfData.callerContext = result;
        perfData.extraData = extraData;
        // On the background path both messages go to the same looper, so status 0 is handled
        // before visibility 1.
        dispatchEvent(0);

        // Visible time and submit time share requestTime, so visibleTime equals
        // controllerSubmitTime.
        perfData.visibilityState = 1;
        perfData.visibleTime = requestTime;
        dispatchEndEvent(1);
    }

    @Override
    public void onFailure(String id, Throwable throwable, @Nullable ControllerCallbacks.Extras extraData) {
        final long requestTime = clock.now();

        // Unlike onRequestSuccess, no reset() runs here, so fields from earlier callbacks stay
        // next to the failure time.
        perfData.extraData = extraData;

        perfData.controllerFailureTime = requestTime;
        perfData.controllerId = id;
        perfData.errorThrowable = throwable;
        dispatchEvent(5);//表示请求失败

        perfData.visibilityState = 2;
        perfData.invisibleTime = requestTime;
        dispatchEndEvent(2);
    }

    @Override
    public void onIntermediateImageSet(String id, @Nullable Object imageInfo, @Nullable ControllerCallbacks.Extras extraData) {
        // imageInfo must be an ImageDetails or null; any other type throws ClassCastException.
        final ImageDetails image = (ImageDetails) imageInfo;
        // The cast runs before the clock read, so a wrong type throws before perfData is touched.
        final long requestTime = clock.now();

        perfData.extraData = extraData;

        perfData.controllerFinalImageSetTime = requestTime;
        // Request end time is set to the same instant as the final-image time.
        perfData.imageRequestEndTime = requestTime;
        perfData.controllerId = id;
        perfData.imageInfo = image;
        // Only a status event is sent; no visibility event follows, unlike the other three
        // callbacks.
        dispatchEvent(3);//表示拿到图片
    }

    /**
     * 构造方法 需要时间 ImagePerfState ImagePerfNotifier
     * */
    public ImagePerfControllerListener2(
            com.facebook.common.time.b_2 clock,
            ImagePerfState perfData,
            ImagePerfNotifier listener,
            ValueSupplier<Boolean> enabledSupplier) {
        // No thread starts here; the handler is created on the first dispatch made while enabled.
        this.clock = clock;
        this.perfData = perfData;//里面有请求到的资源和请求状态的综合
        this.listener = listener;
        this.enabledSupplier = enabledSupplier;
    }

    /**
     * 分发状态事件
     * 启用时在后台线程调用 ImagePerfMonitor 的 onImageLoadStatusUpdated，否则直接调用
     * */
    private void dispatchEvent(int what) {

        // m.obj is the shared perfData instance, so the handler thread reads its fields as they
        // are when the message runs, not when it was sent.
        if (ensureHandler()) {//可以处理消息 发送异步消息
            // obtainMessage takes a pooled Message already bound to this handler as its target.
            final Message m = handler.obtainMessage();
            m.what = MSG_DISPATCH_EVENT;
            m.arg1 = what;
            m.obj = perfData;
            handler.sendMessage(m);//发送异步
        } else {//直接调用
            // The direct path runs on the caller's thread; listener must be an ImagePerfMonitor
            // or the cast throws.
            ((ImagePerfMonitor) listener).onImageLoadStatusUpdated(perfData, what);
        }
    }

    /**
     * 分发结束事件
     * 启用时在后台线程调用 ImagePerfMonitor 的 onImageVisibilityUpdated，否则直接调用
     * */
    private void dispatchEndEvent(int what) {
        // Same choice as dispatchEvent, but routes to onImageVisibilityUpdated with the visibility
        // code in arg1.
        if (ensureHandler()) {
            final Message m = handler.obtainMessage();
            m.what = MSG_DISPATCH_END_EVENT;
            m.arg1 = what;
            m.obj = perfData;
            handler.sendMessage(m);//发送异步
        } else {//直接调用
            ((ImagePerfMonitor) listener).onImageVisibilityUpdated(perfData, what);
        }
    }

    /**
     * Returns false while the supplier reports disabled, and then no thread is created. The
     * supplier is read on every dispatch, so enabling it later switches to the background path.
     */
    private boolean ensureHandler() {
        final boolean canDispatch = enabledSupplier.get();

        if (!canDispatch) {
            return false;
        }

        // The unlocked first check lets every later call skip the lock once the handler exists.
        if (handler == null) {
            // The second null check inside the lock keeps two racing callers from starting two
            // threads.
            synchronized (this){
                if (handler == null) {
                    HandlerThread handlerThread
                            = new HandlerThread("ImagePerfControllerListener2Thread");
                    // The thread must be started before getLooper(), which waits until the
                    // thread's looper is ready.
                    handlerThread.start();

                    handler =
                            new ImagePerfHandler(handlerThread.getLooper(), listener);
                }
            }
        }

        return true;
    }

    /**
     * Runs on the HandlerThread's looper; messages with any other what value are ignored.
     */
    public static class ImagePerfHandler extends Handler {
        /**
         * Same notifier as the outer listener, cast to ImagePerfMonitor on each message.
         */
        public final ImagePerfNotifier listener;

        public ImagePerfHandler(Looper looper, ImagePerfNotifier listener) {
            super(looper);
            this.listener = listener;
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_DISPATCH_EVENT://1
                    ((ImagePerfMonitor) listener).onImageLoadStatusUpdated(
                            (ImagePerfState) msg.obj,
                            msg.arg1);
                    break;
                case MSG_DISPATCH_END_EVENT://2
                    ((ImagePerfMonitor) listener).onImageVisibilityUpdated(
                            (ImagePerfState) msg.obj,
                            msg.arg1);
                    break;
            }
        }
    }
}
