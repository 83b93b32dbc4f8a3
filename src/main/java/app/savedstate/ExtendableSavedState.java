/*
 * Parcelable saved state that carries, besides the base state, a map of named Bundles.
 * writeToParcel writes superState, then the entry count, the keys array and the Bundle array. The
 * constructor hands the parcel to the base constructor first, then reads the count, keys and
 * Bundles in that same order. The two methods must stay in step, or every later field is read out
 * of place.
 */
package app.savedstate;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.collection.SimpleArrayMap;

import viewstate.SavedStateBase;

public class ExtendableSavedState extends SavedStateBase {
    /**
     * The ClassLoaderCreator form lets the system supply a class loader for the nested state; the
     * plain overload passes null.
     */
    public static final Parcelable.Creator<ExtendableSavedState> CREATOR = new Parcelable.ClassLoaderCreator() {
        public ExtendableSavedState createFromParcel(Parcel in) {
            return new ExtendableSavedState(in, null);
        }

        public ExtendableSavedState createFromParcel(Parcel in, ClassLoader loader) {
            return new ExtendableSavedState(in, loader);
        }

        public ExtendableSavedState[] newArray(int size) {
            return new ExtendableSavedState[size];
        }
    };
    public final SimpleArrayMap<String, Bundle> states;

    public ExtendableSavedState(Parcel source, ClassLoader loader) {
        super(source, loader);
        // The keys and Bundles are read into arrays sized by this count, so it must match what
        // writeToParcel wrote. Key i pairs with Bundle i.
        int N = source.readInt();
        String[] keys = new String[N];
        source.readStringArray(keys);
        Bundle[] states = new Bundle[N];
        source.readTypedArray(states, Bundle.CREATOR);
        this.states = new SimpleArrayMap<>(N);
        for (int i = 0; i < N; i++)
            this.states.put(keys[i], states[i]);
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(superState, flags);
        int N = this.states.size();
        dest.writeInt(N);
        String[] keys = new String[N];
        Bundle[] states = new Bundle[N];
        for (int i = 0; i < N; i++) {
            keys[i] = this.states.keyAt(i);
            states[i] = this.states.valueAt(i);
        }
        dest.writeStringArray(keys);
        dest.writeTypedArray(states, 0);
    }

    @Override
    public String toString() {
        return "ExtendableSavedState{" + Integer.toHexString(System.identityHashCode(this)) + " states=" + this.states + "}";
    }
}
