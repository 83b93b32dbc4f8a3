// Stand-in for the Facebook SDK's AppEventsLogger: activateApp (a(app, appId)) records nothing.
package com.facebook.appevents;

import android.app.Application;

public class d_2 {

    public static void a(Application application, String applicationId) {
    }
}
