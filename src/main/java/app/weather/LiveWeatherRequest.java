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

/**
 * Fetches current conditions with extensions=base. Only the first "lives" entry is read.
 */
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
		buffer.append("&extensions=").append("base");
		buffer.append("&key=" + DeviceUtil.getKey(LiveWeatherRequest.this.context));
		return buffer.toString();
	}

	@Override
	public final Object parseResponse(String respond) throws AMapException {
		try {
			JSONObject jSONObject = new JSONObject(respond);
			// Stays null when "lives" is missing. If lives is empty, not an array, or its first
			// item is not an object, the result has unset fields.
			LiveResult liveResult = null;
			if (jSONObject.has("lives")) {
				liveResult = new LiveResult();
				JSONArray jSONArray = jSONObject.optJSONArray("lives");
				if (jSONArray != null && jSONArray.length() > 0) {
					JSONObject jSONObject2 = jSONArray.optJSONObject(0);
					if (jSONObject2 != null) {
						liveResult.adcode = JsonUtil.getString("adcode", jSONObject2);

						liveResult.province = JsonUtil.getString("province", jSONObject2);

						liveResult.city = JsonUtil.getString("city", jSONObject2);

						liveResult.weather = JsonUtil.getString("weather", jSONObject2);

						liveResult.temperature = JsonUtil.getString("temperature", jSONObject2);

						liveResult.windDirection = JsonUtil.getString("winddirection", jSONObject2);

						liveResult.windPower = JsonUtil.getString("windpower", jSONObject2);

						liveResult.humidity = JsonUtil.getString("humidity", jSONObject2);

						liveResult.reportTime = JsonUtil.getString("reporttime", jSONObject2);
					}
				}
			}
			return liveResult;
		} catch (JSONException e) {
			LogUtil.error("JSONHelper", "WeatherForecastResult", e);
			throw new AMapException("协议解析错误 - ProtocolException");
		}
	}
}
