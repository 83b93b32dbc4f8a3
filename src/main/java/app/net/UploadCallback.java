/*
 * Retrofit callback for the server upload that ignores both success and failure; the manager
 * passed in is not kept.
 */
package app.net;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UploadCallback implements Callback<String> {
    public UploadCallback(ServerListManager outer) {
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
    }
}
