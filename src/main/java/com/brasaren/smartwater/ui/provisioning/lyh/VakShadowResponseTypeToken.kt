/*
 * A Gson type token subclass that carries the VakShadowResponse type at runtime.
 */
package com.brasaren.smartwater.ui.provisioning.lyh

import com.google.gson.reflect.TypeToken
import com.brasaren.smartwater.base.data.model.VakShadowResponse

class VakShadowResponseTypeToken : TypeToken<VakShadowResponse>()
