package com.dranoren.carsick.module.weather

import toast.showToast

/**
 * Returns a lambda; the toast shows only when the caller invokes it.
 */
fun loadFailedToast(vm: WeatherVm) = {
    showToast(vm.city, "加载失败")
}
