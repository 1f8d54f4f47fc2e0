// Stand-in for the data binding runtime (androidx.databinding:databinding-runtime is not served):
// the base of the hand-written binding classes.
package androidx.databinding

import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData

abstract class ViewDataBinding(val root: View) {
    var lifecycleOwner: LifecycleOwner? = null
        set(value) {
            field = value
            bind()
        }

    /** Shows the variables; called whenever a variable or the lifecycle owner is set. */
    protected open fun bind() {}

    /** Shows each value of the LiveData while the lifecycle owner is active. */
    protected fun <T> LiveData<T>.show(block: (T?) -> Unit) {
        val owner = lifecycleOwner ?: return
        observe(owner) { block(it) }
    }

    /**
     * Returns false unless a subclass overrides it, whereas in the data binding runtime
     * setVariable is abstract.
     */
    open fun setVariable(variableId: Int, value: Any?): Boolean = false
}
