/*
 * Plain string fields; weatherType and lastUpdateTime feed RobotWeatherType's choice of icon.
 */
package cn.telvobex.feep.robot.entity;

/** One day's weather of a city. */
public class WeatherResultData {

    public String date;
    public String city;
    public String wind;
    public String tempRange;
    public String weather;
    public String weatherType;
    public String lastUpdateTime;
}
