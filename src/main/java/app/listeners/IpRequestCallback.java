/*
 * Retrofit callback for the IP lookup. A usable response is passed to IpActivity.updateIpInfo, and
 * anything else shows a short toast. Every outcome, including a network failure, ends by clearing
 * the refresh icon's animation and enabling it again, so the user can retry.
 */
package app.listeners;

import android.widget.Toast;

import com.fentalia.proxymaster.app.MyApplication;
import com.fentalia.proxymaster.data.IpBean;
import com.fentalia.proxymaster.view.activity.IpActivity;

import java.util.Objects;

import retrofit2.Call;

import retrofit2.Callback;
import retrofit2.Response;

public class IpRequestCallback implements Callback<IpBean> {
   public final IpActivity activity;

   @Override
   public void onResponse(Call<IpBean> call, Response<IpBean> response) {
      // Any exception from handling the body is swallowed, so the icon reset below still runs.
      try {
         IpBean body = response.body();
         // A response counts as success only when the body, its code and its data are all non-null
         // and the code is 200. A body with code 500, for instance, falls through to the toast.
         if (body != null && body.getCode() != null && body.getCode().intValue() == 200 && body.getData() != null) {
            IpActivity.updateIpInfo(this.activity, body.getData());
         } else {
            Toast.makeText(MyApplication.instance, " onFailed:", Toast.LENGTH_SHORT).show();
         }
      } catch (Exception e) {
      }

      // Stop the refresh animation whatever the result
      IpActivity ipActivity = this.activity;
      Objects.requireNonNull(ipActivity);
      try {
         ipActivity.iRefreshId.clearAnimation();
         ipActivity.iRefreshId.setEnabled(true);
      } catch (Exception e) {
         e.printStackTrace();
      }
   }

   public IpRequestCallback(IpActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onFailure(Call<IpBean> call, Throwable error) {
      // A failed call gets the same toast and icon reset as a rejected response.
      Toast.makeText(MyApplication.instance, "onFailed:", Toast.LENGTH_SHORT).show();
      try {
         this.activity.iRefreshId.clearAnimation();
         this.activity.iRefreshId.setEnabled(true);
      } catch (Exception e) {
         e.printStackTrace();
      }
   }
}
