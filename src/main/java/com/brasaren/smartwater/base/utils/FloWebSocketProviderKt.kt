/*
 * Declares the WebSocket normal-closure status code 1000 as a private file constant.
 */
package com.brasaren.smartwater.base.utils

private const val NORMAL_CLOSURE_STATUS = 1000
