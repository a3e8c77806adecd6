/*
 * Declares one private constant, visible only inside this file.
 */
package com.brasaren.smartwater.vak.ui.tips

private const val VOICE_ASSISTANT_SCREEN_DURATION: Long = 8000
