/*
 * Runs one sharing command on a shared state: START suspends while collecting the upstream into
 * it, STOP does nothing, and RESET_BUFFER restores the stored replay value.
 */
package flow.sharing

import java.io.Serializable

class ResetReplayCacheCollector(
    val upstream: SharingUpstream,
    val state: SharingState,
    val replayValue: Serializable,
) {
    suspend operator fun invoke(command: SharingCommand) {
        when (command) {
            SharingCommand.START -> upstream.collect(state)
            SharingCommand.STOP -> Unit
            SharingCommand.RESET_BUFFER -> {
                // The sentinel value means there is no initial value to put back
                if (replayValue === Flows.noValue) {
                    throw UnsupportedOperationException(
                        "MutableStateFlow.resetReplayCache is not supported"
                    )
                }
                // Replaces whatever the upstream last wrote into the state.
                state.value = replayValue
            }
        }
    }
}
