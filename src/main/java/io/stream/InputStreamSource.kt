/*
 * Adapts a blocking InputStream to Source. Each read copies at most the free space of the sink's
 * tail segment and checks the timeout first.
 */
package io.stream

import java.io.IOException
import java.io.InputStream

class InputStreamSource(
  val input: InputStream,
  val timeout: Timeout,
) : Source {
  override fun read(
    sink: Buffer,
    byteCount: Long,
  ): Long {
    if (byteCount == 0L) return 0L
    require(byteCount >= 0) { "byteCount < 0: $byteCount" }
    try {
      timeout.throwIfReached()
      val tail: Segment = sink.writableSegment(minimumCapacity = 1)
      // For example, tail.limit 8000 and byteCount 1000 gives 192 bytes.
      val maxToCopy = minOf(byteCount, (8192 - tail.limit).toLong()).toInt()
      val bytesRead = input.read(tail.data, tail.limit, maxToCopy)
      if (bytesRead == -1) {
        // At end of stream, an empty tail segment is unlinked and recycled.
        if (tail.pos == tail.limit) {
          // We allocated a tail segment, but didn't end up needing it. Recycle!
          sink.head = tail.pop()
          SegmentPool.recycle(tail)
        }
        return -1L
      }
      tail.limit += bytesRead
      sink.size += bytesRead.toLong()
      return bytesRead.toLong()
    } catch (e: AssertionError) {
      // Only Android assertion errors become IOException.
      if (FileStreamKt.isAndroidAssertionError(e)) throw IOException(e)
      throw e
    }
  }

  override fun timeout(): Timeout = timeout

  override fun close() = input.close()

  override fun toString() = "source($input)"
}
