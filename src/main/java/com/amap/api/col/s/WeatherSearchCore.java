/*
 * Gates weather searches behind the map SDK's privacy checks, then runs live or forecast queries.
 * The constructor reads the shared PrivacyState under its class lock and checks show, contain and
 * agree in that order. It queues an upload of the privacy state whenever its version has changed,
 * and it throws an AMapException for any result other than SuccessCode. The static searchLive and
 * searchForecast take a core whose query has been set, fill SdkContext.instance if it is empty,
 * and build and execute a request whose result they wrap.
 */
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

public final class WeatherSearchCore
{

    /**
     * Must be set before searchLive or searchForecast, which throw AMAP_CLIENT_INVALID_PARAMETER
     * while it is null.
     */
    public weatherdata.WeatherQuery query;
    public model.SearchClient.Listener listener;
    public model.LiveResult liveResult;
    public model.ForecastResult forecastResult;
    /**
     * Assigned the CoreManager instance only once the privacy checks have ended in SuccessCode.
     */
    public CoreManager coreManager = null;
    /**
     * The application context rather than the Application passed in; both searches build their
     * request, and SdkContext when it is absent, from it.
     */
    public final Context context;

    /**
     * Throws AMapException carrying the failing PrivacyState.ResultCode unless every privacy check
     * passes. A null application or null report gives IllegalArgument.
     */
    public WeatherSearchCore(Application application) throws AMapException
    {
        // Ends as the code and message the constructor throws, or as SuccessCode when the
        // constructor returns normally.
        PrivacyCheckResult error = null;
        ReportInfo report = ReportInfoFactory.create(false);
        // Holding the PrivacyState.class lock keeps the one-time init, the version compare and the
        // firstReport reset atomic across threads.
        synchronized (PrivacyState.class) {
            if (application != null && report != null) {
                // PrivacyState.init(application) runs at most once per process, guarded by inited
                // under the lock.
                if (!PrivacyState.inited) {
                    PrivacyState.init(application);
                    PrivacyState.inited = true;
                }
                boolean passed;
                // Example: showStatus NotShow gives ShowNoShowCode and sets passed to false, so
                // the contain and agree checks below are skipped even if they would fail too.
                if (PrivacyState.showStatus != PrivacyState.ShowStatus.DidShow) {
                    if (PrivacyState.showStatus == PrivacyState.ShowStatus.Unknow) {
                        error = new PrivacyCheckResult(PrivacyState.ResultCode.ShowUnknowCode, report);
                    } else if (PrivacyState.showStatus == PrivacyState.ShowStatus.NotShow) {
                        error = new PrivacyCheckResult(PrivacyState.ResultCode.ShowNoShowCode, report);
                    }
                    passed = false;
                } else {
                    passed = true;
                }
                // Each later check runs only while passed is still true, so the earliest failing
                // stage (show, then contain, then agree) sets error.
                if (passed && PrivacyState.infoStatus != PrivacyState.InfoStatus.DidContain) {
                    if (PrivacyState.infoStatus == PrivacyState.InfoStatus.Unknow) {
                        error = new PrivacyCheckResult(PrivacyState.ResultCode.InfoUnknowCode, report);
                    } else if (PrivacyState.infoStatus == PrivacyState.InfoStatus.NotContain) {
                        error = new PrivacyCheckResult(PrivacyState.ResultCode.InfoNotContainCode, report);
                    }
                    passed = false;
                }
                if (passed && PrivacyState.agreeStatus != PrivacyState.AgreeStatus.DidAgree) {
                    if (PrivacyState.agreeStatus == PrivacyState.AgreeStatus.Unknow) {
                        error = new PrivacyCheckResult(PrivacyState.ResultCode.AgreeUnknowCode, report);
                    } else if (PrivacyState.agreeStatus == PrivacyState.AgreeStatus.NotAgree) {
                        error = new PrivacyCheckResult(PrivacyState.ResultCode.AgreeNotAgreeCode, report);
                    }
                    passed = false;
                }
                // Upload the privacy state once per change; on a JSON failure nothing is sent
                upload: {
                    // sentVersion is updated before the JSON is built, so a failed build is not
                    // retried until the version changes again.
                    if (PrivacyState.sentVersion != PrivacyState.version) {
                        // Copied while the lock is held, so the task carries the version that
                        // matches the JSON built here even if another thread bumps it after the
                        // lock is released.
                        long version = PrivacyState.version;
                        PrivacyState.sentVersion = PrivacyState.version;
                        JSONObject object;
                        try {
                            // The keys are the upload's field names; each status enum is sent as
                            // its value() rather than its name.
                            object = new JSONObject();
                            object.put("privacyInfo", PrivacyState.infoStatus.value());
                            object.put("privacyShow", PrivacyState.showStatus.value());
                            object.put("showTime", PrivacyState.showTime);
                            object.put("show2SDK", PrivacyState.showToSdk);
                            object.put("show2SDKVer", PrivacyState.showSdkVersion);
                            object.put("privacyAgree", PrivacyState.agreeStatus.value());
                            object.put("agreeTime", PrivacyState.agreeTime);
                            object.put("agree2SDK", PrivacyState.agreeToSdk);
                            object.put("agree2SDKVer", PrivacyState.agreeSdkVersion);
                        } catch (Throwable t) {
                            break upload;
                        }
                        // Read before firstReport is cleared below, so only the first report is
                        // flagged as first.
                        SdkTasks.dispatcher.submit(
                                new PrivacyState.SendTask(PrivacyState.firstReport, application, version, object));
                    } else if (PrivacyState.firstReport) {
                        // With no new version to send, the first construction still submits a
                        // ReportTask; firstReport is cleared right after, so later ones do not.
                        SdkTasks.dispatcher.submit(new ReportTask(application));
                    }
                }
                // Cleared after either branch, so later constructions pass false to SendTask and
                // submit no ReportTask while the version stays the same.
                PrivacyState.firstReport = false;
                String key = DeviceUtil.getKey(application);
                if (key == null || key.length() <= 0) {
                    PrivacyState.ResultCode code = PrivacyState.ResultCode.InvaildUserKeyCode;
                    error = new PrivacyCheckResult(code, report);
                    report.getName();
                    String.format("\u83b7\u53d6apikey\u5931\u8d25\uff1a\nerrorCode : %d\n\u539f\u56e0\uff1a%s",
                            Integer.valueOf(code.value()), error.message);
                }
                // A run that passed all three stages ends here with SuccessCode.
                if (passed) {
                    error = new PrivacyCheckResult(PrivacyState.ResultCode.SuccessCode, report);
                } else {
                    report.getName();
                    String.format("\u9690\u79c1\u5408\u89c4\u6821\u9a8c\u5931\u8d25\uff1a\nerrorCode : %d\n\u539f\u56e0\uff1a%s",
                            Integer.valueOf(error.code.value()), error.message);
                }
            } else {
                error = new PrivacyCheckResult(PrivacyState.ResultCode.IllegalArgument, report);
            }
        }
        // Level 1 is passed, with the message as both text and detail; getErrorCode on the thrown
        // exception returns the ResultCode's value.
        if (error.code != PrivacyState.ResultCode.SuccessCode) {
            throw new AMapException(error.message, 1, error.message, error.code.value());
        }
        // The application is non-null here, since a null one already threw with IllegalArgument.
        context = application.getApplicationContext();
        // Reached only after a successful check, so a constructed core has context and coreManager
        // set from here on.
        coreManager = CoreManager.getInstance();
    }

    /**
     * Requires core.query to be set, otherwise throws AMapException. SdkContext.instance is created
     * from the core's context only if absent.
     */
    public static model.LiveResult searchLive(WeatherSearchCore core) throws AMapException
    {
        // core must be non-null; its context is the application context taken in the constructor.
        Context context = core.context;
        // The first search from any core fills SdkContext.instance, and later cores reuse that
        // context.
        if (SdkContext.instance == null) {
            SdkContext.instance = new SdkContext(context);
        }
        weatherdata.WeatherQuery options = core.query;
        if (options == null) {
            throw new AMapException(AMapException.AMAP_CLIENT_INVALID_PARAMETER);
        }
        // The casts below assume that request.query is a WeatherQuery and that execute() returns
        // weatherdata.LiveResult; any other type throws ClassCastException.
        BaseRequest request = new LiveWeatherRequest(context, options);
        weatherdata.WeatherQuery query = (weatherdata.WeatherQuery) request.query;
        weatherdata.LiveResult data = (weatherdata.LiveResult) request.execute();
        // The result pairs the query held by the request with the returned data.
        return new model.LiveResult(query, data);
    }

    /**
     * Same preconditions as the live query. The result keeps only the forecast data, not the
     * query.
     */
    public static model.ForecastResult searchForecast(WeatherSearchCore core) throws AMapException
    {
        Context context = core.context;
        if (SdkContext.instance == null) {
            SdkContext.instance = new SdkContext(context);
        }
        weatherdata.WeatherQuery options = core.query;
        if (options == null) {
            throw new AMapException(AMapException.AMAP_CLIENT_INVALID_PARAMETER);
        }
        // Same steps as the live search, except that a ForecastRequest is built and its result is
        // cast to ForecastResult.
        BaseRequest request = new ForecastRequest(context, options);
        weatherdata.WeatherQuery query = (weatherdata.WeatherQuery) request.query;
        weatherdata.ForecastResult data = (weatherdata.ForecastResult) request.execute();
        return new model.ForecastResult(data);
    }

}
