/*
 * Robolectric tests of the main activity's home tab: live speed from location fixes started and
 * stopped by one button, the background picker with its VIP, reward-ad and VIP-dialog paths, the
 * gyroscope tilt of the background image across resume and pause, and the news tab. Each test
 * launches its own activity through launch() and answers permission requests by hand through
 * tapStart(). The user live data and the tilt listener's view map are global, so stop() resets
 * them and Koin after tearing the activity down.
 */
package com.dranoren.carsick.module.home

import android.Manifest
import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorManager
import android.location.Location
import android.location.LocationManager
import android.os.SystemClock
import android.widget.LinearLayout
import android.widget.TextView
import app.idleUntil
import app.image.GyroscopeTiltListener
import com.dranoren.carsick.MainActivity
import com.dranoren.carsick.R
import com.dranoren.carsick.view.GyroscopeImageView
import com.rainy.dialog.CommonBindDialog
import com.welsalia.common.data.bean.AhzyGlobalLiveData
import com.welsalia.common.data.bean.User
import com.welsalia.topon.module.interstitial.InterstitialAdHelper2
import com.welsalia.topon.module.reward.d_2
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowSensor
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class HomeTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var controller: ActivityController<MainActivity>
    private val activity get() = controller.get()

    @After
    fun stop() {
        controller.pause().stop().destroy()
        AhzyGlobalLiveData.AhzyUserLiveData.value = null
        GyroscopeTiltListener.SingletonHolder.instance.enabledViews.clear()
        stopKoin()
    }

    /**
     * Idles the main looper after setup, so work posted during creation has run before views are
     * read.
     */
    private fun launch() {
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        ShadowLooper.idleMainLooper()
    }

    private fun text(id: Int) = activity.findViewById<TextView>(id).text.toString()

    /**
     * Robolectric records the permission request without answering it. The test grants on the
     * application when asked to, then delivers the result itself; 0 and -1 are the platform's
     * granted and denied codes.
     */
    private fun tapStart(grant: Boolean) {
        activity.findViewById<TextView>(R.id.start).performClick()
        ShadowLooper.idleMainLooper()
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION), request.requestedPermissions.toList())
        if (grant) shadowOf(app).grantPermissions(*request.requestedPermissions)
        val result = if (grant) 0 else -1
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(result, result))
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun liveLocationShowsSpeedUntilStopped() {
        launch()
        tapStart(grant = true)
        assertEquals("停止", text(R.id.start))
        val manager = shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager)
        // Advances the clock 3 s before each fix and stamps the fix with both the wall clock and
        // the elapsed-realtime clock.
        fun feed(speed: Float) {
            ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS)
            manager.simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
                latitude = 39.9; longitude = 116.4; this.speed = speed; time = System.currentTimeMillis()
                elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
            })
            ShadowLooper.idleMainLooper()
        }
        // Speed in m/s is shown in km/h: 10 × 3.6 = 36.0 and 20 × 3.6 = 72.0.
        feed(10f)
        assertEquals("速度：36.0 km/h", text(R.id.speed))
        feed(20f)
        assertEquals("速度：72.0 km/h", text(R.id.speed))
        activity.findViewById<TextView>(R.id.start).performClick()
        ShadowLooper.idleMainLooper()
        assertEquals("开始", text(R.id.start))
        assertEquals("", text(R.id.speed))
        assertTrue(manager.getLocationUpdateListeners().isEmpty())
    }

    @Test
    fun deniedLocationShowsTheCodesToast() {
        launch()
        // With both results denied, a toast appears and the start label stays, so tracking never
        // began.
        tapStart(grant = false)
        assertEquals("被永久拒绝授权，请手动授予权限", ShadowToast.getTextOfLatestToast())
        assertEquals("开始", text(R.id.start))
    }

    /**
     * Opens the picker popup and checks that it holds seven items with the expected second entry.
     * It then clicks the child at index, so 1 means the second item.
     */
    private fun pick(index: Int) {
        activity.findViewById<TextView>(R.id.spinner2).performClick()
        val popup = shadowOf(app).latestPopupWindow
        val items = popup.contentView as LinearLayout
        assertEquals(7, items.childCount)
        assertEquals("海洋", (items.getChildAt(1) as TextView).text)
        items.getChildAt(index).performClick()
        ShadowLooper.idleMainLooper()
    }

    /**
     * Finds the dialog tagged CommonBindDialog among HomeFragment's child fragments, or null once
     * it is dismissed.
     */
    private fun vipDialog() = activity.supportFragmentManager.fragments.first { it is HomeFragment }
        .childFragmentManager.findFragmentByTag("CommonBindDialog") as CommonBindDialog<*>?

    @Test
    fun vipGetsTheBackgroundAtOnceKeptAcrossRestart() {
        // The user is set before launch so the screen starts as VIP; stop() sets it back to null.
        AhzyGlobalLiveData.AhzyUserLiveData.value = User(true)
        launch()
        pick(1)
        assertEquals("海洋", text(R.id.spinner2))
        assertFalse(shadowOf(app).latestPopupWindow.isShowing)
        val image = activity.findViewById<GyroscopeImageView>(R.id.homeCarBg)
        // The background loads asynchronously, so the test waits for a drawable.
        idleUntil { image.drawable != null }
        val (width, height) = image.width to image.height
        // This is the fit transform's enlargement: the longer side grows by twice the shorter side
        // over 8, with integer division first. A 400x300 view gives 400 + 300 / 8 * 2 = 474.
        val grown = if (height <= width) width + height / 8 * 2 else height + width / 8 * 2
        assertEquals(grown, maxOf(image.drawable.intrinsicWidth, image.drawable.intrinsicHeight))
        // A full teardown and a fresh launch show the pick survives a new activity.
        controller.pause().stop().destroy()
        launch()
        assertEquals("海洋", text(R.id.spinner2))
    }

    @Test
    fun othersWatchARewardAdOrGoThroughTheVipDialog() {
        val switches = app.getSharedPreferences("remote_switch", Context.MODE_PRIVATE)
        // commit() writes the switch at once, so it is in place before launch.
        switches.edit().putBoolean("home_only_watch_ad", true).commit()
        launch()
        pick(2)
        assertEquals("风景", text(R.id.spinner2))
        // With watch-ad-only on, the pick goes through a reward ad, whose placement id is
        // recorded, and the background changes.
        assertEquals("YOUR_TOPON_REWARD_PLACEMENT_ID", d_2.shown.last())

        // This switches to the VIP dialog path, with an interstitial shown when that dialog is
        // closed.
        switches.edit().putBoolean("home_only_watch_ad", false).putBoolean("show_inter_when_close_vip_dialog", true).commit()
        pick(3)
        val dialog = vipDialog()!!
        // Buy ends in a toast and leaves the dialog open. Close then dismisses it, shows the
        // interstitial and keeps the earlier background.
        dialog.requireView().findViewById<TextView>(R.id.buy).performClick()
        ShadowLooper.idleMainLooper()
        assertEquals("支付未完成", ShadowToast.getTextOfLatestToast())
        dialog.requireView().findViewById<TextView>(R.id.close).performClick()
        ShadowLooper.idleMainLooper()
        assertNull(vipDialog())
        assertEquals("YOUR_TOPON_INTERSTITIAL_PLACEMENT_ID", InterstitialAdHelper2.shown.last())
        assertEquals("风景", text(R.id.spinner2))

        pick(3)
        // Watching from the dialog applies the third item, closes the dialog and stores index 3 as
        // bgPosition in the app preferences.
        vipDialog()!!.requireView().findViewById<TextView>(R.id.watch).performClick()
        ShadowLooper.idleMainLooper()
        assertEquals("点阵", text(R.id.spinner2))
        assertNull(vipDialog())
        assertEquals(3, app.getSharedPreferences("app", Context.MODE_PRIVATE).getInt("bgPosition", 0))
    }

    @Test
    fun resumeTiltsHomeImageAndPauseStops() {
        val sensors = app.getSystemService(Context.SENSOR_SERVICE) as SensorManager
        // The gyroscope is added before launch because the listener must find it when registering,
        // which is checked right after launch.
        val gyroscope = ShadowSensor.newInstance(Sensor.TYPE_GYROSCOPE)
        shadowOf(sensors).addSensor(gyroscope)
        launch()
        val listener = GyroscopeTiltListener.SingletonHolder.instance
        val image = activity.findViewById<GyroscopeImageView>(R.id.homeCarBg)
        assertTrue(shadowOf(sensors).hasListener(listener))
        assertEquals(true, listener.enabledViews[image])
        // The events are 0.5 s apart. The expected angles equal 2 × 0.5 × 0.5 = 0.5 from the
        // second event alone, so the first only sets the time base.
        for (time in listOf(1_000_000_000L, 1_500_000_000L)) {
            listener.onSensorChanged(SensorEventBuilder.newBuilder().setSensor(gyroscope)
                .setValues(floatArrayOf(0.5f, -0.5f, 0f)).setTimestamp(time).build())
        }
        assertEquals(0.5, image.angleX, 1e-6)
        assertEquals(-0.5, image.angleY, 1e-6)
        controller.pause()
        assertEquals(false, listener.enabledViews[image])
        assertFalse(shadowOf(sensors).hasListener(listener))
    }

    @Test
    fun newsTabShowsItsLayout() {
        launch()
        // The news tab replaces the container's fragment with one whose whole view is a single
        // TextView.
        activity.findViewById<TextView>(R.id.tabNews).performClick()
        ShadowLooper.idleMainLooper()
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.container) is NewsFragment)
        assertEquals("资讯", (activity.supportFragmentManager.findFragmentById(R.id.container)!!.requireView() as TextView).text)
    }
}
