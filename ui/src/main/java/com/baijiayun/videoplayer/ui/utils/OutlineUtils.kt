/*
 * Binary search that finds, for a playing time, the entry in effect in a time-sorted list.
 */
package com.baijiayun.videoplayer.ui.utils

import com.baijiayun.videoplayer.bean.TripartiteScreen

/**
 * For entries sorted by time: the index of the last entry whose time is not after [time], or 0 when
 * [time] is before the first entry.
 */
fun findIndexWithTimes(content: List<TripartiteScreen.ContentBean>, time: Int): Int {
    var low = 0
    var high = content.size - 1
    // found starts at 0, so a time before the first entry and an empty list (loop skipped) both
    // return 0.
    var found = 0
    while (low <= high) {
        // ushr keeps mid correct even if low + high overflows.
        val mid = (low + high) ushr 1
        // Using <= moves right past equal times, so duplicates resolve to the last of them.
        // Example: times 0, 10, 20 with time 15 end at index 1.
        if (content[mid].time <= time) {
            found = mid
            low = mid + 1
        } else {
            high = mid - 1
        }
    }
    return found
}
