/*
 * Launches the main activity with StandInServer running and checks the home tab's first screen:
 * the start button, the default background choice and the tilting car image. The view tree under
 * the container is dumped as indented text, printed to the test output and searched for the
 * image's id.
 */
package com.dranoren.carsick

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.dranoren.carsick.view.GyroscopeImageView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import standin.StandInServer

/** The app's start: launches MainActivity under Robolectric and prints what the first screen shows. */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    @After
    fun stop() = stopKoin()

    /**
     * Renders one line per view, indented two spaces per depth, with its class, its resource entry
     * name after # when it has an id, and quoted text for TextViews. The view's children follow in
     * order.
     */
    private fun describe(view: View, depth: Int = 0): String {
        val id = if (view.id != View.NO_ID) view.resources.getResourceEntryName(view.id) else ""
        val text = (view as? TextView)?.text?.let { " \"$it\"" } ?: ""
        val line = "  ".repeat(depth) + view.javaClass.simpleName + (if (id.isEmpty()) "" else " #$id") + text + "\n"
        return line + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).joinToString("") { describe(group.getChildAt(it), depth + 1) } } ?: "")
    }

    @Test
    fun startShowsTheHomeTab() {
        StandInServer.start()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val screen = describe(activity.findViewById(R.id.container))
        println(screen)
        assertEquals("开始", activity.findViewById<TextView>(R.id.start).text)
        assertEquals("默认", activity.findViewById<TextView>(R.id.spinner2).text)
        assertTrue(activity.findViewById<View>(R.id.homeCarBg) is GyroscopeImageView)
        assertTrue(screen.contains("GyroscopeImageView #homeCarBg"))
    }
}
