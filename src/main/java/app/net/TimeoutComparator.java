/*
 * Orders servers by ascending timeout, which PingTask sets to the measured ping in milliseconds or
 * to 1000 on failure. INSTANCE is a shared stateless instance.
 */
package app.net;

import com.fentalia.proxymaster.data.VpsData;

import java.util.Comparator;

public final class TimeoutComparator implements Comparator<VpsData.Data.NormalServer> {
    public static final TimeoutComparator INSTANCE = new TimeoutComparator();

    public TimeoutComparator() {
    }

    @Override
    public int compare(VpsData.Data.NormalServer c1, VpsData.Data.NormalServer c2) {
        return c1.getTimeout().compareTo(c2.getTimeout());
    }
}
