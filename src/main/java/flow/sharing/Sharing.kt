/*
 * Shared state, its upstream, and modes that turn a subscriber count into START, STOP or
 * RESET_BUFFER commands.
 */
package flow.sharing

import java.io.Serializable
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf

typealias SharingState = MutableStateFlow<Serializable>

typealias SharingUpstream = Flow<Serializable>

enum class SharingCommand { START, STOP, RESET_BUFFER }

/** Turns the subscription count into sharing commands. */
fun interface SharingMode {
    fun command(subscriptionCount: StateFlow<Int>): Flow<SharingCommand>
}

object SharingModes {
    val eagerly = SharingMode { flowOf(SharingCommand.START) }
    /**
     * Suspends until the count first exceeds zero, then emits START once; eagerly emits it at
     * once.
     */
    val lazily = SharingMode { count -> flow { count.first { it > 0 }; emit(SharingCommand.START) } }
}
