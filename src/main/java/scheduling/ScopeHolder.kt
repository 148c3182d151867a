/*
 * Carries the Executor used as a dispatcher.
 */
package scheduling

import java.util.concurrent.Executor

class ScopeHolder(val dispatcher: Executor)
