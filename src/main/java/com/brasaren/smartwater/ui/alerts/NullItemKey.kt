package com.brasaren.smartwater.ui.alerts

// Default content type for the items passed to LazyListScope.items()
internal object NullItemKey : Function1<Any?, Void?> {
    /**
     * Gives null for every item, so all rows share one content type.
     */
    override fun invoke(p1: Any?): Void? = null
}
