/*
 * Rebuilds a ParcelableRecord from a Parcel by reading header ints until the data position reaches
 * the bound returned by SafeParcelReader.q, then builds the record from one int and two strings; a
 * field that never appears keeps 0 or null.
 */
package app.settings;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
            String first = null;
            String second = null;
            int i = 0;

            int q = SafeParcelReader.q(parcel);
            while (parcel.dataPosition() < q) {
                int readInt = parcel.readInt();

                // Casting the header to char keeps its low 16 bits, and those pick the field: a
                // header of 0x00050002 gives 2 and fills first, 1 fills i, 3 fills second, and any
                // other id is handed to p.
                char c = (char) readInt;
                if (c == 1) {
                    i = SafeParcelReader.m(parcel, readInt);
                } else if (c == 2) {
                    first = SafeParcelReader.e(parcel, readInt);
                } else if (c != 3) {
                    SafeParcelReader.p(parcel, readInt);

                } else {
                    second = SafeParcelReader.e(parcel, readInt);
                }
            }
            SafeParcelReader.i(parcel, q);
            return new ParcelableRecord(i, first, second);
        }

    @Override
    public final Object[] newArray(int i) {
            return new ParcelableRecord[i];
        }
}
