package com.dranoren.carsick.module.weather.search

import android.view.MotionEvent
import android.view.View
import app.toast.KeyboardHelper

class KeyboardHideTouchListener : View.OnTouchListener {
    override fun onTouch(view: View, motionEvent: MotionEvent): Boolean {
        // Action 2 is ACTION_MOVE, so a drag hides the keyboard.
        if (motionEvent.action == 2) {
            KeyboardHelper.hideKeyboard(view)
        }

        // Returning false leaves every event, moves too, to the view's own handling.
        return false
    }
}
