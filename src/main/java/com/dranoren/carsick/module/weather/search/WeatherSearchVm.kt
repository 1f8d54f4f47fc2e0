/*
 * View model for the city search screen; it adds nothing to WeatherVm.
 */
package com.dranoren.carsick.module.weather.search

import android.app.Application
import com.dranoren.carsick.module.weather.WeatherVm

class WeatherSearchVm(app: Application) : WeatherVm(app)
