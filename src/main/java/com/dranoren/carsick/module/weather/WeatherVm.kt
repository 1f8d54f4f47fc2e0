/*
 * Holds a weather screen's LiveData state. syncCity picks the city and mirrors it into
 * WeatherCache and the city LiveData. It then starts a full weather load only when the city's
 * nameEx differs from the last one loaded.
 */
package com.dranoren.carsick.module.weather

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dranoren.carsick.data.bean.Air
import com.dranoren.carsick.data.bean.Day30
import com.dranoren.carsick.data.bean.Hour24
import com.dranoren.carsick.data.bean.Live
import com.dranoren.carsick.data.bean.PcaCode
import com.dranoren.carsick.data.bean.WeatherIndex
import com.dranoren.carsick.module.base.MYBaseViewModel
import kotlinx.coroutines.launch
import repository.CityRepository

open class WeatherVm(app: Application) : MYBaseViewModel(app) {
    val city: MutableLiveData<PcaCode> = MutableLiveData()
    /**
     * This is the last city a load was started for, and syncCity compares it by nameEx to skip
     * repeat loads.
     */
    var lastCity: PcaCode? = null
    val hourly = MutableLiveData<List<Hour24>>()
    val daily = MutableLiveData<List<Day30>>()
    val dailyBackup = MutableLiveData<List<Day30>>()
    val currentHour = MutableLiveData(Hour24())
    val air = MutableLiveData(Air())
    val indexes = MutableLiveData(WeatherIndex())
    val live = MutableLiveData<List<Live>>()
    val today = MutableLiveData<Day30>()
    val hours = MutableLiveData(ArrayList<Any>())

    // 城市列表
    val cities = MutableLiveData<List<PcaCode>>(ArrayList())
    var cityBean: PcaCode = PcaCode()
    val message = MutableLiveData<String>()

    val count = MutableLiveData<Int>()

    final override fun takeArguments(bundle: Bundle?) {
        if (bundle == null) return
        // A missing key keeps the default PcaCode. A value that is not a PcaCode makes the cast
        // throw ClassCastException.
        bundle.getSerializable("cityBean")?.let { cityBean = it as PcaCode }
    }

    companion object {
        @JvmStatic
        fun syncCity(vm: WeatherVm) {
            // 优先使用已选城市；否则取第一个定位城市；都无则用默认城市
            val selected = CityRepository.selectedCity
                ?: CityRepository.cityList.sortedWith(PcaCodeComparator()).toMutableList()
                    .firstOrNull { it.isLocal }
                ?: WeatherCache.defaultCity()
            // This is set before the LiveData, so WeatherCache's flags are already reset when city
            // observers react.
            WeatherCache.currentCity = selected
            // Setting value means syncCity must run on the main thread.
            vm.city.value = selected
            // On the first call lastCity is null, so the load runs unless the selected nameEx is
            // also null.
            if (vm.lastCity?.nameEx != vm.city.value?.nameEx) {
                vm.lastCity = vm.city.value
                // The load runs in viewModelScope, so it is cancelled when the view model is
                // cleared.
                vm.viewModelScope.launch { vm.loadAllWeather() }
            }
        }
    }
}
