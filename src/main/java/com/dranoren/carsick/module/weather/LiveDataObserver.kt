/*
 * Wraps a lambda as a LiveData Observer, forwarding each value, null included.
 */
package com.dranoren.carsick.module.weather

import androidx.lifecycle.Observer

class LiveDataObserver(val callback: (Any?) -> Unit) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        callback.invoke(value)
    }
}
