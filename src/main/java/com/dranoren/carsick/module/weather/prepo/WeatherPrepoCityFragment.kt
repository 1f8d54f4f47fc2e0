/*
 * Screen that finds the current city. locate sets a flag and then starts the permission request;
 * the fix that later arrives on the shared LocationHelper's locationData is handed to
 * LocationCodeUpdater. A fix is taken only while the flag is set, and each fix is used only once.
 */
package com.dranoren.carsick.module.weather.prepo

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.dranoren.carsick.databinding.FragmentPrepoCityWeatherBinding
import com.dranoren.carsick.module.base.MYBaseFragment
import com.dranoren.carsick.module.weather.LocationHelper
import com.dranoren.carsick.module.weather.WeatherVm
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

/** Before the search: locate the current city and save it as the located city, or go on to search. */
class WeatherPrepoCityFragment : MYBaseFragment<FragmentPrepoCityWeatherBinding, WeatherVm>() {
    private val weatherVm: WeatherVm by viewModel()
    val locationHelper: LocationHelper = LocationHelper.locationHelper
    /**
     * Guards the observer. LiveData hands its current value to every new observer, so without this
     * flag a fix left over from earlier would be taken as soon as the view is created.
     */
    private var locating = false

    override fun getViewModel(): WeatherVm = weatherVm

    override fun shouldShowToolbar(): Boolean = false

    /** Asks for the location permissions, then for one fix. */
    fun locate() {
        locating = true
        RequestLocationPermissionAction(this).invoke()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mViewBinding.page = this
        mViewBinding.lifecycleOwner = viewLifecycleOwner
        locationHelper.locationData.observe(viewLifecycleOwner) { info ->
            if (locating) {
                locating = false
                // Runs in the view's scope, so the update is cancelled if the view is destroyed
                // first.
                viewLifecycleOwner.lifecycleScope.launch {
                    LocationCodeUpdater(info, this@WeatherPrepoCityFragment).invoke(this)
                    // Used up: a screen that starts observing later does not take this fix again.
                    locationHelper.locationData.value = null
                    // A null fix keeps the user on this screen. Setting the value to null just
                    // above re-enters the observer, which ignores it because locating is already
                    // false.
                    if (info != null) parentFragmentManager.popBackStack()
                }
            }
        }
    }
}
