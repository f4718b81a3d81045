/*
 * Shows a token's bubble map in a bottom popup by loading a web page into a WebView taken from a
 * shared cache. show builds the popup with destroy-on-dismiss. initPopupContent acquires the
 * WebView, adds it to the container and loads the page for the token's chain and token. onDismiss
 * then asks the cache holder to prepare a WebView again.
 */
package ai.ave.platform.ui.market.pop

import ai.ave.platform.R
import ai.ave.platform.databinding.PopTokenBubbleBinding
import ai.ave.platform.ext.viewBinding
import ai.ave.platform.model.CoinInfo
import ai.ave.platform.view.web.AveRobustWebView
import ai.ave.platform.view.web.AveWebViewCacheHolder

import android.content.Context
import android.widget.FrameLayout

import androidx.core.content.ContextCompat

import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BottomPopupView

class PopTokenBubble(context: Context, private val coinInfo: CoinInfo) : BottomPopupView(context) {
    companion object {
        /**
         * Builds a new popup instance on every call, and that instance is destroyed when
         * dismissed.
         */
        fun show(context: Context, coinInfo: CoinInfo) {
            XPopup.Builder(context)
                .isDestroyOnDismiss(true)
                .asCustom(PopTokenBubble(context, coinInfo))
                .show()
        }
    }

    private val vb by viewBinding(PopTokenBubbleBinding::bind)

    lateinit var webView: AveRobustWebView

    override fun getImplLayoutId(): Int {
        return R.layout.pop_token_bubble
    }

    override fun initPopupContent() {
        super.initPopupContent()
        vb?.run {
            // Acquired on each content init, before it is styled, added to the container and given
            // its page.
            webView = AveWebViewCacheHolder.acquireWebViewInternal(context)
            webView.apply {
                setBackgroundColor(ContextCompat.getColor(context, R.color.token_bubble_bg))
                // The WebView fills the container in both directions.
                fmContainer.addView(this, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
            }
            // The bubble map service identifies BSC by its chain id
            val chain = if("bsc".equals(coinInfo.chain, true)){ "56" } else coinInfo.chain
            // Only "bsc" (in any case) is replaced. Every other chain value passes through
            // unchanged.
            webView.loadUrl("https://app.insightx.network/bubblemaps/${chain}/${coinInfo.token}")
        }
    }

    override fun onDismiss() {
        super.onDismiss()
        // Lets the cache holder ready a WebView for the next acquire after this popup closes.
        AveWebViewCacheHolder.prepareWebView()
    }

}
