/*
 * Orders servers by ascending height using the boxed values' compareTo, so a null height throws
 * NullPointerException. INSTANCE is a shared stateless instance.
 */
package app.net;

import com.fentalia.proxymaster.data.VpsData;

import java.util.Comparator;

public final class HeightComparator implements Comparator<VpsData.Data.NormalServer> {
    public static final HeightComparator INSTANCE = new HeightComparator();

    public HeightComparator() {
    }

    @Override
    public int compare(VpsData.Data.NormalServer c1, VpsData.Data.NormalServer c2) {
        return c1.getHeight().compareTo(c2.getHeight());
    }
}
