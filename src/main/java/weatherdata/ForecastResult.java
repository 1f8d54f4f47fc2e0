/*
 * Plain mutable forecast data for one city; every field stays null until assigned.
 */
package weatherdata;

import java.util.List;

public class ForecastResult {
    public String city;
    public String adcode;
    public String province;
    public String reportTime;
    public List<LocalWeatherForecast> forecasts;
}
