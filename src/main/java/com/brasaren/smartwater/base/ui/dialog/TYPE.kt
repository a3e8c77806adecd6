/*
 * Lists the layout variants that MoenDialogModal can inflate and bind.
 */
package com.brasaren.smartwater.base.ui.dialog

enum class TYPE {
    DEFAULT, V2, CONFIRMATION, LOADING, EXPLANATION
}
