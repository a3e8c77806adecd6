/*
 * A cold flow that turns each preferences snapshot from upstream into the saved last step, by
 * collecting upstream through ProgressMapCollector.
 */
package com.brasaren.smartwater.ui.provisioning.lyh

import androidx.datastore.preferences.core.Preferences

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ProgressFlow(
  private val upstream: Flow<Preferences>,
) : Flow<Int?> {
  override suspend fun collect(collector: FlowCollector<Int?>) {
    upstream.collect(ProgressMapCollector(collector))
  }
}
