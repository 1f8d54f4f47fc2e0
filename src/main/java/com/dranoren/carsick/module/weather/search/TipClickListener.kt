/*
 * Turns a tapped input tip into a saved city. Its adcode becomes the code, and a non-null district
 * becomes the suffix, for example district Xuhui gives "·Xuhui". saveCity replaces any saved city
 * with the same code.
 */
package com.dranoren.carsick.module.weather.search

import android.view.View
import com.dranoren.carsick.data.bean.PcaCode
import com.welsalia.base.arch.list.adapter.CommonAdapter
import inputtips.InputTip
import repository.CityRepository

/** A tap on a tip saves it as a city and goes back. */
class TipClickListener(private val fragment: WeatherSearchCityFragment) : CommonAdapter.OnItemClickListener<InputTip> {
    override fun onItemClick(view: View, item: InputTip, position: Int) {
        CityRepository.saveCity(PcaCode(code = item.adcode, name = item.name, suffix = item.district?.let { "·$it" }))
        fragment.parentFragmentManager.popBackStack()
    }
}
