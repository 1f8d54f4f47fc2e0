/*
 * Carries the city text that a weather search is run for.
 */
package weatherdata;

public class WeatherQuery {
    /** A city name or adcode. */
    public String city;

    public WeatherQuery(String city) {
        this.city = city;
    }
}
