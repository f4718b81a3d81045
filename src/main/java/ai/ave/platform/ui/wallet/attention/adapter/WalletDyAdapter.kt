/*
 * Pager adapter that shows one WalletManagerChildFragment per wallet group in datas and passes
 * each fragment its group's group_id as an argument. addData, move and remove change the list in
 * place and then call notifyDataSetChanged so the pager updates its pages.
 */
package ai.ave.platform.ui.wallet.attention.adapter

import ai.ave.platform.ui.wallet.attention.WalletManagerChildFragment
import ai.ave.platform.ui.wallet.attention.resp.WalletGroupData

import android.os.Bundle

import androidx.fragment.app.FragmentManager

class WalletDyAdapter(fm: FragmentManager, datas: MutableList<WalletGroupData>) :
    DynamicFragmentStatePagerAdapter<WalletGroupData>(fm) {
    val datas: MutableList<WalletGroupData> = datas
    fun addData(data: WalletGroupData) {
        datas.add(data)
        this.notifyDataSetChanged()
    }

    override fun getCount(): Int {
        return datas.size
    }

    fun move(from: Int, to: Int) {
        // The item is removed first and then inserted, so to is an index in the final list:
        // [A,B,C] with move(0, 2) gives [B,C,A].
        datas.add(to, datas.removeAt(from))
        this.notifyDataSetChanged()
    }

    override fun getItem(position: Int): WalletManagerChildFragment {
        val managerChildFragment = WalletManagerChildFragment()
        val bundle = Bundle()
        bundle.putInt("group_id", datas[position].group_id)
        managerChildFragment.setArguments(bundle)
        return managerChildFragment
    }

    override fun dataEquals(oldData: WalletGroupData?, newData: WalletGroupData?): Boolean {
        return oldData == newData
    }

    override fun getDataPosition(data: WalletGroupData?): Int {
        // This returns -1 when the group is not in the list.
        return datas.indexOf(data)
    }

    override fun getItemData(position: Int): WalletGroupData? {
        // Positions past the end give null instead of throwing.
        return if (position < datas.size) datas[position] else null
    }

    fun remove(position: Int) {
        datas.removeAt(position)
        this.notifyDataSetChanged()
    }
}
