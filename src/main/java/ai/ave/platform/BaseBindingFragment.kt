/*
 * Base class for fragments whose view comes from a ViewBinding. onCreate caches the host activity,
 * onCreateView asks the subclass for a binding and returns its root, and onViewCreated then calls
 * initView followed by initData.
 */
package ai.ave.platform

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewbinding.ViewBinding

abstract class BaseBindingFragment<T : ViewBinding> : Fragment() {

    /**
     * Assigned in onCreateView from getViewBinding, so reading it before the view is created
     * throws.
     */
    lateinit var binding: T
    lateinit var fragmentActivity: FragmentActivity

    abstract fun getViewBinding(): T

    abstract fun initView(savedInstanceState: Bundle?)

    open fun onUpdateData(isSuccess: Boolean, isDelay: Boolean, mToken: String, mChain: String) {

    }

    open fun  getScrollY():Int{
        return 0
    }

    open fun initData() {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        fragmentActivity = activity as FragmentActivity
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = getViewBinding()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView runs before initData, so data loading can rely on views set up there.
        initView(savedInstanceState)
        initData()
    }

}
