/*
 * Backs the location add and edit screens: it exposes form validation state as LiveData, loads the
 * location list and forwards create, update and delete calls to the Moen, Flo and FloByMoen
 * repositories. setZipCode and setNickNameErrorMessage both copy the current LocationFormState, so
 * each keeps the other's error in the single _form value. When no state exists yet, they build a
 * default one with showZipCode taken from remote config. The create, update and delete methods
 * return the repository Flow for the caller to collect, while fetchLocations collects inside
 * viewModelScope. Most of these calls turn a null id into an empty string before passing it on.
 */
package com.brasaren.smartwater.ui.locations.viewmodel

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.brasaren.smartwater.base.data.NetworkResult
import com.brasaren.smartwater.base.data.model.Device
import com.brasaren.smartwater.base.data.model.Location
import com.brasaren.smartwater.base.data.model.flo.FloLocationResponse
import com.brasaren.smartwater.base.data.remote.flo.FloLocationPartialUpdateRequest
import com.brasaren.smartwater.base.data.remote.location.LocationRequestModel
import com.brasaren.smartwater.base.data.remote.location.LocationResponse
import com.brasaren.smartwater.base.data.repositories.DeviceRepository
import com.brasaren.smartwater.base.data.repositories.FloByMoenRepository
import com.brasaren.smartwater.base.data.repositories.FloRepository
import com.brasaren.smartwater.base.data.repositories.LocationRepository
import com.brasaren.smartwater.base.utils.FirebaseRemoteConfigUtils
import com.brasaren.smartwater.extensions.isValidZipCode
import com.brasaren.smartwater.ui.locations.model.LocationFormState

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow

@HiltViewModel
class LocationViewModel @Inject constructor(
  private val repository: LocationRepository,
  private val deviceRepository: DeviceRepository,
  private val floRepository: FloRepository,
  private val floByMoenRepository: FloByMoenRepository,
  private val firebaseRemoteConfigUtils: FirebaseRemoteConfigUtils,
) : ViewModel() {
  /**
   * Holds no value until the first setter builds the default state.
   */
  private val _form = MutableLiveData<LocationFormState>()
  val formState: LiveData<LocationFormState> = _form

  private val _isZipCodeValid = MutableLiveData<Boolean>()
  val isZipCodeValid: LiveData<Boolean>
    get() = _isZipCodeValid

  private val _nickNameErrorMessage = MutableLiveData<String>()
  val nickNameErrorMessage: LiveData<String>
    get() = _nickNameErrorMessage

  fun setNickNameErrorMessage(
    nickNameErrorMessage: String?,
    nickname: String? = null,
    showZipCode: Boolean = false,
  ) {
    // The message goes out unchanged, even when the form error stored below differs from it.
    _nickNameErrorMessage.value = nickNameErrorMessage
    _form.value = (_form.value ?: LocationFormState(showZipCode = shouldShowZipCode())).copy(
      nicknameError =
        when {
          // With the defaults, a null message still stores "", which is non-null and keeps the
          // page invalid. For example, (null, "Home") stores null and is valid when the zip field
          // is hidden. The showZipCode argument only picks this branch; the default state uses
          // remote config.
          !showZipCode && nickname == null -> ""
          else -> nickNameErrorMessage
        },
    )
  }

  val isLoading: MutableState<Boolean> = mutableStateOf(false)
  private val _locations = MutableLiveData<List<Location>>()
  val locations: LiveData<List<Location>> get() = _locations

   fun fetchLocations() {
    viewModelScope.launch {
      // Both Success and Error clear this flag. Loading leaves it set, so the spinner stays on
      // until a final result arrives.
      isLoading.value = true
      repository.getLocations().collect {
        when (it) {
          is NetworkResult.Success -> {
            isLoading.value = false
            // A successful result with null data still replaces the list, here with an empty one.
            _locations.value = it.data ?: emptyList()
          }
          is NetworkResult.Error -> {
            isLoading.value = false
          }
          is NetworkResult.Loading -> {}
        }
      }
    }
  }

  suspend fun updateMoenLocation(
    nickname: String?,
    zipCode: String? = null,
    moenLocationId: String?,
    timeZone: String?,
  ): Flow<NetworkResult<Location>> {
    // A null nickname becomes "" here, while the zip code and time zone pass through as given.
    return repository.update(
      moenLocationId.orEmpty(), LocationRequestModel(
        nickname = nickname.orEmpty(),
        zipCode = zipCode,
        timeZone = timeZone,
      ),
    )
  }

  suspend fun updateFloLocation(
    nickname: String?,
    zipCode: String? = null,
    floLocationId: String?,
  ): Flow<NetworkResult<FloLocationResponse>> {

    // Unlike the Moen update, the nickname is passed through as is, and a null id becomes "".
    return floRepository.updateFloLocation(
      floLocationId.orEmpty(),
      FloLocationPartialUpdateRequest(
        nickname = nickname,
        postalCode = zipCode,
      ),
    )
  }

  suspend fun deleteMoenLocation(moenLocationId: String?): Flow<NetworkResult<Unit>> {
    return repository.delete(moenLocationId.orEmpty())
  }

  suspend fun deleteFloLocation(floLocationId: String?): Flow<NetworkResult<Unit>> {
    return floRepository.deleteLocation(floLocationId.orEmpty())
  }

  suspend fun create(nickname: String?, zipCode: String? = null, timeZone: String?): Flow<NetworkResult<Location>> =
    repository.create(LocationRequestModel(nickname = nickname.orEmpty(), zipCode = zipCode, timeZone = timeZone))

  fun setZipCode(zipCode: String, country: String) {
    // Holds true when the zip code is NOT valid
    _isZipCodeValid.value = !zipCode.isValidZipCode(countryCode = country) { zipCode.length > 3 }
    // Reads back the flag just set. For example, an invalid zip stores "Invalid" and a valid zip
    // stores null.
    val isInvalid = _isZipCodeValid.value
    if (isInvalid != null) {
      _form.value = (_form.value ?: LocationFormState(showZipCode = shouldShowZipCode())).copy(
        zipCodeError = if (isInvalid) "Invalid" else null,
      )
    }
  }

  /**
   * The caller's state is sent as state. Arguments are named because their order differs
   * from the parameter order.
   */
  fun updateLocation(locationId: String, address: String, city: String, state: String, country: String, zipCode: String, timezone: String): Flow<NetworkResult<LocationResponse?>> = floByMoenRepository.updateLocation(
    locationId = locationId,
    country = country,
    address = address,
    city = city,
    postalCode = zipCode,
    timezone = timezone,
    state = state,
  )

  /**
   * Returns the matching devices rather than a flag, so callers check whether the list is empty. A
   * null id is passed on unchanged.
   */
  suspend fun isLocationAssociateToDevice(locationId: String?): LiveData<List<Device>> {
    return deviceRepository.getDevicesAssociatedToLocation(locationId)
  }

  suspend fun changeDefaultLocation(locationId: String?) {
    // A null id is sent as "".
    repository.changeDefaultLocation(locationId.orEmpty())
  }

  /**
   * Queried on each call, so the default form state follows remote config at the time it is
   * created.
   */
  fun shouldShowZipCode() = firebaseRemoteConfigUtils.shouldDisplayZipForAddEditLocation()
}
