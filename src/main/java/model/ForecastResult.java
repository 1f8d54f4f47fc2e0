/*
 * Immutable wrapper around a weatherdata.ForecastResult, which has the same simple name.
 */
package model;

public final class ForecastResult {
    public final weatherdata.ForecastResult data;

    public ForecastResult(weatherdata.ForecastResult data) {
        this.data = data;
    }
}
