/*
 * Runs one suspend block per builder and delivers its outcome. The constructor launches at once;
 * onSuccess and onError only store callbacks and return the builder for chaining. A callback not
 * yet set when the block finishes is never called. Cancelling the view model's scope cancels the
 * request.
 */
package com.welsalia.base.coroutine

import androidx.lifecycle.viewModelScope
import com.welsalia.base.arch.BaseViewModel
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * A request in the view model's scope: the block runs on the IO dispatcher, then onSuccess or
 * onError on the main thread. The start is dispatched to the main thread, so the block runs only
 * once the chain that sets the callbacks has returned.
 */
class RequestBuilder<T>(vm: BaseViewModel, block: suspend CoroutineScope.() -> T) {
    private var success: (suspend CoroutineScope.(T) -> Unit)? = null
    private var error: (suspend CoroutineScope.(Throwable) -> Unit)? = null

    init {
        vm.viewModelScope.launch(Dispatchers.Main) {
            try {
                val result = withContext(Dispatchers.IO) { block() }
                // This sits inside the try, so an exception thrown by the success callback also
                // reaches onError.
                success?.invoke(this, result)
            } catch (e: CancellationException) {
                // Rethrown so cancellation ends the coroutine instead of reaching onError.
                throw e
            } catch (e: Throwable) {
                error?.invoke(this, e)
            }
        }
    }

    fun onSuccess(onSuccess: suspend CoroutineScope.(T) -> Unit): RequestBuilder<T> = apply { success = onSuccess }

    fun onError(onError: suspend CoroutineScope.(Throwable) -> Unit): RequestBuilder<T> = apply { error = onError }

    companion object {
        @JvmStatic
        fun <T> onSuccess(builder: RequestBuilder<T>, onSuccess: suspend CoroutineScope.(T) -> Unit): RequestBuilder<T> = builder.onSuccess(onSuccess)
    }
}
