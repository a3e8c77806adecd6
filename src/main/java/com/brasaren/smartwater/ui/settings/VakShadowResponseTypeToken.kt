/*
 * Gson TypeToken subclass whose supertype fixes VakShadowResponse as the type to read.
 */
package com.brasaren.smartwater.ui.settings

import com.google.gson.reflect.TypeToken
import com.brasaren.smartwater.base.data.model.VakShadowResponse

class VakShadowResponseTypeToken : TypeToken<VakShadowResponse>() {
}
