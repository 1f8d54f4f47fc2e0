// Stand-in for the data binding runtime's observable fields: each set notifies the callbacks.
package androidx.databinding

import java.util.concurrent.CopyOnWriteArrayList

open class BaseObservable : Observable {
    private val callbacks = CopyOnWriteArrayList<Observable.OnPropertyChangedCallback>()

    override fun addOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback) {
        // A callback added twice is kept and notified twice per change in this stub, unlike the
        // data binding library, whose registry ignores the repeat.
        callbacks.add(callback)
    }

    override fun removeOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback) {
        callbacks.remove(callback)
    }

    fun notifyChange() {
        callbacks.forEach { it.onPropertyChanged(this, 0) }
    }
}

class ObservableField<T>(private var value: T? = null) : BaseObservable() {
    fun get(): T? = value

    fun set(newValue: T?) {
        if (newValue !== value) {
            value = newValue
            notifyChange()
        }
    }
}

class ObservableInt(private var value: Int = 0) : BaseObservable() {
    fun get(): Int = value

    fun set(newValue: Int) {
        if (newValue != value) {
            value = newValue
            notifyChange()
        }
    }
}

class ObservableBoolean(private var value: Boolean = false) : BaseObservable() {
    fun get(): Boolean = value

    fun set(newValue: Boolean) {
        if (newValue != value) {
            value = newValue
            notifyChange()
        }
    }
}
