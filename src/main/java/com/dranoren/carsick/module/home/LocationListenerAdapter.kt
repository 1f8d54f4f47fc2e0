/*
 * Pushes every location the AMap client reports into its LocationLiveData, so active observers
 * receive each fix.
 */
package com.dranoren.carsick.module.home

import com.amap.api.location.AMapLocation as LocationInfo
import com.amap.api.location.AMapLocationListener as LocationListener

internal class LocationListenerAdapter(
    private val viewModel: HomeViewModel.LocationLiveData
) : LocationListener {
    override fun onLocationChanged(location: LocationInfo) {
        viewModel.value = location
    }
}
