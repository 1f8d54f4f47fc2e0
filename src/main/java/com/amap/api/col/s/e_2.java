package com.amap.api.col.s;

import android.app.Application;
import android.content.Context;

import com.amap.api.services.core.AMapException;

import org.json.JSONObject;

import weather.CoreManager;
import app.weather.BaseRequest;
import app.weather.DeviceUtil;
import app.weather.ForecastRequest;
import app.weather.LiveWeatherRequest;
import app.weather.ReportInfo;
import weather.ReportInfoFactory;
import weather.ReportTask;

public final class e_2
{

    public weatherdata.WeatherQuery b;
    public model.SearchClient.Listener c_3;
    public model.LiveResult d;
    public model.ForecastResult e;
    public CoreManager f = null;
    public final Context a;

    /**
     * Throws AMapException carrying the failing cf.c code unless every privacy check passes. A
     * null application or null report gives IllegalArgument.
     */
    public e_2(Application application) throws AMapException
    {
        g_2 error = null;
        ReportInfo report = ReportInfoFactory.create(false);
        // Holding the cf.class lock keeps the one-time init, the version compare and the cf.m
        // reset atomic across threads.
        synchronized (cf.class) {
            if (application != null && report != null) {
                // cf.f(application) runs at most once per process, guarded by cf.l under the lock.
                if (!cf.l) {
                    cf.f(application);
                    cf.l = true;
                }
                boolean passed;
                if (cf.b != cf.d_2.DidShow) {
                    if (cf.b == cf.d_2.Unknow) {
                        error = new g_2(cf.c.ShowUnknowCode, report);
                    } else if (cf.b == cf.d_2.NotShow) {
                        error = new g_2(cf.c.ShowNoShowCode, report);
                    }
                    passed = false;
                } else {
                    passed = true;
                }
                // Each later check runs only while passed is still true, so the earliest failing
                // stage (show, then contain, then agree) sets error.
                if (passed && cf.a != cf.b_2.DidContain) {
                    if (cf.a == cf.b_2.Unknow) {
                        error = new g_2(cf.c.InfoUnknowCode, report);
                    } else if (cf.a == cf.b_2.NotContain) {
                        error = new g_2(cf.c.InfoNotContainCode, report);
                    }
                    passed = false;
                }
                if (passed && cf.f != cf.a_2.DidAgree) {
                    if (cf.f == cf.a_2.Unknow) {
                        error = new g_2(cf.c.AgreeUnknowCode, report);
                    } else if (cf.f == cf.a_2.NotAgree) {
                        error = new g_2(cf.c.AgreeNotAgreeCode, report);
                    }
                    passed = false;
                }
                // Upload the privacy state once per change; on a JSON failure nothing is sent
                upload: {
                    // cf.k is updated before the JSON is built, so a failed build is not retried
                    // until cf.j changes again.
                    if (cf.k != cf.j) {
                        long version = cf.j;
                        cf.k = cf.j;
                        JSONObject object;
                        try {
                            object = new JSONObject();
                            object.put("privacyInfo", cf.a.a());
                            object.put("privacyShow", cf.b.a());
                            object.put("showTime", cf.e);
                            object.put("show2SDK", cf.c_2);
                            object.put("show2SDKVer", cf.d);
                            object.put("privacyAgree", cf.f.a());
                            object.put("agreeTime", cf.g);
                            object.put("agree2SDK", cf.h);
                            object.put("agree2SDKVer", cf.i);
                        } catch (Throwable t) {
                            break upload;
                        }
                        // Read before cf.m is cleared below, so only the first report is flagged
                        // as first.
                        boolean firstReport = cf.m;
                        p_2.d.submit(new cf.e(firstReport, application, version, object));
                    } else if (cf.m) {
                        p_2.d.submit(new ReportTask(application));
                    }
                }
                cf.m = false;
                String key = DeviceUtil.getKey(application);
                if (key == null || key.length() <= 0) {
                    cf.c code = cf.c.InvaildUserKeyCode;
                    error = new g_2(code, report);
                    report.getName();
                    String.format("\u83b7\u53d6apikey\u5931\u8d25\uff1a\nerrorCode : %d\n\u539f\u56e0\uff1a%s",
                            Integer.valueOf(code.a()), error.b);
                }
                if (passed) {
                    error = new g_2(cf.c.SuccessCode, report);
                } else {
                    report.getName();
                    String.format("\u9690\u79c1\u5408\u89c4\u6821\u9a8c\u5931\u8d25\uff1a\nerrorCode : %d\n\u539f\u56e0\uff1a%s",
                            Integer.valueOf(error.a_5.a()), error.b);
                }
            } else {
                error = new g_2(cf.c.IllegalArgument, report);
            }
        }
        if (error.a_5 != cf.c.SuccessCode) {
            String message = error.b;
            throw new AMapException(message, 1, message, error.a_5.a());
        }
        // The application is non-null here, since a null one already threw with IllegalArgument.
        a = application.getApplicationContext();
        f = CoreManager.getInstance();
    }

    /**
     * Requires guard.b to be set, otherwise throws AMapException. q_2.b is created from the
     * guard's context only if absent.
     */
    public static model.LiveResult a(e_2 guard) throws AMapException
    {
        Context context = guard.a;
        if (q_2.b == null) {
            q_2.b = new q_2(context);
        }
        weatherdata.WeatherQuery options = guard.b;
        if (options == null) {
            throw new AMapException("无效的参数 - IllegalArgumentException");
        }
        BaseRequest request = new LiveWeatherRequest(context, options);
        weatherdata.WeatherQuery query = (weatherdata.WeatherQuery) request.query;
        weatherdata.LiveResult data = (weatherdata.LiveResult) request.execute();
        return new model.LiveResult(query, data);
    }

    /**
     * Same preconditions as the live query. The result keeps only the forecast data, not the
     * query.
     */
    public static model.ForecastResult b(e_2 guard) throws AMapException
    {
        Context context = guard.a;
        if (q_2.b == null) {
            q_2.b = new q_2(context);
        }
        weatherdata.WeatherQuery options = guard.b;
        if (options == null) {
            throw new AMapException("无效的参数 - IllegalArgumentException");
        }
        BaseRequest request = new ForecastRequest(context, options);
        weatherdata.WeatherQuery query = (weatherdata.WeatherQuery) request.query;
        weatherdata.ForecastResult data = (weatherdata.ForecastResult) request.execute();
        return new model.ForecastResult(data);
    }

}
