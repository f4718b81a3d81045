package ai.ave.platform.ui.market.fragment

import ai.ave.platform.BaseBindingFragment
import ai.ave.platform.R
import ai.ave.platform.adapter.AppendixUrlAdapter
import ai.ave.platform.databinding.LayoutMarketBrc20CoinInfoBinding
import ai.ave.platform.http.HttpResponseCallback
import ai.ave.platform.http.OkHttpClientManager
import ai.ave.platform.model.AppendixUrlInfo
import ai.ave.platform.model.CoinAppendix
import ai.ave.platform.model.InscriptionIntroductionInfo
import ai.ave.platform.ui.market.NewMarketFragment
import ai.ave.platform.util.AveAppUtils
import ai.ave.platform.util.AveDateUtils
import ai.ave.platform.util.FastJsonUtil
import ai.ave.platform.util.PriceUtil
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * The info tab of an inscription or rune token page (NewMarketFragment): deploy data of the
 * token (number, creator, deploy time, limit per mint), its supply as the page's extra detail
 * has it, and the project's description and links from the appendix.
 */
class MarketInfoFragment : BaseBindingFragment<LayoutMarketBrc20CoinInfoBinding>() {

    private var coinToken = ""
    private var coinChain = ""
    private var logoUrl: String? = null
    private var symbol: String? = null

    companion object {
        /**
         * Reads "coin_token" and "coin_chain" from args.
         */
        fun newInstance(args: Bundle?): MarketInfoFragment {
            val fragment = MarketInfoFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun getViewBinding(): LayoutMarketBrc20CoinInfoBinding {
        return LayoutMarketBrc20CoinInfoBinding.inflate(layoutInflater)
    }

    override fun initView(savedInstanceState: Bundle?) {
        coinToken = arguments?.getString("coin_token", "") ?: ""
        coinChain = arguments?.getString("coin_chain", "") ?: ""
        binding.tokenInfoLabel.text = getString(R.string.coin_info)
        binding.fullNameLabel.text = getString(R.string.token)
        binding.codeLabel.text = getString(R.string.coin_info_number)
        binding.creatorText.text = getString(R.string.coin_info_creator)
        binding.timeLabel.text = getString(R.string.brc20_create_time_text)
        binding.mintOnceLabel.text = getString(R.string.coin_info_mint_limit)
        binding.maxNumberLabel.text = getString(R.string.coin_info_max_supply)
        binding.floatLabel.text = getString(R.string.coin_info_minted)
        binding.communicationLabel.text = getString(R.string.media_community)
        binding.urlList.layoutManager = LinearLayoutManager(fragmentActivity, RecyclerView.HORIZONTAL, false)
        binding.nameCopyIcon.setOnClickListener {
            if (coinToken.isNotEmpty()) AveAppUtils.copy(fragmentActivity, coinToken)
        }
        binding.fullNameText.text = coinToken
        binding.websiteLayout.visibility = View.GONE
        binding.whitePaperLayout.visibility = View.GONE
        binding.communicationInfoLayout.visibility = View.GONE
        binding.infoLayout.visibility = View.GONE
        showHeader()
        showSupply()
    }

    override fun initData() {
        super.initData()
        requestData()
    }

    /**
     * Called by NewMarketFragment once the token detail has loaded. Before this page has its
     * view, the values are only kept for initView.
     */
    fun onRefreshData(logoUrl: String?, symbol: String?) {
        if (!logoUrl.isNullOrEmpty()) this.logoUrl = logoUrl
        if (!symbol.isNullOrEmpty()) this.symbol = symbol
        if (view == null) return
        showHeader()
        showSupply()
    }

    private fun showHeader() {
        binding.nameText.text = symbol ?: ""
        AveAppUtils.loadServerChainIcon(fragmentActivity, coinChain, binding.chainIcon)
        AveAppUtils.loadCoinIcon(fragmentActivity, logoUrl, coinToken, symbol, coinChain, binding.coinIcon, null, -1, -1)
    }

    /**
     * Max supply and minted amount come from the extra detail the host page has loaded; a row
     * without a value is hidden.
     */
    private fun showSupply() {
        val extraInfo = (parentFragment as? NewMarketFragment)?.marketModel?.extraInfo
        val max = extraInfo?.max ?: 0.0
        binding.maxNumberLayout.visibility = if (max > 0) View.VISIBLE else View.GONE
        binding.maxNumberText.text = PriceUtil.formatVol(max)
        val minted = extraInfo?.confirmed_minted ?: 0L
        binding.floatText.text = PriceUtil.formatVol(minted.toDouble())
        binding.floatText.visibility = if (minted > 0) View.VISIBLE else View.GONE
        binding.floatLabel.visibility = binding.floatText.visibility
    }

    private fun requestData() {
        val path = when {
            AveAppUtils.isInscription(coinChain, coinToken) -> "/v4/inscription_tokens/introduction?tokenId=$coinToken-$coinChain"
            AveAppUtils.isRune(coinChain) -> "/v1/rune_tokens/introduction?tokenId=$coinToken-$coinChain"
            else -> return
        }
        OkHttpClientManager.getInstance().requestByGet(fragmentActivity, path, object : HttpResponseCallback<InscriptionIntroductionInfo>() {
            override fun onSuccess(response: InscriptionIntroductionInfo?) {
                if (response == null || view == null) return
                showIntroduction(response)
            }

            // Errors leave the page as it was.
            override fun onError(errorCode: Int, errorMessage: String) {
            }
        })
    }

    private fun showIntroduction(info: InscriptionIntroductionInfo) {
        if (logoUrl.isNullOrEmpty() && !info.logo_url.isNullOrEmpty()) logoUrl = info.logo_url
        if (symbol.isNullOrEmpty() && !info.symbol.isNullOrEmpty()) symbol = info.symbol
        showHeader()
        showSupply()
        binding.fullNameText.text = if (info.Token.isNullOrEmpty()) coinToken else info.Token
        binding.codeText.text = if (info.inscription_number.isNullOrEmpty()) "--" else info.inscription_number
        binding.createNameText.text = if (info.creator.isNullOrEmpty()) "--" else AveAppUtils.formatTokenAddress(info.creator)
        binding.createCopyIcon.visibility = if (info.creator.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.createCopyIcon.setOnClickListener { AveAppUtils.copy(fragmentActivity, info.creator) }
        binding.timeText.text = formatTime(info.created_at)
        binding.mintOnceLayout.visibility = if (info.limit.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.mintOnceText.text = info.limit ?: ""
        showAppendix(if (info.appendix.isNullOrEmpty()) null else FastJsonUtil.toObject(info.appendix, CoinAppendix::class.java))
    }

    /**
     * created_at comes as epoch seconds or as text; text is shown as it is.
     */
    private fun formatTime(createdAt: String?): String {
        if (createdAt.isNullOrEmpty()) return "--"
        val seconds = createdAt.toLongOrNull() ?: return createdAt
        return AveDateUtils.formatBySecond(seconds, "yyyy-MM-dd HH:mm:ss")
    }

    /**
     * Description, website, white paper and the community links of the appendix; each part
     * without a value is hidden.
     */
    private fun showAppendix(appendix: CoinAppendix?) {
        binding.projectInfoText.text = appendix?.description ?: ""
        binding.infoLayout.visibility = if (appendix?.description.isNullOrEmpty()) View.GONE else View.VISIBLE
        bindLink(binding.websiteLayout, binding.websiteText, appendix?.website)
        bindLink(binding.whitePaperLayout, binding.whitePaperText, appendix?.whitepaper)
        val links = mutableListOf<AppendixUrlInfo>()
        addLink(links, appendix?.twitter, R.mipmap.ic_tag_twitter)
        addLink(links, appendix?.telegram, R.mipmap.ic_tag_telegram)
        binding.communicationInfoLayout.visibility = if (links.isEmpty()) View.GONE else View.VISIBLE
        binding.urlList.adapter = AppendixUrlAdapter(links)
    }

    private fun bindLink(layout: View, textView: TextView, url: String?) {
        layout.visibility = if (TextUtils.isEmpty(url)) View.GONE else View.VISIBLE
        textView.text = url ?: ""
        layout.setOnClickListener { if (!url.isNullOrEmpty()) AveAppUtils.openBrowser(fragmentActivity, url) }
    }

    private fun addLink(links: MutableList<AppendixUrlInfo>, url: String?, iconRes: Int) {
        if (url.isNullOrEmpty()) return
        links.add(AppendixUrlInfo().apply {
            this.url = url
            resourceId = iconRes
        })
    }
}
