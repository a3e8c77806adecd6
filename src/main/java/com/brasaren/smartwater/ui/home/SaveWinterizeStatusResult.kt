/*
 * Bundles a winterize request with the view model so that invoking it sends the request through
 * the view model's location repository and returns the result.
 */
package com.brasaren.smartwater.ui.home

import com.brasaren.smartwater.base.data.Result
import com.brasaren.smartwater.base.data.remote.WinterizeResponse
import com.brasaren.smartwater.base.data.remote.account.WinterizeRequest

class SaveWinterizeStatusResult(private val viewModel: HomeViewModel, private val request: WinterizeRequest) {
        suspend operator fun invoke(): Result<WinterizeResponse> =
            viewModel.locationRepository.sendWinterizeStatus(request)
}
