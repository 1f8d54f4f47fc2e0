/*
 * One app-wide LiveData holding the signed-in user, shared by all observers.
 */
package com.welsalia.common.data.bean

import androidx.lifecycle.MutableLiveData

object AhzyGlobalLiveData {
    /** The signed-in user; null while nobody is signed in. */
    object AhzyUserLiveData : MutableLiveData<User?>()
}
