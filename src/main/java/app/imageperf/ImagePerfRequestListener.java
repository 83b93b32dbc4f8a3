/*
 * Records request-level timing into one ImagePerfState: start stamps the start time and caller
 * context, while success, failure and cancellation each stamp the end time. It keeps no state of
 * its own and dispatches nothing; readers of perfData pick the values up.
 */
package app.imageperf;

import com.facebook.imagepipeline.request.ImageRequest;

import perfinfo.ImagePerfState;
import requestlistener.RequestListenerAdapter;

/**
 * 请求状态监听
 *
 * 修改 perfData 中的变量
 * */
public class ImagePerfRequestListener extends RequestListenerAdapter {
    /**
     * Every callback writes into this perfData instance, which other holders of the same object
     * see.
     */
    public final com.facebook.common.time.b_2 clock;
    /**
     * Each callback overwrites the previous values in this record rather than adding to them.
     */
    public final ImagePerfState perfData;

    /**
     * 请求失败后,记录结束时间
     * */
    @Override
    public void onRequestFailure(
            ImageRequest request,
            String requestId,
            Throwable throwable,
            boolean isPrefetch) {
        // Failure and success both set imageRequestEndTime; the throwable itself is not stored
        // here.
        perfData.imageRequestEndTime = clock.now();
        perfData.imageRequest = request;
        perfData.requestId = requestId;
        // isPrefetch is written on every callback that has a request, so it follows the latest
        // one.
        perfData.isPrefetch = isPrefetch;
    }

    /**
     * 请求开始时,记录开始时间和传入的对象
     * */
    @Override
    public void onRequestStart(
            ImageRequest request,
            Object result,
            String requestId,
            boolean isPrefetch) {
        // Only the start callback sets callerContext.
        perfData.imageRequestStartTime = clock.now();
        perfData.imageRequest = request;
        // result is stored as callerContext as given, possibly null.
        perfData.callerContext = result;
        perfData.requestId = requestId;
        perfData.isPrefetch = isPrefetch;
    }

    /**
     * 请求结束时,记录结束时间
     * */
    @Override
    public void onRequestSuccess(ImageRequest request, String requestId, boolean isPrefetch) {
        // A success after a failure on the same state overwrites imageRequestEndTime; the last
        // callback wins.
        perfData.imageRequestEndTime = clock.now();
        perfData.imageRequest = request;
        perfData.requestId = requestId;
        perfData.isPrefetch = isPrefetch;
    }

    /**
     * 只记录结束时间和请求id
     * */
    @Override
    public void onRequestCancellation(String requestId) {
        // Cancellation has no request object, so imageRequest and isPrefetch keep their earlier
        // values.
        perfData.imageRequestEndTime = clock.now();
        perfData.requestId = requestId;
    }

    /**
     * 参数中clock和perfData为两个变量
     * 在后续的监听方法中会变更perfData里面的参数
     * */
    public ImagePerfRequestListener(
            com.facebook.common.time.b_2 clock,
            ImagePerfState perfData) {
        // The reference is kept as is, so the listener writes straight into the caller's perfData
        // object.
        this.clock = clock;
        this.perfData = perfData;
    }
}
