// Stand-in for the Baidu location SDK's com.baidu.location.BDLocation: a fix taken from Android's LocationManager.
package com.baidu.location;

import android.location.Location;

/**
 * Only the position can be read; the SDK also offers getRadius, getLocType and getAddrStr.
 */
public class BDLocation {

    private final double latitude;
    private final double longitude;
    private final float radius;
    private final String provider;
    private final long time;

    BDLocation(Location location) {
        latitude = location.getLatitude();
        longitude = location.getLongitude();
        radius = location.getAccuracy();
        provider = location.getProvider();
        time = location.getTime();
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    @Override
    public String toString() {
        return "BDLocation[latitude=" + latitude + ", longitude=" + longitude + ", radius=" + radius
                + ", provider=" + provider + ", time=" + time + "]";
    }
}
