/*
 * Exposes an Activity and a Context to callers through one interface.
 */
package app.settings;

import android.app.Activity;
import android.content.Context;

public interface ActivityProvider {
    Activity getActivity();

    Context getContext();
}
