/*
 * Returns a lambda that shows a load-failure toast when invoked.
 */
package com.dranoren.carsick.module.weather

import app.toast.showToast

fun loadFailedToast(vm: WeatherVm) = {
    vm.app.showToast("加载失败")
}
