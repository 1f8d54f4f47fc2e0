/*
 * Publishes WeatherCache.cityList to the view model and starts one hourly request per city. On
 * success, each city's minimum temperature is written back through MinTempCalculator.
 */
package com.dranoren.carsick.module.weather

import com.welsalia.base.arch.BaseViewModel
import com.welsalia.base.coroutine.RequestBuilder
import com.dranoren.carsick.module.weather.city_manage.WeatherCityMVm
import app.toast.showToast

class RefreshCitiesAction(vm: WeatherCityMVm) : () -> Unit {
    /**
     * This assignment compiles only because WeatherCityMVm is a WeatherVm, and the action uses
     * just the base members.
     */
    private val vm: WeatherVm = vm

    override fun invoke() {
        vm.cities.value = WeatherCache.cityList
        val result = runCatching {
            vm.cities.value?.onEach { code ->
                RequestBuilder.onSuccess(BaseViewModel.request(vm) { WeatherFetchJob(code).fetch() }) { hours ->
                    MinTempCalculator(code).calculate(hours)
                }
            }
        }
        // The toast shows only when something thrown while issuing the requests reaches
        // runCatching.
        if (result.exceptionOrNull() != null) {
            vm.app.showToast("获取数据错误")
        }
    }
}
