/*
 * Holds a shared sentinel meaning there is no initial value.
 */
package flow.sharing

import java.io.Serializable

object Flows {
    /** Sentinel, compared by identity: there is no initial value. */
    val noValue: Serializable = object : Serializable {}
}
