/*
 * A Gson type token subclass that carries the JsonObject type at runtime.
 */
package com.brasaren.smartwater.ui.provisioning.lyh

import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken

class JsonObjectTypeToken : TypeToken<JsonObject>()
