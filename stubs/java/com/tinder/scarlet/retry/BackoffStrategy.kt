// Stand-in for Scarlet's reconnect backoff strategies (see com/tinder/scarlet/Scarlet.kt).
package com.tinder.scarlet.retry

interface BackoffStrategy {
    fun backoffDurationMillisAt(retryCount: Int): Long
}

class LinearBackoffStrategy(private val durationMillis: Long) : BackoffStrategy {
    override fun backoffDurationMillisAt(retryCount: Int) = durationMillis
}

class ExponentialBackoffStrategy(private val initialDurationMillis: Long, private val maxDurationMillis: Long) : BackoffStrategy {
    override fun backoffDurationMillisAt(retryCount: Int) =
        minOf(maxDurationMillis, initialDurationMillis * (1L shl minOf(retryCount, 20)))
}
