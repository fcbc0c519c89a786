package de.dorleto.android.baby.geo;

import android.app.Application;
import android.content.Context;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import timber.log.Timber;

/**
 * Finds the best location the device already knows, without waiting for a new fix.
 */
public class LastLocationFinder {

    private final LocationManager mLocationManager;

    public LastLocationFinder(Application context) {
        mLocationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    /**
     * Returns the most accurate last known fix of all providers that is not older than minTime
     * milliseconds, or else the newest older fix, or null when no provider knows a location.
     * When that fix is older than minTime or less accurate than minDistance metres, one fresh
     * update is requested, so that a later call finds a better last known location.
     * The caller must hold the location permission.
     */
    @SuppressWarnings("MissingPermission")
    public Location getLastBestLocation(int minDistance, long minTime) {
        long oldest = System.currentTimeMillis() - minTime;
        Location bestResult = null;
        float bestAccuracy = Float.MAX_VALUE;
        long bestTime = Long.MIN_VALUE;

        for (String provider : mLocationManager.getAllProviders()) {
            Location location = mLocationManager.getLastKnownLocation(provider);
            if (location == null) {
                continue;
            }
            float accuracy = location.getAccuracy();
            long time = location.getTime();
            if (time >= oldest && accuracy < bestAccuracy) {
                bestResult = location;
                bestAccuracy = accuracy;
                bestTime = time;
            } else if (time < oldest && bestAccuracy == Float.MAX_VALUE && time > bestTime) {
                bestResult = location;
                bestTime = time;
            }
        }

        if (bestResult == null || bestTime < oldest || bestAccuracy > minDistance) {
            Criteria criteria = new Criteria();
            criteria.setAccuracy(Criteria.ACCURACY_COARSE);
            String provider = mLocationManager.getBestProvider(criteria, true);
            if (provider != null) {
                mLocationManager.requestSingleUpdate(provider, mSingleUpdateListener, Looper.getMainLooper());
            }
        }
        return bestResult;
    }

    private final LocationListener mSingleUpdateListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            Timber.d("Fresh location fix from %s", location.getProvider());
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
}
