/*
 * Abstract logger with a factory that returns an AndroidLogger when the java.vm.name property
 * equals Dalvik, ignoring case, and a JavaLogger otherwise; either one is tagged with the class's
 * simple name.
 */
package app.settings;

public abstract class TagLogger<K, V> {
    public TagLogger(int i) {
    }

    public static TagLogger create(Class cls) {
        if (System.getProperty("java.vm.name").equalsIgnoreCase("Dalvik")) {
            return new AndroidLogger(cls.getSimpleName());
        }
        return new JavaLogger(cls.getSimpleName());
    }

    public abstract void log(String str);
}
