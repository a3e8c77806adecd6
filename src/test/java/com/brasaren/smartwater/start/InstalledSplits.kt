package com.brasaren.smartwater.start

import android.content.Context
import android.content.res.AssetManager
import java.io.File

/**
 * The host's part of installing the feature modules: each split apk the build wrote
 * (target/android/feature-<name>.apk) is added to the app's AssetManager, as the platform does for
 * installed splits, so the features' ids (0x80..0x84) resolve through the app's Resources.
 */
object InstalledSplits {
    private val added = HashSet<Pair<AssetManager, String>>()

    fun install(context: Context, dir: File = File("target/android")): List<String> {
        val assets = context.applicationContext.assets
        val addAssetPath = AssetManager::class.java.getMethod("addAssetPath", String::class.java)
        return dir.listFiles { f -> f.name.startsWith("feature-") && f.name.endsWith(".apk") }.orEmpty()
            .sortedBy { it.name }
            .onEach { apk -> if (added.add(assets to apk.path)) addAssetPath.invoke(assets, apk.absolutePath) }
            .map { it.name.removePrefix("feature-").removeSuffix(".apk") }
    }
}
