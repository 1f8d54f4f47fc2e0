/*
 * Builds the query string for a multi-day weather forecast and turns the JSON reply into a
 * ForecastResult. The endpoint URL comes from WeatherRequest, and this class adds the parameters
 * with extensions=all. Parsing reads only the first element of forecasts. It copies its city,
 * adcode, province and report time, then turns each non-null casts entry into a
 * LocalWeatherForecast.
 */
package app.weather;

import android.content.Context;

import com.welsalia.common.util.LogUtil;
import com.amap.api.services.core.AMapException;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import util.JsonUtil;
import weatherdata.ForecastResult;
import weatherdata.LocalWeatherForecast;
import weatherdata.WeatherQuery;

public final class ForecastRequest extends WeatherRequest {

	public ForecastRequest(Context context, WeatherQuery query) {
		super(context, query);
		new ForecastResult();
	}

	@Override
	public final String buildParams() {
		// With city "Beijing" and key K this yields
		// "output=json&city=<encoded>&extensions=all&key=K". An empty city leaves the city
		// parameter out.
		StringBuffer buffer = new StringBuffer("output=json");
		String city = ((WeatherQuery) ForecastRequest.this.query).city;
		if (!JsonUtil.isEmpty(city)) {
			city = BaseRequest.encode(city);
			buffer.append("&city=").append(city);
		}
		buffer.append("&extensions=all");
		buffer.append("&key=" + DeviceUtil.getKey(ForecastRequest.this.context));
		return buffer.toString();
	}

	@Override
	public final Object parseResponse(String respond) throws AMapException {
		try {
			JSONObject root = new JSONObject(respond);
			ForecastResult forecastResult = null;
			// A reply without a forecasts key returns null. An empty forecasts array or a null
			// first element returns a ForecastResult with only default fields.
			if (root.has("forecasts")) {
				forecastResult = new ForecastResult();
				JSONArray forecasts = root.getJSONArray("forecasts");
				if (forecasts != null && forecasts.length() > 0) {
					JSONObject forecast = forecasts.optJSONObject(0);
					if (forecast != null) {
						forecastResult.city = JsonUtil.getString("city", forecast);
						forecastResult.adcode = JsonUtil.getString("adcode", forecast);
						forecastResult.province = JsonUtil.getString("province", forecast);
						forecastResult.reportTime = JsonUtil.getString("reporttime", forecast);
						// The forecasts list is assigned only when casts exists. If casts is empty
						// or not an array, an empty list is assigned.
						if (forecast.has("casts")) {
							ArrayList<LocalWeatherForecast> dayWeatherForecasts = new ArrayList<LocalWeatherForecast>();
							JSONArray casts = forecast.optJSONArray("casts");
							if (casts != null && casts.length() > 0) {
								for (int i = 0; i < casts.length(); ++i) {
									LocalWeatherForecast localWeatherForecast = new LocalWeatherForecast();
									JSONObject cast = casts.optJSONObject(i);
									// Null entries in casts are skipped, so four entries with one
									// null yield three forecasts.
									if (cast != null) {
										localWeatherForecast.date = JsonUtil.getString("date", cast);
										localWeatherForecast.week = JsonUtil.getString("week", cast);
										localWeatherForecast.dayWeather = JsonUtil.getString("dayweather", cast);
										localWeatherForecast.nightWeather = JsonUtil.getString("nightweather", cast);
										localWeatherForecast.dayTemp = JsonUtil.getString("daytemp", cast);
										localWeatherForecast.nightTemp = JsonUtil.getString("nighttemp", cast);
										localWeatherForecast.dayWind = JsonUtil.getString("daywind", cast);
										localWeatherForecast.nightWind = JsonUtil.getString("nightwind", cast);
										localWeatherForecast.dayPower = JsonUtil.getString("daypower", cast);
										localWeatherForecast.nightPower = JsonUtil.getString("nightpower", cast);
										dayWeatherForecasts.add(localWeatherForecast);
									}
								}
							}
							forecastResult.forecasts = dayWeatherForecasts;
						}
					}
				}
			}
			return forecastResult;
		} catch (JSONException e) {
			LogUtil.error("JSONHelper", "WeatherForecastResult", e);
			throw new AMapException(AMapException.AMAP_CLIENT_ERROR_PROTOCOL);
		}
	}
}
