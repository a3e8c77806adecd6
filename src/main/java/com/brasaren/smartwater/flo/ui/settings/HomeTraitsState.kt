/*
 * Models the three outcomes of loading home traits; only the success state carries data to show.
 */
package com.brasaren.smartwater.flo.ui.settings

sealed class HomeTraitsState{
    object LoadingState : HomeTraitsState()
    object ErrorState : HomeTraitsState()
    data class SuccessState(val homeTraitsUiModel: HomeTraitsUiModel) : HomeTraitsState()
}
