/*
 * Integrates gyroscope angular rates into tilt angles for registered GyroscopeImageView instances.
 * Each gyroscope event adds rate times elapsed time, doubled, to angleX and angleY of every view
 * mapped to true in enabledViews, clamps both to plus or minus maxAngle (a right angle), and hands
 * the view both angles divided by maxAngle, so each lies between -1 and 1. The first event only
 * records its timestamp, since no interval exists yet.
 */
package app.image;

import android.app.Activity;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.view.View;

import com.dranoren.carsick.view.GyroscopeImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class GyroscopeTiltListener implements SensorEventListener {

    public static final class SingletonHolder {
        public static final GyroscopeTiltListener instance = new GyroscopeTiltListener();
    }

    public GyroscopeTiltListener() {
        maxAngle = Math.PI / 2.0;
    }

    public static Activity findActivity(View view) {
        if (view.getContext() instanceof Activity) {
            return (Activity) view.getContext();
        }
        return null;
    }

    public SensorManager sensorManager;
    /**
     * Views mapped to false stay registered but are skipped by onSensorChanged.
     */
    public final HashMap<GyroscopeImageView, Boolean> enabledViews = new HashMap<>(9);
    public final ArrayList<Activity> activities = new ArrayList<>();

    /**
     * Nanosecond timestamp of the previous gyroscope event; 0 means none has arrived.
     */
    public long lastTimestamp;
    public final double maxAngle;

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        switch (event.sensor.getType()) {
            case Sensor.TYPE_GYROSCOPE:
                if (lastTimestamp != 0) {
                    for (Map.Entry<GyroscopeImageView, Boolean> item : enabledViews.entrySet()) {
                        if (item.getValue()) {
                            // Integrate the angular rate over the elapsed nanoseconds
                            item.getKey().angleX += event.values[0] * (event.timestamp - lastTimestamp) * 1e-9f * 2;
                            // For either axis, a rate of 0.5 rad/s over 20,000,000 ns adds 0.5 *
                            // 0.02 * 2 = 0.02 rad.
                            item.getKey().angleY += event.values[1] * (event.timestamp - lastTimestamp) * 1e-9f * 2;

                            if (item.getKey().angleX > maxAngle) {
                                item.getKey().angleX = maxAngle;
                            }
                            if (item.getKey().angleX < -maxAngle) {
                                item.getKey().angleX = -maxAngle;
                            }

                            if (item.getKey().angleY > maxAngle) {
                                item.getKey().angleY = maxAngle;
                            }
                            if (item.getKey().angleY < -maxAngle) {
                                item.getKey().angleY = -maxAngle;
                            }
                            // The Y angle goes first; for example angleY = π/4 is passed as 0.5.
                            item.getKey().update(item.getKey().angleY / maxAngle, item.getKey().angleX / maxAngle);
                        }
                    }
                }
                // Updated even when no view is enabled, so the next interval covers only the time
                // since this event.
                lastTimestamp = event.timestamp;
                break;
        }
    }
}
