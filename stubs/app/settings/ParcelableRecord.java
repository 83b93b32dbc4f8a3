// Stand-in for a Play-services safe-parcelable record.
package app.settings;

public class ParcelableRecord {
    public final int version;
    public final String first;
    public final String second;

    public ParcelableRecord(int version, String first, String second) {
        this.version = version;
        this.first = first;
        this.second = second;
    }
}
