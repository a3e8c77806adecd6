/*
 * Receives the list of usage history groups chosen in a filter bottom sheet.
 */
package com.brasaren.smartwater.flo.ui.usagehistory.dialog

import com.brasaren.smartwater.flo.ui.usagehistory.models.UsageHistoryGroup

interface UsegeHistoryFilterBottomSheetListner {

    fun onFilterSelected(list: List<UsageHistoryGroup>)

}
