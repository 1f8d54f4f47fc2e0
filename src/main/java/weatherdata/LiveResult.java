/*
 * Plain mutable live-weather record; every value is text and stays null until assigned.
 */
package weatherdata;

public class LiveResult {
    public String adcode;
    public String province;
    public String city;
    public String weather;
    public String temperature;
    public String windDirection;
    public String windPower;
    public String humidity;
    public String reportTime;
}
