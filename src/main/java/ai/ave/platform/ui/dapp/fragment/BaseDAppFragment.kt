package ai.ave.platform.ui.dapp.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewbinding.ViewBinding

/**
 * Base of the DApp pages (and the index page): the page's binding is its view, and once the view
 * exists initView sets it up and initData loads it.
 */
abstract class BaseDAppFragment<T : ViewBinding> : Fragment() {

    lateinit var binding: T
    lateinit var mActivity: FragmentActivity

    abstract fun getResourceBinding(): T

    abstract fun initView(savedInstanceState: Bundle?)

    open fun initData() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mActivity = requireActivity()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // A new binding each time the view is recreated.
        binding = getResourceBinding()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(savedInstanceState)
        initData()
    }
}
