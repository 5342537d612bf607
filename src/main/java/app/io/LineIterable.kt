/*
 * Turns a BufferedReader into a lazy Sequence of lines. hasNext reads one line ahead into
 * nextValue and sets done at the end of input, so readLine is not called again after that. next
 * returns the buffered line and clears it. Closing the reader is left to the caller.
 */
package app.io

import java.io.BufferedReader

internal class LineIterable(private val reader: BufferedReader) : Sequence<String> {
    override fun iterator(): Iterator<String> = object : Iterator<String> {
        private var nextValue: String? = null
        private var done = false

        override fun next(): String {
            if (!hasNext()) {
                throw NoSuchElementException()
            }
            val answer = nextValue
            nextValue = null
            return answer!!
        }

        override fun hasNext(): Boolean {
            if (nextValue == null && !done) {
                nextValue = reader.readLine()
                if (nextValue == null) done = true
            }
            return nextValue != null
        }
    }
}
