/*
 * Wraps a PopupWindow; PopupWindowHolder subclasses it to add an offsets array.
 */
package popup

import android.widget.PopupWindow

open class PopupWindowInfo(val popupWindow: PopupWindow)

/** A popup and the x, y offsets it is shown at. */
class PopupWindowHolder(window: PopupWindow, val offsets: IntArray) : PopupWindowInfo(window)
