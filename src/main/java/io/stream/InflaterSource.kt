package io.stream

import java.io.EOFException
import java.io.IOException
import java.util.zip.DataFormatException
import java.util.zip.Inflater

class InflaterSource(
  val source: BufferedSource,
  val inflater: Inflater,
) : Source {
  constructor(source: Source, inflater: Inflater) : this(CommonJVMKt.buffer(source), inflater)

  // Number of bytes handed to the inflater that are still held in the source buffer.
  var pendingBytes = 0

  var closed = false

  override fun read(
    sink: Buffer,
    byteCount: Long,
  ): Long {
    // Inflate can return 0 while it still needs input, so keep reading until bytes arrive, the
    // stream ends, a dictionary is needed, or the source runs dry.
    while (true) {
      val result = readInflated(sink, byteCount)
      if (result > 0L) return result
      if (inflater.finished() || inflater.needsDictionary()) return -1L
      // The inflater still wants input but the source has none left, so the compressed stream is
      // truncated.
      if (source.exhausted()) throw EOFException("source exhausted prematurely")
    }
  }

  @Throws(IOException::class)
  fun readInflated(
    sink: Buffer,
    byteCount: Long,
  ): Long {
    require(byteCount >= 0) { "byteCount < 0: $byteCount" }
    check(!closed) { "closed" }
    if (byteCount == 0L) return 0L

    try {
      val tail: Segment = sink.writableSegment(minimumCapacity = 1)
      // Capped at the free space in the 8192-byte tail segment, so one call never spans segments.
      val toRead = minOf(byteCount, (8192 - tail.limit).toLong()).toInt()
      refill()

      val bytesInflated = inflater.inflate(tail.data, tail.limit, toRead)
      // Must follow inflate so that inflater.remaining reflects what this call consumed.
      releaseConsumed()

      if (bytesInflated > 0) {
        tail.limit += bytesInflated
        sink.size += bytesInflated.toLong()
        return bytesInflated.toLong()
      }

      if (tail.pos == tail.limit) {
        // We allocated a tail segment, but didn't end up needing it. Recycle!
        sink.head = tail.pop()
        SegmentPool.recycle(tail)
      }

      return 0L
    } catch (e: DataFormatException) {
      throw IOException(e)
    }
  }

  /**
   * Refills the inflater with compressed data if it needs input.
   *
   * @return true if the inflater required input but the source was exhausted.
   */
  @Throws(IOException::class)
  fun refill(): Boolean {
    if (!inflater.needsInput()) return false

    if (source.exhausted()) return true

    // Assign buffer bytes to the inflater.
    val head: Segment = source.buffer.head!!
    // Only the head segment is handed over; later segments are offered on a later refill.
    pendingBytes = head.limit - head.pos
    inflater.setInput(head.data, head.pos, pendingBytes)

    return false
  }

  @Throws(IOException::class)
  fun releaseConsumed() {
    if (pendingBytes == 0) return // Nothing to release.

    // Release the bytes from the buffer.
    val toRelease = pendingBytes - inflater.remaining
    pendingBytes -= toRelease
    source.skip(toRelease.toLong())
  }

  override fun timeout(): Timeout = source.timeout()

  @Throws(IOException::class)
  override fun close() {
    if (closed) return
    // A second close returns early, so end() runs once and the source closes after it.
    inflater.end()
    closed = true
    source.close()
  }
}
