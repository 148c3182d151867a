package flow.sharing

import java.io.Serializable
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.mapLatest

object Flows {
    /** Sentinel, compared by identity: there is no initial value. */
    val noValue: Serializable = object : Serializable {}

    fun <T> distinctUntilChanged(flow: Flow<T>) = flow.distinctUntilChanged()

    @OptIn(ExperimentalCoroutinesApi::class)
    fun <T, R> mapLatest(flow: Flow<T>, transform: suspend (T) -> R) = flow.mapLatest(transform)

    fun <T> buffer(flow: Flow<T>, capacity: Int) = flow.buffer(capacity)

    suspend fun <T> first(flow: Flow<T>, predicate: suspend (T) -> Boolean) = flow.first(predicate)
}
