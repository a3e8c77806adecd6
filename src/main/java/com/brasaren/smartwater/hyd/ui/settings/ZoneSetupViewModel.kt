/*
 * Drives a LEARN_YOUR_HOME routine for a device through ActionRepository, with no state of its
 * own. start creates the action, and the action id from its response is what getActionStatus and
 * stop take to poll or delete that same action.
 */
package com.brasaren.smartwater.hyd.ui.settings

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import com.brasaren.smartwater.base.data.NetworkResult
import com.brasaren.smartwater.base.data.remote.Action
import com.brasaren.smartwater.base.data.remote.CreateActionRequest
import com.brasaren.smartwater.base.data.remote.CreateActionResponse
import com.brasaren.smartwater.base.data.remote.Routine
import com.brasaren.smartwater.base.data.repositories.ActionRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class ZoneSetupViewModel @Inject constructor(
  private val actionRepository: ActionRepository
) : ViewModel() {

  /**
   * asLiveData collects the repository flow only while the returned LiveData has active observers,
   * so each call gives the observer its own result stream.
   */
  fun start(duid: String): LiveData<NetworkResult<CreateActionResponse>> = actionRepository.createAction(
      CreateActionRequest(
          Routine.LEARN_YOUR_HOME,
          duid
      )
  ).asLiveData()

  fun getActionStatus(actionId: String): LiveData<NetworkResult<Action>> =
      actionRepository.fetchAction(actionId).asLiveData()

  fun stop(actionId: String): LiveData<NetworkResult<Void>> =
      actionRepository.deleteAction(actionId).asLiveData()
}
