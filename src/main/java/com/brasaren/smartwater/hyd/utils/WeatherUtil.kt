/*
 * Picks UI content from weather data: a Lottie animation for a weather condition and a localized
 * message for a watering skip reason code. The animation choice first asks isNightTime, which
 * reads the device clock, so the same condition can give different animations depending on the
 * hour. Outside night, each condition type is grouped into one of several animations.
 */
package com.brasaren.smartwater.hyd.utils

import android.content.Context
import com.airbnb.lottie.LottieAnimationView
import com.brasaren.smartwater.base.data.model.hyd.Conditions.ConditionType
import com.brasaren.smartwater.hyd.R
import java.util.Calendar

fun setWeatherLottieAnimation(
    weatherConditionType: ConditionType?,
    lottieAnimationView: LottieAnimationView
) {
    // The night check comes before the condition is read, so at night even a null or stormy
    // condition shows the clear-night animation.
    if (isNightTime()) {
        lottieAnimationView.setAnimation(R.raw.night_clear)
        return
    }

    // A null condition, or any type not listed below, falls to the else branch and shows the clear
    // animation.
    when (weatherConditionType) {

        ConditionType.FAIR,
        ConditionType.VOLCANICASH,
        ConditionType.CLEAR ->
                lottieAnimationView.setAnimation(R.raw.clear)
        ConditionType.PARTLY_CLOUDY,
        ConditionType.MOSTLY_CLOUDY,
        ConditionType.OVERCAST ->
                lottieAnimationView.setAnimation(R.raw.cloudy)
        ConditionType.THUNDERSTORMS ->
                lottieAnimationView.setAnimation(R.raw.storms)
        /***
         * sleet, snow and other snow related weather
         * */
        ConditionType.ICE_PELLETS_SLEET,
        ConditionType.SNOW_SLEETMIX,
        ConditionType.WINTERY_MIX,
        ConditionType.SNOW,
        ConditionType.SNOW_SHOWERS,
        ConditionType.FREEZING_FOG,
        ConditionType.FREEZING_DRIZZLE,
        ConditionType.FREEZING_SPRAY,
        ConditionType.FREEZING_RAIN
        ->
                lottieAnimationView.setAnimation(R.raw.snow_weather)


        in setOf(
            ConditionType.MIST,
            ConditionType.DRIZZLE,
            ConditionType.RAIN,
            ConditionType.RAIN_SHOWERS,
            ConditionType.RAIN_SNOWMIX,
            ConditionType.UNKNOWN_PRECIPITATION,
            ConditionType.WATERSPOUTS
        ) ->
                lottieAnimationView.setAnimation(R.raw.rain_sun)

        ConditionType.BLOWING_DUST,
        ConditionType.BLOWING_SAND,
        ConditionType.FOG,
        ConditionType.HAZE,
        ConditionType.SMOKE -> lottieAnimationView.setAnimation(R.raw.dust)

        // These types reuse the snow animation already used by the freezing and sleet group above.
        ConditionType.HAIL,
        ConditionType.BLOWING_SNOW,
        ConditionType.BLOWING_SPRAY,
        ConditionType.FROST,
        ConditionType.ICE_CRYSTALS,
        ConditionType.ICE_FOG,
        -> lottieAnimationView.setAnimation(R.raw.snow_weather)
        else -> lottieAnimationView.setAnimation(R.raw.clear)
    }
}

fun isNightTime(): Boolean {
    val calender = Calendar.getInstance()
    val hour = calender.get(Calendar.HOUR_OF_DAY)
    // Night covers hours 0–5 and 20–23 in device local time, so 19:59 counts as day and 20:00 as
    // night.
    if (hour < 6 || hour >= 20) {
        return true
    }
    return false
}

/**
 * Maps a skip reason code to a localized message. Several codes share one message, for example all
 * three depth codes and both current codes. A null context makes the !! throw a
 * NullPointerException.
 */
fun skipReason(context: Context?, reason: String?): String {

    // The "temperature" code, any unlisted code and a null reason all return the rain message.
    return when (reason) {

        "depth1",
        "depth3",
        "depth5" -> context?.getString(R.string.text_skip_last_time_reason_too_wet)!!
        "current_low", "current_high" -> context?.getString(R.string.text_skip_last_time_reason_current)!!
        "rain_sensor" -> context?.getString(R.string.text_skip_last_time_reason_rain_sensor)!!
        "manual" -> context?.getString(R.string.text_skip_last_time_reason_manual)!!
        "flow" -> context?.getString(R.string.text_skip_last_time_reason_flow)!!
        "rain" -> context?.getString(R.string.text_skip_last_time_reason_rain)!!
        "disabled" -> context?.getString(R.string.text_skip_last_time_reason_disabled)!!
        "temperature" -> context?.getString(R.string.text_skip_last_time_reason_rain)!!
        "soil_temp" -> context?.getString(R.string.text_skip_last_time_reason_soil_temp)!!
        else -> context?.getString(R.string.text_skip_last_time_reason_rain)!!

    }
}
