package com.welsalia.common.data.bean

/** A signed-in user; mStatus is true for a VIP. */
data class User(val mStatus: Boolean)
