/*
 * Forwards each LiveData change to a CarBackgroundLoader, casting the value to a nullable Int
 * first.
 */
package com.dranoren.carsick.module.home

import androidx.lifecycle.Observer
import com.dranoren.carsick.module.home.HomeFragment.CarBackgroundLoader

internal class LiveDataObserverAdapter(
    private val callback: CarBackgroundLoader
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        callback(value as Int?)
    }
}
