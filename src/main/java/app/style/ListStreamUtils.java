/*
 * Gathers static helpers: FINE-level tagged logging, Kotlin-style list builders, UTF-8 validation,
 * object summaries, gzip stream copying and duration formatting. UTF-8 checking runs through
 * utf8ErrorIndex. That method hands a sequence cut off at the limit to incompleteUtf8Check, which
 * packs the leftover bytes with twoByteUtf8Check or threeByteUtf8Check; isValidUtf8 reduces the
 * result to a boolean. listOfNullable and compactList build their one-element lists through
 * singletonListOf. The gzip methods copy in 1024-byte chunks and report any failure as a
 * RuntimeException.
 */
package app.style;

import ec.x_2;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.logging.Logger;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import kotlin.collections.ArraysKt;
import kotlin.collections.EmptyList;

import kotlin.jvm.internal.Intrinsics;

public class ListStreamUtils {
    public static final void logWithTag(ad.a_2 item, ad.c_2 tag, String msg) {
        Logger logger = ad.d_2.i_3;
        StringBuilder line = new StringBuilder();
        line.append(tag.f);
        line.append(' ');
        // %-22s left-justifies msg in a 22-character column, so run becomes run followed by 19
        // spaces and the colons line up; longer messages are not cut.
        String out = String.format("%-22s", Arrays.copyOf(new Object[]{msg}, 1));
        Intrinsics.checkExpressionValueIsNotNull(out, "java.lang.String.format(format, *args)");
        line.append(out);
        line.append(": ");
        line.append(item.c_4);
        // Logged at FINE, so the line only appears when the logger is enabled for that level; the
        // string is built either way.
        logger.fine(line.toString());
    }

    public static final <T> List<T> listOfAll(T... elements) {
        Intrinsics.checkNotNullParameter(elements, "elements");
        // Zero elements give the shared EmptyList instead of a wrapper around an empty array.
        return elements.length > 0 ? ArraysKt.asList(elements) : EmptyList.INSTANCE;
    }

    public static final <T> List<T> listOfNullable(T element) {
        return element != null ? singletonListOf(element) : EmptyList.INSTANCE;
    }

    /**
     * Always returns a new ArrayList, which is empty when every element is null.
     */
    public static final <T> List<T> listOfNotNull(T... elements) {
        ArrayList<T> list = new ArrayList<>();
        for (T element : elements) {
            if (element != null) {
                list.add(element);
            }
        }
        return list;
    }

    public static final <T> int lastIndex(List<? extends T> list) {
        Intrinsics.checkNotNullParameter(list, "$this$lastIndex");
        // An empty list gives -1.
        return list.size() - 1;
    }

    public static final <T> List<T> compactList(List<? extends T> lst) {
        int size = lst.size();
        // Size 0 maps to EmptyList and size 1 to a fresh singleton list; larger lists are returned
        // as the same object, not copied.
        return size != 0 ? size != 1 ? (List<T>) lst : singletonListOf(lst.get(0)) : EmptyList.INSTANCE;
    }

    // Returns 0 for well-formed UTF-8, -1 for a malformed sequence, or a state value for an unfinished trailing sequence.
    public static int utf8ErrorIndex(byte[] bytes, int index, int limit) {
        // Skips the leading run of ASCII bytes, which are non-negative as Java bytes, before the
        // per-sequence checks.
        while (index < limit && bytes[index] >= 0) {
            index++;
        }
        int result = 0;
        if (index < limit) {
            while (index < limit) {
                int next = index + 1;
                byte first = bytes[index];
                if (first < 0) {
                    // Leads below -32 (0xE0) take the two-byte path; a lead that sits alone at the
                    // limit is returned as its own value, the unfinished state.
                    if (first < -32) {
                        if (next >= limit) {
                            return first;
                        }
                        // Leads -64 and -63 (0xC0, 0xC1) and bare continuation bytes fall through
                        // to -1; the second byte must be a continuation byte, at most -65 (0xBF).
                        if (first >= -62) {
                            int after = next + 1;
                            if (bytes[next] <= -65) {
                                index = after;
                                continue;
                            }
                        }
                        return -1;
                    } else if (first < -16) {
                        if (next < limit - 1) {
                            int pos = next + 1;
                            byte second = bytes[next];
                            // After a 0xE0 lead the second byte must be at least -96 (0xA0) to
                            // exclude overlong forms, and after 0xED it must be below -96 to
                            // exclude surrogate code points.
                            if (second > -65 || (first == -32 && second < -96)) {
                                return -1;
                            }
                            if (first == -19 && second >= -96) {
                                return -1;
                            }
                            index = pos + 1;
                            if (bytes[pos] > -65) {
                                return -1;
                            }
                            continue;
                        } else {
                            // Fewer than two bytes follow the lead, so the tail is handed off as
                            // an unfinished sequence.
                            return incompleteUtf8Check(bytes, next, limit);
                        }
                    } else if (next < limit - 2) {
                        int pos = next + 1;
                        byte second = bytes[next];
                        // Adding 112 and the lead shifted into the top bits leaves bits 31-30 zero
                        // only for valid pairs: 0xF0 with 0x90-0xBF, 0xF1-0xF3 with any
                        // continuation byte, or 0xF4 with 0x80-0x8F. For 0xF0 with 0x80, -128 +
                        // 112 is negative, so the shift gives -1.
                        if (second > -65 || (((second + 112) + (first << 28)) >> 30) != 0) {
                            return -1;
                        }
                        int pos2 = pos + 1;
                        if (bytes[pos] > -65) {
                            return -1;
                        }
                        next = pos2 + 1;
                        if (bytes[pos2] > -65) {
                            return -1;
                        }
                    } else {
                        return incompleteUtf8Check(bytes, next, limit);
                    }
                }
                // Advances past an ASCII byte, or past all four bytes once the four-byte branch
                // has moved next.
                index = next;
            }
            // 0 means every byte up to limit formed a complete, valid sequence; an empty range
            // also gives 0.
            return result;
        }
        return result;
    }

    public static int twoByteUtf8Check(int first, int second) {
        // Packs lead and continuation into one int with the lead in the low byte; the lead must be
        // at most -12 (0xF4).
        return (first <= -12 && second <= -65) ? first ^ (second << 8) : -1;
    }

    public static int threeByteUtf8Check(int first, int second, int third) {
        return (first <= -12 && second <= -65 && third <= -65) ? (first ^ (second << 8)) ^ (third << 16) : -1;
    }

    public static int incompleteUtf8Check(byte[] bytes, int offset, int end) {
        // offset is just past the lead, so remaining counts the bytes after it; callers pass only
        // 0, 1 or 2, so the AssertionError cannot be reached from utf8ErrorIndex.
        byte lead = bytes[offset - 1];
        int remaining = end - offset;
        if (remaining == 0) {
            // A lone lead is kept as the state when it is at most -12 (0xF4); higher leads can
            // never begin a valid sequence.
            if (lead <= -12) {
                return lead;
            }
            return -1;
        }
        if (remaining == 1) {
            return twoByteUtf8Check(lead, bytes[offset]);
        }
        if (remaining == 2) {
            return threeByteUtf8Check(lead, bytes[offset], bytes[offset + 1]);
        }
        throw new AssertionError();
    }

    public static void appendObjectSummary(Object object, StringBuilder append) {
        String name;
        // A null object writes only null, with no brace or hash.
        if (object == null) {
            name = "null";
        } else {
            name = object.getClass().getSimpleName();
            // Anonymous classes have an empty simple name, so the text after the last '.' (char
            // 46) of the full name is used, for example Outer$1.
            if (name.length() <= 0) {
                name = object.getClass().getName();
                int lastIndexOf = name.lastIndexOf(46);
                if (lastIndexOf > 0) {
                    name = name.substring(lastIndexOf + 1);
                }
            }
            append.append(name);
            append.append('{');
            // The identity hash in hex follows the brace, so an ArrayList prints as ArrayList{
            // followed by hex digits; no closing brace is written.
            name = Integer.toHexString(System.identityHashCode(object));
        }
        append.append(name);
    }

    /**
     * finish() writes the gzip trailer before the flush. An error reaches the caller as a
     * RuntimeException. Closing the gzip stream also closes outputStream; inputStream stays
     * open.
     */
    public static void gzipCompress(InputStream inputStream, OutputStream outputStream) {
        GZIPOutputStream gzipStream = null;
        try {
            gzipStream = new GZIPOutputStream(outputStream);
            byte[] buffer = new byte[1024];
            while (true) {
                // Copies in 1024-byte chunks until read returns -1, writing only as many bytes as
                // were actually read.
                int read = inputStream.read(buffer, 0, 1024);
                if (read == -1) {
                    break;
                }
                gzipStream.write(buffer, 0, read);
            }
            gzipStream.finish();
            gzipStream.flush();
        } catch (Exception e) {
            throw new RuntimeException(e);
        } finally {
            if (gzipStream != null) {
                try {
                    gzipStream.close();
                } catch (Exception e) {
                    // A failure while closing is dropped so it cannot replace the exception
                    // already thrown from the catch block.
                    e.getMessage();
                }
            }
        }
    }

    /**
     * Reverses gzipCompress: closing the GZIPInputStream also closes inputStream, while
     * outputStream is neither flushed nor closed here.
     */
    public static void gzipDecompress(InputStream inputStream, OutputStream outputStream) {
        GZIPInputStream gzipStream = null;
        try {
            gzipStream = new GZIPInputStream(inputStream);
            byte[] buffer = new byte[1024];
            while (true) {
                int read = gzipStream.read(buffer, 0, 1024);
                if (read == -1) {
                    break;
                }
                outputStream.write(buffer, 0, read);
            }
            // The finally block closes the stream again, which has no effect on a stream that is
            // already closed.
            gzipStream.close();
        } catch (Exception e) {
            // the failure reaches the caller; the stream is closed below
            throw new RuntimeException(e);
        } finally {
            if (gzipStream != null) {
                try {
                    gzipStream.close();
                } catch (Exception ignored) {
                }
            }
        }
    }

    /**
     * Rounds to the nearest µs, ms or s, halves away from zero, by adding half a unit before
     * integer division; 1,500,000 ns gives (1,500,000 + 500,000) / 1,000,000 = 2, padded to six
     * characters as '  2 ms'.
     */
    public static final String formatDuration(long nanos) {
        String text;
        if (nanos <= -999500000) {
            text = (nanos - 500000000) / 1000000000 + " s ";
        } else if (nanos <= -999500) {
            text = (nanos - 500000) / 1000000 + " ms";
        } else if (nanos <= 0) {
            // Zero lands here: (0 - 500) / 1000 truncates to 0, giving 0 µs. Negative counts
            // subtract the half unit so they also round away from zero.
            text = (nanos - 500) / 1000 + " \u00b5s";
        } else if (nanos < 999500) {
            // 999,500 is the first count that would round to 1000 µs, so it moves to the ms
            // branch: 999,499 gives 999 µs, while 999,500 gives 1 ms.
            text = (nanos + 500) / 1000 + " \u00b5s";
        } else if (nanos < 999500000) {
            text = (nanos + 500000) / 1000000 + " ms";
        } else {
            // The seconds unit carries a trailing space so it is three characters wide like ms and
            // µs, which keeps columns aligned.
            text = (nanos + 500000000) / 1000000000 + " s ";
        }
        String out = String.format("%6s", Arrays.copyOf(new Object[]{text}, 1));
        Intrinsics.checkExpressionValueIsNotNull(out, "java.lang.String.format(format, *args)");
        return out;
    }

    public static boolean isValidUtf8(byte[] bytes, int index, int limit) {
        // A trailing unfinished sequence yields a nonzero state, so it counts as invalid here.
        return utf8ErrorIndex(bytes, index, limit) == 0;
    }

    public static final boolean isTerminalValue(x_2 value) {
        Intrinsics.checkNotNullParameter(value, "<this>");
        // instanceof is false for null, so a null Z0() result gives false.
        return value.Z0() instanceof ec.p_2;
    }

    public static final <T> List<T> singletonListOf(T element) {
        // The returned list cannot be resized or changed; add and set throw.
        List<T> singletonList = Collections.singletonList(element);
        Intrinsics.checkNotNullExpressionValue(singletonList, "java.util.Collections.singletonList(element)");
        return singletonList;
    }

    public static final void throwIndexOverflow() {
        // Always throws and never returns normally.
        throw new ArithmeticException("Index overflow has happened.");
    }

    public static final <T> List<T> mutableListOf(T... elements) {
        Intrinsics.checkNotNullParameter(elements, "elements");
        // Each call returns a new ArrayList that callers may change.
        return elements.length == 0 ? new ArrayList() : new ArrayList(new v9.c_2(elements, true));
    }
}
