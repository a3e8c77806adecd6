package com.brasaren.smartwater.ui.usage

/**
 * Keep this key identical wherever the client id argument is written and read.
 */
private const val ARG_CLIENT_ID = "ARG_CLIENT_ID"
