/*
 * View model for the city manage screen; it adds a live boolean, isRefreshing, that starts false.
 */
package com.dranoren.carsick.module.weather.city_manage

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.dranoren.carsick.module.weather.WeatherVm

class WeatherCityMVm(app: Application) : WeatherVm(app) {
    val isRefreshing = MutableLiveData(false)
}
