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

/**
 * Fetches the multi-day forecast. Only the first entry of "forecasts" is read, and it is read
 * through JsonUtil.getString.
 */
public final class ForecastRequest extends WeatherRequest {

	public ForecastRequest(Context context, WeatherQuery query) {
		super(context, query);
		new ForecastResult();
	}

	@Override
	public final String buildParams() {
		// extensions=all selects forecast data, while the live request sends base to the same URL.
		StringBuffer buffer = new StringBuffer("output=json");
		String city = ((WeatherQuery) ForecastRequest.this.query).city;
		// An empty city is left out of the query instead of being sent blank.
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
			JSONObject jSONObject = new JSONObject(respond);
			// Stays null when the response has no "forecasts" key. An empty array gives a result
			// with no fields set.
			ForecastResult forecastResult = null;
			if (jSONObject.has("forecasts")) {
				forecastResult = new ForecastResult();
				JSONArray jSONArray = jSONObject.getJSONArray("forecasts");
				if (jSONArray != null && jSONArray.length() > 0) {
					JSONObject jSONObject2 = jSONArray.optJSONObject(0);
					if (jSONObject2 != null) {
						forecastResult.city = JsonUtil.getString("city", jSONObject2);
						forecastResult.adcode = JsonUtil.getString("adcode", jSONObject2);
						forecastResult.province = JsonUtil.getString("province", jSONObject2);
						forecastResult.reportTime = JsonUtil.getString("reporttime", jSONObject2);
						// forecasts stays unset when "casts" is absent. It becomes an empty list
						// when casts is present but empty.
						if (jSONObject2.has("casts")) {
							ArrayList<LocalWeatherForecast> dayWeatherForecasts = new ArrayList<LocalWeatherForecast>();
							JSONArray jSONArray2 = jSONObject2.optJSONArray("casts");
							if (jSONArray2 != null && jSONArray2.length() > 0) {
								for (int i = 0; i < jSONArray2.length(); ++i) {
									LocalWeatherForecast localWeatherForecast = new LocalWeatherForecast();
									JSONObject jSONObject3 = jSONArray2.optJSONObject(i);
									// Null entries are skipped, so the list can be shorter than
									// the casts array.
									if (jSONObject3 != null) {
										localWeatherForecast.date = JsonUtil.getString("date", jSONObject3);
										localWeatherForecast.week = JsonUtil.getString("week", jSONObject3);
										localWeatherForecast.dayWeather = JsonUtil.getString("dayweather", jSONObject3);
										localWeatherForecast.nightWeather = JsonUtil.getString("nightweather", jSONObject3);
										localWeatherForecast.dayTemp = JsonUtil.getString("daytemp", jSONObject3);
										localWeatherForecast.nightTemp = JsonUtil.getString("nighttemp", jSONObject3);
										localWeatherForecast.dayWind = JsonUtil.getString("daywind", jSONObject3);
										localWeatherForecast.nightWind = JsonUtil.getString("nightwind", jSONObject3);
										localWeatherForecast.dayPower = JsonUtil.getString("daypower", jSONObject3);
										localWeatherForecast.nightPower = JsonUtil.getString("nightpower", jSONObject3);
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
			throw new AMapException("协议解析错误 - ProtocolException");
		}
	}
}
