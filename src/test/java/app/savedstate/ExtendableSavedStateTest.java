/*
 * Writes a Parcel by hand in the layout CREATOR reads and builds a state from it. It then writes
 * that state as a Parcelable and reads it back, checking that both Bundles survive under their
 * names.
 */
package app.savedstate;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.os.Bundle;
import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ExtendableSavedStateTest {
    @Test
    public void namedStatesSurviveAParcelRoundTrip() {
        Bundle first = new Bundle();
        first.putString("text", "abc");
        Bundle second = new Bundle();
        second.putInt("checked", 3);
        Parcel source = Parcel.obtain();
        // Layout: a null Parcelable, the count 2, the names, then the Bundles in the same order as
        // the names.
        source.writeParcelable(null, 0);
        source.writeInt(2);
        source.writeStringArray(new String[]{"field", "toggle"});
        source.writeTypedArray(new Bundle[]{first, second}, 0);
        // Rewinds so that reading starts at the first value written.
        source.setDataPosition(0);
        ExtendableSavedState state = ExtendableSavedState.CREATOR.createFromParcel(source);

        Parcel parcel = Parcel.obtain();
        parcel.writeParcelable(state, 0);
        parcel.setDataPosition(0);
        // The class loader is needed to find ExtendableSavedState while reading it back.
        ExtendableSavedState copy = parcel.readParcelable(getClass().getClassLoader());

        assertEquals(2, copy.states.size());
        assertEquals("abc", copy.states.get("field").getString("text"));
        assertEquals(3, copy.states.get("toggle").getInt("checked"));
        source.recycle();
        parcel.recycle();
    }
}
