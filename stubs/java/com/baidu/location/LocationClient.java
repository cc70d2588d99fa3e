// Stand-in for the Baidu location SDK's com.baidu.location.LocationClient: hands on to Android's LocationManager.
package com.baidu.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {

    private final LocationManager manager;
    private final List<BDLocationListener> listeners = new ArrayList<>();
    private final Handler main = new Handler(Looper.getMainLooper());
    private LocationClientOption option = new LocationClientOption();
    private boolean started;
    private boolean updating;

    private final LocationListener updates = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            if (option.scanSpan < 1000) stopUpdates();
            deliver(location);
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    public LocationClient(Context context) {
        manager = (LocationManager) context.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
    }

    public void registerLocationListener(BDLocationListener listener) {
        if (!listeners.contains(listener)) listeners.add(listener);
    }

    public void unRegisterLocationListener(BDLocationListener listener) {
        listeners.remove(listener);
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
        if (updating) {
            stopUpdates();
            startUpdates();
        }
    }

    public void start() {
        if (started) return;
        started = true;
        startUpdates();
    }

    /** Asks for a fix now: 0 when asked, 1 when the client is not started. */
    public int requestLocation() {
        // The SDK also answers 2 when no listener is registered; this stub answers 0 with or
        // without one.
        if (!started) return 1;
        final Location last = option.disableCache ? null : lastKnown();
        if (last == null) {
            startUpdates();
        } else {
            main.post(new Runnable() {
                @Override
                public void run() {
                    deliver(last);
                }
            });
        }
        return 0;
    }

    public void stop() {
        started = false;
        stopUpdates();
    }

    private void startUpdates() {
        if (updating) return;
        List<String> providers = manager.getAllProviders();
        for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            if (!providers.contains(provider)) continue;
            try {
                manager.requestLocationUpdates(provider, Math.max(option.scanSpan, 1000), 0, updates, Looper.getMainLooper());
                updating = true;
            } catch (SecurityException e) {
                // no location permission: no fix comes
            }
        }
    }

    private void stopUpdates() {
        updating = false;
        manager.removeUpdates(updates);
    }

    private Location lastKnown() {
        Location best = null;
        for (String provider : manager.getAllProviders()) {
            try {
                Location location = manager.getLastKnownLocation(provider);
                if (location != null && (best == null || location.getTime() > best.getTime())) best = location;
            } catch (SecurityException e) {
                // not allowed to read this provider
            }
        }
        return best;
    }

    private void deliver(Location location) {
        if (!started) return;
        BDLocation bdLocation = new BDLocation(location);
        for (BDLocationListener listener : new ArrayList<>(listeners)) listener.onReceiveLocation(bdLocation);
    }
}
