/*
 * Holds process-wide weather state for one city: the API service, cached forecast parts, the
 * managed city list and six flags. The currentCity setter flips the flags whenever the city code
 * changes.
 */
package com.dranoren.carsick.module.weather

import api.WeatherApi
import com.dranoren.carsick.data.bean.Air
import com.dranoren.carsick.data.bean.Day30
import com.dranoren.carsick.data.bean.Hour24
import com.dranoren.carsick.data.bean.Live
import com.dranoren.carsick.data.bean.PcaCode
import com.dranoren.carsick.data.bean.WeatherIndex
import org.koin.java.KoinJavaComponent

object WeatherCache {
    val service by lazy { KoinJavaComponent.inject<WeatherApi>(WeatherApi::class.java).value }

    /** The cache holds one city's weather: another city marks every part to be loaded again. */
    var currentCity: PcaCode = PcaCode(code = "110000", name = "北京")
        set(value) {
            // Cities are compared by code only. Reassigning "110000" with another name or isLocal
            // replaces the object and leaves every flag unchanged.
            if (value.code != field.code) {
                hoursLoaded = true
                daysLoaded = true
                daysBackupLoaded = true
                airLoaded = true
                indexesLoaded = true
                livesLoaded = true
            }
            field = value
        }

    var hours: List<Hour24>? = null
    var days: List<Day30>? = null
    var daysBackup: List<Day30>? = null
    var hourNow: Hour24? = null
    var airCache: Air? = null
    /**
     * The index cache alone starts non-null.
     */
    var indexCache: WeatherIndex? = WeatherIndex()
    var liveCache: List<Live>? = null
    var cityList: MutableList<PcaCode> = ArrayList()

    /**
     * All flags start true, so every part counts as pending before any city is set.
     */
    var hoursLoaded = true
    var daysLoaded = true
    var daysBackupLoaded = true
    var airLoaded = true
    var indexesLoaded = true
    var livesLoaded = true

    fun defaultCity(): PcaCode {
        // The assignment goes through the setter. Coming from another code, this resets all flags;
        // from "110000", it only swaps in the isLocal copy.
        currentCity = PcaCode(code = "110000", name = "北京", isLocal = true)
        return currentCity
    }
}
