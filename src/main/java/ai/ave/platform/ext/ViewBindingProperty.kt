package ai.ave.platform.ext

import androidx.annotation.MainThread
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty

/**
 * The value type is nullable because a destroyed lifecycle or a failed bind yields null.
 */
public interface ViewBindingProperty<in R, out V: ViewBinding> : ReadOnlyProperty<R, V?> {
  /**
   * Clears internal reference to the [ViewBinding] to prevent memory leak when fragment or
   * activity destroyed
   */
  @MainThread
  public fun clear()
}
