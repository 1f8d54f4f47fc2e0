/*
 * The weather tab's page, bound to a WeatherVm obtained from Koin. Each onResume hands that view
 * model to WeatherVm.syncCity, so coming back from another screen also refreshes the city.
 */
package com.dranoren.carsick.module.weather

import android.os.Bundle
import android.view.View
import com.dranoren.carsick.databinding.FragmentWeatherBinding
import com.dranoren.carsick.module.base.MYBaseFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

/** The weather tab: the current city's weather, synced each time the tab shows. */
class WeatherFragment : MYBaseFragment<FragmentWeatherBinding, WeatherVm>() {
    private val weatherVm: WeatherVm by viewModel()

    override fun getViewModel(): WeatherVm = weatherVm

    override fun shouldShowToolbar(): Boolean = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mViewBinding.page = this
        mViewBinding.vm = getViewModel()
        // Uses the view's lifecycle, not the fragment's, so LiveData bound in the layout stops
        // updating once the view is destroyed.
        mViewBinding.lifecycleOwner = viewLifecycleOwner
    }

    override fun onResume() {
        super.onResume()
        WeatherVm.syncCity(getViewModel())
    }
}
