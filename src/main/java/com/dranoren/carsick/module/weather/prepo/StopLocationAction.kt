/*
 * Restarts location updates by stopping the helper's client and then starting it again. The client
 * is read afresh before each step, and either step is skipped while it is null.
 */
package com.dranoren.carsick.module.weather.prepo

class StopLocationAction(private val fragment : WeatherPrepoCityFragment) : Function0<Unit> {
    override fun invoke() {
        val locationHelper = fragment.locationHelper
        val client = locationHelper.locationClient
        if (client != null) {
            client.stopLocation()
        }
        val client1 = locationHelper.locationClient
        if (client1 != null) {
            client1.startLocation()
        }
    }
}
