package com.welsalia.base.coroutine

import androidx.lifecycle.viewModelScope
import com.welsalia.base.arch.BaseViewModel
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * A request in the view model's scope: the block runs on the IO dispatcher, then success (c) or
 * error (b) on the main thread. The start is dispatched to the main thread, so the block runs only
 * once the chain that sets the callbacks has returned.
 */
class a_2<T>(vm: BaseViewModel, block: suspend CoroutineScope.() -> T) {
    private var success: (suspend CoroutineScope.(T) -> Unit)? = null
    private var error: (suspend CoroutineScope.(Throwable) -> Unit)? = null

    init {
        vm.viewModelScope.launch(Dispatchers.Main) {
            try {
                val result = withContext(Dispatchers.IO) { block() }
                success?.invoke(this, result)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                error?.invoke(this, e)
            }
        }
    }

    fun c(onSuccess: suspend CoroutineScope.(T) -> Unit): a_2<T> = apply { success = onSuccess }

    fun b(onError: suspend CoroutineScope.(Throwable) -> Unit): a_2<T> = apply { error = onError }

    companion object {
        @JvmStatic
        fun <T> c(builder: a_2<T>, onSuccess: suspend CoroutineScope.(T) -> Unit): a_2<T> = builder.c(onSuccess)
    }
}
