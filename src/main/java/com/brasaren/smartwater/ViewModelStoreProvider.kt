/*
 * Returns the activity's ViewModelStore, read from the activity on each call.
 */
package com.brasaren.smartwater

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProvider(private val activity: ComponentActivity): () -> ViewModelStore{
    override operator fun invoke()= activity.viewModelStore

}
