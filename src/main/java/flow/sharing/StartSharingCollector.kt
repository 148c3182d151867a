package flow.sharing

import java.io.Serializable
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first

class StartSharingCollector(
    val mode: SharingMode,
    val upstream: SharingUpstream,
    val state: SharingState,
    val replayValue: Serializable,
) {
    suspend operator fun invoke() {
        when {
            mode === SharingModes.eagerly -> upstream.collect(state)
            mode !== SharingModes.lazily -> {
                // Repeated commands are dropped, so a second START does not restart an upstream
                // already being collected.
                val commands = mode.command(state.subscriptionCount).distinctUntilChanged()
                val collector = ResetReplayCacheCollector(upstream, state, replayValue)
                // collectLatest cancels the previous command's block when a new one arrives, so STOP
                // ends the running upstream collect.
                commands.collectLatest(collector::invoke)
            }
            else -> {
                // Wait for the first subscriber before collecting the upstream
                state.subscriptionCount.first { it > 0 }
                upstream.collect(state)
            }
        }
    }
}
