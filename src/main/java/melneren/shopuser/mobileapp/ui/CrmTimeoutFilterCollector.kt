/*
 * Forwards only positive values to the wrapped collector; zero and negative values are dropped.
 */
package melneren.shopuser.mobileapp.ui

import kotlinx.coroutines.flow.FlowCollector

internal class CrmTimeoutFilterCollector(private val collector: FlowCollector<Int>) :
    FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        if (value > 0) collector.emit(value)
    }
}
