/*
 * Ignores any string passed in, for callers needing a string callback.
 */
package com.brasaren.smartwater.ui.provisioning.flo

internal object NoOpStringConsumer : (String) -> Unit {
    override fun invoke(value: String) = Unit
}
