/*
 * Robolectric tests for standalone helpers: a spring simulation stepped by the main looper, a
 * Glide bitmap transform that enlarges the image, a gyroscope listener that tilts registered image
 * views, a toast helper callable from any thread, and a keyboard hider. Each test drives its part
 * directly and checks the numbers that come out. Shadow loopers and sensor event builders control
 * time and input. The gyroscope listener is a shared singleton, so the test that fills its view
 * map clears it at the end.
 */
package app

import android.app.Activity
import android.app.Application
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.drawable.BitmapDrawable
import android.hardware.Sensor
import android.os.Looper
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import app.image.FitBitmapTransform
import app.image.GyroscopeTiltListener
import app.spring.Spring
import app.spring.SpringListener
import app.spring.SpringLooperHost
import app.spring.SpringSystem
import app.toast.KeyboardHelper
import app.toast.showToast
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPoolAdapter
import com.bumptech.glide.request.RequestOptions
import com.dranoren.carsick.view.GyroscopeImageView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowSensor
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.TimeUnit

/** The standalone parts: spring engine, fit transform, tilt, toast and keyboard. */
@RunWith(RobolectricTestRunner::class)
class PartsTest {
    /**
     * Stops the global Koin context after each test, so none outlives it.
     */
    @After
    fun stop() = stopKoin()

    @Test
    fun springMovesToItsEndValueOverFramesAndRests() {
        // The spring system gets a looper host, so its frames run only as the test advances the
        // main looper.
        val system = SpringSystem(SpringLooperHost())
        val spring = Spring(system)
        val calls = mutableListOf<String>()
        spring.listeners.add(object : SpringListener {
            override fun onSpringAtRest() { calls += "rest" }
            override fun onSpringActivate() { calls += "activate" }
            override fun onSpringUpdate(spring: Spring) { calls += "update" }
            override fun onSpringEndStateChange() { calls += "end" }
        })
        spring.setEndValue(1.0)
        var frames = 0
        // Each pass advances the main looper 16 ms, about one frame. The 300-frame cap, roughly
        // 4.8 s of virtual time, stops a spring that never settles from looping forever.
        while (!system.isIdle && frames++ < 300) ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS)
        assertTrue(system.isIdle && calls.count { it == "update" } > 5)
        // At rest the spring sits exactly on its end value with zero velocity, hence the zero
        // tolerance.
        assertEquals(1.0, spring.currentState.position, 0.0)
        assertEquals(0.0, spring.currentState.velocity, 0.0)
        // The end state change is reported before activation, and activation before the first
        // update.
        assertEquals(listOf("end", "activate", "update"), calls.take(3))
        assertEquals("rest", calls.last())
        // at rest with the same end value: nothing happens
        spring.setEndValue(1.0)
        // The last call is still the earlier rest, so no new activation was reported.
        assertEquals("rest", calls.last())
        // Activating an id that no spring registered fails with IllegalArgumentException naming
        // the id.
        val error = assertThrows(IllegalArgumentException::class.java) { system.activateSpring("spring:none") }
        assertEquals("springId spring:none does not reference a registered spring", error.message)
    }

    @Test
    fun glideLoadsThroughFitTransformGrowingTheLongerBound() {
        val context = RuntimeEnvironment.getApplication()
        val source = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888)
        var result: Bitmap? = null
        // Glide refuses a blocking get() on the main thread, so the load runs on its own thread
        // while idleUntil keeps the main looper moving.
        val loader = Thread {
            result = Glide.with(context).asBitmap().load(source)
                .apply(RequestOptions().transform(FitBitmapTransform(400, 300))).submit(400, 300).get()
        }
        loader.start()
        idleUntil { !loader.isAlive }
        // fit into 400x300 gives 400x200; the width grows by 300 / 8 * 2 = 74, the height keeps 2:1
        assertEquals(474, result!!.width)
        assertEquals(237, result!!.height)
        // taller bounds grow the height: 300x400 fits 300x150, height 400 + 74, width 948
        val tall = FitBitmapTransform(300, 400).transform(BitmapPoolAdapter(), source, 300, 400)
        assertEquals(474, tall.height)
        assertEquals(948, tall.width)
        // A 1x1 bitmap whose width is then set to 0 is handed back as the same instance instead of
        // being scaled.
        val empty = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888).apply { width = 0 }
        assertSame(empty, FitBitmapTransform(400, 300).transform(BitmapPoolAdapter(), empty, 400, 300))
    }

    @Test
    fun gyroscopeEventsTiltEnabledViewsOnly() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The listener is process-wide; views take part only through its enabledViews map, which
        // is why the map is cleared at the end.
        val listener = GyroscopeTiltListener.SingletonHolder.instance
        val view = GyroscopeImageView(activity, null)
        view.setImageDrawable(BitmapDrawable(activity.resources, Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888)))
        activity.setContentView(view)
        // A 100x100 layout gives the 300x200 image a known offset to check the matrix against.
        view.layout(0, 0, 100, 100)
        val other = GyroscopeImageView(activity, null)
        listener.enabledViews[view] = true
        listener.enabledViews[other] = false
        val gyroscope = ShadowSensor.newInstance(Sensor.TYPE_GYROSCOPE)
        fun event(x: Float, y: Float, time: Long) = listener.onSensorChanged(
            SensorEventBuilder.newBuilder().setSensor(gyroscope).setValues(floatArrayOf(x, y, 0f)).setTimestamp(time).build()
        )
        // With lastTimestamp reset, the next event only sets the time base, so rates of 5 still
        // leave the angle at 0.
        listener.lastTimestamp = 0
        event(5f, 5f, 1_000_000_000)
        assertEquals(0.0, view.angleX, 0.0)
        // At 0.1 s after the base, rates 1 and 0.5 give angles 0.2 and 0.1. The expected angle is
        // twice the rate times the elapsed seconds.
        event(1f, 0.5f, 1_100_000_000)
        assertEquals(0.2, view.angleX, 1e-6)
        assertEquals(0.1, view.angleY, 1e-6)
        val values = FloatArray(9).also { view.imageMatrix.getValues(it) }
        // image 300x200 in a 100x100 view: centred at -100, -50, moved by y (0.1 / (pi / 2)) and x
        assertEquals(-100f * (1 + 0.1f / (Math.PI / 2).toFloat()), values[Matrix.MTRANS_X], 0.01f)
        assertEquals(-50f * (1 + 0.2f / (Math.PI / 2).toFloat()), values[Matrix.MTRANS_Y], 0.01f)
        // One second at rates -100 and 100 would give -200 and 200, far past the limit, so the
        // angles end clamped to -pi / 2 and pi / 2.
        event(-100f, 100f, 2_100_000_000)
        assertEquals(-Math.PI / 2, view.angleX, 1e-9)
        assertEquals(Math.PI / 2, view.angleY, 1e-9)
        // The view mapped to false receives none of the events.
        assertEquals(0.0, other.angleX, 0.0)
        listener.enabledViews.clear()
    }

    @Test
    fun toastFromBackgroundThreadShowsOnMainThread() {
        val app = RuntimeEnvironment.getApplication() as Application
        // join() makes sure the background call has returned, so the missing toast below was
        // posted rather than still being built.
        Thread { app.showToast("你好") }.apply { start(); join() }
        assertEquals(null, ShadowToast.getTextOfLatestToast())
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("你好", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun hideKeyboardHidesTheViewsSoftKeyboard() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val edit = EditText(activity)
        activity.setContentView(edit)
        val manager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // The soft input is shown first so that the hide has a visible keyboard to act on.
        manager.showSoftInput(edit, 0)
        assertTrue(shadowOf(manager).isSoftInputVisible)
        KeyboardHelper.hideKeyboard(edit)
        assertFalse(shadowOf(manager).isSoftInputVisible)
    }
}
