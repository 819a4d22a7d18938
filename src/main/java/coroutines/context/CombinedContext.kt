/*
 * A coroutine context is stored as a chain in which each node pairs one element with the rest of
 * the context to its left, ending in a single element. Lookups start at the newest element and
 * walk left. The plus and minusKey operations build new chains and reuse unchanged tails. Equality
 * compares element counts and membership, ignoring order.
 */
package coroutines.context

import java.io.Serializable
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

class CombinedContext(
    val element: CoroutineContext.Element,
    val leftContext: CoroutineContext
) : CoroutineContext, Serializable {
    /**
     * The left side is folded first, so elements are visited from oldest to newest.
     */
    override fun <R> fold(initial: R, operation: (R, CoroutineContext.Element) -> R): R =
        operation(leftContext.fold(initial, operation), element)

    /**
     * Each node's own element is checked before stepping left, and the final non-combined left is
     * queried directly.
     */
    override fun <E : CoroutineContext.Element> get(key: CoroutineContext.Key<E>): E? {
        var current: CombinedContext = this
        while (true) {
            val element = current.element[key]
            if (element != null) {
                return element
            }
            val next = current.leftContext
            if (next !is CombinedContext) {
                return next[key]
            }
            current = next
        }
    }

    override fun minusKey(key: CoroutineContext.Key<*>): CoroutineContext {

        // When this node holds the key, removing it leaves exactly the left side.
        element[key]?.let { return leftContext }
        val newLeft = leftContext.minusKey(key)
        return when {
            // Returning this when nothing was removed avoids copying the chain.
            newLeft === leftContext -> this
            // If the left side collapses to empty, the lone element becomes the whole context.
            newLeft === EmptyCoroutineContext -> element
            else -> CombinedContext(element, newLeft)
        }
    }


    override operator fun plus(context: CoroutineContext): CoroutineContext = when {
        context === EmptyCoroutineContext -> this
        else -> context.fold<CoroutineContext>(this) { acc, element ->
            val removed = acc.minusKey(element.key)
            if (removed === EmptyCoroutineContext) element else CombinedContext(element, removed)
        }
    }

    /**
     * The check requires equal sizes and every element of this being found in other, regardless of
     * position.
     */
    override fun equals(other: Any?): Boolean =
        this === other || other is CombinedContext && other.size() == size() && other.containsAll(this)

    // Number of elements in this chain; a combined context holds at least two.
    private fun size(): Int {
        var current = this
        var size = 2
        while (true) {
            // For example, C over (B over A) starts at 2, steps once to the B node, and then A is
            // not combined, so the result is 3.
            current = current.leftContext as? CombinedContext ?: return size
            size++
        }
    }

    private fun contains(element: CoroutineContext.Element): Boolean = get(element.key) == element

    private fun containsAll(context: CombinedContext): Boolean {
        var current = context
        while (true) {
            if (!contains(current.element)) return false
            val next = current.leftContext
            // The end of the chain is cast to an element, so it must be a single element rather
            // than an empty or other context.
            if (next !is CombinedContext) return contains(next as CoroutineContext.Element)
            current = next
        }
    }


    override fun hashCode(): Int = leftContext.hashCode() + element.hashCode()

    /**
     * Folding lists the elements oldest first, separated by commas.
     */
    override fun toString(): String = "[" + fold("") { acc, element ->
        if (acc.isEmpty()) element.toString() else "$acc, $element"
    } + "]"

}
