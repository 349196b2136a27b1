/*
 * Keeps content path properties in one in-memory map that every instance shares through the
 * companion object. Store puts a value and pop removes it and wraps it. Get reads a value or
 * fails, and clear swaps in a new map. Values live only as long as this map.
 */
package pch.apps.pchslots.persistence.dao.content_path_data

import io.reactivex.functions.Action
import io.reactivex.internal.operators.completable.CompletableFromAction
import io.reactivex.internal.operators.single.SingleFromCallable
import java.util.concurrent.Callable
import pch.apps.pchslots.persistence.dao.content_path_data.exception.RxCPPropertyMissingException
import pch.apps.pchslots.persistence.dao.content_path_data.model.PropertyWrapper

class ContentPathDataDAOImpl : ContentPathDataDAO {

  companion object {
    /**
     * Shared across instances. Nothing here writes it to disk.
     */
    internal var contentPathPropertyCache = HashMap<String, Any>()
  }

  /**
   * A later store under the same key replaces the earlier value.
   */
  override fun storeContentPathProperty(propValue: Any, propKey: String): CompletableFromAction =
    CompletableFromAction(Action { contentPathPropertyCache[propKey] = propValue })

  /**
   * Removes the property and returns it wrapped; the wrapper holds null when none was stored.
   */
  override fun popContentPathProperty(propKey: String): SingleFromCallable<PropertyWrapper> =
    SingleFromCallable(Callable {
      // Because the entry is removed, a second pop of the same key yields a wrapper holding null.
      val prop = contentPathPropertyCache.remove(propKey)
      PropertyWrapper(prop)
    })

  override fun getContentPathProperty(propKey: String): SingleFromCallable<Any> =
    SingleFromCallable(Callable {
      val prop = contentPathPropertyCache[propKey]
      // Unlike pop, this leaves the value in the map.
      prop ?: throw RxCPPropertyMissingException("Required content path property is missing")
    })

  /**
   * Assigns a new empty map instead of clearing the old one.
   */
  override fun clearAllContentPathProperties(): CompletableFromAction = CompletableFromAction(
    Action { contentPathPropertyCache = HashMap() }
  )

}
