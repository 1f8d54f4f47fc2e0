/*
 * Asks the fragment's location helper for permissions from its host activity. It passes
 * LocationPermissionDeniedAction and StopLocationAction as the request's two callbacks.
 */
package com.dranoren.carsick.module.weather.prepo

class RequestLocationPermissionAction(private val fragment : WeatherPrepoCityFragment) :
    Function0<Unit> {
    override fun invoke() {
        fragment.locationHelper
            .requestPermissions(
                fragment.requireActivity(),
                LocationPermissionDeniedAction(fragment),
                StopLocationAction(
                    fragment
                )
            )
    }
}
