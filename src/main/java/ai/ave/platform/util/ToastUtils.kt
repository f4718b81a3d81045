/*
 * Shows short toasts using a stored Application context, so callers need no Context of their own.
 * init must run first, because app is lateinit and reading it earlier throws
 * UninitializedPropertyAccessException.
 */
package ai.ave.platform.util

import android.app.Application
import android.widget.Toast
import androidx.annotation.StringRes

object ToastUtils {
    @JvmField
    val instance = this

    lateinit var app: Application

    fun init(application: Application) {
        app = application
    }

    fun toast(@StringRes id : Int) {
        Toast.makeText(app,id, Toast.LENGTH_SHORT)
            .apply {
                show()
            }
    }

    fun toast(msg : String) {
        Toast.makeText(app,msg, Toast.LENGTH_SHORT)
            .apply {
                show()
            }
    }
}
