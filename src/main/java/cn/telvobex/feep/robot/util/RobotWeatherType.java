/*
 * Maps a weather code string to a drawable through one shared instance, using the update time only
 * for the default icon.
 */
package cn.telvobex.feep.robot.util;

import cn.telvobex.feep.robot.R;

/** The icon of a weather code: 0 clear, 1 cloudy, 2 overcast, 3 rain, 4 snow (after 18:00, clear is a night sky). */
public class RobotWeatherType {

    private static final RobotWeatherType INSTANCE = new RobotWeatherType();

    public static RobotWeatherType getInstance() {
        return INSTANCE;
    }

    public int getWeatheIcon(String type, String lastUpdateTime) {
        // Reads the hour at positions 11 and 12 of "yyyy-MM-dd HH…" and compares it as text, which
        // works for two-digit hours: "19" is at least "18" and counts as night, "09" does not. A
        // shorter or null time counts as day.
        boolean night = lastUpdateTime != null && lastUpdateTime.length() >= 13 && lastUpdateTime.substring(11, 13).compareTo("18") >= 0;
        // A null code becomes "", so it and any unknown code fall to the default, just as code "0"
        // does.
        switch (type == null ? "" : type) {
            case "1":
                return R.drawable.weather_1;
            case "2":
                return R.drawable.weather_2;
            case "3":
                return R.drawable.weather_3;
            case "4":
                return R.drawable.weather_4;
            default:
                return night ? R.drawable.weather_night : R.drawable.weather_0;
        }
    }
}
