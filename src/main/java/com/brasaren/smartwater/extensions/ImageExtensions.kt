package com.brasaren.smartwater.extensions

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.brasaren.smartwater.R

/**
 * Sets device SKU icon to image view.
 *
 * @param deviceType Device type
 * @param sku SKU code of the device
 * @param view [ImageView] to display icon
 */
fun setSkuIcon(
    deviceType: String,
    sku: String?,
    view: ImageView
) {
    // Codes match exactly and are case-sensitive. Any unlisted type gets the generic icon. Only
    // "VAK" loads a remote image, built from sku, and a failed load shows the faucet icon.
    when (deviceType) {
        "FLO" -> Glide.with(view.context)
            .load(R.drawable.ic_device_flo_shutoff)
            .into(view)

        "HYD" -> Glide.with(view.context)
            .load(R.drawable.ic_device_hydra)
            .into(view)

        "NAB" -> Glide.with(view.context)
            .load(R.drawable.ic_device_naboo)
            .into(view)

        "PUK" -> Glide.with(view.context)
            .load(R.drawable.ic_device_flo_detector)
            .into(view)

        "UBM" -> Glide.with(view.context)
            .load(R.drawable.ubymoen)
            .into(view)

        "VAK" -> Glide.with(view.context)
            .load(view.context.getString(R.string.device_warranty_sku_image_url, sku))
            .fallback(R.drawable.ic_device_faucet)
            .error(R.drawable.ic_device_faucet)
            .into(view)

        else -> Glide.with(view.context)
            .load(R.drawable.ic_device_generic)
            .into(view)
    }
}

/**
 * Sets WI-fi icon to image view.
 *
 * @param rssi WI-fi rssi value
 * @param connected Boolean to check is connected or not
 * @param view [ImageView] to display icon
 */
fun setWifiIcon(rssi: Int?, connected: Boolean? = false, view: ImageView) {
    // Thresholds are checked from strongest down, so the first match wins. For example, -70 fails
    // -65 and passes -80, so it shows the medium icon.
    val requestBuilder = when {
        rssi == null -> Glide.with(view.context).load(R.drawable.ic_wifi_disconnected)
        rssi >= -50 -> Glide.with(view.context).load(R.drawable.ic_wifi_strong)
        rssi >= -65 -> Glide.with(view.context).load(R.drawable.ic_wifi_good)
        rssi >= -80 -> Glide.with(view.context).load(R.drawable.ic_wifi_medium)
        else -> Glide.with(view.context).load(R.drawable.ic_wifi_weak)
    }

    // The strength icon is always requested first, even when it is replaced just below.
    requestBuilder.into(view)

    // A null connected keeps the strength icon. Omitting the argument gives false, which shows
    // disconnected.
    if (connected != null && !connected) {
        // Glide replaces the pending request for this view, so this icon wins over the strength
        // one.
        Glide.with(view.context).load(R.drawable.ic_wifi_disconnected).into(view)
    }
}

/**
 * Sets LoRa icon to image view.
 *
 * @param rssi LoRa rssi value
 * @param connected Boolean to check is connected or not
 * @param view [ImageView] to display icon
 */
fun setLoraIcon(rssi: Int?, connected: Boolean? = false, view: ImageView) {
    // LoRa uses its own thresholds. For example, -80 fails -75 and passes -90, so it shows medium.
    val requestBuilder = when {
        rssi == null -> Glide.with(view.context).load(R.drawable.ic_lora_disconnected)
        rssi >= -75 -> Glide.with(view.context).load(R.drawable.ic_lora_strong)
        rssi >= -90 -> Glide.with(view.context).load(R.drawable.ic_lora_medium)
        else -> Glide.with(view.context).load(R.drawable.ic_lora_weak)
    }

    requestBuilder.into(view)

    // Same override as Wi-Fi: only an explicit false forces the disconnected icon.
    if (connected != null && !connected) {
        Glide.with(view.context).load(R.drawable.ic_lora_disconnected).into(view)
    }
}

/**
 * Sets battery level icon to image view.
 *
 * @param battery Battery level
 * @param connected Boolean to check is connected or not
 * @param view [ImageView] to display icon
 */
fun setBatteryIcon(
    battery: Int?,
    connected: Boolean? = false,
    view: ImageView,
    isFromSensor: Boolean = false
) {
    // -1 maps to the AC power icon and null to AC disconnected. Values outside -1..100, such as
    // 101 or -5, match no branch and leave the current image unchanged.
    when {
        // setImageResource sets the image at once, without a Glide request.
        battery == null -> view.setImageResource(R.drawable.ic_ac_power_disconnected)
        battery == -1 -> view.setImageResource(R.drawable.ic_ac_power)
        battery in 0..9 -> view.setImageResource(R.drawable.ic_battery_0)
        battery in 10..19 -> view.setImageResource(R.drawable.ic_battery_10)
        battery in 20..29 -> view.setImageResource(R.drawable.ic_battery_20)
        battery in 30..39 -> view.setImageResource(R.drawable.ic_battery_30)
        battery in 40..49 -> view.setImageResource(R.drawable.ic_battery_40)
        battery in 50..59 -> view.setImageResource(R.drawable.ic_battery_50)
        battery in 60..69 -> view.setImageResource(R.drawable.ic_battery_60)
        battery in 70..79 -> view.setImageResource(R.drawable.ic_battery_70)
        battery in 80..89 -> view.setImageResource(R.drawable.ic_battery_80)
        battery in 90..99 -> view.setImageResource(R.drawable.ic_battery_90)
        battery == 100 -> view.setImageResource(R.drawable.ic_battery_100)
    }
}

/**
 * Sets battery level icon to image view.
 *
 * @param battery Battery level
 * @param view [ImageView] to display icon
 */
fun setBatteryLevelIcon(
    battery: Int?,
    view: ImageView
) {
    when {
        // Unlike setBatteryIcon, null and -1 show the empty battery here. Values outside -1..100
        // leave the image unchanged.
        battery == null || battery == -1 || battery in 0..9 -> view.setImageResource(R.drawable.ic_gray_white_battery_0)
        battery in 10..19 -> view.setImageResource(R.drawable.ic_gray_white_battery_10)
        battery in 20..29 -> view.setImageResource(R.drawable.ic_gray_white_battery_20)
        battery in 30..39 -> view.setImageResource(R.drawable.ic_gray_white_battery_30)
        battery in 40..49 -> view.setImageResource(R.drawable.ic_gray_white_battery_40)
        battery in 50..59 -> view.setImageResource(R.drawable.ic_gray_white_battery_50)
        battery in 60..69 -> view.setImageResource(R.drawable.ic_gray_white_battery_60)
        battery in 70..79 -> view.setImageResource(R.drawable.ic_gray_white_battery_70)
        battery in 80..89 -> view.setImageResource(R.drawable.ic_gray_white_battery_80)
        battery in 90..99 -> view.setImageResource(R.drawable.ic_gray_white_battery_90)
        battery == 100 -> view.setImageResource(R.drawable.ic_gray_white_battery_100)
    }
}
