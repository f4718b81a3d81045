/*
 * Shows the RPC nodes of one chain passed in the intent as two lists: the chain's built-in urls,
 * whose text goes through the helper's getHideUrl and which cannot be deleted, and the user's
 * custom urls, which can be added through a dialog and removed by long-press. Both adapters share
 * one CoinNodeHelper and read the current node through getCurrentChainNode, so each adapter's
 * notifyAllData redraws both lists to keep a single check mark. Closing the page, by toolbar or
 * back, asks the helper for the checked node and returns it as the activity result.
 */
package ai.ave.platform.ui.node

import ai.ave.platform.R
import ai.ave.platform.databinding.ActivityCoinNodeDetailBinding
import ai.ave.platform.databinding.DialogAddCoinNodeBinding
import ai.ave.platform.databinding.DialogDeleteCoinNodeBinding
import ai.ave.platform.model.ChainNodeRpcInfo
import ai.ave.platform.model.CustomChainInfo
import ai.ave.platform.ui.BaseBindingActivity
import ai.ave.platform.util.HardwareUtils

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Patterns
import android.view.Gravity
import android.view.WindowManager
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager

/** 币种节点详情 */
class CoinNodeDetailActivity : BaseBindingActivity<ActivityCoinNodeDetailBinding>(), CoinNodeDetailAdapter.ICheckNode {

    /**
     * Set at the start of initViews, before any adapter is bound, because getCurrentChainNode
     * hands it to the adapters on every bind.
     */
    private lateinit var nodeEntity: CustomChainInfo

    /**
     * The same list instance is passed to showUrlAdapter.bindData, so adds and removes here show
     * up once that adapter is rebound.
     */
    private val rpcNodes = mutableListOf<ChainNodeRpcInfo>()
    /**
     * Shared by both adapters and this activity, so a selection or a speed result recorded here is
     * seen by both lists.
     */
    private val nodeHelper = CoinNodeHelper()

    /**
     * The built-in list: isHideUrl is true and long-press does nothing.
     */
    private val hideUrlAdapter: CoinNodeDetailAdapter = object : CoinNodeDetailAdapter(this@CoinNodeDetailActivity, nodeHelper, true) {
        override fun onShowDeleteDialog(bean: ChainNodeRpcInfo) {
            // 不支持删除
        }

        override fun notifyAllData() {
            notifyDataSetChanged()
            // The other list must redraw as well, since its check marks compare against the same
            // current node.
            showUrlAdapter.notifyDataSetChanged()
        }
    }

    /**
     * The custom list: urls are shown in full and long-press opens the delete dialog.
     */
    private val showUrlAdapter: CoinNodeDetailAdapter = object : CoinNodeDetailAdapter(this@CoinNodeDetailActivity, nodeHelper, false) {
        override fun onShowDeleteDialog(bean: ChainNodeRpcInfo) {
            showDeleteNodeDialog(bean)
        }

        override fun notifyAllData() {
            notifyDataSetChanged()
            hideUrlAdapter.notifyDataSetChanged()
        }
    }

    override fun getViewBinding(): ActivityCoinNodeDetailBinding {
        return ActivityCoinNodeDetailBinding.inflate(layoutInflater)
    }

    override fun initViews(savedInstanceState: Bundle?) {
        // A missing extra falls back to an empty CustomChainInfo, so the page still opens with
        // empty lists.
        nodeEntity = intent.getParcelableExtra<CustomChainInfo>("coin_info") ?: CustomChainInfo()
        binding.toolbar.tvPageTitle.text = nodeEntity.name ?: ""
        binding.toolbar.tvPageClose.setOnClickListener {
            onConfirmSelect()
        }
        binding.rvCoinNode.layoutManager = LinearLayoutManager(this)
        binding.rvCoinNode.adapter = hideUrlAdapter

        binding.rvCustomNode.layoutManager = LinearLayoutManager(this)
        binding.rvCustomNode.adapter = showUrlAdapter

        binding.btCoinNodeRecommend.setOnClickListener {
            showAddNodeDialog()
        }
        loadNodes()
    }

    override fun onBackPressed() {
        // Back is routed through the close button so that leaving always sets a result.
        binding.toolbar.tvPageClose.performClick()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the helper's executor when the page goes away.
        nodeHelper.cancelExecutor()
    }

    // 确认选择
    private fun onConfirmSelect() {
        // The result can be null; RESULT_OK is still sent, only without the node extra.
        val result = nodeHelper.getCheckRpcNode(nodeEntity)
        Intent().apply {
            if (result != null) {
                putExtra("label_chain_node_rpc", result)
            }
            setResult(Activity.RESULT_OK, this)
        }
        finish()
    }

    // 添加自定义节点窗口
    private fun showAddNodeDialog() {
        val addDialogBinding = DialogAddCoinNodeBinding.inflate(layoutInflater)
        val moreDialog: AlertDialog = AlertDialog.Builder(activity).create()
        addDialogBinding.tvConfirm.setOnClickListener {
            // The dialog closes before the input is checked, so a rejected url means opening it
            // again.
            moreDialog.dismiss()
            var url = (addDialogBinding.tvDialogUrl.text?.toString() ?: "")
            if (url.isEmpty()) {
                Toast.makeText(activity, resources.getString(R.string.input_error_text), Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            // The trimmed text must match Patterns.WEB_URL as a whole, then must not already exist
            // for this chain.
            if (isValidUrl(url.trim())) {
                if (nodeHelper.isSameUrl(url.trim(), nodeEntity)) {
                    Toast.makeText(activity, resources.getString(R.string.exist_error_text), Toast.LENGTH_SHORT).show()
                } else {
                    // addCustomRpcUrl can return null; the list is rebound either way.
                    val newNode = nodeHelper.addCustomRpcUrl(url.trim(), nodeEntity)
                    newNode?.let {
                        rpcNodes.add(it)
                    }
                    showUrlAdapter.bindData(rpcNodes)
                }
            } else {
                Toast.makeText(activity, resources.getString(R.string.input_error_text), Toast.LENGTH_SHORT).show()
            }
        }
        addDialogBinding.tvCancel.setOnClickListener { moreDialog.dismiss() }
        moreDialog.setView(addDialogBinding.root)
        moreDialog.show()
        // The window exists only after show(), so sizing happens here: centered, as wide as the
        // screen minus R.dimen.dp_64, with a transparent background.
        moreDialog.window?.let {
            it.decorView.setPadding(0, 0, 0, 0)
            it.setWindowAnimations(R.style.BottomDialogInAndOutAnimation)
            val wl: WindowManager.LayoutParams = it.attributes
            wl.gravity = Gravity.CENTER
            val screenSize = HardwareUtils.getScreenSize(activity)
            wl.width = screenSize[0] - activity.resources.getDimensionPixelSize(R.dimen.dp_64)
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            it.attributes = wl
        }
    }

    /**
     * Whole-string match against Android's WEB_URL pattern; a partial match returns false.
     */
    fun isValidUrl(url: String?): Boolean {
        val pattern = Patterns.WEB_URL
        return pattern.matcher(url).matches()
    }

    // 删除自定义节点窗口
    private fun showDeleteNodeDialog(node: ChainNodeRpcInfo) {
        val deleteDialogBinding = DialogDeleteCoinNodeBinding.inflate(layoutInflater)
        val moreDialog: AlertDialog = AlertDialog.Builder(activity).create()
        deleteDialogBinding.tvConfirm.setOnClickListener {
            moreDialog.dismiss()
            // The row leaves the local list only if the helper reports the delete succeeded.
            if (nodeHelper.deleteCustom(node.rpc_url, nodeEntity)) {
                rpcNodes.remove(node)
            }
            showUrlAdapter.bindData(rpcNodes)
            // The built-in list is redrawn too, as its check marks read the same current node.
            hideUrlAdapter.notifyDataSetChanged()
        }
        deleteDialogBinding.tvCancel.setOnClickListener { moreDialog.dismiss() }
        moreDialog.setView(deleteDialogBinding.root)
        moreDialog.show()
        moreDialog.window?.let {
            it.decorView.setPadding(0, 0, 0, 0)
            it.setWindowAnimations(R.style.BottomDialogInAndOutAnimation)
            val wl: WindowManager.LayoutParams = it.attributes
            wl.gravity = Gravity.CENTER
            val screenSize = HardwareUtils.getScreenSize(activity)
            wl.width = screenSize[0] - activity.resources.getDimensionPixelSize(R.dimen.dp_64)
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            it.attributes = wl
        }
    }

    override fun getCurrentChainNode(): CustomChainInfo {
        return nodeEntity
    }

    // 加载节点
    @SuppressLint("NotifyDataSetChanged")
    private fun loadNodes() {
        rpcNodes.clear()
        // Custom nodes come from the helper, while the built-in list is bound straight to the
        // chain's all_rpc_urls.
        rpcNodes.addAll(nodeHelper.getAllCustomNode(nodeEntity))
        hideUrlAdapter.bindData(nodeEntity.all_rpc_urls)
        showUrlAdapter.bindData(rpcNodes)
    }

    companion object
}
