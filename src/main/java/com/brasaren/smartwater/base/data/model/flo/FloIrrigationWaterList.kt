/*
 * Wraps a list of keyed items that carry short display text.
 */
package com.brasaren.smartwater.base.data.model.flo

data class FloIrrigationWaterList(
    val items: List<Item>
) {

    data class Item(
        val key: String,
        val shortDisplay: String
    ) {
        /**
         * Body vars are left out of the data-class equals, hashCode and copy.
         */
        var group = ""
        var title = ""
        var isSelected = false
        var showTitle = false
    }
}
