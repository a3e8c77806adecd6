/*
 * Registers a Hilt module in the singleton component that gives every injection point one shared
 * AlertFilterDeviceLogsMapper, built with its no-argument constructor.
 */
package com.brasaren.smartwater.base.hilt

import com.brasaren.smartwater.base.data.mappers.AlertFilterDeviceLogsMapper
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
class MappersModule {
    @Provides
    @Singleton
    fun providesAlertFilterDeviceLogsMapper(): AlertFilterDeviceLogsMapper {
        return AlertFilterDeviceLogsMapper()
    }
}
