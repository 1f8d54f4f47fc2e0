/*
 * Handles taps from the city management list. The delete button updates the saved list, then the
 * in-memory WeatherCache.cityList, then the view model's cities LiveData, in that order. Any other
 * view saves the city as selected and pops back.
 */
package com.welsalia.common.module.wechatlogin

import android.view.View
import com.dranoren.carsick.R
import com.dranoren.carsick.data.bean.PcaCode
import com.dranoren.carsick.module.weather.WeatherCache
import com.dranoren.carsick.module.weather.city_manage.WeatherCityManageFragment
import com.welsalia.base.arch.list.adapter.CommonAdapter
import repository.CityRepository

/**
 * Taps on the city list: the delete button removes the city; a tap on a row selects it for the
 * weather tab and goes back.
 */
class FragmentItemListener(private val fragment: WeatherCityManageFragment) : CommonAdapter.OnItemClickListener<PcaCode> {
    override fun onItemClick(view: View, item: PcaCode, position: Int) {
        if (view.id == R.id.delete) {
            CityRepository.removeCity(item)
            WeatherCache.cityList.remove(item)
            // toList hands the LiveData a fresh copy rather than the cache list itself.
            fragment.getViewModel().cities.value = WeatherCache.cityList.toList()
        } else {
            CityRepository.selectedCity = item
            fragment.parentFragmentManager.popBackStack()
        }
    }
}
