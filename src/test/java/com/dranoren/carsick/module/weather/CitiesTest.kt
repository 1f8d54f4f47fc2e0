/*
 * Robolectric tests of the weather tab's city screens with StandInServer running: the managed city
 * list with its refresh, edit, delete and locate actions, the add screen that locates and names
 * the local city, and the search screen that lists input tips and saves a pick. start() opens the
 * weather tab, click() walks between screens, and rows() reads list rows as joined TextView texts.
 * CityRepository holds the saved and selected cities, WeatherCache the cities whose temperatures
 * are shown, and LocationHelper the location state. Permission is answered by hand, and fixes are
 * injected through the shadow location manager.
 */
package com.dranoren.carsick.module.weather

import android.Manifest
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.idleUntil
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.dranoren.carsick.MainActivity
import com.dranoren.carsick.R
import com.dranoren.carsick.data.bean.PcaCode
import com.dranoren.carsick.module.weather.city_manage.WeatherCityManageFragment
import com.dranoren.carsick.module.weather.prepo.LocationCodeUpdater
import com.dranoren.carsick.module.weather.prepo.WeatherPrepoCityFragment
import com.dranoren.carsick.module.weather.search.WeatherSearchCityFragment
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.startCoroutine
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import repository.CityRepository
import standin.StandInServer

@RunWith(RobolectricTestRunner::class)
class CitiesTest {
    private lateinit var controller: ActivityController<MainActivity>
    private val activity get() = controller.get()
    /**
     * The fragment now in the main container, used to tell which screen is showing.
     */
    private val screen get() = activity.supportFragmentManager.findFragmentById(R.id.container)!!

    @Before
    fun start() {
        StandInServer.start()
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        click(R.id.tabWeather)
    }

    @After
    fun stop() {
        controller.pause().stop().destroy()
        stopKoin()
    }

    private fun click(id: Int) {
        activity.findViewById<View>(id).performClick()
        ShadowLooper.idleMainLooper()
    }

    /**
     * Idles first so the list has bound its rows. Each laid-out row becomes its name, temperature
     * and district texts joined by spaces, skipping views the row lacks; only attached children
     * are read.
     */
    private fun rows(list: Int): List<String> {
        ShadowLooper.idleMainLooper()
        val view = activity.findViewById<RecyclerView>(list)
        return (0 until view.childCount).map { i ->
            val row = view.getChildAt(i)
            listOf(R.id.name, R.id.temp, R.id.district).mapNotNull { row.findViewById<TextView>(it)?.text }.joinToString(" ")
        }
    }

    /** Waits for every listed city's min temperature. */
    private fun refreshed() = idleUntil { WeatherCache.cityList.all { it.mHour24.get() != null } }

    /**
     * Keeps each row's text up to its first space, which is the name, since the names used here
     * contain no spaces.
     */
    private fun names() = rows(R.id.recyclerViewCity).map { it.substringBefore(' ') }

    /** The location permissions are asked and answered; a fix at the place follows when granted. */
    private fun answerLocation(grant: Boolean, latitude: Double = 0.0, longitude: Double = 0.0) {
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, request.requestedPermissions[0])
        // Grants on the application when granting, then delivers 0 for granted or -1 for denied. A
        // fix is simulated only after a grant.
        if (grant) shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*request.requestedPermissions)
        val result = if (grant) 0 else -1
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(result, result))
        ShadowLooper.idleMainLooper()
        if (!grant) return
        // The fix goes to the location manager of the context LocationHelper holds.
        val manager = LocationHelper.locationHelper.appHolder.value.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(manager).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            this.latitude = latitude; this.longitude = longitude; time = System.currentTimeMillis()
        })
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun manageListsRefreshesDeletesPicksAndLocates() {
        // The cities are saved as 440106, then the local 340100, then 110000; the manage list
        // below puts the local city first.
        CityRepository.saveCity(PcaCode("440106", "天河区", suffix = "·广州市"))
        CityRepository.saveCity(PcaCode("340100", "合肥市", isLocal = true))
        CityRepository.saveCity(PcaCode("110000", "北京"))
        click(R.id.manage)
        assertTrue(screen is WeatherCityManageFragment)
        refreshed()
        assertEquals(listOf("0", "-2", "19"), WeatherCache.cityList.map { it.mHour24.get()!!.maxTemp })
        assertEquals(listOf("合肥市", "北京", "天河区·广州市"), names())
        // a screen left and shown again, and one whose view came back: no observer of theirs stays
        click(R.id.back)
        click(R.id.manage)
        click(R.id.add)
        activity.supportFragmentManager.popBackStack()
        ShadowLooper.idleMainLooper()

        val list = activity.findViewById<RecyclerView>(R.id.recyclerViewCity)
        // Reports, for each laid-out row, whether its delete button is visible.
        fun deleteShown() = (0 until list.childCount).map { list.getChildAt(it).findViewById<View>(R.id.delete).visibility == View.VISIBLE }
        // Edit toggles the delete buttons on and off. The third tap turns them on again for the
        // delete below.
        click(R.id.edit)
        assertEquals(listOf(true, true, true), deleteShown())
        click(R.id.edit)
        assertEquals(listOf(false, false, false), deleteShown())
        click(R.id.edit)
        // Deleting the second row, 110000, is asynchronous, so the test waits until two rows
        // remain.
        list.getChildAt(1).findViewById<View>(R.id.delete).performClick()
        idleUntil { names().size == 2 }
        assertEquals(listOf("合肥市", "天河区·广州市"), names())
        assertEquals(listOf("340100", "440106"), CityRepository.cityList.mapNotNull { it.code }.sorted())

        // Locating from the manage screen shows exactly one toast. It replaces the local city with
        // 440106, named by district with city and province in the suffix.
        click(R.id.locate)
        val toasts = ShadowToast.shownToastCount()
        answerLocation(grant = true, latitude = 23.12, longitude = 113.36)
        assertEquals("刷新成功", ShadowToast.getTextOfLatestToast())
        assertEquals(toasts + 1, ShadowToast.shownToastCount())
        assertEquals(PcaCode("440106", "天河区", true, "·广州市·广东省"), CityRepository.cityList.first { it.isLocal })

        // Clicking a row selects its city and returns to the weather screen. Once loaded, its
        // title shows name plus suffix.
        list.getChildAt(1).performClick()
        ShadowLooper.idleMainLooper()
        assertEquals("440106", CityRepository.selectedCity!!.code)
        assertTrue(screen is WeatherFragment)
        idleUntil { activity.findViewById<TextView>(R.id.city).text == "天河区·广州市" }
        assertEquals("天河区·广州市", activity.findViewById<TextView>(R.id.city).text)
    }

    @Test
    fun locateSavesTheLocalCityNamedByItsAddress() {
        click(R.id.manage)
        click(R.id.add)
        // Kept so the naming loop below can pass this screen to LocationCodeUpdater.
        val prepo = screen as WeatherPrepoCityFragment
        click(R.id.locate)
        // A denial ends with a toast and no fix is simulated.
        answerLocation(grant = false)
        assertEquals("获取权限失败", ShadowToast.getTextOfLatestToast())

        click(R.id.locate)
        // From this screen, the same point is named with the province as name and city and
        // district in the suffix, and the app returns to the manage list.
        answerLocation(grant = true, latitude = 23.12, longitude = 113.36)
        idleUntil { CityRepository.cityList.any { it.isLocal } }
        assertEquals(PcaCode("440106", "广东省", true, "·广州市·天河区"), CityRepository.cityList.single())
        assertTrue(screen is WeatherCityManageFragment)

        // the naming rules, through the location SDK's address of each place
        val client = AMapLocationClient(activity)
        var fix: AMapLocation? = null
        client.setLocationListener { fix = it }
        for ((place, expected) in listOf(
            doubleArrayOf(22.8, 108.3) to ("南宁市" to "青秀区·广西壮族自治区"),
            doubleArrayOf(39.9, 116.41) to ("北京市" to "·北京市东城区"),
        )) {
            client.onLocationChanged(Location("gps").apply { latitude = place[0]; longitude = place[1] })
            // The fix is published as LocationHelper's current data before the updater runs.
            LocationHelper.locationHelper.locationData.value = fix
            // LocationCodeUpdater is invoked with a scope as a suspend call. startCoroutine runs
            // it on this thread with no dispatcher, and the continuation rethrows any failure.
            val update: suspend () -> Unit = { LocationCodeUpdater(fix, prepo).invoke(CoroutineScope(EmptyCoroutineContext)) }
            update.startCoroutine(Continuation(EmptyCoroutineContext) { it.getOrThrow() })
            val saved = CityRepository.cityList.single { it.isLocal }
            // Each expected pair is the saved local city's name and suffix.
            assertEquals(expected, saved.name to saved.suffix)
        }
        // location off: no position
        val manager = LocationHelper.locationHelper.appHolder.value.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // With GPS disabled, locating fails with a toast. Permission is already granted, so no
        // request appears, and the provider is re-enabled at the end.
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, false)
        click(R.id.add)
        click(R.id.locate)
        ShadowLooper.idleMainLooper()
        assertEquals("定位失败", ShadowToast.getTextOfLatestToast())
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
    }

    @Test
    fun searchListsTipsAndPickingOneSavesIt() {
        click(R.id.manage)
        // no saved city: the default one
        refreshed()
        assertEquals("-2", WeatherCache.cityList.single().mHour24.get()!!.maxTemp)
        assertEquals(listOf("北京"), names())
        click(R.id.add)
        click(R.id.search)
        val search = screen as WeatherSearchCityFragment
        // The search screen lists three tips before any input, each showing name and district.
        idleUntil { rows(R.id.recyclerView).size == 3 }
        assertEquals(listOf("合肥市 安徽", "蜀山区 安徽合肥市", "包河区 安徽合肥市"), rows(R.id.recyclerView))
        // a drag below the tips reaches the list
        val tips = activity.findViewById<RecyclerView>(R.id.recyclerView)
        // The touch starts 10 px below the last tip row and moves 100 px. The dragging state shows
        // the list takes touches there too.
        val y = tips.getChildAt(2).bottom + 10f
        tips.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10f, y, 0))
        tips.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 10f, y + 100f, 0))
        assertEquals(RecyclerView.SCROLL_STATE_DRAGGING, tips.scrollState)

        val input = activity.findViewById<EditText>(R.id.input)
        // Each text change runs a new tip search, and this one narrows the list to one row.
        input.setText("天河")
        idleUntil { rows(R.id.recyclerView).size == 1 }
        assertEquals(listOf("天河区 广东"), rows(R.id.recyclerView))
        // Twenty characters exceed the limit, so a toast appears and the last tips stay.
        input.setText("一二三四五六七八九十一二三四五六七八九十")
        ShadowLooper.idleMainLooper()
        assertEquals("内容超出限定长度", ShadowToast.getTextOfLatestToast())
        assertEquals(listOf("天河区 广东"), rows(R.id.recyclerView))

        activity.findViewById<RecyclerView>(R.id.recyclerView).getChildAt(0).performClick()
        ShadowLooper.idleMainLooper()
        // Picking a tip saves only that city and returns to the add screen, so the default city
        // was never stored.
        assertEquals(listOf("440106"), CityRepository.cityList.map { it.code })
        assertTrue(screen is WeatherPrepoCityFragment)
        // the search screen is gone, and so are its observers
        assertFalse(search.getViewModel().message.hasObservers())
        LocationHelper.locationHelper.searchState.set(3)
        assertEquals(2, search.getViewModel().count.value)
        // Popping back shows the manage list with the new city, whose suffix now begins with its
        // province.
        activity.supportFragmentManager.popBackStack()
        ShadowLooper.idleMainLooper()
        assertTrue(rows(R.id.recyclerViewCity).any { it.startsWith("天河区·广东") })
    }
}
