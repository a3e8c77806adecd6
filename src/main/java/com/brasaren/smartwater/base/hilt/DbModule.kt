/*
 * Opens one Room database file, "smartwater-db", as a singleton and hands out each DAO from it, so
 * all DAOs share that database. Every DAO provider takes AppDatabase, so asking for any DAO first
 * builds the database. The DAO providers are @Singleton too, so each DAO object is created once
 * and reused.
 */
package com.brasaren.smartwater.base.hilt

import android.content.Context

import androidx.room.Room

import com.brasaren.smartwater.base.data.local.AppDatabase
import com.brasaren.smartwater.base.data.local.DeviceAlertDao
import com.brasaren.smartwater.base.data.local.DeviceDao
import com.brasaren.smartwater.base.data.local.InspirationDao
import com.brasaren.smartwater.base.data.local.LocationDao
import com.brasaren.smartwater.base.data.local.PresetDao
import com.brasaren.smartwater.base.data.local.ProvDao
import com.brasaren.smartwater.base.data.local.RoomDao
import com.brasaren.smartwater.base.data.local.UserDao

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

/**
 * Main db module for the application.
 * Provides the database and all DAOs.
 *
 */
@Module
@InstallIn(SingletonComponent::class)
object DbModule {

    /**
     * Provide the [AppDatabase] instance.
     */
    @Provides
    @Singleton
    fun provideDatabase(
        @ApplicationContext context: Context
    ): AppDatabase {
        // If the schema version changes with no migration path, fallbackToDestructiveMigration
        // makes Room drop and recreate the tables, so stored rows are lost. allowMainThreadQueries
        // turns off Room's check that throws when a query runs on the main thread.
        return Room.databaseBuilder(context, AppDatabase::class.java, "smartwater-db")
            .fallbackToDestructiveMigration()
            .allowMainThreadQueries()
            .build()
    }

    /**
     * Provide the [ProvDao] instance.
     */
    @Provides
    @Singleton
    fun provideProvDao(
        appDatabase: AppDatabase
    ): ProvDao {
        // Room generates the DAO implementation; taking it from the single AppDatabase ties it to
        // that database's connection.
        return appDatabase.provDao()
    }

    /**
     * Provide the [UserDao] instance.
     */
    @Provides
    @Singleton
    fun provideUserDao(
        appDatabase: AppDatabase
    ): UserDao {
        return appDatabase.userDao()
    }

    /**
     * Provide the [LocationDao] instance.
     */
    @Provides
    @Singleton
    fun provideLocationDao(
        appDatabase: AppDatabase
    ): LocationDao {
        return appDatabase.locationDao()
    }

    /**
     * Provide the [RoomDao] instance.
     */
    @Provides
    @Singleton
    fun provideRoomDao(
        appDatabase: AppDatabase
    ): RoomDao {
        return appDatabase.roomDao()
    }

    /**
     * Provide the [DeviceDao] instance.
     */
    @Provides
    @Singleton
    fun provideDeviceDao(
        appDatabase: AppDatabase
    ): DeviceDao {
        return appDatabase.deviceDao()
    }

    /**
     * Provide the [DeviceAlertDao] instance.
     */
    @Provides
    @Singleton
    fun provideDeviceLogsDao(
        appDatabase: AppDatabase
    ): DeviceAlertDao {
        // Hilt looks this up by the DeviceAlertDao return type, so the "DeviceLogs" method name
        // plays no part in injection.
        return appDatabase.deviceAlertDao()
    }

    /**
     * Provide the [InspirationDao] instance.
     */
    @Provides
    @Singleton
    fun provideInspirationDao(
        appDatabase: AppDatabase
    ): InspirationDao {
        return appDatabase.inspirationDao()
    }

    /**
     * Provide the [PresetDao] instance.
     */
    @Provides
    @Singleton
    fun providePresetDao(
        appDatabase: AppDatabase
    ): PresetDao {
        // PresetDao also depends on AppDatabase, so a class that injects only this DAO still
        // causes the database to be built.
        return appDatabase.presetDao()
    }

}
