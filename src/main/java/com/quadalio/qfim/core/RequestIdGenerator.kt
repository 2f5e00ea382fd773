package com.quadalio.qfim.core

import java.util.concurrent.atomic.AtomicLong

/**
 * request_id of each request sent over the socket; the server's answer carries it back.
 */
object RequestIdGenerator {
    private val counter = AtomicLong()

    fun nextId(): String = "${System.currentTimeMillis()}-${counter.incrementAndGet()}"
}
