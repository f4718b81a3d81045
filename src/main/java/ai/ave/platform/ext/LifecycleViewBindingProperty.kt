package ai.ave.platform.ext

import android.os.Handler
import android.os.Looper
import androidx.annotation.MainThread
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import androidx.viewbinding.ViewBinding
import kotlin.reflect.KProperty

@Suppress("FunctionName")
public abstract class LifecycleViewBindingProperty<in R : Any, out V: ViewBinding>(
  private val viewBinder: (R) -> V
) : ViewBindingProperty<R, V> {

  /**
   * Get the lifecycle for the KProperty getValue so we can hook in and release the
   * view binding when destroyed.
   */
  public abstract fun getLifecycle(thisRef: R): Lifecycle

  private var binding: ViewBinding? = null

  @MainThread
  override fun getValue(thisRef: R, property: KProperty<*>): V? {
    // A cached binding is returned without checking the lifecycle, so it stays in use until
    // clear() runs.
    binding?.let {
      return it as V
    }

    val lifecycle = getLifecycle(thisRef)
    // On a destroyed lifecycle no binding is created or observed; binding is already null here, so
    // null is returned.
    if(lifecycle.currentState != Lifecycle.State.DESTROYED) {
      // An IllegalStateException from viewBinder is swallowed, leaving nothing cached and
      // returning null; a later call retries.
      try {
        val b = viewBinder(thisRef)
        // One observer is added per created binding, so a binding re-created after clear()
        // registers another observer.
        lifecycle.addObserver(ClearOnDestroyLifecycleObserver(this))
        binding = b
        return b
      }catch (e:IllegalStateException){}
    }

    // Lifecycle destroyed or binding failed: nothing is cached
    return binding as V?
  }

  @MainThread
  override fun clear() {
    binding = null
  }

  /**
   * Clear the viewBinding onDestroy to prevent the leak of view references
   *
   * this class is static so we won't hold a reference.
   */
  private class ClearOnDestroyLifecycleObserver(private val property: LifecycleViewBindingProperty<*, *>) :
    LifecycleObserver {

    companion object {
      private val handler = Handler(Looper.getMainLooper())
    }

    @Suppress("EXPERIMENTAL_API_USAGE")
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    @MainThread
    fun onDestroy(owner: LifecycleOwner) {
      // Defer the clear to the main looper
      handler.post {
        // Posted to the main looper, so the binding stays readable during the rest of the
        // ON_DESTROY dispatch.
        property.clear()
      }

    }
  }
}
