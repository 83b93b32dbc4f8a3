package app.net;

import android.text.TextUtils;

import com.elrolix.SafeUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

import app.style.ListStreamUtils;
import okhttp3.Handshake;
import okhttp3.Protocol;

import xc.a0_2;
import xc.b0_2;
import xc.c0_2;
import xc.d0_2;
import xc.r_2;
import xc.t_2;
import xc.u_2;
import xc.x_2;
import xc.z_2;

/**
 * AES加密拦截器：加密请求体，解密响应体
 */
public class EncryptionInterceptor implements t_2 {
    /**
     * Outbound, the body is AES-encrypted first and then gzip-compressed. Inbound, a 200 response
     * is decompressed first and then decrypted, the reverse order.
     */
    @Override
    public b0_2 a(t_2.a_2 chain) throws IOException {
        cd.g_2 realChain = (cd.g_2) chain;
        x_2 request = realChain.f;
        a0_2 body = request.e;
        jd.e_2 buffer = new jd.e_2();
        // A request without a body is still sent, with an empty string encrypted.
        if (body != null) {
            body.c(buffer);
        }
        String originalBody = buffer.T();
        u_2 mediaType;
        try {
            mediaType = u_2.f.a("application/json; charset=utf-8");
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
        yc.c_2.c(result.length, 0, length);
        z_2 requestBody = new z_2(result, mediaType, length, 0);
        try {
            String methodName;
            if (!TextUtils.isEmpty(request.c_4)) {
                methodName = "POST";
            } else {
                methodName = request.c_4;
            }
            x_2.a_2 builder = new x_2.a_2(request);
            // The length is the size of the compressed, encrypted bytes, not the original body.
            builder.b("Content-Type", mediaType.a);
            builder.b("Content-Length", String.valueOf(length));
            builder.b("domain", "api.service.example");
            builder.c(methodName, requestBody);
            request = builder.a();
        } catch (Exception ignored) {
        }
        b0_2 response = realChain.b(request);
        // Any status other than 200 is returned as received, with its body still in the server's
        // encoded form.
        if (response.m == 200) {
            //2 长度过滤
            c0_2 body2 = response.p;
            long contentLength = body2.a();
            // A body longer than Integer.MAX_VALUE cannot fit in one byte array, so it is refused
            // before buffering.
            if (contentLength > Integer.MAX_VALUE) {
                throw new IOException(StringUtils.joinWithLong(
                        "Cannot buffer entire body for content length: ", contentLength));
            }
            jd.h_2 source = body2.h();
            byte[] bytes;
            try {
                bytes = source.w();
            } catch (Throwable e) {
                // On failure the source is closed with the thrown error attached, and the error is
                // rethrown. On success it is closed with null below.
                try {
                    throw e;
                } catch (Throwable th) {
                    i.a_2.a(source, e);
                    throw th;
                }
            }
            i.a_2.a(source, null);
            int streamLength = bytes.length;
            // -1 means the length is unknown. A known length must equal the bytes read, so a
            // cut-off body raises IOException.
            if (contentLength != -1 && contentLength != streamLength) {
                throw new IOException("Content-Length (" + contentLength + ") and stream length (" + streamLength + ") disagree");
            }
            body2.close();
            //5 解压缩
            ByteArrayInputStream inputData1 = null;
            ByteArrayOutputStream outputData1 = null;
            try {
                inputData1 = new ByteArrayInputStream(bytes);
                outputData1 = new ByteArrayOutputStream();
                // If decompression throws, bytes keeps the raw body and is decrypted as it is.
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
            byte[] originalBody1 = SafeUtils.decryptAESData(bytes);
            new String(originalBody1);
            jd.e_2 responseBuffer = new jd.e_2();
            responseBuffer.Y(originalBody1);
            // The new body uses the JSON media type and the decrypted length, not the server's
            // values.
            d0_2 originalBody2 = new d0_2(responseBuffer, mediaType, (long) originalBody1.length);
            x_2 request1 = response.j;
            Protocol protocol = response.k;
            int code = response.m;
            String message = response.l;
            Handshake handshake = response.n;
            r_2 headers = response.o.i().c();
            b0_2 priorResponse = response.q;
            b0_2 networkResponse = response.r;
            b0_2 cacheResponse = response.s;
            long focusTime = response.t;
            long currentTime = response.u;
            bd.c_2 exchange = response.v;
            // The rebuilt response requires a non-negative code and a non-null request, protocol
            // and message.
            boolean validCode = code >= 0;
            if (!validCode) {
                throw new IllegalStateException(androidx.appcompat.widget.z_2.a(
                        "code < 0: ", code).toString());
            }
            if (request1 == null) {
                throw new IllegalStateException("request == null".toString());
            }
            if (protocol == null) {
                throw new IllegalStateException("protocol == null".toString());
            }
            if (message == null) {
                throw new IllegalStateException("message == null".toString());
            }
            response = new b0_2(
                    request1,
                    protocol,
                    message,
                    code,
                    handshake,
                    headers,
                    originalBody2,
                    priorResponse,
                    networkResponse,
                    cacheResponse,
                    focusTime,
                    currentTime,
                    exchange);
            response.close();
        }
        return response;
    }

}
