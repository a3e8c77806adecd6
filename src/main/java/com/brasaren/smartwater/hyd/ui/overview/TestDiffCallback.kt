/*
 * Matches run-status rows by the id of their zone, so two rows whose zone is null count as the
 * same row; contents match only on full equality.
 */
package com.brasaren.smartwater.hyd.ui.overview

import androidx.recyclerview.widget.DiffUtil
import com.brasaren.smartwater.base.data.remote.hyd.IrrigationZoneRunStatus

class TestDiffCallback : DiffUtil.ItemCallback<IrrigationZoneRunStatus>() {
    override fun areItemsTheSame(oldItem: IrrigationZoneRunStatus, newItem: IrrigationZoneRunStatus): Boolean =
        oldItem.zone?.id == newItem.zone?.id

    override fun areContentsTheSame(oldItem: IrrigationZoneRunStatus, newItem: IrrigationZoneRunStatus): Boolean =
        oldItem == newItem
}
