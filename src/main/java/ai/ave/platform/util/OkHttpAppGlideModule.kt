/*
 * Replaces Glide's GlideUrl-to-InputStream loader with an OkHttp loader built on the client that
 * UnsafeOkHttpClient.getUnsafeOkHttpClient returns. When that call returns null, nothing is
 * replaced and Glide keeps its default URL loading.
 */
package ai.ave.platform.util

import android.content.Context
import com.bumptech.glide.Glide
import com.bumptech.glide.Registry
import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.module.AppGlideModule
import java.io.InputStream

/**
 * Loads Glide URLs through the client from [UnsafeOkHttpClient].
 */
@GlideModule
class OkHttpAppGlideModule : AppGlideModule() {
    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
        UnsafeOkHttpClient.getUnsafeOkHttpClient()?.also { unsafeClient ->
            registry.replace(
                GlideUrl::class.java,
                InputStream::class.java,
                OkHttpUrlLoader.Factory(unsafeClient)
            )
        }
    }

    /**
     * Returning false makes Glide skip scanning the manifest for legacy module entries and use
     * this annotated module alone.
     */
    override fun isManifestParsingEnabled(): Boolean {
        return false
    }
}
