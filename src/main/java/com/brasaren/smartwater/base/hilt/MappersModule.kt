package com.brasaren.smartwater.base.hilt

import com.brasaren.smartwater.base.data.mappers.AlertFilterDeviceLogsMapper
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class MappersModule {
    @Provides
    @Singleton
    fun providesAlertFilterDeviceLogsMapper(): AlertFilterDeviceLogsMapper {
        return AlertFilterDeviceLogsMapper()
    }
}
