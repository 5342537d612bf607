/*
 * Yields retry delays in milliseconds. With jitter, each delay is an exponentially growing
 * Gaussian sample capped at maxInterval. Without jitter, each delay is simply maxInterval.
 * attempts is the only mutable state, and reset puts it back to 1.
 */
package jp.syvemex.app.common.model

import java.util.Random
import org.parceler.Parcel

@Parcel
class IntervalGenerator {
    private val maxInterval: Long
    var attempts = 1

    constructor() : this(60 * 1000L)

    constructor(maxInterval: Long) {
        this.maxInterval = maxInterval
    }

    fun next(jitter: Boolean = true): Long {
        val result = generateInterval(attempts, jitter)
        if (result <= maxInterval) attempts++
        return result
    }

    fun reset() {
        attempts = 1
    }

    // Exponential backoff of 2^attempts seconds with gaussian jitter, capped at maxInterval
    private fun generateInterval(attempts: Int, jitter: Boolean): Long {
        return if (!jitter) {
            maxInterval
        } else {
            // For attempts = 3, pow gives 8, so the interval is 8000 ms and the jitter has a
            // standard deviation of about 2667 ms. A negative sample is clamped to 0.
            val interval = (1000 * pow(2, attempts)).toLong()
            val randomInterval = (interval + Random().nextGaussian() * (interval / 3.0)).toLong()
            val finalInterval = Math.min(maxInterval, randomInterval)
            if (finalInterval < 0) 0 else finalInterval
        }
    }

    private fun pow(n1: Int, n2: Int): Int {
        var retult = n1
        var i = n2
        while (i > 1) {
            retult *= n1
            i--
        }
        return retult
    }
}
