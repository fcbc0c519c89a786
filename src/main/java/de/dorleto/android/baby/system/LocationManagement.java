package de.dorleto.android.baby.system;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;

public class LocationManagement implements LocationListener {

    private LocationManager locationManager;

    private Context context;

    private static final int TWO_MINUTES = 1000 * 60 * 2;

    private Location currentBestLocation = null;

    private LocationFixListener locationFixListener = null;

    public LocationManagement(Context context) {

        this.context = context;
        this.locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    public interface LocationFixListener {

        public void betterFixAvailable(Location location);

    }

    public void start(boolean useGPS, LocationFixListener locationFixListener) {

        this.locationFixListener = locationFixListener;

        // enable location updates from network location manager
        locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 0, 0,
                this);

        // enable location updates from GPS location manager
        if (useGPS)
        {
            locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0, this);
            currentBestLocation = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        }

        final Location tmpLocation = locationManager
                .getLastKnownLocation(LocationManager.NETWORK_PROVIDER);

        if (tmpLocation != null && isBetterLocation(tmpLocation, currentBestLocation))
        {
            currentBestLocation = tmpLocation;
        }


        if (currentBestLocation != null && this.locationFixListener != null)
        {
            this.locationFixListener.betterFixAvailable(currentBestLocation);
        }
    }

    public void stop() {

        locationManager.removeUpdates(this);

    }

    @Override
    public void onLocationChanged(Location location) {

        if (locationFixListener != null
                && isBetterLocation(location, currentBestLocation)) {
            currentBestLocation = location;
            locationFixListener.betterFixAvailable(location);
        }

    }

    @Override
    public void onProviderDisabled(String provider) {

    }

    @Override
    public void onProviderEnabled(String provider) {

    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {

    }

    /**
     * Determines whether one Location reading is better than the current
     * Location fix
     *
     * @param location            The new Location that you want to evaluate
     * @param currentBestLocation The current Location fix, to which you want to compare the new
     *                            one
     */
    protected boolean isBetterLocation(Location location,
                                       Location currentBestLocation) {
        boolean isBetter = false;
        if (currentBestLocation == null) {
            // A new location is always better than no location
            isBetter = true;
        } else {
            // Check whether the new location fix is newer or older
            long timeDelta = location.getTime() - currentBestLocation.getTime();
            boolean isSignificantlyNewer = timeDelta > TWO_MINUTES;
            boolean isSignificantlyOlder = timeDelta < -TWO_MINUTES;
            boolean isNewer = timeDelta > 0;

            // If it's been more than two minutes since the current location,
            // use the new location
            if (isSignificantlyNewer) {
                isBetter = true;
                // If the new location is more than two minutes older, it is
                // worse
            } else if (isSignificantlyOlder) {
                isBetter = false;
            } else {
                // Check whether the new location fix is more or less accurate
                int accuracyDelta = (int) (location.getAccuracy() - currentBestLocation
                        .getAccuracy());
                boolean isLessAccurate = accuracyDelta > 0;
                boolean isMoreAccurate = accuracyDelta < 0;
                boolean isSignificantlyLessAccurate = accuracyDelta > 200;

                // Check if the old and new location are from the same provider
                boolean isFromSameProvider = isSameProvider(location.getProvider(),
                        currentBestLocation.getProvider());

                // Determine location quality using a combination of timeliness
                // and accuracy
                if (isMoreAccurate) {
                    isBetter = true;
                } else if (isNewer && !isLessAccurate) {
                    isBetter = true;
                } else if (isNewer && !isSignificantlyLessAccurate
                        && isFromSameProvider) {
                    isBetter = true;
                }
            }
        }
        return isBetter;
    }

    /**
     * Checks whether two providers are the same
     */
    private boolean isSameProvider(String provider1, String provider2) {
        if (provider1 == null) {
            return provider2 == null;
        }
        return provider1.equals(provider2);
    }

}
