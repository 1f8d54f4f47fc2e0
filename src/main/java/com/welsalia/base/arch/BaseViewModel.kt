package com.welsalia.base.arch

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.AndroidViewModel
import com.welsalia.base.coroutine.a_2
import kotlinx.coroutines.CoroutineScope

open class BaseViewModel(val q: Application) : AndroidViewModel(q) {
    /** Takes the fragment's arguments. */
    open fun h(bundle: Bundle?) {}

    /** Runs block off the main thread; the builder's callbacks get its result or error. */
    fun <T> c(block: suspend CoroutineScope.() -> T): a_2<T> = a_2(this, block)

    companion object {
        @JvmStatic
        fun <T> c(vm: BaseViewModel, block: suspend CoroutineScope.() -> T): a_2<T> = vm.c(block)
    }
}
