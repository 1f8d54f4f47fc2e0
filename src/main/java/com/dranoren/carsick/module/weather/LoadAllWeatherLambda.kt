/*
 * Loads six weather data sets for the current city into the WeatherVm observable values: hourly
 * forecast, air quality, air index, 15-day and 30-day forecasts, and life index. Each section
 * checks its own WeatherCache flag. When the flag is true, it issues a request whose success
 * wrapper runs the section's setter and whose error wrapper shows a toast; otherwise the setter
 * copies what WeatherCache already holds. WeatherCache is the shared state: success handlers write
 * it and setters read it.
 */
package com.dranoren.carsick.module.weather

import com.dranoren.carsick.data.bean.Hour24
import kotlinx.coroutines.CoroutineScope
import app.toast.showToast

// 并行获取天气数据
fun WeatherVm.loadAllWeather() {
    val currentCity = WeatherCache.currentCity
    // Publishes the cached hours and recomputes min and max over the parsed temperatures; a
    // non-numeric temp counts as 0, so temps "3", "x", "7" give minTemp "0" and maxTemp "7", while
    // a null hour list gives the string "null".
    val setHoursInternal = {
        currentHour.value = WeatherCache.hourNow
        hourly.value = WeatherCache.hours
        currentHour.value?.minTemp = WeatherCache.hours?.map { it.temp.toIntOrNull() ?: 0 }?.minOrNull().toString()
        currentHour.value?.maxTemp = WeatherCache.hours?.map { it.temp.toIntOrNull() ?: 0 }?.maxOrNull().toString()
    }

    // Success handler: stores the list, makes its first entry the current hour flagged teDay, and
    // clears hoursLoaded so the next call takes the cached branch instead of requesting again.
    val hours: suspend CoroutineScope.(List<Hour24>?) -> Unit = { list ->
        WeatherCache.hours = list?.toMutableList()
        WeatherCache.hours?.firstOrNull()?.let { targetItem ->
            WeatherCache.hourNow = targetItem
        }
        WeatherCache.hours?.firstOrNull()?.teDay = true
        WeatherCache.hourNow?.minTemp = WeatherCache.hours?.map { it.temp.toIntOrNull() ?: 0 }?.minOrNull().toString()
        WeatherCache.currentCity
        WeatherCache.hourNow?.maxTemp = WeatherCache.hours?.map { it.temp.toIntOrNull() ?: 0 }?.maxOrNull().toString()
        WeatherCache.hoursLoaded = false
        setHoursInternal.invoke()
    }
    val error24Hour = {
        app.showToast("获取24小时天气出错")
    }
    // 标记为true时请求接口，否则直接使用缓存
    if (WeatherCache.hoursLoaded) {
        request(FetchCurrentCityJob()).onSuccess(hours).onError { error24Hour.invoke() }
    } else {
        setHoursInternal.invoke()
    }

    val setAir = {
        air.value = WeatherCache.airCache
    }
    val airError = {
        app.showToast("获取空气质量出错")
    }
    if (WeatherCache.daysLoaded) {
        request(FetchAirQualityLambda())
            .onSuccess(AirQualitySuccessLambda(setAir))
            .onError(AirQualityErrorLambda(airError))
    } else {
        setAir.invoke()
    }

    val setIndexesInternal = {
        indexes.value = WeatherCache.indexCache
    }
    val indexError = {
        app.showToast("获取空气指数出错")
    }
    if (WeatherCache.daysBackupLoaded) {
        request {
            // The city code is force-unwrapped, so a null code throws inside the request block.
            WeatherCache.service.getAirIndex(
                WeatherCache.currentCity.code!!
            )
        }
            .onSuccess(AirIndexSuccessLambda(setIndexesInternal))
            .onError(AirIndexErrorLambda(indexError))
    } else {
        setIndexesInternal.invoke()
    }

    val setDaysInternal = {
        daily.value = WeatherCache.days
    }
    val days15Error = {
        app.showToast("获取15天天气出错")
    }
    if (WeatherCache.livesLoaded) {
        request(Fetch15DayLambda())
            .onSuccess(Forecast15dSuccessLambda(setDaysInternal))
            .onError(Forecast15dErrorLambda(days15Error))
    } else {
        setDaysInternal.invoke()
    }

    val setDaysBackupInternal = {
        dailyBackup.value = WeatherCache.daysBackup
    }
    val days30Error = {
        app.showToast("获取30天天气出错")
    }
    if (WeatherCache.indexesLoaded) {
        request(Fetch30DayLambda())
            .onSuccess(Forecast30dSuccessLambda(setDaysBackupInternal))
            .onError(Forecast30dErrorLambda(days30Error))
    } else {
        setDaysBackupInternal.invoke()
    }

    val setLifeInternal = {
        live.value = WeatherCache.liveCache
    }
    val lifeIndexError = {
        app.showToast("获取生活指数出错")
    }
    if (WeatherCache.airLoaded) {
        request(FetchLifeIndexLambda())
            .onSuccess(LifeIndexSuccessLambda(setLifeInternal))
            .onError(LifeIndexErrorLambda(lifeIndexError))
    } else {
        setLifeInternal.invoke()
    }
}
