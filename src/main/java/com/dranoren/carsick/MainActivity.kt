/*
 * Hosts a single fragment container and swaps in a new tab fragment each time a tab button is
 * pressed.
 */
package com.dranoren.carsick

import android.os.Bundle
import android.widget.Button
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.dranoren.carsick.module.home.HomeFragment
import com.dranoren.carsick.module.home.NewsFragment
import com.dranoren.carsick.module.weather.WeatherFragment

/** The tabs home, weather and news. */
class MainActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        findViewById<Button>(R.id.tabHome).setOnClickListener { show(HomeFragment()) }
        findViewById<Button>(R.id.tabWeather).setOnClickListener { show(WeatherFragment()) }
        findViewById<Button>(R.id.tabNews).setOnClickListener { show(NewsFragment()) }
        // Runs only on a fresh start; after recreation, the fragment manager restores the tab that
        // was shown.
        if (savedInstanceState == null) show(HomeFragment())
    }

    private fun show(tab: Fragment) {
        // Clears the whole back stack first, so screens that the weather tab opened with
        // addToBackStack cannot return on top of a new tab.
        supportFragmentManager.popBackStack(null, androidx.fragment.app.FragmentManager.POP_BACK_STACK_INCLUSIVE)
        // The pop and the replace are both queued and run in that order.
        supportFragmentManager.beginTransaction().replace(R.id.container, tab).commit()
    }
}
