/*
 * Holds one city for the weather screens; it is serializable so it can travel in arguments, and
 * its observable fields are watched by the list rows.
 */
package com.dranoren.carsick.data.bean

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import java.io.Serializable

/** A city: its adcode, name, and for a located city isLocal and the rest of its address. */
data class PcaCode(
    var code: String? = null,
    var name: String? = null,
    var isLocal: Boolean = false,
    var suffix: String? = null
) : Serializable {
    /** The name with its suffix, which tells two cities apart. */
    val nameEx: String?
        get() = name?.let { it + (suffix ?: "") }

    /**
     * Marked transient, so the loaded hours and the delete flag are left out when the city is
     * serialized.
     */
    @Transient
    val mHour24 = ObservableField<Hour24>()

    @Transient
    val mIsDelete = ObservableBoolean()
}
