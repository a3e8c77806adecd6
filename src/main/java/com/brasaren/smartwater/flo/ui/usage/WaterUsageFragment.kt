package com.brasaren.smartwater.flo.ui.usage

/**
 * Declared at file level, so one list is shared across the process.
 */
var categories:  List<String> = mutableListOf()
