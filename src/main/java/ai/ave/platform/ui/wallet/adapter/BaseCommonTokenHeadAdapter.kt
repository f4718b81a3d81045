/*
 * Base list adapter for rows that begin with a token header. Subclasses call loadTokenHeadInfo
 * from their binding code to fill in the coin icon, chain icon, symbol and shortened address. That
 * method also adds a copy icon to the address, and a tap on the head copies the full token string.
 */
package ai.ave.platform.ui.wallet.adapter

import ai.ave.platform.R
import ai.ave.platform.ext.dp
import ai.ave.platform.util.AveAppUtils
import ai.ave.platform.util.TokenFormatUtils

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

import java.util.Locale

abstract class BaseCommonTokenHeadAdapter<M>(@LayoutRes redId: Int) :
    BaseQuickAdapter<M, BaseViewHolder>(redId) {

    private fun copyAddress(token: String?, view: View) {
        AveAppUtils.copy(
            context, token
        )
    }

    fun loadTokenHeadInfo(holder: BaseViewHolder, logo_url: String?, chain:String?, token:String?, symbol:String?){
        var viewIv = holder.getView<ImageView>(R.id.iv_hot_coin_icon);
        var symbolNew = "?";
        if (null != symbol && symbol.isNotEmpty()) {
            symbolNew = symbol.uppercase(Locale.getDefault());
        }
        // The coin icon reloads only when the stored tag differs from symbol as given, while the
        // tag holds the uppercased symbol or "?". For example, "ETH" is tagged "ETH" and is
        // skipped on the next bind, but "eth" is tagged "ETH" and a null symbol is tagged "?", so
        // those reload on every bind.
        if (viewIv.getTag() == null || viewIv.getTag().toString() != symbol) {
            AveAppUtils.loadCoinIcon(context, logo_url, chain, token, symbol, viewIv, null, -1, -1);
            viewIv.setTag(symbolNew);
        }
        AveAppUtils.loadServerChainIcon(context, chain, holder.getView(R.id.iv_hot_coin_chain));
        // The address text is the formatted form of token, with null passed as an empty string,
        // and tv_name gets the raw symbol.
        holder.setText(R.id.tv_name, symbol).setText(R.id.tv_address, TokenFormatUtils.formatAddressString(token ?: ""))

        val addressView = holder.getView<TextView>(R.id.tv_address)
        // The copy icon is fixed at 12dp square; without these bounds setCompoundDrawables would
        // not draw it.
        val copyDrawable = ContextCompat.getDrawable(addressView.context, R.mipmap.ic_copy_gray)?.apply {
            setBounds(0, 0, 12.dp, 12.dp)
        }
        addressView.setCompoundDrawables(null, null, copyDrawable, null)

        // The tap copies the unformatted token string, not the shortened text shown in tv_address.
        holder.getView<View>(R.id.layout_head).setOnClickListener { view: View ->
            copyAddress(
                token,
                view
            )
        }
    }

}
