/*
 * Shows the saved weather cities in a list and keeps the local city in step with location fixes.
 * On each resume the city cache is rebuilt from CityRepository, sorted, given a default city when
 * empty, and then refreshed through RefreshCitiesAction, and any failure shows the load-failed
 * toast. The view model's cities LiveData feeds the adapter, and every emission turns delete mode
 * off. A location fix rewrites the local city in place, resubmits the list and saves that city.
 */
package com.dranoren.carsick.module.weather.city_manage

import android.os.Bundle
import androidx.recyclerview.widget.DiffUtil
import com.welsalia.base.arch.list.ListHelper
import com.welsalia.base.arch.list.adapter.CommonAdapter
import com.welsalia.base.util.BundleDispatcher
import com.welsalia.common.module.wechatlogin.FragmentItemListener
import com.dranoren.carsick.BR
import com.dranoren.carsick.R
import com.dranoren.carsick.data.bean.PcaCode
import com.dranoren.carsick.databinding.FragmentCityManageWeatherBinding
import com.dranoren.carsick.module.base.MYBaseFragment
import com.dranoren.carsick.module.weather.showInterstitial
import com.dranoren.carsick.module.weather.LocationHelper
import com.dranoren.carsick.module.weather.loadFailedToast
import com.dranoren.carsick.module.weather.PcaCodeComparator
import com.dranoren.carsick.module.weather.RefreshCitiesAction
import com.dranoren.carsick.module.weather.WeatherCache
import org.koin.androidx.viewmodel.ext.android.viewModel
import repository.CityRepository
import ui.WindowHelper
import util.ToastHelper

class WeatherCityManageFragment : MYBaseFragment<FragmentCityManageWeatherBinding, WeatherCityMVm>(), BundleDispatcher.OnBundleListener {

    /**
     * Resolved through Koin on first access, and getViewModel is its only reader.
     */
    private val viewModelLazy = viewModel<WeatherCityMVm>()
    /**
     * Public so RequestLocationPermissionAction can reach the same helper, which
     * LocationHelperProvider supplies on first use.
     */
    val locationHelperLazy = lazy(LocationHelperProvider)

    private val adapterLazy = lazy {
        CityAdapter(ListHelper.getSimpleItemCallback(), FragmentItemListener(this))
    }

    override fun getViewModel(): WeatherCityMVm = viewModelLazy.value

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        WindowHelper.init(requireActivity())

        mViewBinding.lifecycleOwner = this
        mViewBinding.page = this
        mViewBinding.vm = getViewModel()

        // 插屏广告
        requireActivity().showInterstitial("ad_inter_weather_manage1")

        // 观察数据
        getViewModel().cities.observe(viewLifecycleOwner) { cityList ->
            if (!cityList.isNullOrEmpty()) {
                // The adapter is attached only when the first non-empty list arrives, so an empty
                // or null list leaves the earlier rows on screen.
                if (mViewBinding.recyclerViewCity.adapter == null) {
                    mViewBinding.recyclerViewCity.adapter = adapterLazy.value
                }
                adapterLazy.value.submitList(cityList.toList())
            }
            // This runs for every emission, empty ones included, and clears each city's delete
            // flag.
            setDeleteMode(false)
        }

        // 定位成功
        locationHelperLazy.value.locationData.observe(viewLifecycleOwner) { location ->
            location?.also {
                ToastHelper.showToast(this, "刷新成功")
                // Only the first city flagged isLocal changes, because each apply returns that
                // city and the chain fills in code, suffix and name. For example, city A in
                // province P gives the suffix ·A·P. With no local city, nothing is submitted or
                // saved.
                getViewModel().cities.value?.let { cityList ->
                    cityList.firstOrNull { city -> city.isLocal }?.apply {
                        code = it.adcode
                    }?.apply {
                        suffix = "·${it.city}·${it.province}"
                    }?.apply {
                        name = it.district
                    }?.apply {
                        // The items were changed in place, so a fresh copy of the list is
                        // submitted and the changed city is persisted.
                        adapterLazy.value.submitList(cityList.toList())
                        CityRepository.saveCity(this)
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        val vm = getViewModel()
        val call = RefreshCitiesAction(vm)
        val abnormal = loadFailedToast(vm)
        runCatching {
            // Rebuilt on every resume from the saved cities in PcaCodeComparator order, as a
            // mutable list so a default city can be appended.
            WeatherCache.cityList = CityRepository.cityList.sortedWith(PcaCodeComparator<PcaCode>()).toMutableList()
            // Fall back to a default city when none are saved
            if (WeatherCache.cityList.isEmpty()) {
                WeatherCache.cityList.add(WeatherCache.defaultCity())
            }
            // The refresh starts only once the cache is ready, and a throw here or in the steps
            // above shows the load-failed toast instead.
            call()
        }.onFailure { abnormal() }
    }

    private object LocationHelperProvider : Function0<LocationHelper> {
        override fun invoke(): LocationHelper {
            return LocationHelper.locationHelper
        }
    }

    private class CityAdapter(
        diffCallback: DiffUtil.ItemCallback<PcaCode>,
        onBind: FragmentItemListener
    ) : CommonAdapter<PcaCode>(BR.item, BR.listener, 0, 472, diffCallback, onBind, null) {
        override fun getItemLayoutId(): Int = R.layout.item_manage_weather
    }

    fun setDeleteMode(code: Boolean) {
        // Sets each city's observable delete flag, and does nothing while cities has no value.
        getViewModel().cities.value?.forEach {
            it.mIsDelete.set(code)
        }
    }

    override fun onDataReceived(data: Bundle) {}

    override fun isAdEnabled() = false
}
