/*
 * Keeps a weather query together with a live result; both fields are final.
 */
package model;

import weatherdata.WeatherQuery;

public final class LiveResult {
    public final WeatherQuery query;
    public final weatherdata.LiveResult data;

    public LiveResult(WeatherQuery query, weatherdata.LiveResult data) {
        this.query = query;
        this.data = data;
    }
}
