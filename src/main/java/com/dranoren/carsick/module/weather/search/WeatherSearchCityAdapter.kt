/*
 * RecyclerView adapter for input-tip search results, built on CommonAdapter. Diffing uses the
 * given item callback, clicks go to the TipClickListener, and each row is drawn from
 * weather_item_search_city.
 */
package com.dranoren.carsick.module.weather.search

import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.DiffUtil
import com.welsalia.base.arch.list.adapter.CommonAdapter
import com.dranoren.carsick.BR
import com.dranoren.carsick.R
import inputtips.InputTip

class WeatherSearchCityAdapter(
    itemCallback: DiffUtil.ItemCallback<InputTip>,
    listener: TipClickListener
) :
    CommonAdapter<InputTip>(
        BR.item,
        0,
        0,
        476,
        itemCallback,
        listener,
        null
    ) {
    @LayoutRes
    override fun getItemLayoutId(): Int {
        return R.layout.weather_item_search_city
    }
}
