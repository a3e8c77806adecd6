/*
 * Unlinks a voice assistant using an id read from stored preferences. unlinkAccount reads the
 * federated identity from the DataStore and derives an id from it. It passes that id and the
 * assistant type to the repository and returns the repository's flow unchanged.
 */
package com.brasaren.smartwater.ui.assistants

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.lifecycle.ViewModel
import com.brasaren.smartwater.base.data.NetworkResult
import com.brasaren.smartwater.base.data.model.AssistantType
import com.brasaren.smartwater.base.data.repositories.VoiceAssistantRepository
import com.brasaren.smartwater.base.extensions.getFederatedIdentity
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

@HiltViewModel
class VoiceAssistantUnlinkingViewModel @Inject constructor(
    private val dataStore: DataStore<Preferences>,
    private val assistantRepository: VoiceAssistantRepository
) : ViewModel() {

    suspend fun unlinkAccount(assistantType: AssistantType): Flow<NetworkResult<Void>> {
        val federatedId = dataStore.getFederatedIdentity()
        // Stays "" when no identity is stored or it has no ':'. For example, "abc:123:x" gives
        // "123" and "abc" gives "".
        var owningKidId = ""
        if (federatedId != null) {
            // The id to unlink is the part after the ':' of the federated identity.
            val parts = federatedId.split(":")
            owningKidId = parts?.let {
                if (it.size > 1) { it[1] } else { "" }
            } ?: ""
        }

        return assistantRepository.unlinkAssistant(owningKidId, assistantType)
    }
}
