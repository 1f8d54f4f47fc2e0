/*
 * Shows an interstitial ad on a FragmentActivity, but only when both gating checks pass. The
 * helper gets fresh load and show callbacks, and none of them carries a listener.
 */
package com.dranoren.carsick.module.weather

import androidx.fragment.app.FragmentActivity
import com.welsalia.common.l_2
import com.welsalia.common.util.a_2
import com.welsalia.topon.module.interstitial.InterstitialAdHelper2

// ─────────────────────────────────────────────────────────────────────────────
// 插屏广告工具
// ─────────────────────────────────────────────────────────────────────────────

/**
 * 在 FragmentActivity 上展示插屏广告的扩展函数。
 *
 * @param adId 广告位 ID
 */
fun FragmentActivity.showInterstitial(adId: String) {
    // Both guards return before any helper is built, so a skipped call creates no ad objects.
    if (!a_2.a(adId) || a_2.b()) return
    if (l_2.H(this)) return

    InterstitialAdHelper2(this, this, InterstitialAdCallback(null, null, null))
        .a("TOPON_PLACEMENT_ID", null, InterstitialShowCallback(null))
}
