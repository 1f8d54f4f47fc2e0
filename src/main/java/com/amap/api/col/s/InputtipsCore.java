/*
 * Runs the keyword suggestion lookup. requestTips checks the query, builds an anonymous
 * BaseRequest against the tips endpoint and parses the JSON into InputTip objects. The call blocks
 * until the response is read, and handler is the shared HandlerHolder that delivers results on the
 * main thread.
 */
package com.amap.api.col.s;

import android.content.Context;
import android.os.Handler;

import com.amap.api.services.core.AMapException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

import app.weather.BaseRequest;
import app.weather.DeviceUtil;
import app.weather.HandlerHolder;
import inputtips.InputTip;
import inputtips.InputtipsQuery;
import search.Search;
import util.JsonUtil;

/**
 * An input-tip search: its query, the listener for the result and the handler that delivers it.
 */
public final class InputtipsCore {
    public final Context context;
    public Search.Listener listener;
    public final Handler handler;
    public final InputtipsQuery query;

    public InputtipsCore(Context context, InputtipsQuery query) {
        // Only the application context is kept, so a request does not hold an Activity.
        this.context = context.getApplicationContext();
        this.query = query;
        handler = HandlerHolder.get();
    }

    /** Asks the service for the tips of the query's keyword. */
    public static ArrayList<InputTip> requestTips(InputtipsCore task, InputtipsQuery query) throws AMapException {
        // A null query, or a keyword JsonUtil.isEmpty rejects, fails with the invalid-parameter
        // code before any network use.
        if (query == null || JsonUtil.isEmpty(query.keyword)) {
            throw new AMapException(AMapException.AMAP_CLIENT_INVALID_PARAMETER);
        }
        return new BaseRequest<InputtipsQuery, ArrayList<InputTip>>(task.context, query) {
            @Override
            public String getUrl() {
                return "http://restsdk.amap.com/v3/assistant/inputtips?";
            }

            @Override
            public String buildParams() {
                // The keyword is URL-encoded, strict is appended in its string form, and the key
                // comes from the manifest, empty where there is none.
                return "output=json&keywords=" + encode(query.keyword)
                        + "&citylimit=" + query.strict + "&key=" + DeviceUtil.getKey(context);
            }

            @Override
            public ArrayList<InputTip> parseResponse(String response) throws AMapException {
                try {
                    ArrayList<InputTip> tips = new ArrayList<>();
                    // A missing tips field, or one that is not an array, gives an empty list
                    // rather than an error.
                    JSONArray array = new JSONObject(response).optJSONArray("tips");
                    for (int i = 0; array != null && i < array.length(); i++) {
                        // getJSONObject throws if an element is not an object, and that throw ends
                        // as the protocol-error code.
                        JSONObject item = array.getJSONObject(i);
                        InputTip tip = new InputTip();
                        tip.name = JsonUtil.getString("name", item);
                        tip.district = JsonUtil.getString("district", item);
                        tip.adcode = JsonUtil.getString("adcode", item);
                        tips.add(tip);
                    }
                    return tips;
                } catch (JSONException e) {
                    // Malformed JSON maps to the protocol code, which differs from BaseRequest's
                    // I/O code, so callers can tell a bad answer from a failed connection.
                    throw new AMapException(AMapException.AMAP_CLIENT_ERROR_PROTOCOL);
                }
            }
        }.execute();
    }
}
