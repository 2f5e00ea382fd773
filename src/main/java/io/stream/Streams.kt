/*
 * Extension functions that wrap files, streams, sockets and paths as Source or Sink by delegating
 * to FileStreamKt and CommonJVMKt.
 */
package io.stream

import java.io.File
import java.io.InputStream
import java.io.OutputStream
import java.net.Socket
import java.nio.file.OpenOption
import java.nio.file.Path
import org.codehaus.mojo.animal_sniffer.IgnoreJRERequirement

fun File.fileSink(): Sink = FileStreamKt.fileSink(this)

/**
 * Java callers also get sink() with append set to false.
 */
@JvmOverloads
fun File.sink(append: Boolean = false): Sink = FileStreamKt.sink(this, append)

fun OutputStream.asSink(): Sink = FileStreamKt.outputStreamSink(this)

fun Socket.sink(): Sink = FileStreamKt.socketSink(this)

/**
 * Tells animal_sniffer to accept this java.nio.file use.
 */
@IgnoreJRERequirement
fun Path.sink(vararg options: OpenOption): Sink = FileStreamKt.pathSink(this, *options)

fun File.source(): Source = FileStreamKt.source(this)

fun InputStream.asSource(): Source = FileStreamKt.inputStreamSource(this)

fun Socket.source(): Source = FileStreamKt.socketSource(this)

@IgnoreJRERequirement
fun Path.source(vararg options: OpenOption): Source = FileStreamKt.pathSource(this, *options)

/**
 * Java sees this top-level function under the name blackhole.
 */
@JvmName("blackhole")
fun blackhole(): Sink = BlackholeSink()

fun Sink.buffer(): BufferedSink = CommonJVMKt.buffer(this)

/**
 * The returned BufferedSource wraps this source.
 */
fun Source.buffer(): BufferedSource = CommonJVMKt.buffer(this)

val AssertionError.isAndroidAssertionError: Boolean
  get() = FileStreamKt.isAndroidAssertionError(this)
