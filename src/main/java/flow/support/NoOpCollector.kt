package flow.support

import kotlinx.coroutines.flow.FlowCollector

object NoOpCollector {
    /** Drops every value. */
    val instance = FlowCollector<Any?> {}
}
