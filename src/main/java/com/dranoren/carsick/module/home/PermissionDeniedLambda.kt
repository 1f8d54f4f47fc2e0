/*
 * Shows a toast saying permission was permanently denied and must be granted by hand, then returns
 * true.
 */
package com.dranoren.carsick.module.home

import util.ToastHelper

internal class PermissionDeniedLambda(
    private val fragment: HomeFragment
) : () -> Boolean {
    override fun invoke(): Boolean {
        ToastHelper.showToast(fragment, "被永久拒绝授权，请手动授予权限")
        return true
    }
}
