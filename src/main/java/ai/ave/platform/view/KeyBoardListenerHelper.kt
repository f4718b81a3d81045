package ai.ave.platform.view

import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver

/**
 * Reports the soft keyboard of an activity opening and closing, with its height in pixels,
 * judged from how much of the window the keyboard covers. destroy() stops listening.
 */
class KeyBoardListenerHelper(activity: Activity, private val listener: (isShow: Boolean, keyboardHeight: Int) -> Unit) {

    private val contentView: View = activity.window.decorView
    private var keyboardShown = false

    private val layoutListener = ViewTreeObserver.OnGlobalLayoutListener {
        val visible = Rect()
        contentView.getWindowVisibleDisplayFrame(visible)
        val rootHeight = contentView.rootView.height
        val covered = rootHeight - visible.bottom
        // A cover of more than a quarter of the window is a keyboard, not a navigation bar.
        val shown = covered > rootHeight / 4
        if (shown != keyboardShown) {
            keyboardShown = shown
            listener(shown, if (shown) covered else 0)
        }
    }

    init {
        contentView.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
    }

    fun destroy() {
        contentView.viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
    }
}
