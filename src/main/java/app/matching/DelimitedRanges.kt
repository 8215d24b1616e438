/*
 * Produces a lazy sequence of index ranges for the stretches of input that lie between delimiter
 * matches reported by nextMatch. Each iterator computes at most one range ahead in calcNext and
 * holds it in nextItem until next() hands it out. Whatever follows the last match, or the rest of
 * the input once the limit is reached, becomes the final range.
 */
package app.matching

// Splits [input] into the ranges between the matches found by [nextMatch]; a positive [limit] caps the number of ranges.
class DelimitedRanges(val input: CharSequence, val startIndex: Int, val limit: Int, val nextMatch: (CharSequence, Int) -> Pair<Int, Int>?) : Sequence<IntRange> {
    override fun iterator(): Iterator<IntRange> = object : Iterator<IntRange> {
        // -1 means no range has been computed yet, 0 means the sequence is exhausted, and 1 means
        // nextItem holds a range ready to return.
        var nextState: Int = -1
        var nextItem: IntRange? = null
        var counter = 0
        var currentStartIndex = startIndex.coerceIn(0, input.length)
        var nextSearchIndex = currentStartIndex

        private fun calcNext() {
            if (nextSearchIndex < 0) {
                nextItem = null
                nextState = 0
            } else {
                // Because counter is pre-incremented, at most limit ranges are produced; with
                // limit 2, the first call searches (counter 1) and the second returns the
                // remainder (counter 2).
                if (limit > 0 && ++counter >= limit || nextSearchIndex > input.length) {
                    nextItem = IntRange(currentStartIndex, input.lastIndex)
                    nextSearchIndex = -1
                } else {
                    val match = nextMatch(input, nextSearchIndex)
                    if (match == null) {
                        nextItem = IntRange(currentStartIndex, input.lastIndex)
                        nextSearchIndex = -1
                    } else {
                        val (index, length) = match
                        // The range ends just before the match, so the delimiter itself is
                        // excluded; for "a,b" with a match at (1, 1), this yields 0..0 and then
                        // 2..2.
                        nextItem = currentStartIndex until index
                        currentStartIndex = index + length
                        // For a zero-length match, the search moves one character further so the
                        // same empty match cannot be found again forever.
                        nextSearchIndex = currentStartIndex + if (length == 0) 1 else 0
                    }
                }
                nextState = 1
            }
        }

        override fun next(): IntRange {
            if (nextState == -1)
                calcNext()

            if (nextState == 0)
                throw NoSuchElementException()
            val result = nextItem as IntRange
            // Clean next to avoid keeping reference on yielded item
            nextItem = null
            nextState = -1
            return result
        }

        override fun hasNext(): Boolean {
            if (nextState == -1)
                calcNext()
            return nextState == 1
        }
    }

}
