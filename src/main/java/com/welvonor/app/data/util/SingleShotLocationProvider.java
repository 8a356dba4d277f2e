/*
 * Asks LocationManager for one location fix and reports it through a LocationCallback, or reports
 * failure if a 3.5-second timer fires first. requestSingleUpdate starts the timer, picks fine
 * accuracy when the GPS provider is enabled and coarse otherwise, and requests a single update
 * with a listener that passes the coordinates on. Both success and provider-disabled cancel the
 * timer through stop. The timer path removes the listener and calls onFailed on the main looper.
 * The timer lives in a static field shared by all calls.
 */
package com.welvonor.app.data.util;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.core.app.ActivityCompat;

import java.util.Timer;
import java.util.TimerTask;

/**
 * SingleShotLocationProvider that requests a single location update, failing after a timeout
 */
public class SingleShotLocationProvider {

    public static void requestSingleUpdate(Context context, final LocationCallback callback) {
        // The timer is held in a static field, so a second call cancels and replaces the first
        // timer and stop() then cancels only the newest one.
        if (timerTask != null) {
            timerTask.cancel();
        }
        final Timer timer = new Timer();
        timerTask = timer;
        // A one-element array lets the timer task, created before any listener exists, see the
        // listener once it is assigned below. It stays null if the method returns early for
        // missing permission.
        final LocationListener[] listener = new LocationListener[1];
        timerTask.schedule(new TimerTask() {
            @Override
            public void run() {
                timer.cancel();
                // removeUpdates and the callback run on the main thread, while the TimerTask
                // itself runs on the Timer's own background thread.
                new Handler(Looper.getMainLooper()).post(() -> {
                    if (listener[0] != null) {
                        ((LocationManager) context.getSystemService(Context.LOCATION_SERVICE))
                                .removeUpdates(listener[0]);
                    }
                    if (callback != null) {
                        callback.onFailed();
                    }
                });
            }
        }, 3500);
        LocationManager locationManager = (LocationManager) context
                .getSystemService(Context.LOCATION_SERVICE);
        locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        boolean isGPSEnabled = locationManager
                .isProviderEnabled(LocationManager.GPS_PROVIDER);
        // Without GPS, the request uses coarse accuracy and is allowed with either fine or coarse
        // location permission.
        if (!isGPSEnabled) {
            Criteria criteria = new Criteria();
            criteria.setAccuracy(Criteria.ACCURACY_COARSE);
            if (ActivityCompat.checkSelfPermission(context,
                    Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                    && ActivityCompat.checkSelfPermission(context,
                    Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                // Returning here sends no request, but the timer is already scheduled, so the
                // callback still gets onFailed after 3.5 seconds.
                return;
            }
            locationManager.requestSingleUpdate(criteria, listener[0] = new LocationListener() {
                @Override
                public void onLocationChanged(Location location) {
                    if (callback != null) {
                        callback.onNewLocationAvailable(new GPSCoordinates(location.getLatitude(),
                                location.getLongitude()));
                    }
                    // stop cancels the shared timer so that onFailed is not also reported after a
                    // success.
                    stop();
                }

                @Override
                public void onStatusChanged(String s, int i, Bundle bundle) {

                }

                @Override
                public void onProviderEnabled(String s) {

                }

                @Override
                public void onProviderDisabled(String s) {
                    // A provider switched off while waiting fails at once instead of waiting for
                    // the timeout.
                    if (callback != null) {
                        callback.onFailed();
                    }
                    stop();
                }
            }, null);
        } else if (isGPSEnabled) {
            Criteria criteria = new Criteria();
            criteria.setAccuracy(Criteria.ACCURACY_FINE);
            // With GPS on, only fine location permission counts. Coarse-only permission returns
            // early and ends in the timer's onFailed.
            if (ActivityCompat.checkSelfPermission(context,
                    Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                return;
            }
            locationManager.requestSingleUpdate(criteria, listener[0] = new LocationListener() {
                @Override
                public void onLocationChanged(Location location) {
                    if (callback != null) {
                        callback.onNewLocationAvailable(new GPSCoordinates(location.getLatitude(),
                                location.getLongitude()));
                    }
                    stop();
                }

                @Override
                public void onStatusChanged(String s, int i, Bundle bundle) {

                }

                @Override
                public void onProviderEnabled(String s) {

                }

                @Override
                public void onProviderDisabled(String s) {
                    if (callback != null) {
                        callback.onFailed();
                    }
                    stop();
                }
            }, null);
        } else {
            if (callback != null) {
                callback.onFailed();
            }
            stop();
        }
    }

    private static void stop() {
        timerTask.cancel();
    }

    public interface LocationCallback {
        void onNewLocationAvailable(GPSCoordinates location);
        void onFailed();
    }
    private static Timer timerTask;

    public static class GPSCoordinates {
        public double longitude;
        public double latitude;

        /**
         * Takes latitude first, then longitude, the reverse of the field order.
         */
        public GPSCoordinates(double theLatitude, double theLongitude) {
            longitude = theLongitude;
            latitude = theLatitude;
        }
    }
}
