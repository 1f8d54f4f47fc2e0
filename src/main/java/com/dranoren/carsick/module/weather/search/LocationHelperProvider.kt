/*
 * Supplies the shared LocationHelper instance and serves as the lazy initializer of the search
 * fragment's locationHelper.
 */
package com.dranoren.carsick.module.weather.search

import com.dranoren.carsick.module.weather.LocationHelper

internal object LocationHelperProvider : Function0<LocationHelper> {
    override fun invoke(): LocationHelper {
        return LocationHelper.locationHelper
    }
}
