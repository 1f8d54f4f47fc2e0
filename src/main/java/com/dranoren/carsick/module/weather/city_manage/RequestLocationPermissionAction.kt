/*
 * Requests location permissions from the fragment's activity with two callbacks: one toasts a
 * failure message, and the other stops and then starts the location client so it resumes with the
 * new permission.
 */
package com.dranoren.carsick.module.weather.city_manage

import util.ToastHelper

class RequestLocationPermissionAction(
    private val fragment: WeatherCityManageFragment
) : Function0<Unit> {
    override fun invoke() {
        // Reading the lazy's value creates the shared helper on first use.
        val locationHelper = fragment.locationHelperLazy.value
        locationHelper.requestPermissions(
            fragment.requireActivity(),
            { ToastHelper.showToast(fragment, "获取权限失败") },
            {
                // Restart the location client once permission is granted
                locationHelper.locationClient?.stopLocation()
                locationHelper.locationClient?.startLocation()
            }
        )
    }
}
