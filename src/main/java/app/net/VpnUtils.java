/*
 * Static helpers. loadCached reads an encrypted Base64 preference and falls back to an encrypted
 * asset read by readAssetText. applyConfig copies non-empty config values into vpn.OvpnManager and
 * tunnel.DefaultCredentials and lowers the retry counts of the manager's profile. The others load
 * flag images, pad a layout below the status bar, open an email client and compute the start of
 * today.
 */
package app.net;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Base64;
import android.widget.RelativeLayout;

import com.facebook.drawee.controller.AbstractDraweeControllerBuilder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.elrolix.SafeUtils;
import com.google.gson.Gson;
import com.fentalia.proxymaster.R;
import com.fentalia.proxymaster.app.MyApplication;
import com.fentalia.proxymaster.data.VpConfig;
import com.elnozo.openvpn.VpnProfile;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

import lombok.SneakyThrows;

public class VpnUtils {

    /**
     * Reverses CacheWriter: Base64 decode, then SafeUtils.decryptData, then Gson into clazz.
     */
    public static <T> T loadCached(String key, Class<T> clazz, String assetFile) {
        try {
            PrefStore store = PrefStore.instance;
            String stored = store.prefs.getString(key, "");
            if (stored == null || TextUtils.isEmpty(stored)) {
                // A missing or empty entry throws on purpose to reach the asset fallback.
                throw new Exception("");
            }
            byte[] encrypted = Base64.decode(stored, Base64.DEFAULT);
            byte[] data = SafeUtils.decryptData(encrypted);
            String json = new String(data);
            return new Gson().fromJson(json, clazz);
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure on the stored path, such as a bad decrypt or bad JSON, falls back to the
            // asset file; if that fails too, the result is null.
            try {
                String assetData = readAssetText(assetFile);
                return new Gson().fromJson(assetData, clazz);
            } catch (Exception assetEx) {
                assetEx.printStackTrace();
                return null;
            }
        }
    }

    public static void applyConfig(VpConfig.Data data) {
        try {
            String o_key = data.getOKey();
            // Each value is applied only when non-empty, so a field missing from the config keeps
            // its earlier setting.
            if (o_key != null && !TextUtils.isEmpty(o_key)) {
                vpn.OvpnManager.setKey(o_key);
            }
            String t_name = data.getTName();
            if (t_name != null && !TextUtils.isEmpty(t_name)) {
                tunnel.DefaultCredentials.name = t_name;
            }
            String t_id = data.getTId();
            if (t_id != null && !TextUtils.isEmpty(t_id)) {
                tunnel.DefaultCredentials.id = t_id;
            }
            String t_pwd = data.getTPwd();
            if (t_pwd != null && !TextUtils.isEmpty(t_pwd)) {
                tunnel.DefaultCredentials.password = t_pwd;
            }
            String t_key = data.getTKey();
            if (t_key != null && !TextUtils.isEmpty(t_key)) {
                tunnel.DefaultCredentials.setKey(t_key);
            }
        } catch (Exception e) {
            // An exception stops the remaining assignments, but the retry limit below still runs.
            e.printStackTrace();
        }
        // Limit connection retries on the manager's private profile.
        try {
            // Reaches the private profile field of the manager instance. A missing field or a
            // denied access is only logged, while a ClassCastException or other runtime error is
            // not caught here and reaches the caller.
            Field f = vpn.OvpnManager.class.getDeclaredField("profile");
            f.setAccessible(true);
            VpnProfile profile = (VpnProfile) f.get(vpn.OvpnManager.instance);
            if (profile != null) {
                profile.mConnectRetry = "1";
                profile.mConnectRetryMax = "1";
            }
        } catch (NoSuchFieldException | IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    public static void loadFlag(SimpleDraweeView view, String countryCode) {
        ImageRequest req = ImageRequestBuilder.newBuilderWithSource(
                Uri.parse(new StringBuilder("asset:///icon/")
                        .append(countryCode.toUpperCase(Locale.ROOT)).append(".webp").toString())).a();
        AbstractDraweeControllerBuilder builder = w3.b_2.a.get();
        builder.e = req;
        view.setController(builder.a());
    }

    public static void applyStatusBarPadding(Activity activity, RelativeLayout layout) {
        // The cast needs RelativeLayout.LayoutParams, so the layout must sit inside a
        // RelativeLayout; its other margins are set to 0.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) layout.getLayoutParams();
        params.setMargins(0, getStatusBarHeight(activity), 0, 0);
        layout.setLayoutParams(params);
    }

    public static void sendFeedbackEmail(Context activity) {
        try {
            // Opens a mailto: intent for the address in R.string.emailAddress; with no email app,
            // startActivity throws and the error is only logged.
            Uri uri = Uri.parse("mailto:" + activity.getString(R.string.emailAddress));
            Intent intent = new Intent(Intent.ACTION_SENDTO, uri);
            activity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static int getStatusBarHeight(Context context) {
        // Looks up the system dimen by name; if the platform has none, 0 is returned and no margin
        // is added.
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelOffset(id) : 0;
    }

    @SneakyThrows
    public static String readAssetText(String fileName) {
        // The asset is read in 1 MiB chunks into memory, then decrypted with
        // SafeUtils.decryptAESData and decoded with the default charset. @SneakyThrows lets an
        // IOException escape without a throws clause, and loadCached catches it.
        int bufferSize = 0x100000;
        InputStream is = MyApplication.instance.getAssets().open(fileName);
        byte[] buf = new byte[bufferSize];
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        while (true) {
            int len = is.read(buf);
            // read returns -1 at the end of the stream, which moves to the decrypt branch.
            if (len > 0) {
                baos.write(buf, 0, len);
                baos.flush();
            } else {
                byte[] data = baos.toByteArray();
                baos.close();
                is.close();
                byte[] decrypted = SafeUtils.decryptAESData(data);
                return new String(decrypted);
            }
        }
    }

    public static long getTodayStartMillis() {
        // Sets hour, minute, second and millisecond to zero for today in the default zone.
        TimeZone tz = TimeZone.getDefault();
        Calendar cal = Calendar.getInstance(tz);
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        // A reading at 15:42 gives midnight at the start of that same day in the default zone, in
        // epoch milliseconds.
        return cal.getTimeInMillis();
    }
}
