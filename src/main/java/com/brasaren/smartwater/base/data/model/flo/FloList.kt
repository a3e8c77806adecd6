/*
 * Wraps keyed items that carry a language plus short and long display text.
 */
package com.brasaren.smartwater.base.data.model.flo

data class FloList(
    val items: List<Item>
) {

    data class Item(
        val key: String, val lang: String, val shortDisplay: String, val longDisplay: String
    ) {
        /**
         * Data-class equality and copy use only the four constructor values, not these vars.
         */
        var type = ""
        var group = ""
        var title = ""
        var isSelected = false
        var showTitle = false
    }
}
