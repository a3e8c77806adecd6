/*
 * Names exactly two voice assistants, GOOGLE and ALEXA, as enum constants.
 */
package com.brasaren.smartwater.base.data.model

enum class AssistantType {
    GOOGLE,
    ALEXA
}
