package util.sequence

/**
 * A sequence that supports a [seed], which is a function that is called to return the seed
 * and a [getNextValue] that calculates the next value based on the last returned value
 * from the sequence by the [Iterator]. Iteration stops when the given [getNextValue]
 * function returns null.
 *
 * The sequence can be iterated multiple times, each time starting with the seed.
 */
class GeneratorSequence<T : Any>(private val seed: () -> T?, private val getNextValue: (T) -> T?) : Sequence<T> {
    override fun iterator(): Iterator<T> = object : Iterator<T> {
        private var nextVal: T? = null

        // -2: seed not yet computed, -1: next value not yet computed, 0: done, 1: value ready
        private var state = -2

        private fun calcNext() {
            // The seed runs lazily, once per iterator. State -1 is reached only after a non-null
            // value was returned, so the !! holds.
            nextVal = if (state == -2) seed() else getNextValue(nextVal!!)
            state = if (nextVal == null) 0 else 1
        }

        override fun next(): T {
            if (state < 0) calcNext()
            if (state == 0) throw NoSuchElementException()
            val v = nextVal as T
            // Defers the next computation, so getNextValue runs only when the caller asks for
            // another element.
            state = -1
            return v
        }

        override fun hasNext(): Boolean {
            if (state < 0) calcNext()
            return state == 1
        }
    }
}
