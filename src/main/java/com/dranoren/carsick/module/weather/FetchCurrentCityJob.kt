/*
 * Fetches the 24-hour forecast for whichever city WeatherCache holds at call time; calling it as a
 * function ignores the scope and runs fetch.
 */
package com.dranoren.carsick.module.weather

import com.dranoren.carsick.data.bean.Hour24
import kotlinx.coroutines.CoroutineScope

/**
 * 封装对当前城市天气数据的获取。
 */
class FetchCurrentCityJob : suspend (CoroutineScope) -> List<Hour24> {
    override suspend fun invoke(scope: CoroutineScope) = fetch()

    /**
     * The !! throws a NullPointerException when the current city has no code.
     */
    suspend fun fetch() = WeatherCache.service.getHour24(WeatherCache.currentCity.code!!)
}
