package com.brasaren.smartwater.start

import org.junit.runner.Description
import org.junit.runner.notification.RunListener

/**
 * The host's part of the platform: a phone's runtime always has a default uncaught-exception handler that
 * logs the crash, and Crashlytics hands each crash on to it (with none it exits the VM). Surefire registers
 * this listener, so the tests' JVM has one too.
 */
class PlatformCrashHandler : RunListener() {
    private val platform = Thread.UncaughtExceptionHandler { thread, e ->
        System.err.println("FATAL EXCEPTION: ${thread.name}")
        e.printStackTrace()
    }

    override fun testRunStarted(description: Description?) = Thread.setDefaultUncaughtExceptionHandler(platform)

    /**
     * A phone starts each run in a new process, whose Crashlytics puts its handler before the platform's alone.
     * Here each test's Crashlytics would put its handler before the last test's: a crash then went through
     * every earlier test's handler, each waiting seconds for its ended app, and held its thread for minutes.
     */
    override fun testStarted(description: Description?) = Thread.setDefaultUncaughtExceptionHandler(platform)
}
