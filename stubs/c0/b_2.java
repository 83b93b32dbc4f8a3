package c0;

// Stands in for kotlin-reflect's CapitalizeDecapitalizeKt: upper case test and lower casing, ASCII only when asked.
public final class b_2 {
    public static boolean f(String text, int index, boolean asciiOnly) {
        char ch = text.charAt(index);
        return asciiOnly ? 'A' <= ch && ch <= 'Z' : Character.isUpperCase(ch);
    }

    public static String j(String text, boolean asciiOnly) {
        if (!asciiOnly) {
            return text.toLowerCase();
        }
        StringBuilder builder = new StringBuilder(text.length());
        for (int index = 0; index < text.length(); index++) {
            char ch = text.charAt(index);
            builder.append('A' <= ch && ch <= 'Z' ? (char) (ch + 32) : ch);
        }
        return builder.toString();
    }
}
