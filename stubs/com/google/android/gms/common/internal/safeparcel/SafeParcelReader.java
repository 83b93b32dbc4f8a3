// Stand-in for Play services' safe-parcel reader: each header holds the field id in its low 16 bits, its size in the high ones.
package com.google.android.gms.common.internal.safeparcel;

import android.os.Parcel;

public class SafeParcelReader {
    public static int q(Parcel parcel) {
        // Unlike Play services, neither checks the header's id nor reads an all-ones size from the
        // next int.
        int size = parcel.readInt() >>> 16;
        return parcel.dataPosition() + size;
    }

    public static int m(Parcel parcel, int header) {
        return parcel.readInt();
    }

    public static String e(Parcel parcel, int header) {
        int end = parcel.dataPosition() + (header >>> 16);
        String value = parcel.readString();
        parcel.setDataPosition(end);
        return value;
    }

    public static void p(Parcel parcel, int header) {
        parcel.setDataPosition(parcel.dataPosition() + (header >>> 16));
    }

    public static void i(Parcel parcel, int end) {
        if (parcel.dataPosition() != end) {
            throw new IllegalStateException("Parcel data ends at " + parcel.dataPosition() + ", expected " + end);
        }
    }
}
