// Stand-in for the map vendor's location SDK: takes fixes from Android's LocationManager (GPS) on
// the main thread and fills the address from regions.csv (the nearest entry).
package com.amap.api.location;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class AMapLocationClient implements LocationListener {
    private static List<String[]> regions;

    private final LocationManager manager;
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;
    private boolean started;

    public AMapLocationClient(Context context) {
        manager = (LocationManager) context.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    @SuppressLint("MissingPermission")
    public void startLocation() {
        // This stub uses only the GPS provider and, when it is off, at once delivers one fix with
        // error code 12, while the AMap SDK by default also locates by Wi-Fi and cell networks.
        if (!manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            AMapLocation failed = new AMapLocation(new Location(LocationManager.GPS_PROVIDER));
            failed.setErrorCode(12);
            if (listener != null) {
                listener.onLocationChanged(failed);
            }
        } else if (!started) {
            started = true;
            manager.requestLocationUpdates(LocationManager.GPS_PROVIDER, option.getInterval(), 0f, this, Looper.getMainLooper());
        }
    }

    public void stopLocation() {
        started = false;
        manager.removeUpdates(this);
    }

    @Override
    public void onLocationChanged(Location fix) {
        AMapLocation location = new AMapLocation(fix);
        if (option.isNeedAddress()) {
            // The address is the regions.csv row nearest by squared difference of degrees, with no
            // network request, where the AMap SDK fills it from its own service.
            String[] region = nearest(fix.getLatitude(), fix.getLongitude());
            location.setAddress(region[2], region[3], region[4], region[5]);
        }
        if (listener != null) {
            listener.onLocationChanged(location);
        }
    }

    /** Rows of regions.csv: latitude,longitude,province,city,district,adcode. */
    private static synchronized String[] nearest(double latitude, double longitude) {
        if (regions == null) {
            regions = new ArrayList<>();
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                    AMapLocationClient.class.getResourceAsStream("regions.csv"), StandardCharsets.UTF_8))) {
                for (String line; (line = reader.readLine()) != null; ) {
                    if (!line.isEmpty()) {
                        regions.add(line.split(",", -1));
                    }
                }
            } catch (Exception e) {
                throw new IllegalStateException("regions.csv", e);
            }
        }
        String[] best = null;
        double bestDistance = Double.MAX_VALUE;
        for (String[] region : regions) {
            double dLat = Double.parseDouble(region[0]) - latitude;
            double dLon = Double.parseDouble(region[1]) - longitude;
            double distance = dLat * dLat + dLon * dLon;
            if (distance < bestDistance) {
                bestDistance = distance;
                best = region;
            }
        }
        return best;
    }
}
