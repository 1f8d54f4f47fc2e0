/*
 * View model base that starts coroutine requests through RequestBuilder, scoped to itself, and
 * gives fragments a hook for their arguments.
 */
package com.welsalia.base.arch

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.AndroidViewModel
import com.welsalia.base.coroutine.RequestBuilder
import kotlinx.coroutines.CoroutineScope

open class BaseViewModel(val app: Application) : AndroidViewModel(app) {
    /** Takes the fragment's arguments. */
    open fun takeArguments(bundle: Bundle?) {}

    /** Runs block off the main thread; the builder's callbacks get its result or error. */
    fun <T> request(block: suspend CoroutineScope.() -> T): RequestBuilder<T> = RequestBuilder(this, block)

    companion object {
        // Java callers reach request through this static form, passing the view model as the first
        // argument.
        @JvmStatic
        fun <T> request(vm: BaseViewModel, block: suspend CoroutineScope.() -> T): RequestBuilder<T> = vm.request(block)
    }
}
