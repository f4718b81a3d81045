/*
 * Binds TON NFT transfer records to history rows, one row per record, showing status, time, action
 * type and an amount or preview text. The list can be replaced through setList, which redraws
 * every row. Tapping a row opens the record's first base transaction as a TON transaction page in
 * the browser.
 */
package ai.ave.platform.adapter

import ai.ave.platform.databinding.LayoutTonNftHistoryItemBinding
import ai.ave.platform.model.TonNftTransferInfo
import ai.ave.platform.util.AveAppUtils
import ai.ave.platform.util.AveDateUtils
import ai.ave.platform.util.PriceUtil
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import org.web3j.utils.Convert

class TonNftHistoryAdapter(var transferList: List<TonNftTransferInfo?>?) :
    RecyclerView.Adapter<TonNftHistoryAdapter.HistoryViewHolder>() {
    override fun getItemCount(): Int {
        // A null list counts as zero rows, so the RecyclerView shows nothing until setList
        // supplies data.
        var count = 0
        if (transferList != null)
            count = transferList!!.size
        return count
    }

    fun setList(list: List<TonNftTransferInfo?>?) {
        // notifyDataSetChanged rebinds all rows because the new list is not diffed against the old
        // one.
        transferList=list
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: HistoryViewHolder, position: Int) {
        holder.bindItem(transferList?.get(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HistoryViewHolder {
        return HistoryViewHolder(
            LayoutTonNftHistoryItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    class HistoryViewHolder(val historyBinding: LayoutTonNftHistoryItemBinding) :
        RecyclerView.ViewHolder(
            historyBinding.root
        ) {
        fun bindItem(item: TonNftTransferInfo?) {
            if (item == null) return
            item.action?.status?.let { historyBinding.tvStatus.text=it }?:run {
                historyBinding.tvStatus.setText("")
            }
            // The status is compared to "ok" ignoring case, so "OK" also gets the rise colour and
            // every other or missing status gets the fall colour.
            AveAppUtils.setRiseFallColorOnText(historyBinding.tvStatus,"ok".equals(item.action?.status,true))
            historyBinding.tvTime.text=AveDateUtils.formatBySecond(item.timestamp,"MM-dd HH:mm")
            var amount:String?=""
            // A positive amount is divided by 10^9 through the GWEI unit, so 1500000000 becomes
            // 1.5 and shows as the formatted price plus " TON". A zero or missing amount falls
            // back to the preview value.
            if((item.action?.amount?:0)>0){
                amount=PriceUtil.formatPrice(Convert.fromWei(item.action?.amount.toString(), Convert.Unit.GWEI).toDouble())+" TON"
            }else item.action?.simple_preview?.value?.let { amount=it }
            item.action?.showName?.let { historyBinding.tvType.text=it }?: run {
                historyBinding.tvType.text="--"
            }
            // When neither an amount nor a preview text is present, the row shows "--" instead of
            // a blank.
            if(amount?.isEmpty()==true) amount="--"
            historyBinding.tvInfoTitle.text=amount
            historyBinding.root.setOnClickListener {
                openTransaction(item)
            }
        }

        /**
         * Builds a "ton" transaction link from the first hash in base_transactions and opens it in
         * the browser.
         */
        fun openTransaction(info: TonNftTransferInfo){
            if(info.action?.base_transactions?.size?:0>0)
                historyBinding.root.context.let {
                    AveAppUtils.openBrowser(
                        it, AveAppUtils.parsePairUrl(
                            "ton",
                            info.action?.base_transactions?.firstOrNull()?:"",
                            "transaction")
                    )
                }
        }
    }
}
