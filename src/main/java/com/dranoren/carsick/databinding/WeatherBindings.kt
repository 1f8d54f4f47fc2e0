/*
 * Connects the weather screens' layouts to their view models and pages. Each screen binding looks
 * up its views, wires clicks when page is set, and pushes vm values into text when vm is set. The
 * two row bindings take their item and click listener through setVariable, keyed by the BR ids.
 * Navigation between the weather, city-manage, prepo-city and search screens goes through open,
 * which swaps the current fragment inside its own container and adds a back-stack entry.
 */
package com.dranoren.carsick.databinding

import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.databinding.Observable
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.dranoren.carsick.BR
import com.dranoren.carsick.R
import com.dranoren.carsick.data.bean.PcaCode
import com.dranoren.carsick.module.weather.WeatherFragment
import com.dranoren.carsick.module.weather.WeatherVm
import com.dranoren.carsick.module.weather.city_manage.RequestLocationPermissionAction
import com.dranoren.carsick.module.weather.city_manage.WeatherCityManageFragment
import com.dranoren.carsick.module.weather.prepo.WeatherPrepoCityFragment
import com.dranoren.carsick.module.weather.search.WeatherSearchCityFragment
import com.dranoren.carsick.module.weather.search.WeatherSearchVm
import com.welsalia.base.arch.list.adapter.CommonAdapter
import inputtips.InputTip

// Written by hand for the weather layouts, doing what their data bindings do: show the vm's
// values and call the page on clicks.

/** Shows the next screen in place of this one; back returns. */
internal fun Fragment.open(next: Fragment) {
    // id is the fragment's container id, so the next screen takes the same slot, and the
    // back-stack entry lets popBackStack bring this screen back.
    parentFragmentManager.beginTransaction().replace(id, next).addToBackStack(null).commit()
}

class FragmentWeatherBinding(root: View) : ViewDataBinding(root) {
    val manage: Button = root.findViewById(R.id.manage)
    val city: TextView = root.findViewById(R.id.city)
    val current: TextView = root.findViewById(R.id.current)
    val hourly: TextView = root.findViewById(R.id.hourly)
    val air: TextView = root.findViewById(R.id.air)
    val index: TextView = root.findViewById(R.id.index)
    val days15: TextView = root.findViewById(R.id.days15)
    val days30: TextView = root.findViewById(R.id.days30)
    val life: TextView = root.findViewById(R.id.life)

    /**
     * The click captures the page it was set with; setting null makes manage do nothing.
     */
    var page: WeatherFragment? = null
        set(value) {
            field = value
            manage.setOnClickListener { value?.open(WeatherCityManageFragment()) }
        }

    var vm: WeatherVm? = null
        set(value) {
            field = value
            bind()
        }

    override fun bind() {
        val vm = vm ?: return
        vm.city.show { city.text = it?.nameEx }
        // Example: temp 25, weather Sunny, min 18 and max 30 show as 25° Sunny 18°~30°.
        vm.currentHour.show { current.text = it?.let { "${it.temp}° ${it.weather ?: ""} ${it.minTemp}°~${it.maxTemp}°" } }
        // One line per hour; a null list clears the text.
        vm.hourly.show { hourly.text = it?.joinToString("\n") { h -> "${h.time} ${h.temp}° ${h.weather ?: ""}" } }
        // Missing fields print as empty, so an Air with no values still shows its label.
        vm.air.show { air.text = it?.let { "空气质量 ${it.aqi ?: ""} ${it.quality ?: ""}" } }
        vm.indexes.show { index.text = it?.let { "空气指数 ${it.level ?: ""} ${it.tip ?: ""}" } }
        // daily fills the 15-day text and dailyBackup the 30-day text, both in the form date
        // weather min°~max°.
        vm.daily.show { days15.text = it?.joinToString("\n") { d -> "${d.date} ${d.weather} ${d.minTemp}°~${d.maxTemp}°" } }
        vm.dailyBackup.show { days30.text = it?.joinToString("\n") { d -> "${d.date} ${d.weather} ${d.minTemp}°~${d.maxTemp}°" } }
        vm.live.show { life.text = it?.joinToString("\n") { l -> "${l.name} ${l.level} ${l.desc ?: ""}" } }
    }

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            FragmentWeatherBinding(inflater.inflate(R.layout.fragment_weather, parent, attachToParent))
    }
}

class FragmentCityManageWeatherBinding(root: View) : ViewDataBinding(root) {
    val back: Button = root.findViewById(R.id.back)
    val add: Button = root.findViewById(R.id.add)
    val edit: Button = root.findViewById(R.id.edit)
    val locate: Button = root.findViewById(R.id.locate)
    val recyclerViewCity: RecyclerView = root.findViewById(R.id.recyclerViewCity)

    /** Back, add a city, delete mode on and off, locate the current city. */
    var page: WeatherCityManageFragment? = null
        set(value) {
            field = value
            // Returning on null keeps any listeners that were set earlier.
            if (value == null) return
            back.setOnClickListener { value.parentFragmentManager.popBackStack() }
            add.setOnClickListener { value.open(WeatherPrepoCityFragment()) }
            edit.setOnClickListener {
                // Toggles on the first city's flag: if that city is not in delete mode, or the
                // list is empty or null, delete mode turns on; otherwise it turns off.
                value.setDeleteMode(value.getViewModel().cities.value?.firstOrNull()?.mIsDelete?.get() != true)
            }
            // Each click builds a new RequestLocationPermissionAction for this page and runs it.
            locate.setOnClickListener { RequestLocationPermissionAction(value).invoke() }
        }

    var vm: WeatherVm? = null

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            FragmentCityManageWeatherBinding(inflater.inflate(R.layout.fragment_city_manage_weather, parent, attachToParent))
    }
}

/** A saved city with its lowest temperature; its delete button shows in delete mode. */
class ItemManageWeatherBinding(root: View) : ViewDataBinding(root) {
    val name: TextView = root.findViewById(R.id.name)
    val temp: TextView = root.findViewById(R.id.temp)
    val delete: Button = root.findViewById(R.id.delete)
    /**
     * The city the row currently shows; its two observables redraw the row through refresh.
     */
    private var item: PcaCode? = null
    private var listener: CommonAdapter.OnItemClickListener<PcaCode>? = null
    /**
     * Kept as one object so it can be removed from the old city when the row is rebound.
     */
    private val refresh = object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable?, propertyId: Int) = show()
    }

    @Suppress("UNCHECKED_CAST")
    override fun setVariable(variableId: Int, value: Any?): Boolean {
        when (variableId) {
            BR.item -> {
                // Detaching from the previous city first keeps a recycled row from redrawing when
                // a city it no longer shows changes.
                item?.mHour24?.removeOnPropertyChangedCallback(refresh)
                item?.mIsDelete?.removeOnPropertyChangedCallback(refresh)
                item = value as PcaCode?
                item?.mHour24?.addOnPropertyChangedCallback(refresh)
                item?.mIsDelete?.addOnPropertyChangedCallback(refresh)
                show()
            }
            BR.listener -> listener = value as CommonAdapter.OnItemClickListener<PcaCode>?
            else -> return false
        }
        // Set again for either variable, and item and listener are read at click time, so the
        // order in which they arrive does not matter; the position passed is always 0.
        delete.setOnClickListener { view -> item?.let { listener?.onItemClick(view, it, 0) } }
        return true
    }

    private fun show() {
        val item = item ?: return
        name.text = item.nameEx
        // Shows maxTemp, so 30 appears as 30°; before any hours are loaded the text is empty.
        temp.text = item.mHour24.get()?.maxTemp?.let { "$it°" } ?: ""
        // GONE rather than INVISIBLE, so outside delete mode the button takes no room.
        delete.visibility = if (item.mIsDelete.get()) View.VISIBLE else View.GONE
    }

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            ItemManageWeatherBinding(inflater.inflate(R.layout.item_manage_weather, parent, attachToParent))
    }
}

class FragmentPrepoCityWeatherBinding(root: View) : ViewDataBinding(root) {
    val locate: Button = root.findViewById(R.id.locate)
    val search: Button = root.findViewById(R.id.search)

    /** Locate the current city, or go on to search. */
    var page: WeatherPrepoCityFragment? = null
        set(value) {
            field = value
            if (value == null) return
            locate.setOnClickListener { value.locate() }
            search.setOnClickListener { value.open(WeatherSearchCityFragment()) }
        }

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            FragmentPrepoCityWeatherBinding(inflater.inflate(R.layout.fragment_prepo_city_weather, parent, attachToParent))
    }
}

/** The query is bound both ways to vm.message. */
class FragmentSearchCityWeatherBinding(root: View) : ViewDataBinding(root) {
    val back: Button = root.findViewById(R.id.back)
    val input: EditText = root.findViewById(R.id.input)
    val state: TextView = root.findViewById(R.id.state)
    val recyclerView: RecyclerView = root.findViewById(R.id.recyclerView)

    var page: WeatherSearchCityFragment? = null
        set(value) {
            field = value
            // Back pops the fragment manager of the page set here; with no page it does nothing.
            back.setOnClickListener { value?.parentFragmentManager?.popBackStack() }
        }

    var vm: WeatherSearchVm? = null
        set(value) {
            field = value
            // The watcher writes the typed text to the vm captured here.
            input.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    // Writes only when the text differs, so the text set back from message.show
                    // does not loop.
                    if (value != null && value.message.value != s.toString()) value.message.value = s.toString()
                }
            })
            bind()
        }

    override fun bind() {
        val vm = vm ?: return
        // Sets the text only when it differs, which also keeps the cursor from jumping while the
        // user types.
        vm.message.show { if (input.text.toString() != it) input.setText(it) }
        // A count of 1 or 3 each shows a status text; any other value clears it.
        vm.count.show { state.text = when (it) { 1 -> "搜索中…"; 3 -> "搜索失败"; else -> "" } }
    }

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            FragmentSearchCityWeatherBinding(inflater.inflate(R.layout.fragment_search_city_weather, parent, attachToParent))
    }
}

/** A tip's name and district. */
class WeatherItemSearchCityBinding(root: View) : ViewDataBinding(root) {
    val name: TextView = root.findViewById(R.id.name)
    val district: TextView = root.findViewById(R.id.district)

    override fun setVariable(variableId: Int, value: Any?): Boolean {
        // Returns false for the listener id, so this row takes only the tip and no click listener.
        if (variableId != BR.item) return false
        // A null tip clears both texts.
        val tip = value as InputTip?
        name.text = tip?.name
        district.text = tip?.district
        return true
    }

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            WeatherItemSearchCityBinding(inflater.inflate(R.layout.weather_item_search_city, parent, attachToParent))
    }
}
