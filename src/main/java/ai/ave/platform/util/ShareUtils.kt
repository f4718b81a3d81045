/*
 * Captures a view's current drawing as a bitmap and stores it in MediaStore as a PNG named after
 * the invite URL's hashCode. When an image with that name already exists, its URI is returned
 * instead.
 */
package ai.ave.platform.util

import android.graphics.Bitmap
import android.net.Uri
import android.view.View

object ShareUtils {
    @Suppress("DEPRECATION")
    fun captureView(view: View): Bitmap {
        view.isDrawingCacheEnabled = true
        view.buildDrawingCache(true)
        // Copies the cache bitmap so the returned image does not depend on the view's drawing
        // cache, which is turned off below.
        val bitmap = Bitmap.createBitmap(view.drawingCache)
        view.isDrawingCacheEnabled = false
        return bitmap
    }

    fun saveImageToGallery(view: View, inviteUrl: String): Uri? {
        val bitmap = captureView(view)
        // The same invite URL gives the same hashCode, and so the same name, which lets the lookup
        // below return the earlier image. The view is still captured first even then.
        val imageName = "${inviteUrl.hashCode()}.png"
        AveFileUtils.queryImageByMediaStore(view.context, imageName)?.also {
            return it
        }
        val imageFileUri = AveFileUtils.saveImgToMediaStore(
            view.context,
            imageName,
            bitmap
        )
        return imageFileUri
    }
}
