/*
 * H reads the global user LiveData and is true only when a user is present with mStatus true.
 */
package com.welsalia.common

import android.app.Activity
import com.welsalia.common.data.bean.AhzyGlobalLiveData

object l_2 {
    /** Whether the signed-in user is a VIP, who sees no ads. */
    @JvmStatic
    fun H(activity: Activity): Boolean = AhzyGlobalLiveData.AhzyUserLiveData.value?.mStatus == true
}
