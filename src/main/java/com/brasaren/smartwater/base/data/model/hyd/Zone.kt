/*
 * Holds one zone's settings as a data class, derives display values from them, and flattens the
 * whole object into an Android Parcel and back. The derived properties supply a fallback for a
 * missing type, pick an image URL from the media list and clamp the flow ceiling to a fixed range.
 * writeToParcel and CREATOR.createFromParcel share one field order, so any field added, removed or
 * moved must change in both places at once. Each nullable value is preceded by an int flag, 0 for
 * absent and 1 for present. Enum values travel as their constant names.
 */
package com.brasaren.smartwater.base.data.model.hyd

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson
import com.brasaren.smartwater.base.R
import java.util.Locale
import kotlinx.parcelize.parcelableCreator

/**
 * Most fields are nullable because a zone may come back with only some of them set. Only id,
 * clientId, wiredOverride, wired and hidden always hold a value, and the parcel code writes those
 * without a presence flag.
 */
data class Zone(
    val id: String,
    val clientId: String,
    val name: String?,
    @Deprecated("Replace with enabled") val status: Status?,
    val auditStatus: AuditStatus?,
    val fault: Fault?,
    val auditEnabled: Boolean?,
    val wiredOverride: Boolean,
    val wired: Boolean,
    @Deprecated("Replace with wiredOverride = false") val hidden: Boolean,
    val enabled: Boolean?,
    val rainSensor: RainSensor?,
    val flowMaxThresh: Float?,
    val flowMinThresh: Float?,
    val skipOnRainSensor: Boolean?,
    val skipOnReason: String?,
    val skipReasonStartTime: String?,
    val skipReasonEndTime: String?,
    val soilLogic: SoilLogic?,
    val soilSensors: List<ZoneSoilSensor>?,
    val soakRun: Long?,
    val soakDelay: Long?,
    val type: Type?,
    val soilType: SoilType?,
    val sunExposure: SunExposure?,
    val sprinklerHead: SprinklerHead?,
    val numberHeads: Int?,
    val systemEfficiency: Double?,
    val cropCoefficient: Double?,
    val area: Double?,
    val driplineLength: Double?,
    val slope: Slope?,
    val sprinklerHeadRate: Double?,
    val media: List<Media>?,
    val rootDepth: Double?,
    val managementAllowedDepletion: Double?,
    val allowableWaterContent: Double?
) : Parcelable {

    /**
     * if this is a zone that needs to be added
     */
    var isNew = false

    /**
     * A missing type counts as LAWN. The constant name is lowercased with Locale.ROOT so the
     * device language cannot change the letters, then the first letter is capitalised; for example
     * FLOWERBED gives "Flowerbed".
     */
    val zoneType: String
        get() = (type ?: Type.LAWN).name.lowercase(Locale.ROOT).replaceFirstChar { it.uppercase() }

    /**
     * A null type falls back to LAWN before matching, so a zone without a type shows the lawn
     * drawable. Any Type value not listed here also gets the lawn drawable through the else
     * branch.
     */
    val zoneDefaultMedia: Int
        get() = when (type ?: Type.LAWN) {
            Type.LAWN -> R.drawable.ic_lawn
            Type.SHRUBS -> R.drawable.ic_shrubs
            Type.TREES -> R.drawable.ic_trees
            Type.POOL -> R.drawable.ic_pool
            Type.GARDEN -> R.drawable.ic_garden
            Type.FLOWERBED -> R.drawable.ic_flowerbed
            Type.FOUNDATION -> R.drawable.ic_foundation
            else -> R.drawable.ic_lawn
        }

    /**
     * Only the two wiring flags decide this result. enabled, hidden and the deprecated status are
     * not consulted, so a zone can count as active while enabled is false.
     */
    val isActive: Boolean
        get() {
            return wired || wiredOverride
        }

    // Deep copy through a JSON round trip
    fun copy(): Zone = Gson().fromJson(Gson().toJson(this), javaClass)

    /**
     * The result is null when media is null or empty. Otherwise it is the URL of the first item
     * whose directory is RESIZED_MOBILE, or the first item's URL if none match. For example, if
     * only the second item is RESIZED_MOBILE, its URL wins over the first item's.
     */
    val mediaUrl: String?
        get() {
            var imageUrl: String? = null
            // isNullOrEmpty lets the compiler treat media as non-null inside this block, which is
            // why the indexing below needs no null check.
            if (!media.isNullOrEmpty()) {
                val resizedMedia = media.filter {
                    it.dir == MediaDirectory.RESIZED_MOBILE
                }
                imageUrl = if (resizedMedia.isNotEmpty()) resizedMedia[0].url else media[0].url
            }
            return imageUrl
        }

    /**
     * Values inside 0 to 10, both ends included, are returned unchanged; null, negative, above-10
     * and NaN values all give 0. For example 10.0 stays 10.0 and 12.5 becomes 0. NaN fails both
     * comparisons and so also falls through to 0.
     */
    val flowMaxThreshInRange: Float
        get() {
            if (flowMaxThresh != null && flowMaxThresh >= 0.0f && flowMaxThresh <= 10.0f) {
                return flowMaxThresh
            }
            return 0.0f
        }

    /**
     * The Parcelable contract uses 0 to mean that no special objects such as file descriptors are
     * written.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order here is the format that createFromParcel reads, with nothing recorded about
     * which field is which. Booleans are written as ints, 1 for true and 0 for false, and the
     * nullable ones get a second int as their presence flag. isNew is not written, so a zone
     * rebuilt from a parcel always has isNew set to false.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(clientId)
        // Parcel.writeString accepts null and readString returns it, so nullable strings need no
        // separate flag.
        parcel.writeString(name)
        if (status == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Enums are stored by name. Renaming a constant makes valueOf throw
            // IllegalArgumentException when an older parcel is read.
            parcel.writeString(status.name)
        }
        if (auditStatus == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(auditStatus.name)
        }
        if (fault == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(fault.name)
        }
        if (auditEnabled == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (auditEnabled) 1 else 0)
        }
        parcel.writeInt(if (wiredOverride) 1 else 0)
        parcel.writeInt(if (wired) 1 else 0)
        parcel.writeInt(if (hidden) 1 else 0)
        if (enabled == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (enabled) 1 else 0)
        }
        if (rainSensor == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The nested object writes its fields inline without a class name, so the reader must
            // call RainSensor.CREATOR directly at this exact position.
            rainSensor.writeToParcel(parcel, flags)
        }
        if (flowMaxThresh == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeFloat(flowMaxThresh)
        }
        if (flowMinThresh == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeFloat(flowMinThresh)
        }
        if (skipOnRainSensor == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (skipOnRainSensor) 1 else 0)
        }
        parcel.writeString(skipOnReason)
        parcel.writeString(skipReasonStartTime)
        parcel.writeString(skipReasonEndTime)
        if (soilLogic == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(soilLogic.name)
        }
        if (soilSensors == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Lists are written as their size followed by each element inline. An empty list
            // writes flag 1 and size 0, which reads back as an empty list rather than null.
            parcel.writeInt(soilSensors.size)
            for (element in soilSensors) {
                element.writeToParcel(parcel, flags)
            }
        }
        if (soakRun == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(soakRun)
        }
        if (soakDelay == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(soakDelay)
        }
        if (type == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(type.name)
        }
        if (soilType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(soilType.name)
        }
        if (sunExposure == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(sunExposure.name)
        }
        if (sprinklerHead == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(sprinklerHead.name)
        }
        if (numberHeads == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(numberHeads)
        }
        if (systemEfficiency == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(systemEfficiency)
        }
        if (cropCoefficient == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(cropCoefficient)
        }
        if (area == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(area)
        }
        if (driplineLength == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(driplineLength)
        }
        if (slope == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(slope.name)
        }
        if (sprinklerHeadRate == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(sprinklerHeadRate)
        }
        if (media == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(media.size)
            for (element in media) {
                element.writeToParcel(parcel, flags)
            }
        }
        if (rootDepth == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(rootDepth)
        }
        if (managementAllowedDepletion == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(managementAllowedDepletion)
        }
        if (allowableWaterContent == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(allowableWaterContent)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Zone> = object : Parcelable.Creator<Zone> {
            // Each flagged field first reads the int flag and reads the value only when the flag
            // is nonzero. A single step out of order shifts every later read onto the wrong data.
            override fun createFromParcel(parcel: Parcel): Zone {
                // The writer always writes these from non-null properties, so !! fails only on a
                // parcel written in some other layout.
                val id = parcel.readString()!!
                val clientId = parcel.readString()!!
                val name = parcel.readString()
                val status = if (parcel.readInt() == 0) null else Status.valueOf(
                    parcel.readString()!!
                )
                val auditStatus = if (parcel.readInt() == 0) null else AuditStatus.valueOf(
                    parcel.readString()!!
                )
                val fault = if (parcel.readInt() == 0) null else Fault.valueOf(
                    parcel.readString()!!
                )
                // Nullable booleans consume two ints, the flag and then the value, mirroring the
                // writer.
                val auditEnabled = if (parcel.readInt() == 0) null else parcel.readInt() != 0
                val wiredOverride = parcel.readInt() != 0
                val wired = parcel.readInt() != 0
                val hidden = parcel.readInt() != 0
                val enabled = if (parcel.readInt() == 0) null else parcel.readInt() != 0
                val rainSensor = if (parcel.readInt() == 0) null else RainSensor.CREATOR.createFromParcel(
                    parcel
                )
                val flowMaxThresh = if (parcel.readInt() == 0) null else parcel.readFloat()
                val flowMinThresh = if (parcel.readInt() == 0) null else parcel.readFloat()
                val skipOnRainSensor = if (parcel.readInt() == 0) null else parcel.readInt() != 0
                val skipOnReason = parcel.readString()
                val skipReasonStartTime = parcel.readString()
                val skipReasonEndTime = parcel.readString()
                val soilLogic = if (parcel.readInt() == 0) null else SoilLogic.valueOf(
                    parcel.readString()!!
                )
                // The size is read first, and List(size) then runs the element creator that many
                // times in order, consuming each element's inline fields.
                val soilSensors = if (parcel.readInt() == 0) null else {
                    val size = parcel.readInt()
                    List(size) { ZoneSoilSensor.CREATOR.createFromParcel(parcel) }
                }
                val soakRun = if (parcel.readInt() == 0) null else parcel.readLong()
                val soakDelay = if (parcel.readInt() == 0) null else parcel.readLong()
                val type = if (parcel.readInt() == 0) null else Type.valueOf(
                    parcel.readString()!!
                )
                val soilType = if (parcel.readInt() == 0) null else SoilType.valueOf(
                    parcel.readString()!!
                )
                val sunExposure = if (parcel.readInt() == 0) null else SunExposure.valueOf(
                    parcel.readString()!!
                )
                val sprinklerHead = if (parcel.readInt() == 0) null else SprinklerHead.valueOf(
                    parcel.readString()!!
                )
                val numberHeads = if (parcel.readInt() == 0) null else parcel.readInt()
                val systemEfficiency = if (parcel.readInt() == 0) null else parcel.readDouble()
                val cropCoefficient = if (parcel.readInt() == 0) null else parcel.readDouble()
                val area = if (parcel.readInt() == 0) null else parcel.readDouble()
                val driplineLength = if (parcel.readInt() == 0) null else parcel.readDouble()
                val slope = if (parcel.readInt() == 0) null else Slope.valueOf(
                    parcel.readString()!!
                )
                val sprinklerHeadRate = if (parcel.readInt() == 0) null else parcel.readDouble()
                val media = if (parcel.readInt() == 0) null else {
                    val size = parcel.readInt()
                    // parcelableCreator from kotlinx.parcelize returns the creator for Media. That
                    // creator reads each element inline, matching how element.writeToParcel wrote
                    // it.
                    List(size) { parcelableCreator<Media>().createFromParcel(parcel) }
                }
                val rootDepth = if (parcel.readInt() == 0) null else parcel.readDouble()
                val managementAllowedDepletion = if (parcel.readInt() == 0) null else parcel.readDouble()
                val allowableWaterContent = if (parcel.readInt() == 0) null else parcel.readDouble()
                // Arguments go in constructor order, which differs from nothing above because the
                // read order already follows the constructor.
                return Zone(
                    id,
                    clientId,
                    name,
                    status,
                    auditStatus,
                    fault,
                    auditEnabled,
                    wiredOverride,
                    wired,
                    hidden,
                    enabled,
                    rainSensor,
                    flowMaxThresh,
                    flowMinThresh,
                    skipOnRainSensor,
                    skipOnReason,
                    skipReasonStartTime,
                    skipReasonEndTime,
                    soilLogic,
                    soilSensors,
                    soakRun,
                    soakDelay,
                    type,
                    soilType,
                    sunExposure,
                    sprinklerHead,
                    numberHeads,
                    systemEfficiency,
                    cropCoefficient,
                    area,
                    driplineLength,
                    slope,
                    sprinklerHeadRate,
                    media,
                    rootDepth,
                    managementAllowedDepletion,
                    allowableWaterContent
                )
            }

            // The framework fills this array later, so every slot starts as null.
            override fun newArray(size: Int): Array<Zone?> {
                return arrayOfNulls(size)
            }
        }
    }
}
