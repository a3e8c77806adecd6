/*
 * A single shared listener that accepts any string and ignores it.
 */
package com.brasaren.smartwater.ui.provisioning.register

internal object EmptyStringListener : (String) -> Unit {

	override fun invoke(value: String) {}

}
