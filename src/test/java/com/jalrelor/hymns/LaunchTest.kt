package com.jalrelor.hymns

import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class LaunchTest {

    @Test
    fun launcherActivityEndsOnTheDashboardWithTheSplashGone() {
        // launchApp checks that the splash opens the dashboard in a cleared task
        val dashboard = launchApp().get()
        // A dashboard that finished itself right after starting would get through launchApp but
        // fail here.
        assertFalse(dashboard.isFinishing)
    }
}
