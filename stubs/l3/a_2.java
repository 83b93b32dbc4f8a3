// Stand-in for Fresco's FLog: i(class, message) logs a warning.
package l3;

import android.util.Log;

public class a_2 {

    public static void i(Class<?> cls, String message) {
        Log.w(cls.getSimpleName(), message);
    }
}
