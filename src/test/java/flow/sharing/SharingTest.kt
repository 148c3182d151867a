/*
 * Tests how each sharing mode starts copying a two-value upstream into a state flow, and how
 * RESET_BUFFER restores the replay value.
 */
package flow.sharing

import java.io.Serializable
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.yield

class SharingTest {
    /**
     * Starts at "init", so "init" means nothing was collected yet.
     */
    private val state: SharingState = MutableStateFlow<Serializable>("init")

    private fun sharing(mode: SharingMode, replayValue: Serializable = "init") =
        StartSharingCollector(mode, flowOf("a", "b"), state, replayValue)

    @Test
    fun eagerlyCollectsWithoutSubscribers() = runBlocking {
        // Eagerly needs no subscribers, so the last upstream value "b" is there on return.
        sharing(SharingModes.eagerly)()
        assertEquals("b", state.value)
    }

    @Test(timeout = 5_000)
    fun lazilyWaitsForFirstSubscriber() = runBlocking {
        val job = launch { sharing(SharingModes.lazily)() }
        // Lets the collector run; with no subscriber yet, lazily must not have started.
        repeat(3) { yield() }
        assertEquals("init", state.value)
        // Ends only if collecting starts once this subscribes.
        state.first { it == "b" }
        job.cancel()
    }

    @Test(timeout = 5_000)
    fun ownModeStartsThenResets() = runBlocking {
        val commands = Channel<SharingCommand>()
        val job = launch { sharing(SharingMode { commands.consumeAsFlow() })() }
        commands.send(SharingCommand.START)
        state.first { it == "b" }
        commands.send(SharingCommand.RESET_BUFFER)
        state.first { it == "init" }
        job.cancel()
    }

    @Test
    fun resetWithoutInitialValueFails() {
        val mode = SharingMode { flowOf(SharingCommand.RESET_BUFFER) }
        // With Flows.noValue there is nothing to reset to, so RESET_BUFFER must fail.
        assertFailsWith<UnsupportedOperationException> { runBlocking { sharing(mode, Flows.noValue)() } }
    }
}
