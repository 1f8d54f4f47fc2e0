/*
 * Holds one forecast day as strings, with day and night weather, temperature, wind and power kept
 * apart.
 */
package weatherdata;

public class LocalWeatherForecast {
    public String date;
    public String week;
    public String dayWeather;
    public String nightWeather;
    public String dayTemp;
    public String nightTemp;
    public String dayWind;
    public String nightWind;
    public String dayPower;
    public String nightPower;
}
