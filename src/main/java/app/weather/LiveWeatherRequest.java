/*
 * Builds the query for current weather conditions and parses the reply into a LiveResult. The
 * query is the same as the forecast request except that it uses extensions=base. Only the first
 * element of lives is read.
 */
package app.weather;

import android.content.Context;

import com.welsalia.common.util.LogUtil;
import com.amap.api.services.core.AMapException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import util.JsonUtil;
import weatherdata.LiveResult;
import weatherdata.WeatherQuery;

public final class LiveWeatherRequest extends WeatherRequest {
	public LiveWeatherRequest(Context context, WeatherQuery query) {
		super(context, query);
		new LiveResult();
	}

	@Override
	public final String buildParams() {
		StringBuffer buffer = new StringBuffer("output=json");
		String city = ((WeatherQuery) LiveWeatherRequest.this.query).city;
		if (!JsonUtil.isEmpty(city)) {
			city = BaseRequest.encode(city);
			buffer.append("&city=").append(city);
		}
		// The value base selects current conditions, where the forecast request sends all.
		buffer.append("&extensions=").append("base");
		buffer.append("&key=" + DeviceUtil.getKey(LiveWeatherRequest.this.context));
		return buffer.toString();
	}

	@Override
	public final Object parseResponse(String respond) throws AMapException {
		try {
			JSONObject root = new JSONObject(respond);
			LiveResult liveResult = null;
			// A missing lives key returns null. A lives value that is empty, not an array, or
			// whose first element is not an object returns a LiveResult with default fields.
			if (root.has("lives")) {
				liveResult = new LiveResult();
				JSONArray lives = root.optJSONArray("lives");
				if (lives != null && lives.length() > 0) {
					JSONObject live = lives.optJSONObject(0);
					if (live != null) {
						liveResult.adcode = JsonUtil.getString("adcode", live);

						liveResult.province = JsonUtil.getString("province", live);

						liveResult.city = JsonUtil.getString("city", live);

						liveResult.weather = JsonUtil.getString("weather", live);

						liveResult.temperature = JsonUtil.getString("temperature", live);

						liveResult.windDirection = JsonUtil.getString("winddirection", live);

						liveResult.windPower = JsonUtil.getString("windpower", live);

						liveResult.humidity = JsonUtil.getString("humidity", live);

						liveResult.reportTime = JsonUtil.getString("reporttime", live);
					}
				}
			}
			return liveResult;
		} catch (JSONException e) {
			LogUtil.error("JSONHelper", "WeatherForecastResult", e);
			throw new AMapException(AMapException.AMAP_CLIENT_ERROR_PROTOCOL);
		}
	}
}
