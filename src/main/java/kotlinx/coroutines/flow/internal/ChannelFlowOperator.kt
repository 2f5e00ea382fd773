/*
 * Base for flow operators that wrap the upstream flow d and apply the transformation s. The method
 * a chooses the path. With capacity -3, s runs directly in the collector's coroutine when the
 * operator's context adds nothing or keeps the same dispatcher. Otherwise the ChannelFlow path
 * runs, and i feeds s into the producer scope through a SendingCollector.
 */
package kotlinx.coroutines.flow.internal

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.coroutineContext
import kotlin.jvm.JvmField

internal abstract class ChannelFlowOperator<S, T>(
    @JvmField val d: Flow<S>,
    context: CoroutineContext,
    capacity: Int,
    onBufferOverflow: BufferOverflow
) : ChannelFlow<T>(context, capacity, onBufferOverflow) {
    
    override suspend fun a(collector: FlowCollector<T>) {
        // -3: optional channel, collect directly when the context allows it
        if (capacity == -3) {
            val currentContext = coroutineContext
            val newContext = currentContext + context
            // When merging the context changes nothing, s can emit straight into the collector
            // with no channel or context switch.
            if (newContext == currentContext) {
                return  s(collector)
            }
            // When the dispatcher is the same, no thread hop is needed; only other context
            // elements differ, so r runs s undispatched instead of using a channel.
            if (newContext[ContinuationInterceptor] == currentContext[ContinuationInterceptor]) {
                return r(collector, newContext)
            }
        }
        return super.a(collector)
    }

    abstract suspend fun s(collector: FlowCollector<T>)

    override suspend fun i(scope: ProducerScope<T>) =
        s(SendingCollector(scope))

    suspend fun r(collector: FlowCollector<T>, newContext: CoroutineContext) {
        // Run s in newContext without dispatching, while emitting in the collector's original context
        withContextUndispatched(
            newContext,
            collector.withUndispatchedContextCollector(coroutineContext),
            block = { s(it) }
        )
    }

    override fun toString(): String = "$d -> ${super.toString()}"
}
