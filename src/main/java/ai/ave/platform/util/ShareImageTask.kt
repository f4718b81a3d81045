/*
 * Prepares an image on a background thread, then hands its URI and mContent to
 * AveAppUtils.shareLinkUrl. An image already in MediaStore under the given name is reused.
 * Otherwise the image is decoded from a resource or a Base64 payload and saved through
 * AveFileUtils.
 */
package ai.ave.platform.util

import android.app.Activity
import android.content.ContentResolver
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.AsyncTask
import android.util.Base64

class ShareImageTask(private val mContext: Activity, private val mContent: String?) : AsyncTask<String, Void, Uri?>() {

    /**
     * params[0] is the image name and params[1] is the source. The source is a resource ID in text
     * form when the name starts with the android.resource scheme. Otherwise it is a data string
     * such as "data:image/png;base64,<payload>", where index 1 after the comma split is <payload>.
     */
    override fun doInBackground(vararg params: String): Uri? {
        val imageName = params[0]
        val logoUrl = params[1]

        AveFileUtils.queryImageByMediaStore(mContext, imageName)?.also {
            return it
        }

        val bitmap = if (imageName.startsWith(ContentResolver.SCHEME_ANDROID_RESOURCE)) {
            BitmapFactory.decodeResource(mContext.resources, logoUrl.toInt(), null)!!
        } else {
            val base64Arr = logoUrl.split(",")

            val imageBytes = Base64.decode(base64Arr[1], Base64.DEFAULT)
            BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.size)!!
        }

        return AveFileUtils.saveImgToMediaStore(mContext, imageName, bitmap)!!
    }

    /**
     * Runs on the main thread with the reused or newly saved URI.
     */
    override fun onPostExecute(result: Uri?) {
        AveAppUtils.shareLinkUrl(mContext, mContent, result)
    }
}
