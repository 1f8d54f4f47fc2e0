/*
 * Stores the city list and the selected city as JSON strings through PrefsUtil, using Moshi and
 * the Application from Koin. Every read parses the stored string again, and every change rewrites
 * the whole list. A missing list reads as empty, a missing selection reads as null, and setting
 * null removes the selection.
 */
package repository

import android.app.Application
import com.dranoren.carsick.data.bean.PcaCode
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapter
import org.koin.java.KoinJavaComponent
import util.PrefsUtil

/** The saved cities and the selected one, kept in prefs as JSON. */
object CityRepository {
    private val app get() = KoinJavaComponent.get<Application>(Application::class.java)
    private val moshi get() = KoinJavaComponent.get<Moshi>(Moshi::class.java)

    val cityList: List<PcaCode>
        get() = PrefsUtil.getString(app, "city_list")?.let { moshi.adapter<List<PcaCode>>().fromJson(it) } ?: emptyList()

    var selectedCity: PcaCode?
        get() = PrefsUtil.getString(app, "selected_city")?.let { moshi.adapter<PcaCode>().fromJson(it) }
        set(value) = PrefsUtil.putString(app, "selected_city", value?.let { moshi.adapter<PcaCode>().toJson(it) })

    /** Replaces the saved city with the same code (the located city replaces the located one), else adds it. */
    fun saveCity(city: PcaCode) {
        val cities = cityList.toMutableList()
        // Example: with [located city code 1, code 2] saved, a new located city with code 3
        // replaces index 0 and keeps its place. A city with code 4 that is not located is
        // appended.
        val index = cities.indexOfFirst { (it.isLocal && city.isLocal) || it.code == city.code }
        if (index >= 0) cities[index] = city else cities.add(city)
        save(cities)
    }

    /**
     * A city is removed only when both its code and its isLocal match.
     */
    fun removeCity(city: PcaCode) = save(cityList.filterNot { it.code == city.code && it.isLocal == city.isLocal })

    private fun save(cities: List<PcaCode>) =
        PrefsUtil.putString(app, "city_list", moshi.adapter<List<PcaCode>>().toJson(cities))
}
