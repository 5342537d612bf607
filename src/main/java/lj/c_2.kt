/*
 * Computes the last value a progression from start towards end actually reaches, using
 * non-negative remainders, and rejects a zero step.
 */
package lj

// Last element reached when stepping from start towards end
internal fun b(start: Int, end: Int, step: Int): Int {
    return if (step > 0) {
        // For start 1, end 10, step 4: (10 mod 4 − 1 mod 4) mod 4 = 1, so the result is 9.
        if (start >= end) end else end - a(end, start, step)
    } else if (step < 0) {
        if (start <= end) end else end + a(start, end, -step)
    } else {
        throw IllegalArgumentException("Step is zero.")
    }
}

private fun a(first: Int, second: Int, step: Int): Int {
    return c(c(first, step) - c(second, step), step)
}

private fun c(a : Int, b : Int): Int {
    return (a % b).let { if (it < 0) it + b else it }
}
