/*
 * Keeps the home screen's background choice and location feed. bgPosition comes from
 * SavedStateHandle, or from preferences when nothing is saved, and drives bgResId and bgName by
 * indexing backgrounds. isStarted switches locationState from an empty source to a
 * LocationLiveData that polls the AMap client only while observed.
 */
package com.dranoren.carsick.module.home

import android.app.Application
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import com.amap.api.location.AMapLocationClientOption
import com.dranoren.carsick.R
import com.dranoren.carsick.module.base.MYBaseViewModel
import com.amap.api.location.AMapLocationClient as LocationClient
import com.amap.api.location.AMapLocation as LocationInfo
import org.koin.core.context.GlobalContext
import util.PrefsUtil

class HomeViewModel(
    app: Application,
    savedStateHandle: SavedStateHandle
) : MYBaseViewModel(app) {

    /**
     * An entry's position in this list is the value stored as bgPosition; entry 0 has res 0
     * instead of a drawable.
     */
    val backgrounds: List<Map<String, Any>> = listOf(
        mapOf("name" to "默认", "res" to 0),
        mapOf("name" to "海洋", "res" to R.drawable.ocean),
        mapOf("name" to "风景", "res" to R.drawable.p_fg),
        mapOf("name" to "点阵", "res" to R.drawable.dm),
        mapOf("name" to "太空", "res" to R.drawable.taikong),
        mapOf("name" to "动物", "res" to R.drawable.animalanimations),
        mapOf("name" to "水果", "res" to R.drawable.fruit)
    )

    val bgPosition = savedStateHandle.getLiveData<Int>("bgPosition", PrefsUtil.getInt(app, 0, "bgPosition"))

    /**
     * Indexes backgrounds directly, so bgPosition must stay within 0..6 or this map throws.
     */
    val bgResId: LiveData<Int> = bgPosition.map { position ->
        backgrounds[position]["res"] as Int
    }

    val bgName: LiveData<String> = bgPosition.map { position ->
        backgrounds[position]["name"] as String
    }

    val isStarted = savedStateHandle.getLiveData<Boolean>("isStart", false)

    class LocationLiveData : MutableLiveData<LocationInfo>() {
        private val locationClient: LocationClient

        init {
            val context = GlobalContext.get().get<Context>().applicationContext
            locationClient = LocationClient(context).apply {
                setLocationOption(
                    AMapLocationClientOption().apply {
                        isNeedAddress = true
                        // The interval is in milliseconds, so this asks for a fix every 3 seconds,
                        // each with address data.
                        interval = 3 * 1000
                    }
                )
                setLocationListener(LocationListenerAdapter(this@LocationLiveData))

            }
        }

        override fun onActive() {
            super.onActive()
            locationClient.startLocation()
        }

        override fun onInactive() {
            super.onInactive()
            locationClient.stopLocation()
            // Clearing the value means an observer that returns later gets no stale fix before the
            // next update.
            value = null
        }
    }

    /**
     * Each true value builds a new LocationLiveData with its own client; false swaps in an empty
     * source that never emits.
     */
    val locationState = isStarted.switchMap {
        if(it) LocationLiveData()
        else MutableLiveData<LocationInfo>()
    }
}
