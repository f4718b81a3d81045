/*
 * Shows the private-signal list inside NewSignalFragment: a RecyclerView with a 6dp divider,
 * filled with five empty SignalInfo entries and no network request. initData only tells the parent
 * fragment to stop its refresh indicator. getScrollY reports the list's vertical offset, or 0
 * while the fragment is not added.
 */
package ai.ave.platform.ui.signal.newsignal

import ai.ave.platform.BaseBindingFragment
import ai.ave.platform.R
import ai.ave.platform.databinding.FragmentSignalListBinding
import ai.ave.platform.model.SignalInfo
import ai.ave.platform.ui.signal.adapter.SignalPrivateAdapter
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration

/**
 * 私域信号
 * 
 */
class SignalPrivateFragment : BaseBindingFragment<FragmentSignalListBinding>() {

  /**
   * Created with no data; initView supplies the rows.
   */
  private val adapter = SignalPrivateAdapter(null)

  companion object {

    fun newInstance(arguments: Bundle? = null): SignalPrivateFragment {
      val fragment = SignalPrivateFragment()
      fragment.arguments = arguments
      return fragment
    }
  }

  override fun getViewBinding(): FragmentSignalListBinding {
    return FragmentSignalListBinding.inflate(layoutInflater)
  }
  
  override fun getScrollY(): Int {
    if (!isAdded) return 0
    return binding.rvList.computeVerticalScrollOffset()
  }

  override fun initData() {
    super.initData()
    (parentFragment as? NewSignalFragment)?.stopRefresh()
  }

  override fun initView(savedInstanceState: Bundle?) {
    val divider = DividerItemDecoration(fragmentActivity, DividerItemDecoration.VERTICAL)
    // The divider is added only if the drawable resolves; otherwise the rows have no decoration.
    ContextCompat.getDrawable(fragmentActivity, R.drawable.divider_list_horizontal_light_height_6dp)?.also {
      divider.setDrawable(it)
      binding.rvList.addItemDecoration(divider)
    }

    binding.rvList.adapter = adapter
    // Five default SignalInfo objects, so the list always shows five rows.
    val list = mutableListOf(SignalInfo(), SignalInfo(), SignalInfo(), SignalInfo(), SignalInfo())
    adapter.bindData(list)
  }
}
