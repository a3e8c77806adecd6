/*
 * Dagger component built by its Factory from DfmModuleDependencies, whose provided bindings it
 * uses to inject a UbmFragment's fields.
 */
package com.brasaren.smartwater.ubm.dagger

import com.brasaren.smartwater.dagger.DfmModuleDependencies
import com.brasaren.smartwater.ubm.UbmFragment

import dagger.Component

@Component(
    dependencies = [DfmModuleDependencies::class]
)
interface DfmDaggerComponent {
    fun inject(activity: UbmFragment)

    @Component.Factory
    interface Factory {
        fun create(dependencies: DfmModuleDependencies): DfmDaggerComponent
    }
}
