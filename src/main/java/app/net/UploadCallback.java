package app.net;

import retrofit2.Response;

/**
 * The response body or error message is read and then discarded.
 */
public class UploadCallback implements od.b_2<String> {
    public UploadCallback(ServerListManager outer) {
    }

    @Override
    public void b(od.a_2<String> call, Response<String> response) {
        String body = response.b;
    }

    @Override
    public void a(od.a_2<String> call, Throwable t) {
        String msg = t.getMessage();
    }
}
