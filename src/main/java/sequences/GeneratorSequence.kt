/*
 * Lazily yields source(), then getNextValue of each previous item, and stops at the first null.
 * Each iterator() call starts over and calls source again.
 */
package sequences

internal class GeneratorSequence<T: Any>(private val source: () -> T?, private val getNextValue: (T) -> T?) : Sequence<T> {
    override fun iterator(): Iterator<T> = object: Iterator<T> {
        var nextItem: T? = null
        var nextState: Int = -2 // -2 for initial unknown, -1 for next unknown, 0 for done, 1 for continue

        private fun calcNext() {
            // State -2 calls source; otherwise the last item is fed back, and its !! holds because
            // states -1 and 1 follow only a non-null item.
            nextItem = if (nextState == -2) source() else getNextValue(nextItem!!)
            nextState = if (nextItem == null) 0 else 1
        }

        override fun next(): T {
            if (nextState < 0)
                calcNext()

            if (nextState == 0)
                throw NoSuchElementException()
            val result = nextItem
            // Leaving state -1 defers the next computation, so hasNext called repeatedly computes
            // only once.
            nextState = -1
            @Suppress("UNCHECKED_CAST")
            return result as T
        }

        override fun hasNext(): Boolean {
            if (nextState < 0)
                calcNext()
            return nextState == 1
        }
    }
}
