package viewstate;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.customview.view.AbsSavedState;

// Stands in for androidx.customview's AbsSavedState with the super state it reads in a field that subclasses write.
public abstract class SavedStateBase extends AbsSavedState {
    protected Parcelable superState;

    protected SavedStateBase(Parcel source, ClassLoader loader) {
        super(source, loader);
        superState = getSuperState();
    }
}
