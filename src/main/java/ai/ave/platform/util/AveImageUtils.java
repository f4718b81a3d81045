/*
 * Loads images into ImageViews with Glide. The overloads funnel into two paths. The seven-argument
 * loadImage sets placeholder and error drawables and applies a transform such as center crop,
 * circle or rounded corners. The shorter loadImage overloads set drawables without a transform,
 * and replaceHttps is a separate string helper.
 */
package ai.ave.platform.util;

import ai.ave.platform.R;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

public class AveImageUtils {

    /**
     * Ends in the seven-argument overload with the app's default placeholder and coin icon error
     * drawables.
     */
    public static void loadImage(Context context, String url, ImageView ivPic, RequestOptions requestOptions) {
        loadImage(context, url, true, ivPic, requestOptions);
    }

    public static void loadImageToCenterCrop(Context context, String url, ImageView ivPic) {
        loadImage(context, url, ivPic, RequestOptions.bitmapTransform(new CenterCrop()));
    }

    public static void loadImageToCircle(Context context, String url, ImageView ivPic) {
        loadImage(context, url, ivPic, RequestOptions.bitmapTransform(new CircleCrop()));
    }

    public static void loadImageToRoundedCorners(Context context, String url, ImageView ivPic, int radius) {
        loadImage(context, url, ivPic, RequestOptions.bitmapTransform(new RoundedCorners(radius)));
    }

    public static String replaceHttps(String url) {
        if (url == null) {
            url = "";
        }
        if (url.contains("https")) {
            return url.replace("https", "http");
        } else {
            return url;
        }
    }

    public static void loadImage(Context context, String url, boolean isUpdateCoinIconUrl, ImageView ivPic, RequestOptions requestOptions) {
        loadImage(context, url, true, ivPic, requestOptions, R.mipmap.ic_image_placeholder, R.mipmap.ic_coin_icon_default);
    }

    public static void loadImageToCircle(Context context, String url, ImageView ivPic, int defaultImage) {
        loadImage(context, url, true, ivPic, RequestOptions.bitmapTransform(new CircleCrop()), defaultImage, defaultImage);
    }

    public static void loadImageToRoundedCorners(Context context, String url, ImageView ivPic, int defaultRes, int radius) {
        // Passes 0 as the placeholder id, and defaultRes serves as the error drawable.
        loadImage(context, url, true, ivPic, RequestOptions.bitmapTransform(new RoundedCorners(radius)), 0, defaultRes);
    }

    public static void loadImage(Context context, String url, boolean isUpdateCoinIconUrl, ImageView ivPic, RequestOptions requestOptions, int placeHolder, int error) {
        RequestBuilder<Drawable> requestBuilder;
        // A null url is replaced by "" before loading.
        requestBuilder = Glide.with(context).load(url == null ? "" : url).placeholder(placeHolder).error(error);
        requestBuilder.apply(requestOptions).into(ivPic);
    }

    public static void loadImage(final Context context, String url, ImageView imageView) {
        loadImage(context, url, imageView, true);
    }

    public static void loadImage(final Context context, String url, ImageView imageView, boolean isUpdateCoinIconUrl) {
        RequestBuilder<Drawable> requestBuilder;
        String adjustUrl = url;
        // A null url becomes "" only when the flag is true; when it is false, null is handed to
        // Glide unchanged.
        if (isUpdateCoinIconUrl && url == null) {
            adjustUrl = "";
        }
        requestBuilder = Glide.with(context).load(adjustUrl).placeholder(R.mipmap.ic_image_placeholder).error(R.mipmap.ic_coin_icon_default);
        requestBuilder.into(imageView);
    }

    /**
     * Sets no placeholder, and sets the error drawable only when defaultImage is non-zero; url is
     * passed as given.
     */
    public static void loadImage(final Context context, String url, ImageView imageView, int defaultImage) {
        RequestBuilder<Drawable> requestBuilder = Glide.with(context).load(url);
        if (defaultImage != 0) {
            requestBuilder = requestBuilder.error(defaultImage);
        }
        requestBuilder.into(imageView);
    }
}
