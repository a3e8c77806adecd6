/*
 * Callback raised when a single usage-history child row is chosen.
 */
package com.brasaren.smartwater.flo.ui.usagehistory

import com.brasaren.smartwater.flo.ui.usagehistory.models.UsageHistoryChild

interface UsageHistoryChildListener {
  fun onEventSelected(usageHistoryChild: UsageHistoryChild)
}
