/*
 * Keeps one shared, lazily created LocationHelper. Its location client reports a single fix into
 * locationData, and its search listener turns search results into results and searchState. The
 * Application comes from Koin, so startKoin must have run before the helper is first used.
 */
package com.dranoren.carsick.module.weather

import android.Manifest
import android.app.Application
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.welsalia.permission.PermissionHelper
import inputtips.InputTip
import org.koin.java.KoinJavaComponent
import search.Search

/**
 * Locating the current city (one fix a start; null when none can be had) and the state of the
 * city search, shared by the city screens.
 */
class LocationHelper {
    val appHolder = lazy { KoinJavaComponent.get<Application>(Application::class.java) }

    val locationData = MutableLiveData<AMapLocation?>()

    /**
     * Built together with the helper, so creating the helper resolves appHolder at once.
     */
    var locationClient: AMapLocationClient? = AMapLocationClient(appHolder.value).apply {
        setLocationOption(AMapLocationClientOption().apply { isNeedAddress = true })
        // stopLocation comes before the value is set, so an observer that starts locating again is
        // not stopped afterwards.
        setLocationListener { location ->
            stopLocation()
            locationData.value = if (location.errorCode == 0) location else null
        }
    }

    /** 1 while a search runs, 2 once its tips arrived, 3 when it failed. */
    val searchState = ObservableInt()
    val results = ObservableField<List<InputTip>>()

    val listener = Search.Listener { tips, code ->
        results.set(if (code == 1000) tips else emptyList())
        searchState.set(if (code == 1000) 2 else 3)
    }

    fun requestPermissions(activity: FragmentActivity, denied: () -> Unit, granted: () -> Unit) {
        PermissionHelper.request(
            activity,
            listOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION),
            "", "",
            { denied(); true },
            granted
        )
    }

    companion object {
        val locationHelper by lazy { LocationHelper() }
    }
}
