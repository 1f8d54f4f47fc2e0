/*
 * Runs the city search screen: each value of the view model's message starts an input-tip search
 * on the worker pool, with the location helper's listener attached. Two property callbacks follow
 * the shared helper. One copies its searchState into the view model's count, and the other pushes
 * its results into the list adapter. Both callbacks are removed when the view is destroyed, since
 * the helper lives on past this screen.
 */
package com.dranoren.carsick.module.weather.search

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.databinding.Observable
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import app.weather.SearchTask
import app.weather.WorkerPool
import com.welsalia.base.arch.list.ListHelper
import com.dranoren.carsick.databinding.FragmentSearchCityWeatherBinding
import com.dranoren.carsick.module.base.MYBaseFragment
import com.dranoren.carsick.module.weather.LiveDataObserver
import com.dranoren.carsick.module.weather.LocationHelper
import inputtips.Inputtips
import inputtips.InputtipsQuery
import org.koin.androidx.viewmodel.ext.android.viewModel
import ui.WindowHelper
import util.ToastHelper

class WeatherSearchCityFragment :
    MYBaseFragment<FragmentSearchCityWeatherBinding, WeatherSearchVm>() {
    private val searchVm: WeatherSearchVm by viewModel()

    val locationHelper: LocationHelper by lazy(LocationHelperProvider)

    override fun getViewModel(): WeatherSearchVm {
        return searchVm
    }

    /**
     * Built on first use in onActivityCreated; row clicks go to a TipClickListener bound to this
     * fragment.
     */
    private val adapter by lazy {
        WeatherSearchCityAdapter(
            ListHelper.getSimpleItemCallback(),
            TipClickListener(this)
        )
    }

    /**
     * The touch listener set on the list never calls performClick, which is what triggers this
     * lint warning.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onActivityCreated(bundle: Bundle?) {
        super.onActivityCreated(bundle)
        WindowHelper.init(requireActivity())
        // Data binding needs a lifecycle owner for its LiveData expressions to update the views.
        mViewBinding.lifecycleOwner = this
        mViewBinding.page = this
        mViewBinding.vm = getViewModel()
        mViewBinding.recyclerView.adapter = adapter
        // Set before observing, so once the view is active the observer receives this value and
        // searches for it right away.
        getViewModel().message.value = "合肥"
        // Bound to the fragment's view, so it goes with the view.
        getViewModel().message.observe(viewLifecycleOwner, LiveDataObserver({ obj ->
            val message = obj as String
            // Text of 20 or more characters shows a toast and starts no search. Text of 19
            // characters still goes through.
            if (message.length >= 20) {
                ToastHelper.showToast(this@WeatherSearchCityFragment, "内容超出限定长度")
            } else {
                val locationHelper = this@WeatherSearchCityFragment.locationHelper
                // Through stateCallback, this value also reaches the view model's count.
                locationHelper.searchState.set(1)
                val inputtipsQuery = InputtipsQuery(message)
                inputtipsQuery.strict = false
                // The query uses the context held in the helper's appHolder.
                val inputTips = Inputtips(locationHelper.appHolder.value, inputtipsQuery)
                val inputtips = inputTips.search
                if (inputtips != null) {
                    inputtips.listener = locationHelper.listener
                }
                // A null search object means no task is queued.
                if (inputtips != null) {
                    try {
                        // Double-checked creation: the second check inside the lock stops two
                        // threads from each making a pool.
                        if (WorkerPool.instance == null) {
                            synchronized(
                                WorkerPool::class.java
                            ) {
                                if (WorkerPool.instance == null) {
                                    WorkerPool.instance =
                                        WorkerPool()
                                }
                            }
                        }
                        // If the pool has no executor, the task is not run.
                        WorkerPool.instance.executor?.execute(
                            SearchTask(
                                inputtips
                            )
                        )
                    } catch (th: Throwable) {
                        // Errors from creating the pool or queuing the task are logged, not
                        // rethrown, so later messages are still handled.
                        com.welsalia.common.util.LogUtil.error("Inputtips", "requestInputtipsAsynThrowable", th)
                    }
                }
            }
        }))
        val stateCallback = object :
            Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(observable: Observable?, i: Int) {
                // The observable argument is ignored; the current searchState is re-read on every
                // change.
                getViewModel().count.value = locationHelper.searchState.get()
            }
        }
        val resultsCallback = object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(observable: Observable?, i: Int) {
                // A null results value clears the list.
                adapter.submitList(
                    locationHelper.results.get() ?: emptyList()
                )
            }
        }
        locationHelper.searchState.addOnPropertyChangedCallback(stateCallback)
        locationHelper.results.addOnPropertyChangedCallback(resultsCallback)
        // The shared helper outlives this screen: its callbacks go with the view.
        viewLifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) {
                locationHelper.searchState.removeOnPropertyChangedCallback(stateCallback)
                locationHelper.results.removeOnPropertyChangedCallback(resultsCallback)
            }
        })
        // Dragging the list hides the soft keyboard without consuming the touch.
        mViewBinding.recyclerView.setOnTouchListener(
            KeyboardHideTouchListener()
        )
    }

    /**
     * The search screen is shown without the base fragment's toolbar.
     */
    override fun shouldShowToolbar(): Boolean {
        return false
    }
}
