/*
 * Base for weather requests that fixes the endpoint. The parameters from buildParams follow the
 * trailing "?".
 */
package app.weather;

import android.content.Context;

public abstract class WeatherRequest<T, V> extends BaseRequest<T, V> {

	public WeatherRequest(Context context, T query) {
		super(context, query);
	}

	@Override
	public final String getUrl() {
		return "http://restsdk.amap.com/v3/weather/weatherInfo?";
	}
}
