/*
 * Shows a permission-failure toast on the given fragment, as a callback handed to the permission
 * request.
 */
package com.dranoren.carsick.module.weather.prepo

import util.ToastHelper

class LocationPermissionDeniedAction(private val fragment : WeatherPrepoCityFragment) :
    Function0<Unit> {
    override fun invoke() {
        ToastHelper.showToast(fragment, "获取权限失败")
    }
}
