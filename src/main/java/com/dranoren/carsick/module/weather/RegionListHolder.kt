/*
 * Reads a saved region list from preferences once, when the object is first touched. A StateFlow
 * exposes whether that list is non-empty.
 */
package com.dranoren.carsick.module.weather

import android.app.Application
import com.dranoren.carsick.data.bean.PcaCode
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapter
import kotlinx.coroutines.flow.MutableStateFlow
import org.koin.java.KoinJavaComponent
import util.PrefsUtil
import kotlin.reflect.typeOf

object RegionListHolder {
    val regions = ArrayList<PcaCode>()

    val moshiAdapter by lazy {
        KoinJavaComponent.get<Moshi>(Moshi::class.java)
            .adapter<MutableList<PcaCode>>(typeOf<MutableList<PcaCode>>())
    }

    val hasRegions = MutableStateFlow(false)

    val applicationLazy by lazy {
        KoinJavaComponent.get<Application>(Application::class.java)
    }

    /**
     * This block runs after the lazy properties above are set up, so moving it above them would
     * hit uninitialized delegates.
     */
    init {
        val raw = PrefsUtil.getString(applicationLazy, "region_list")
        // A missing preference or a null decode leaves the list empty, which makes hasRegions
        // false.
        regions.addAll(raw?.let { moshiAdapter.fromJson(it) } ?: emptyList())
        hasRegions.value = regions.isNotEmpty()
    }
}
