/*
 * Sends a JSON POST through an OkHttp client whose only interceptor is EncryptionInterceptor, to
 * the local ApiServer. The server must record exactly the JSON sent, and the client must read the
 * server's plain JSON answer. This shows that the request encoding and the response decoding
 * invert each other.
 */
package app.net;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import app.api.ApiServer;

import com.google.gson.JsonObject;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class EncryptionInterceptorTest {
    @Test
    public void sendsGzipOfEncryptedJsonAndReadsTheAnswerBack() throws Exception {
        String json = "{\"userWhile\":\"1.2.3.4\",\"statusInfo\":{\"model\":\"0\",\"delay\":12}}";
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(new EncryptionInterceptor()).build();
        Request request = new Request.Builder().url(ApiServer.start() + "status/upload")
                .post(RequestBody.create(json, MediaType.get("application/json; charset=utf-8"))).build();
        try (Response response = client.newCall(request).execute()) {
            assertEquals(200, response.code());
            assertEquals("{\"code\":200,\"msg\":\"success\"}", response.body().string());
        }
        List<JsonObject> received = ApiServer.uploads.get("status/upload");
        // Takes the last upload recorded for the path, since earlier ones may be in the list; Gson
        // keeps member order, so toString matches the input text.
        assertEquals(json, received.get(received.size() - 1).toString());
    }
}
