/*
 * Reads boolean switches from shared preferences, fetching the Application from Koin on each
 * access. a reads any key and b reads ad_free.
 */
package com.welsalia.common.util

import android.app.Application
import android.content.Context
import org.koin.java.KoinJavaComponent

/**
 * The remote switches, as last received from the maker's config service and kept in the prefs
 * "remote_switch"; a switch never received is off.
 */
object a_2 {
    /**
     * This is a getter, so each call looks up the preferences again instead of holding them.
     */
    private val prefs
        get() = KoinJavaComponent.get<Application>(Application::class.java)
            .getSharedPreferences("remote_switch", Context.MODE_PRIVATE)

    fun a(key: String): Boolean = prefs.getBoolean(key, false)

    /** The switch that lets everyone use every feature without VIP or ads. */
    fun b(): Boolean = a("ad_free")
}
