/*
 * Wraps a Flow<Int> so that collecting it passes the upstream values through
 * ApplicationTimeoutFilterCollector, which lets only positive values through.
 */
package melneren.shopuser.mobileapp.ui

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ApplicationTimeoutFilterFlow(
    private val flow: Flow<Int>
) : Flow<Int> {
    override suspend fun collect(collector: FlowCollector<Int>) {
        flow.collect(ApplicationTimeoutFilterCollector(collector))
    }
}
