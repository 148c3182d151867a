package flow.sharing

import flow.support.NoOpCollector
import java.io.Serializable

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
                val commands = Flows.distinctUntilChanged(mode.command(state.subscriptionCount()))
                val collector = ResetReplayCacheCollector(upstream, state, replayValue)
                // mapLatest cancels the previous command's block when a new one arrives, so STOP
                // ends the running upstream collect.
                Flows.buffer(Flows.mapLatest(commands, collector::invoke), 0).collect(NoOpCollector.instance)
            }
            else -> {
                // Wait for the first subscriber before collecting the upstream
                Flows.first(state.subscriptionCount()) { it > 0 }
                upstream.collect(state)
            }
        }
    }
}
