/*
 * Builds a city entry from the fragment's current location and saves it through CityRepository. It
 * is a suspend function taking a CoroutineScope, so it can be passed straight to a coroutine
 * builder; the scope goes unused. The location passed in is only checked for null, and a null one
 * just shows a toast. Otherwise the address text comes from the helper's locationData and is split
 * at 自治区, 省 or 市 into a name and a suffix.
 */
package com.dranoren.carsick.module.weather.prepo

import repository.CityRepository
import com.dranoren.carsick.data.bean.PcaCode
import kotlinx.coroutines.CoroutineScope
import com.amap.api.location.AMapLocation as LocationInfo
import util.ToastHelper

class LocationCodeUpdater(private val info: LocationInfo?, private val fragment: WeatherPrepoCityFragment) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Nothing is saved when the location is null.
        if (info == null) {
            ToastHelper.showToast(fragment, "定位失败")
        } else {
            val value = fragment.locationHelper.locationData.value
            // 北京市 北京市 西城区
            val str = if (value == null) {
                ""
            } else {
                value.province + value.city + value.district
            }
            val pcaCode = PcaCode()
            if (str == null || str.isEmpty()) {
                pcaCode.suffix = "未知"
                pcaCode.name = ""
            } else {
                try {
                    // Each index is the first match in the joined text. The branches below test
                    // 自治区 first, then 省, then 市.
                    val provinceIndex = str.indexOf("省")
                    val regionIndex = str.indexOf("自治区")
                    val cityIndex = str.indexOf("市")
                    if (regionIndex != -1) {
                        // For 广西壮族自治区南宁市青秀区, regionIndex 4 and cityIndex 9 give 广西壮族自治区, 南宁市 and
                        // 青秀区. The result is name 南宁市 and suffix 青秀区·广西壮族自治区.
                        val s = str.substring(0, regionIndex + 3)
                        val s1 = str.substring(regionIndex + 3, cityIndex + 1)
                        val s2 = str.substring(cityIndex + 1)
                        if (s2 == "") {
                            pcaCode.name = "中国"
                            pcaCode.suffix = "$s1·$s"
                        } else {
                            pcaCode.name = s1
                            pcaCode.suffix = "$s2·$s"
                        }
                    } else if (provinceIndex != -1) {
                        // For 安徽省合肥市蜀山区 the result is name 安徽省 and suffix ·合肥市·蜀山区. With no
                        // district, the city becomes the name and the suffix is ·安徽省.
                        val s = str.substring(0, provinceIndex + 1)
                        val s1 = str.substring(provinceIndex + 1, cityIndex + 1)
                        val s2 = str.substring(cityIndex + 1)
                        if (s2 == "") {
                            pcaCode.name = s1
                            pcaCode.suffix = "·$s"
                        } else {
                            pcaCode.name = s
                            pcaCode.suffix = "·$s1·$s2"
                        }
                    } else if (cityIndex != -1) {
                        // For 北京市北京市西城区, the first 市 is at index 2. The result is name 北京市 and
                        // suffix ·北京市西城区.
                        val s = str.substring(0, cityIndex + 1)
                        val s1 = str.substring(cityIndex + 1)
                        if (s1 == "") {
                            pcaCode.name = "中国"
                            pcaCode.suffix = "·$s"
                        } else {
                            pcaCode.name = s
                            pcaCode.suffix = "·$s1"
                        }
                    } else {
                        // If the text has none of the three markers, all of it becomes the suffix.
                        pcaCode.name = "中国·"
                        pcaCode.suffix = str
                    }
                } catch (th : Throwable) {
                    pcaCode.name = "中国·"
                    pcaCode.suffix = str
                }

            }

            // With no location value, the entry reads 未知 and gets the default city's code.
            pcaCode.code = value?.adcode ?: "110000"
            pcaCode.isLocal = true
            CityRepository.saveCity(pcaCode)
        }
    }
}
