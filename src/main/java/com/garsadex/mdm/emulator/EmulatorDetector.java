/*
 * Decides whether the app runs on an emulator from system properties and hardware features.
 * isEmulator first runs positiveEmulatorCheck over seven properties: a keyword found in the
 * lowercased value ends the check as an emulator, while each empty property adds one suspect
 * point. Without a keyword hit, aidedEmulatorCheck adds one point each for few sensors, no camera,
 * no flash, no Bluetooth and no light sensor. A combined total of at least 4 counts as an
 * emulator. The shared instance from getInstance reads its Context once, when it is created.
 */
package com.garsadex.mdm.emulator;

import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.text.TextUtils;

import com.garsadex.sdk.Internal.GarsadexCore;
import com.garsadex.sdk.utils.ReflectHelper;
import com.garsadex.sdk.utils.SFLogN;

import java.util.Arrays;
import java.util.List;

public class EmulatorDetector {
    private static final String TAG = "EmulatorDetector";
    private static final String SYSTEM_PROPERTY_CLASS_NAME = "android.os.SystemProperties";
    private static final String PROPERTY_HARDWARD = "ro.hardware";
    private static final String PROPERTY_FLAVOR = "ro.build.flavor";
    private static final String PROPERTY_MODEL = "ro.product.model";
    private static final String PROPERTY_MANUFACTURER = "ro.product.manufacturer";
    private static final String PROPERTY_BOARD = "ro.product.board";
    private static final String PROPERTY_PLATFORM = "ro.board.platform";
    private static final String PROPERTY_BASEBAND = "gsm.version.baseband";

    /**
     * List order only decides which keyword is tried first; any entry contained in the value gives
     * the same result.
     */
    private static final String[] EMULATOR_HARDWARE_LIST = {"ttvm", "nox", "cancro", "intel", "vbox", "vbox86", "android_x86"};
    private static final String[] EMULATOR_FLAVOR_LIST = {"vbox", "sdk_gphone"};
    private static final String[] EMULATOR_MODEL_LIST = {"google_sdk", "emulator", "android sdk built for x86"};
    private static final String[] EMULATOR_MANUFACTURER_LIST = {"genymotion", "netease"};
    private static final String[] EMULATOR_BOARD_LIST = {"android", "goldfish"};
    private static final String[] EMULATOR_PLATFORM_LIST = {"android"};
    private static final String[] EMULATOR_BASEBAND_LIST = {"1.0.0.0"};

    private static final int EMULATOR_SensorNum_THRESHOLD = 7;
    /**
     * Empty properties give up to 7 points and missing hardware up to 5; for example, two empty
     * properties plus no flash and no Bluetooth sum to 4, which is enough, while 3 is not.
     */
    private static final int EMULATOR_SuspectWeight_THRESHOLD = 4;

    private Context mContext;

    public EmulatorDetector() {
        mContext = GarsadexCore.getContext();
    }

    public static EmulatorDetector getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * Class initialization builds INSTANCE once, on the first getInstance call; the constructor is
     * public, so new EmulatorDetector() still gives separate instances.
     */
    private static class SingletonHolder {
        private static final EmulatorDetector INSTANCE = new EmulatorDetector();
    }

    public boolean isEmulator() {
        CheckResult positiveResult = positiveEmulatorCheck();

        // A keyword hit decides alone, so the aided checks and the weight are skipped.
        if (positiveResult.isEmulator) {
            SFLogN.info(TAG, "current device is emulator for postiveCheck, no need aidedCheck");
            return true;
        }

        CheckResult aidedResult = aidedEmulatorCheck();
        // Reached only without a keyword hit, so the positive weight here counts empty properties
        // only.
        int totalSuspectWeight = positiveResult.emulatorSuspectWeight + aidedResult.emulatorSuspectWeight;
        SFLogN.info(TAG, "isEmulator totalSuspectWeight is: " + totalSuspectWeight);

        return totalSuspectWeight >= EMULATOR_SuspectWeight_THRESHOLD;
    }

    private CheckResult positiveEmulatorCheck() {
        // Starts flagged as emulator so each early return can hand back this object directly; the
        // flag is cleared only after the last property also misses.
        CheckResult result = new CheckResult(true, 0);
        CheckResult hardwardResult = checkEmulatorBySystemProperty(PROPERTY_HARDWARD, Arrays.asList(EMULATOR_HARDWARE_LIST));
        if (hardwardResult.isEmulator) {
            return result;
        } else {
            // An empty property yields weight 1 and a non-empty miss yields 0, so the running
            // weight counts the empty properties checked so far.
            result.emulatorSuspectWeight += hardwardResult.emulatorSuspectWeight;
        }

        CheckResult flavorResult = checkEmulatorBySystemProperty(PROPERTY_FLAVOR, Arrays.asList(EMULATOR_FLAVOR_LIST));
        if (flavorResult.isEmulator) {
            return result;
        } else {
            result.emulatorSuspectWeight += flavorResult.emulatorSuspectWeight;
        }

        CheckResult modelResult = checkEmulatorBySystemProperty(PROPERTY_MODEL, Arrays.asList(EMULATOR_MODEL_LIST));
        if (modelResult.isEmulator) {
            return result;
        } else {
            result.emulatorSuspectWeight += modelResult.emulatorSuspectWeight;
        }

        CheckResult manufacturerResult = checkEmulatorBySystemProperty(PROPERTY_MANUFACTURER, Arrays.asList(EMULATOR_MANUFACTURER_LIST));
        if (manufacturerResult.isEmulator) {
            return result;
        } else {
            result.emulatorSuspectWeight += manufacturerResult.emulatorSuspectWeight;
        }

        CheckResult boardResult = checkEmulatorBySystemProperty(PROPERTY_BOARD, Arrays.asList(EMULATOR_BOARD_LIST));
        if (boardResult.isEmulator) {
            return result;
        } else {
            result.emulatorSuspectWeight += boardResult.emulatorSuspectWeight;
        }

        CheckResult platformResult = checkEmulatorBySystemProperty(PROPERTY_PLATFORM, Arrays.asList(EMULATOR_PLATFORM_LIST));
        if (platformResult.isEmulator) {
            return result;
        } else {
            result.emulatorSuspectWeight += platformResult.emulatorSuspectWeight;
        }

        CheckResult basebandResult = checkEmulatorBySystemProperty(PROPERTY_BASEBAND, Arrays.asList(EMULATOR_BASEBAND_LIST));
        if (basebandResult.isEmulator) {
            return result;
        } else {
            // Only this path reports not-emulator, carrying the weight from all seven properties.
            result.isEmulator = false;
            result.emulatorSuspectWeight += basebandResult.emulatorSuspectWeight;
        }

        return result;

    }

    private CheckResult aidedEmulatorCheck() {

        CheckResult result = new CheckResult(false, 0);

        int sensorNum = getSensorNumber();
        // The comparison includes the threshold: 7 sensors add a point and 8 do not.
        if (sensorNum <= EMULATOR_SensorNum_THRESHOLD) {
            SFLogN.info(TAG, "sensorNum is less than EMULATOR_SENSOR_NUM_THRESHOLD, suspect added, value is: " + sensorNum);
            result.emulatorSuspectWeight += 1;
        }


        if (!isSupportCamera()) {
            SFLogN.info(TAG, "not support camera, suspect added");
            result.emulatorSuspectWeight += 1;
        }

        if (!isSupportCameraFlash()) {
            SFLogN.info(TAG, "not support cameraFlash, suspect added");
            result.emulatorSuspectWeight += 1;
        }

        if (!isSupportBluetooth()) {
            SFLogN.info(TAG, "not support Bluetooth, suspect added");
            result.emulatorSuspectWeight += 1;
        }

        if (!hasLightSensor()) {
            SFLogN.info(TAG, "not has lightSensor, suspect added");
            result.emulatorSuspectWeight += 1;
        }

        return result;
    }

    // 属性为空时记为可疑，命中列表中的关键字时判定为模拟器
    private CheckResult checkEmulatorBySystemProperty(String propertyName, List<String> specialList) {
        String propertyValue = getSystemProperty(propertyName);

        // TextUtils.isEmpty also treats null as empty, so a null result from getSystemProperty
        // counts as a suspect point rather than failing later.
        if (TextUtils.isEmpty(propertyValue)) {
            SFLogN.info(TAG, "current device is suspect emulator checked by " + propertyName);
            return new CheckResult(false, 1);
        }

        for (String special : specialList) {
            // Only the property value is lowercased, so list entries must be lowercase to match;
            // for example, "VBOX86" becomes "vbox86", which contains "vbox".
            if (propertyValue.toLowerCase().contains(special)) {
                SFLogN.info(TAG, "current device is emulator checked by " + propertyName + ",result is: " + propertyValue);
                return new CheckResult(true, 0);
            }
        }

        return new CheckResult(false, 0);
    }

    private String getSystemProperty(String key) {
        // android.os.SystemProperties is a hidden platform class, so its static get(String) is
        // reached by reflection and the result is cast straight to String.
        Object obj = ReflectHelper.invokeStaticMethod(SYSTEM_PROPERTY_CLASS_NAME, "get",
                new Class[]{String.class}, key);
        return (String) obj;
    }

    private int getSensorNumber() {
        SensorManager sensorManager = (SensorManager ) mContext.getSystemService(Context.SENSOR_SERVICE);
        // TYPE_ALL lists every sensor, so the size is the total sensor count that
        // aidedEmulatorCheck compares with the threshold.
        List<Sensor> listSensor = sensorManager.getSensorList(Sensor.TYPE_ALL);
        return listSensor.size();
    }

    private boolean isSupportCamera() {
        return mContext.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA);
    }

    private boolean isSupportCameraFlash() {
        return mContext.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH);
    }

    private boolean isSupportBluetooth() {
        return mContext.getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH);
    }

    private boolean hasLightSensor() {
        SensorManager sensorManager = (SensorManager) mContext.getSystemService(Context.SENSOR_SERVICE);
        Sensor sensor = sensorManager.getDefaultSensor(Sensor.TYPE_LIGHT);
        // getDefaultSensor returns null when the device has no sensor of that type.
        if (sensor != null) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Holds one check's outcome: isEmulator marks a keyword hit, and emulatorSuspectWeight holds
     * the suspect points, which positiveEmulatorCheck adds to in place.
     */
    class CheckResult {
        public boolean isEmulator;
        public int emulatorSuspectWeight;

        public CheckResult(boolean isEmulator, int emulatorSuspectWeight) {
            this.isEmulator = isEmulator;
            this.emulatorSuspectWeight = emulatorSuspectWeight;
        }
    }
}
