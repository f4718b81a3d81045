/*
 * Turns a search-history entry into a 14dp icon at the start of a TextView. setSearchHistoryIcon
 * calls loadTokenIcon, which picks an image source by tab position and either builds a rounded
 * avatar in place or hands a request to AveAppUtils. The listener then sends the loaded drawable,
 * or a text-bitmap fallback, to applyIconToTextView. The ImageView from createIconView only serves
 * as the load target.
 */
package ai.ave.platform.ui.search.helper

import ai.ave.platform.ext.dp
import ai.ave.platform.ui.search.model.SearchHistory
import ai.ave.platform.util.AveAppUtils
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

/**
 * 代币图标加载工具
 * 负责搜索历史的图标加载
 */
object TokenIconHelper {

    /**
     * Each load gets a fresh ImageView with 14dp by 14dp layout parameters from the FrameLayout it
     * is added to; only the ImageView is returned.
     */
    fun createIconView(context: Context): ImageView {
        val imageView = ImageView(context)
        val layoutParams =
            ViewGroup.LayoutParams(14.dp, 14.dp)
        val frameLayout = FrameLayout(context)
        frameLayout.addView(imageView, layoutParams)
        return imageView
    }


    // 加载代币图标的方法
    fun loadTokenIcon(
        activity: Context,
        item: SearchHistory,
        listener: RequestListener<Drawable?>
    ) {
        // Only tab positions 1 and 0 are handled; any other value, including SearchHistory's
        // default of -1, loads nothing and never calls the listener.
        if (item.tabPosition == 1) {
            // wallet address
            if (item.walletLogo?.logo.isNullOrEmpty()) {
                // With no wallet logo URL the avatar is generated from walletAddress; a null
                // bitmap makes the !! below throw.
                val avatar = AveAppUtils.generateAvatarBitmap(item.walletAddress, 80, 80, 10)
                val bitmapDrawable = BitmapDrawable(
                    activity.resources,
                    getRoundedCornerBitmap(avatar!!, 50.dp.toFloat())
                )
                // This calls the listener synchronously with the item as model, a null target and
                // the LOCAL data source, so listeners must accept a null target.
                listener.onResourceReady(bitmapDrawable, item, null, DataSource.LOCAL, false)
            } else {
                AveAppUtils.loadImage(
                    activity,
                    item.walletLogo?.logo,
                    createIconView(activity),
                    listener
                )
            }
        } else if (item.tabPosition == 0) {
            //  nft
            if (item.isNft()) {
                // An NFT entry loads from logo, while other tokens load from logo_url.
                AveAppUtils.loadImage(
                    activity,
                    item.logo,
                    createIconView(activity),
                    listener
                )
            } else {
                // Rune, inscription and other chains all make the same loadCoinIcon call, passing
                // -1 for the last two arguments.
                if (AveAppUtils.isRune(item.chain)) {
                    AveAppUtils.loadCoinIcon(
                        activity,
                        item.logo_url,
                        item.chain,
                        item.token,
                        item.symbol,
                        createIconView(activity),
                        listener,
                        -1, -1,
                    )
                } else if (AveAppUtils.isInscription(item.chain, item.token)) {
                    AveAppUtils.loadCoinIcon(
                        activity,
                        item.logo_url,
                        item.chain,
                        item.token,
                        item.symbol,
                        createIconView(activity),
                        listener,
                        -1, -1,
                    )
                } else {

                    AveAppUtils.loadCoinIcon(
                        activity,
                        item.logo_url,
                        item.chain,
                        item.token,
                        item.symbol,
                        createIconView(activity),
                        listener,
                        -1, -1,
                    )
                }
            }
        }

    }

    fun setSearchHistoryIcon(
        context: Context?,
        searchHistory: SearchHistory,
        tv: TextView
    ) {
        // Without a context nothing loads and the TextView keeps its current drawables.
        if (context == null) return
        TokenIconHelper.loadTokenIcon(
            context,
            searchHistory,
            object : RequestListener<Drawable?> {
                // Falls back to a bitmap built from chain and symbol. Returning true marks the
                // failure as handled for Glide.
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable?>,
                    isFirstResource: Boolean
                ): Boolean {
                    //加载失败处理
                    val bt = AveAppUtils.getTextBitmap(
                        context,
                        searchHistory.chain,
                        searchHistory.symbol,
                        ImageView(context)
                    )
                    val drawable = BitmapDrawable(context.resources, bt)
                    applyIconToTextView(drawable, tv)
                    return true
                }

                // The target is nullable because the generated-avatar path passes null. Returning
                // true stops Glide from setting the drawable on its ImageView target, so the icon
                // appears only on the TextView.
                override fun onResourceReady(
                    resource: Drawable,
                    model: Any,
                    target: Target<Drawable?>?,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    applyIconToTextView(resource, tv)
                    return true
                }
            })

    }

    fun applyIconToTextView(
        iconDrawable: Drawable,
        textView: TextView
    ) {
        // setCompoundDrawables draws with the drawable's current bounds, so the icon is fixed here
        // to 14dp square whatever its source size.
        iconDrawable.setBounds(0, 0, 14.dp, 14.dp)
        textView.compoundDrawablePadding = 4.dp
        // Sets the left drawable and clears the top, right and bottom ones.
        textView.setCompoundDrawables(iconDrawable, null, null, null)
    }

    /**
     * An opaque, anti-aliased rounded rect is drawn on a transparent ARGB_8888 canvas, then SRC_IN
     * keeps source pixels only where that mask has alpha. With cornerRadius 10, for example, pixel
     * (0,0) stays transparent and the center keeps its color.
     */
    fun getRoundedCornerBitmap(bitmap: Bitmap, cornerRadius: Float): Bitmap {
        val width = bitmap.width
        val height = bitmap.height
        val output = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(output)
        val paint = Paint()
        paint.isAntiAlias = true
        val rect = Rect(0, 0, width, height)
        val rectF = RectF(rect)
        canvas.drawARGB(0, 0, 0, 0)
        canvas.drawRoundRect(rectF, cornerRadius, cornerRadius, paint)
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
        canvas.drawBitmap(bitmap, rect, rect, paint)
        return output
    }
}
