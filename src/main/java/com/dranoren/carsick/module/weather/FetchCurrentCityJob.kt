package com.dranoren.carsick.module.weather

/**
 * 封装对当前城市天气数据的获取。
 */
class FetchCurrentCityJob {
    /**
     * currentCity is read at call time, so this uses whichever city was last set.
     */
    suspend fun fetch() = WeatherCache.service.getHour24(WeatherCache.currentCity.code!!)
}
