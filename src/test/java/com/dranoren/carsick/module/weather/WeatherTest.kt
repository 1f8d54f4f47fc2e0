/*
 * Robolectric tests of the weather tab. Each test sets the city in CityRepository when it needs
 * one, opens the tab through openWeatherTab, and waits until WeatherFragment's views show text
 * built from StandInServer's answers. stop() tears down the last activity and Koin after the test,
 * so every test must open the tab at least once.
 */
package com.dranoren.carsick.module.weather

import android.widget.TextView
import app.idleUntil
import com.dranoren.carsick.MainActivity
import com.dranoren.carsick.R
import com.dranoren.carsick.data.bean.PcaCode
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import repository.CityRepository
import standin.StandInServer
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class WeatherTest {
    /**
     * Set only by openWeatherTab and read by stop(), so a test that never opens the tab fails in
     * teardown on an uninitialized lateinit.
     */
    private lateinit var controller: ActivityController<MainActivity>
    private val activity get() = controller.get()
    /**
     * These are getters, so after a second openWeatherTab they reach the new activity. The cast
     * throws unless the container holds a WeatherFragment, as it does after the tab click.
     */
    private val fragment get() = activity.supportFragmentManager.findFragmentById(R.id.container) as WeatherFragment

    /**
     * start() returns at once when its socket is already open, so one server answers every test.
     */
    @Before
    fun start() = StandInServer.start()

    @After
    fun stop() {
        controller.pause().stop().destroy()
        stopKoin()
    }

    private fun openWeatherTab() {
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        activity.findViewById<TextView>(R.id.tabWeather).performClick()
        // Runs the tasks queued on the main looper, so work posted by setup and the click is done
        // before the views are read.
        ShadowLooper.idleMainLooper()
    }

    private fun text(id: Int) = activity.findViewById<TextView>(id).text.toString()

    /** The view shows value once the requests behind it are answered. */
    private fun expect(id: Int, value: String) {
        idleUntil { text(id) == value }
        assertEquals(value, text(id))
    }

    @Test
    fun weatherTabShowsTheDefaultCityOrTheFirstLocalOne() {
        openWeatherTab()
        expect(R.id.city, "北京")
        assertEquals("110000", WeatherCache.currentCity.code)
        expect(R.id.current, "3° 晴 -2°~3°")
        expect(R.id.hourly, "20:00 3° 晴\n21:00 1° 晴\n22:00 -2° 晴")
        expect(R.id.air, "空气质量 45 优")
        expect(R.id.index, "空气指数 优 适宜外出")
        idleUntil { text(R.id.days15).lines().size == 3 }
        assertEquals("2026-12-17 阴 -7°~2°", text(R.id.days15).lines()[2])
        expect(R.id.days30, "2026-12-15 晴 -6°~5°\n2026-12-16 多云 -5°~4°")
        expect(R.id.life, "穿衣 冷 穿羽绒服\n洗车 适宜 ")

        // With a local city saved, the tab opens on it: 合肥市 is shown although 天河区 was saved first.
        CityRepository.saveCity(PcaCode("440106", "天河区"))
        CityRepository.saveCity(PcaCode("340100", "合肥市", isLocal = true))
        openWeatherTab()
        expect(R.id.city, "合肥市")
        // the 24 hours are 8, "--" and 6: min 0, max 8
        expect(R.id.current, "8° 多云 0°~8°")
    }

    @Test
    fun partsTheBackendRefusesShowTheirToasts() {
        CityRepository.selectedCity = PcaCode("340111", "包河区")
        openWeatherTab()
        // The wait is for at least four toasts, and the count is then checked to be exactly four,
        // so the parts that succeed add none.
        idleUntil { ShadowToast.shownToastCount() >= 4 }
        for (message in listOf("获取空气指数出错", "获取15天天气出错", "获取30天天气出错", "获取生活指数出错")) {
            assertTrue(message, ShadowToast.showedToast(message))
        }
        assertEquals(4, ShadowToast.shownToastCount())
        expect(R.id.current, "7° 阴 5°~7°")
        expect(R.id.air, "空气质量 60 良")
        // A refused part leaves its view empty.
        expect(R.id.life, "")
    }

    @Test
    fun switchingTheSelectedCityLoadsItTheSameCityLoadsNothing() {
        CityRepository.selectedCity = PcaCode("110000", "北京")
        openWeatherTab()
        expect(R.id.current, "3° 晴 -2°~3°")
        // Clearing hourly shows whether a reload happens: resuming with the same selected city
        // must leave it null.
        fragment.getViewModel().hourly.value = null
        controller.pause().resume()
        ShadowLooper.idleMainLooper()
        assertNull(fragment.getViewModel().hourly.value)

        CityRepository.selectedCity = PcaCode("440106", "天河区")
        controller.pause().resume()
        expect(R.id.city, "天河区")
        expect(R.id.current, "20° 晴 19°~20°")
    }

    @Test
    fun aRequestStartsOnlyOnceItsCallbacksAreSet() {
        openWeatherTab()
        val started = CountDownLatch(1)
        var result: Int? = null
        // The block must not run during the 300 ms wait that follows. idleUntil then lets it run
        // and hand 7 to onSuccess.
        fragment.getViewModel().request { started.countDown(); 7 }.onSuccess { result = it }
        // a block that ended before .onSuccess(...) was set would have lost its result
        assertFalse(started.await(300, TimeUnit.MILLISECONDS))
        idleUntil { result != null }
        assertEquals(7, result)
    }
}
