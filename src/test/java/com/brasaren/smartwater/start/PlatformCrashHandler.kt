package com.brasaren.smartwater.start

import org.junit.runner.Description
import org.junit.runner.notification.RunListener

/**
 * The host's part of the platform: a phone's runtime always has a default uncaught-exception handler that
 * logs the crash, and Crashlytics hands each crash on to it (with none it exits the VM). Surefire registers
 * this listener, so the tests' JVM has one too.
 */
class PlatformCrashHandler : RunListener() {
    override fun testRunStarted(description: Description?) {
        Thread.setDefaultUncaughtExceptionHandler { thread, e ->
            System.err.println("FATAL EXCEPTION: ${thread.name}")
            e.printStackTrace()
        }
    }
}
