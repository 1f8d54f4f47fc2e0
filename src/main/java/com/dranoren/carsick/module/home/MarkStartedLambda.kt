/*
 * Sets the fragment's isStarted flag, which switches on location updates.
 */
package com.dranoren.carsick.module.home

internal class MarkStartedLambda(
    private val fragment: HomeFragment
) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.isStarted.value = true
    }
}
