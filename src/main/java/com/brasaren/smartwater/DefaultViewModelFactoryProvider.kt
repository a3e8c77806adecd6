/*
 * Returns the activity's default ViewModel factory, read from the activity on each call rather
 * than cached.
 */
package com.brasaren.smartwater

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class DefaultViewModelFactoryProvider(private val activity: ComponentActivity):()-> ViewModelProvider.Factory {
    override operator fun invoke()= activity.defaultViewModelProviderFactory
}
