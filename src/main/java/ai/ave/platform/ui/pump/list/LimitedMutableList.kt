package ai.ave.platform.ui.pump.list

import java.util.concurrent.CopyOnWriteArrayList

/**
 * The newest entries sit at index 0. add and addAll trim first, then insert at the front. addAll
 * with more than maxSize elements keeps only the first maxSize of them.
 */
class LimitedMutableList<T>(val maxSize: Int) : CopyOnWriteArrayList<T>() {

    // Drops the oldest (last) entries so that the incoming ones fit within maxSize
    fun trimToFit(additionalSize: Int) {
        while (size + additionalSize > maxSize && isNotEmpty()) {
            removeAt(lastIndex)
        }
    }

    /**
     * This always returns true and never rejects an element.
     */
    override fun add(element: T): Boolean {
        trimToFit(1)
        add(0, element)
        return true
    }

    override fun addAll(elements: Collection<T>): Boolean {
        trimToFit(elements.size)
        return addAll(0, elements.take(maxSize))
    }
}
