// Stand-in for the data binding runtime: finds the binding class of a layout by its name
// (item_city -> <package>.databinding.ItemCityBinding), as the generated mapper would.
package androidx.databinding

import android.view.LayoutInflater
import android.view.ViewGroup

object DataBindingUtil {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <T : ViewDataBinding> inflate(inflater: LayoutInflater, layoutId: Int, parent: ViewGroup?, attachToParent: Boolean): T {
        val context = inflater.context
        val name = context.resources.getResourceEntryName(layoutId)
            .split('_').joinToString("") { it.replaceFirstChar(Char::uppercaseChar) }
        val type = Class.forName("${context.packageName}.databinding.${name}Binding")
        return type.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
            .invoke(null, inflater, parent, attachToParent) as T
    }
}
