/*
 * Iterates the bid table units that belong to one source and have a positive bid in at least one
 * format row. It looks one unit ahead: advance finds the next match and stores it in next. advance
 * is called once in init and again after each next() call. A null table yields no units.
 */
package com.velvovik.internal.content

import com.velvovik.internal.main.BidTable
import com.velvovik.internal.mediation.MediationUnitSettings

class SourceBidIterator(
    private val bidTable: BidTable?,
    private val sourceId: Int
) : Iterator<MediationUnitSettings> {

    /**
     * Position of the next unit to examine; next holds the pending match, or null once the units
     * are exhausted.
     */
    private var index = 0
    private var next: MediationUnitSettings? = null

    init {
        advance()
    }

    // Moves to the next unit of the source with a positive bid in any format
    fun advance() {
        next = null
        bidTable ?: return
        while (index < bidTable.units.size) {
            // The index is captured before the increment because the bid rows are read at this
            // unit's own position; a missing row or a row too short for it counts as 0.
            val i = index
            val unit = bidTable.units[index++]
            if (unit.source.id != sourceId) continue
            for (it in bidTable.bidValues) {
                it ?: continue
                if ((it.getOrNull(i) ?: 0f) > 0f) {
                    next = unit
                    return
                }
            }
        }
    }

    override fun hasNext(): Boolean = next != null

    override fun next(): MediationUnitSettings {
        // Callers must check hasNext first, because !! throws when nothing is pending.
        val n = next!!
        advance()
        return n
    }
}
