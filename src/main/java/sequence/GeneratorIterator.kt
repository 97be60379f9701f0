/*
 * Yields a lazy sequence whose first item comes from initialValue and each later one from
 * nextFunction applied to the previous item, ending at the first null. Negative states mean the
 * next item is still to be computed, so repeated hasNext calls compute it only once.
 */
package sequence

class GeneratorIterator(val sequence: SeedSequence) : Iterator<Any> {
    var nextItem: Any? = null
    var state = State_Initial

    fun calcNext() {
        nextItem = when (state) {
            State_Initial -> sequence.initialValue()
            else -> sequence.nextFunction(nextItem!!)
        }
        // For example, if nextFunction returns null after 3, hasNext is true for 3, then false,
        // and next throws NoSuchElementException.
        state = if (nextItem == null) State_Done else State_Ready
    }

    override fun hasNext(): Boolean {
        if (state < 0) {
            calcNext()
        }
        return state == State_Ready
    }

    override fun next(): Any {
        if (state < 0) {
            calcNext()
        }
        if (state == State_Done) {
            throw NoSuchElementException()
        }
        val result = nextItem
        state = State_NotReady
        return result!!
    }

    companion object {
        private const val State_Ready = 1
        private const val State_NotReady = -1
        private const val State_Initial = -2
        private const val State_Done = 0
    }
}
