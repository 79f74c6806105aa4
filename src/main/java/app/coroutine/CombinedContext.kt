/*
 * An immutable linked chain of coroutine context elements, where element is the newest entry and
 * left holds everything added before it. get walks from the newest entry leftwards and returns the
 * first match. minusKey rebuilds only the links above the removed entry, and fold visits the
 * oldest entry first. plus and toString delegate to fold with ContextFoldOperation modes 1 and 0.
 */
package app.coroutine

import java.io.Serializable
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

class CombinedContext(
    val element: CoroutineContext.Element,
    val left: CoroutineContext
) : CoroutineContext, Serializable {
    override fun plus(context: CoroutineContext): CoroutineContext {
        // Adding the empty context returns this same instance unchanged.
        if (context === EmptyCoroutineContext) {
            return this
        }
        return context.fold<Any?>(
            this,
            ContextFoldOperation(1)
        ) as CoroutineContext
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CombinedContext) return false
        // Both chains must hold the same number of elements
        var otherSize = 2
        var otherNode: CombinedContext = other
        while (true) {
            otherNode = otherNode.left as? CombinedContext ?: break
            otherSize++
        }
        var size = 2
        var node: CombinedContext = this
        while (true) {
            node = node.left as? CombinedContext ?: break
            size++
        }
        if (otherSize != size) return false
        // Every element of this context must be present in the other one
        var current: CombinedContext = this
        while (true) {
            val element = current.element
            if (other.get(element.key) != element) return false
            val next = current.left
            if (next !is CombinedContext) {
                // The end of the chain is expected to be a single Element; anything else throws
                // ClassCastException here.
                next as CoroutineContext.Element
                return other.get(next.key) == next
            }
            current = next
        }
    }

    override fun hashCode(): Int {
        return element.hashCode() + left.hashCode()
    }

    override fun <E : CoroutineContext.Element> get(key: CoroutineContext.Key<E>): E? {
        var current: CombinedContext = this
        while (true) {
            val found = current.element[key]
            if (found != null) {
                return found
            }
            val next = current.left
            if (next !is CombinedContext) {
                return next[key]
            }
            current = next
        }
    }

    override fun minusKey(key: CoroutineContext.Key<*>): CoroutineContext {
        val element = this.element
        // Removing the newest entry returns left. For example, minusKey(C) on (C, (B, A)) gives
        // (B, A), while removing A empties the inner link to B and yields (C, B).
        if (element[key] != null) {
            return this.left
        }
        val newLeft = this.left.minusKey(key)
        return when {
            newLeft === this.left -> this
            newLeft === EmptyCoroutineContext -> element
            else -> CombinedContext(
                element,
                newLeft
            )
        }
    }

    override fun <R> fold(
        initial: R,
        operation: (R, CoroutineContext.Element) -> R
    ): R {
        // left is folded first, so the oldest entry reaches operation first and element is applied
        // last.
        return operation(
            left.fold(
                initial,
                operation
            ),
            element
        )
    }

    override fun toString(): String {
        return "[" + fold<Any?>(
            "",
            ContextFoldOperation(0)
        ) as String + ']'
    }
}
