/*
 * Binds the home view model to the start button, the background name and the speed text. It also
 * inflates the news page and the background-switch dialog layouts. Setting vm triggers bind, which
 * hands a display callback to show on each of the model's values.
 */
package com.dranoren.carsick.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import com.dranoren.carsick.R
import com.dranoren.carsick.module.home.HomeViewModel
import com.dranoren.carsick.view.GyroscopeImageView

// Written by hand for layouts fragment_home, fragment_news and dialog_switch_bg_vip, doing what
// their data bindings do.

class FragmentHomeBinding(root: View) : ViewDataBinding(root) {
    val start: Button = root.findViewById(R.id.start)
    val spinner2: TextView = root.findViewById(R.id.spinner2)
    val speed: TextView = root.findViewById(R.id.speed)
    val homeCarBg: GyroscopeImageView = root.findViewById(R.id.homeCarBg)

    /**
     * Setting a view model binds at once; for null, bind returns without doing anything.
     */
    var vm: HomeViewModel? = null
        set(value) {
            field = value
            bind()
        }

    /** The background's name, start or stop, and the speed of the live location in km/h. */
    override fun bind() {
        val vm = vm ?: return
        vm.bgName.show { spinner2.text = it }
        // Only true shows stop; false and null both show start.
        vm.isStarted.show { start.setText(if (it == true) R.string.stop else R.string.start) }
        // The speed is multiplied by 3.6 to turn metres per second into km/h, so 10 m/s shows as
        // 36; with no location the text is empty.
        vm.locationState.show { speed.text = it?.let { root.context.getString(R.string.speed, it.speed * 3.6f) } ?: "" }
    }

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            FragmentHomeBinding(inflater.inflate(R.layout.fragment_home, parent, attachToParent))
    }
}

class FragmentNewsBinding(root: View) : ViewDataBinding(root) {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            FragmentNewsBinding(inflater.inflate(R.layout.fragment_news, parent, attachToParent))
    }
}

class DialogSwitchBgVipBinding(root: View) : ViewDataBinding(root) {
    /**
     * The dialog's close, buy and watch buttons, which the caller gives listeners to.
     */
    val close: Button = root.findViewById(R.id.close)
    val buy: Button = root.findViewById(R.id.buy)
    val watch: Button = root.findViewById(R.id.watch)

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            DialogSwitchBgVipBinding(inflater.inflate(R.layout.dialog_switch_bg_vip, parent, attachToParent))
    }
}
