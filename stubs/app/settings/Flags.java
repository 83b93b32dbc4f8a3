// Stand-in for the ads SDK's flags; telemetry is off.
package app.settings;

public class Flags {
    public static final Flag shieldEnabled = new Flag(Boolean.FALSE);

    public static class Flag {
        public final Object value;

        public Flag(Object value) {
            this.value = value;
        }

        public Object read() {
            return value;
        }
    }
}
