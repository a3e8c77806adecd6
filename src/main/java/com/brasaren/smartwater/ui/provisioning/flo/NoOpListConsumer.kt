/*
 * Ignores any item list passed in, for callers that need a list callback.
 */
package com.brasaren.smartwater.ui.provisioning.flo

import com.brasaren.smartwater.base.data.model.flo.FloList

internal object NoOpListConsumer : (List<FloList.Item>) -> Unit {
    override fun invoke(items: List<FloList.Item>) = Unit
}
