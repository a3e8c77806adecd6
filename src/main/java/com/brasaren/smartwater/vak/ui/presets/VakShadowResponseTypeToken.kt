/*
 * Captures the full VakShadowResponse type for Gson as a TypeToken subclass.
 */
package com.brasaren.smartwater.vak.ui.presets

import com.google.gson.reflect.TypeToken
import com.brasaren.smartwater.base.data.model.VakShadowResponse

class VakShadowResponseTypeToken : TypeToken<VakShadowResponse>()
