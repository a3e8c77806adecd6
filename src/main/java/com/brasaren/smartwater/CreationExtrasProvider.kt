/*
 * Supplies ViewModel creation extras, using the producer's result when the producer exists and
 * returns non-null, otherwise the activity's default extras.
 */
package com.brasaren.smartwater

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasProvider(
    private val extrasProducer: (()-> CreationExtras?)?,
    private val activity: ComponentActivity
): ()-> CreationExtras {
    override operator fun invoke()= extrasProducer?.invoke()?:activity.defaultViewModelCreationExtras
}
