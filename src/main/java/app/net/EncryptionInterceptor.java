/*
 * An OkHttp interceptor that wraps each request body and unwraps 200 responses. The request body
 * is read as UTF-8, encrypted with SafeUtils, gzip-compressed and sent as JSON with matching
 * length headers. A 200 response is read whole, checked against its Content-Length, gunzipped and
 * then decrypted, so the steps run in reverse order. Responses with other status codes are
 * returned untouched.
 */
package app.net;

import android.text.TextUtils;

import com.elrolix.SafeUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

import app.style.ListStreamUtils;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;

/**
 * AES加密拦截器：加密请求体，解密响应体
 */
public class EncryptionInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        RequestBody body = request.body();
        Buffer buffer = new Buffer();
        // A request without a body still goes through, as an encrypted empty string.
        if (body != null) {
            body.writeTo(buffer);
        }
        String originalBody = buffer.readUtf8();
        MediaType mediaType;
        try {
            mediaType = MediaType.get("application/json; charset=utf-8");
        } catch (IllegalArgumentException ignored) {
            mediaType = null;
        }
        byte[] data = SafeUtils.encryptAESData(originalBody);
        ByteArrayInputStream inputData = null;
        ByteArrayOutputStream outputData = null;
        byte[] result = null;
        try {
            inputData = new ByteArrayInputStream(data);
            outputData = new ByteArrayOutputStream();
            ListStreamUtils.gzipCompress(inputData, outputData);
            result = outputData.toByteArray();
            outputData.flush();
        } catch (Exception e) {
            e.getMessage();
        } finally {
            try {
                outputData.close();
                inputData.close();
            } catch (Exception e) {
                e.getMessage();
            }
        }
        int length = result.length;
        RequestBody requestBody = RequestBody.create(result, mediaType);
        // If mediaType is null, the header call throws, the exception is swallowed and the
        // original request is sent unchanged.
        try {
            String methodName;
            if (!TextUtils.isEmpty(request.method())) {
                methodName = "POST";
            } else {
                methodName = request.method();
            }
            Request.Builder builder = request.newBuilder();
            builder.header("Content-Type", mediaType.toString());
            // The length is that of the compressed bytes, not of the original text.
            builder.header("Content-Length", String.valueOf(length));
            builder.header("domain", "api.service.example");
            builder.method(methodName, requestBody);
            request = builder.build();
        } catch (Exception ignored) {
        }
        Response response = chain.proceed(request);
        if (response.code() == 200) {
            //2 长度过滤
            ResponseBody responseBody = response.body();
            long contentLength = responseBody.contentLength();
            // The whole body is read into one byte array, so lengths above Integer.MAX_VALUE are
            // refused.
            if (contentLength > Integer.MAX_VALUE) {
                throw new IOException(StringUtils.joinWithLong(
                        "Cannot buffer entire body for content length: ", contentLength));
            }
            BufferedSource source = responseBody.source();
            byte[] bytes;
            try {
                bytes = source.readByteArray();
            } catch (Throwable e) {
                // On failure the source is closed and the error is rethrown. On success it is
                // closed below.
                try {
                    // Rethrowing inside this try lets the catch close the source before the same
                    // throwable propagates.
                    throw e;
                } catch (Throwable th) {
                    source.close();
                    throw th;
                }
            }
            source.close();
            int streamLength = bytes.length;
            // A value of -1 means the server sent no length, so only a known length is compared.
            if (contentLength != -1 && contentLength != streamLength) {
                throw new IOException("Content-Length (" + contentLength + ") and stream length (" + streamLength + ") disagree");
            }
            responseBody.close();
            //5 解压缩
            ByteArrayInputStream inputData1 = null;
            ByteArrayOutputStream outputData1 = null;
            try {
                inputData1 = new ByteArrayInputStream(bytes);
                outputData1 = new ByteArrayOutputStream();
                // If decompression throws, bytes keeps the raw body, and decryption is then tried
                // on it as received.
                ListStreamUtils.gzipDecompress(inputData1, outputData1);
                bytes = outputData1.toByteArray();
                outputData1.flush();
            } catch (Exception ignored) {
            } finally {
                try {
                    outputData1.close();
                    inputData1.close();
                } catch (Exception e) {
                    e.getMessage();
                }
            }
            //6 解密
            byte[] decrypted = SafeUtils.decryptAESData(bytes);
            // The decrypted bytes become a new body typed as JSON.
            response = response.newBuilder().body(ResponseBody.create(decrypted, mediaType)).build();
            response.close();
        }
        return response;
    }

}
