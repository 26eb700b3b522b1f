/*
 * Turns orientation-sensor readings into a rotation for a map marker. register and unregister
 * attach and detach this listener, and setMarker picks the marker. Each reading adds the display
 * rotation and folds the sum into -180 to 180. The marker is updated only when that angle moves 3
 * degrees or more, and updates are at least 100 ms apart.
 */
package cn.telvobex.feep.location.helper;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.view.Surface;
import android.view.WindowManager;

import com.amap.api.maps.model.Marker;

public class CompassRotationListener implements SensorEventListener {
    private SensorManager sensorManager;
    private Sensor sensor;

    private float angle;
    private Context context;
    public CompassRotationListener(Context context) {
        this.context = context;
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION);
    }

    /**
     * Maps the screen rotation constant to degrees. ROTATION_270 gives -90 rather than 270, and
     * any other value gives 0.
     */
    public static int getDisplayRotation(Context context) {
        final WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        switch (wm.getDefaultDisplay().getRotation()) {
            case Surface.ROTATION_0:
                return 0;
            case Surface.ROTATION_90:
                return 90;
            case Surface.ROTATION_180:
                return 180;
            case Surface.ROTATION_270:
                return -90;
        }

        return 0;
    }

    /**
     * May stay null. Readings still update the angle, but nothing turns.
     */
    private Marker marker;
    public void register() {
        sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_NORMAL);
    }

    public void setMarker(Marker marker) {
        this.marker = marker;
    }

    public void unregister() {
        sensorManager.unregisterListener(this, sensor);
    }

    private long lastUpdateTime = 0;

    @Override
    public void onSensorChanged(SensorEvent event) {
        // The timer is reset only when an update is applied, so ignored small changes never delay
        // the next real one.
        if (System.currentTimeMillis() - lastUpdateTime < 100) return;

        if (event.sensor.getType() == Sensor.TYPE_ORIENTATION) {
            // Example: a heading of 350 at ROTATION_90 gives (350+90)%360 = 80. A heading of 300
            // at ROTATION_0 stays 300, and the branch below turns it into -60.
            float newAngle = (event.values[0] + getDisplayRotation(context)) % 360;

            if (newAngle > 180) {
                // 参考点从北顺时针看，(180, 360]  --->   从北逆时针看，(-180, 0] => 逆时针放逆
                newAngle = newAngle - 360;

            } else if (newAngle < -180) {
                // 参考点从北逆时针看，[-360, -180)  --->   从北顺时针看，[0, 180) => 顺时针放顺
                newAngle = 360 + newAngle;
            }

            // The negated comparison lets a NaN angle through, because any comparison with NaN is
            // false. The NaN is then replaced by 0.
            if (!(Math.abs(angle - newAngle) < 3F)) {
                if (Float.isNaN(newAngle)) newAngle = 0F;

                angle = newAngle;

                // 设置方向值为负值, 因为: 地图逆时针时角度增大
                if (marker != null) marker.setRotateAngle(360 - newAngle);
                lastUpdateTime = System.currentTimeMillis();
            }
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }
}
