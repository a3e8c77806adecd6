/*
 * Holds the argument key for the client id.
 */
package com.brasaren.smartwater.hyd.ui.usage

private const val ARG_CLIENT_ID = "ARG_CLIENT_ID"
