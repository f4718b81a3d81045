/*
 * Lists chain networks and opens a detail screen for the one tapped. onCreate reads the label type
 * from the arguments, onViewCreated attaches the adapter to a vertical RecyclerView, and each
 * onResume adds default nodes, refreshes cached networks through the helper, then rebinds the list
 * when the label type is "node_list". The adapter is built with this same helper instance.
 */
package ai.ave.platform.ui.node

import ai.ave.platform.AppConstant
import ai.ave.platform.databinding.FragmentChainNodeListBinding
import ai.ave.platform.model.CustomChainInfo
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager

class CoinNodeListFragment : Fragment() {

    lateinit var binding: FragmentChainNodeListBinding

    lateinit var hostActivity: FragmentActivity

    private var labelType: String = "node_list"
    private val nodeHelper = CoinNodeHelper()


    /**
     * A tap starts the detail activity, passing the tapped chain as the "coin_info" extra.
     */
    private val nodeAdapter = object : CoinNodeAdapter(nodeHelper) {

        override fun onItemClick(coin: CustomChainInfo) {
            startActivity(Intent(hostActivity, CoinNodeDetailActivity::class.java).apply {
                putExtra("coin_info", coin)
            })
        }
    }

    companion object {
        fun newInstance(args: Bundle? = null): CoinNodeListFragment {
            return CoinNodeListFragment().apply {
                arguments = args
            }
        }
    }

    private fun initData() {
        nodeHelper.addDefaultNode()
        nodeHelper.updateCacheNetwork()
        if (labelType == "node_list") {
            // Only EVM networks and Solana are listed; a missing network list shows as empty
            val list = AppConstant.entries?.filter {
                it.vm_type == "evm" || ("solana".equals(it.net_name, true))
            }?.toMutableList() ?: mutableListOf()
            nodeAdapter.bindData(list)
        }
    }

    private fun initView() {
        binding.recyclerView.layoutManager = LinearLayoutManager(hostActivity)
        binding.recyclerView.adapter = nodeAdapter
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate so it is ready before initView and any item click use it.
        hostActivity = activity as FragmentActivity
        // A missing bundle or key falls back to "node_list", so newInstance() with no arguments
        // still lists networks.
        labelType = arguments?.getString("label_type", "node_list") ?: "node_list"
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentChainNodeListBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the list is rebuilt after returning from the detail screen.
        initData()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }
}
