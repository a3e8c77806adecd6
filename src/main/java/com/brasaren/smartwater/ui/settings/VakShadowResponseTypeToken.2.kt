package com.brasaren.smartwater.ui.settings

import com.google.gson.reflect.TypeToken
import com.brasaren.smartwater.base.data.model.VakShadowResponse

/**
 * Type token for deserializing VakShadowResponse with Gson.
 */
class VakShadowResponseTypeToken : TypeToken<VakShadowResponse>()
