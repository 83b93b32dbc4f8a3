/*
 * Holds unrelated static helpers: choosing one of three u20 configs from two flags, mapping
 * orientation codes to degrees, clamping, reading a Vorbis comment header, counting bits, escaping
 * a byte string, and finding or wrapping annotations. readCommentHeader runs checkVorbisHeader in
 * strict mode first when hasHeader is set, then keeps reading the same buffer, so both calls share
 * its read position. The annotation helpers wrap each Annotation in xa.b_2.
 */
package app.style;

import com.google.android.gms.internal.ads.i0_2;
import com.google.android.gms.internal.ads.zzgdn;
import com.google.android.gms.internal.ads.zzsk;

import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.ReflectClassUtilKt;

import app.settings.gk;
import app.settings.j71;
import app.settings.m91;
import app.settings.s6_2;
import app.settings.u20;
import app.settings.un;

import kotlin.jvm.internal.Intrinsics;

public class MiscUtils {
    public static m91 pickConfig() {
        // The y3 flag is tested first and wins when both flags are set; with neither set, u20.e is
        // returned.
        return gk.d.c.a(un.y3).booleanValue() ? u20.c : gk.d.c.a(un.x3).booleanValue() ? u20.a : u20.e;
    }

    public static int rotationForOrientation(int orientation) {
        // Only 3, 6 and 8 map to a rotation; every other value, including 0, gives 0.
        if (orientation == 3) {
            return 180;
        }
        if (orientation == 6) {
            return 90;
        }
        return orientation != 8 ? 0 : 270;
    }

    public static int clamp(int value, int min, int max) {
        // min is tested first, so when min is greater than max a value below min gives min and any
        // other value gives max.
        return value < min ? min : value > max ? max : value;
    }

    public static i0_2 readCommentHeader(s6_2 buffer, boolean hasHeader, boolean hasFramingBit) throws zzsk {
        if (hasHeader) {
            // Strict mode: a short buffer or a wrong header throws zzsk instead of returning
            // false.
            checkVorbisHeader(3, buffer, false);
        }
        String first = buffer.e((int) buffer.I(), j71.b);
        long count = buffer.I();
        // The count from I() is cast to int to size the array, with one string read per slot.
        String[] values = new String[(int) count];
        for (int index = 0; index < count; index++) {
            values[index] = buffer.e((int) buffer.I(), j71.b);
        }
        // Only the lowest bit of the value from z() is tested, and it must be 1.
        if (hasFramingBit && (buffer.z() & 1) == 0) {
            throw zzsk.a("framing bit expected to be set", null);
        }
        return new i0_2(first, values);
    }

    public static int bitLength(int value) {
        int bits = 0;
        // Counts shifts until the value reaches zero, so 5 (binary 101) gives 3 and 8 gives 4;
        // zero and negative values give 0.
        while (value > 0) {
            value >>>= 1;
            bits++;
        }
        return bits;
    }

    // Reads the header type and the "vorbis" magic; when quiet, returns false instead of throwing.
    public static boolean checkVorbisHeader(int headerType, s6_2 buffer, boolean quiet) throws zzsk {
        // Seven is the one header-type value plus the six characters checked below.
        if (buffer.l() < 7) {
            if (quiet) {
                return false;
            }
            int length = buffer.l();
            throw zzsk.a("too short header: " + length, null);
        }
        if (buffer.z() == headerType) {
            // && stops at the first mismatch, so on failure the number of z() calls made depends
            // on where the mismatch is.
            if (buffer.z() == 118 && buffer.z() == 111 && buffer.z() == 114 && buffer.z() == 98 && buffer.z() == 105 && buffer.z() == 115) {
                return true;
            }
            if (quiet) {
                return false;
            }
            throw zzsk.a("expected characters 'vorbis'", null);
        }
        if (quiet) {
            return false;
        }
        String hexString = Integer.toHexString(headerType);
        // The hex text is never empty, so the concat branch always runs; header type 3 gives
        // expected header type 3.
        throw zzsk.a(hexString.length() != 0 ? "expected header type ".concat(hexString) : new String("expected header type "), null);
    }

    // Escapes quotes, backslashes and control characters; other non-printable bytes become octal escapes.
    public static String escapeProtoString(zzgdn bytes) {
        StringBuilder builder = new StringBuilder(bytes.q());
        for (int index = 0; index < bytes.q(); index++) {
            int value = bytes.l(index);
            // Double quote (34), apostrophe (39) and backslash (92) each get a backslash prefix.
            if (value == 34) {
                builder.append("\\\"");
            } else if (value == 39) {
                builder.append("\\'");
            } else if (value != 92) {
                switch (value) {
                    case 7:
                        builder.append("\\a");
                        break;
                    case 8:
                        builder.append("\\b");
                        break;
                    case 9:
                        builder.append("\\t");
                        break;
                    case 10:
                        builder.append("\\n");
                        break;
                    case 11:
                        builder.append("\\v");
                        break;
                    case 12:
                        builder.append("\\f");
                        break;
                    case 13:
                        builder.append("\\r");
                        break;
                    default:
                        // Values outside printable ASCII 32 to 126 become a three-digit octal
                        // escape: 200 = 3*64 + 1*8 + 0 gives \310, and 127 gives \177.
                        if (value < 32 || value > 126) {
                            builder.append('\\');
                            // Masking the top digit with 3 keeps it in 0 to 3, since three octal
                            // digits cover 0 to 255.
                            builder.append((char) (((value >>> 6) & 3) + 48));
                            builder.append((char) (((value >>> 3) & 7) + 48));
                            value = (value & 7) + 48;
                        }
                        builder.append((char) value);
                        break;
                }
            } else {
                builder.append("\\\\");
            }
        }
        return builder.toString();
    }

    public static final xa.b_2 findAnnotation(Annotation[] annotations, nb.c_2 fqName) {
        Annotation annotation;
        Intrinsics.checkNotNullParameter(annotations, "<this>");
        int length = annotations.length;
        int index = 0;
        while (true) {
            if (index >= length) {
                annotation = null;
                break;
            }
            annotation = annotations[index];
            // Compares each annotation's class name from b() with fqName using null-safe equality;
            // the first match wins.
            if (Intrinsics.areEqual(ReflectClassUtilKt.a(JvmClassMappingKt.getJavaClass(JvmClassMappingKt.getAnnotationClass(annotation))).b(), fqName)) {
                break;
            }
            index++;
        }
        // An empty array or no match gives null rather than a wrapper.
        if (annotation != null) {
            return new xa.b_2(annotation);
        }
        return null;
    }

    public static final <T> Iterator<T> arrayIterator(T[] array) {
        Intrinsics.checkNotNullParameter(array, "array");
        return new v9.n_2(array);
    }

    public static final List<xa.b_2> toAnnotationList(Annotation[] annotations) {
        Intrinsics.checkNotNullParameter(annotations, "<this>");
        ArrayList arrayList = new ArrayList(annotations.length);
        // Adds one wrapper per annotation in array order; the list is presized to the array
        // length.
        for (Annotation annotation : annotations) {
            arrayList.add(new xa.b_2(annotation));
        }
        return arrayList;
    }
}
