/*
 * Fetches one city's 24-hour forecast through WeatherCache's service; a null code throws.
 */
package com.dranoren.carsick.module.weather

import com.dranoren.carsick.data.bean.PcaCode

/**
 * 封装对单个城市天气数据的获取。
 */
class WeatherFetchJob(
    private val code: PcaCode,
) {
    suspend fun fetch() = WeatherCache.service.getHour24(code.code!!)
}
