/*
 * Tests the settings sheet opened from the dashboard and the song screen: the text size bar, saved
 * in PreferenceManager and applied to the list rows and song text, and the theme swatches, which
 * act only when follow-system is off. A last test calls AppBase.onCreate again to show how the
 * saved night mode is applied at start. The default night mode is static in AppCompatDelegate, so
 * the @After step resets it for later tests in the same process.
 */
package com.jalrelor.hymns.screens

import android.view.View
import android.widget.CompoundButton
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.jalrelor.hymns.R
import com.jalrelor.hymns.allViews
import com.jalrelor.hymns.base.AppBase
import com.jalrelor.hymns.database.PreferenceManager
import com.jalrelor.hymns.launchApp
import com.jalrelor.hymns.openSong
import com.jalrelor.hymns.pageList
import com.jalrelor.hymns.rows
import com.jalrelor.hymns.screens.dashboard.view.fragment.DashboardHymnNoAndTitleFragment
import com.jalrelor.hymns.screens.settings.view.SettingBottomFragment
import com.jalrelor.hymns.waitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class SettingsTest {

    /**
     * Without this reset a night mode set here would carry into every later test.
     */
    @After
    fun followTheSystemAgain() = AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)

    /**
     * Taps the button, then waits until the sheet fragment's view is attached, since the sheet
     * appears after the click returns.
     */
    private fun openSheet(activity: FragmentActivity, button: Int): View {
        activity.findViewById<View>(button).performClick()
        var sheet: View? = null
        waitUntil {
            sheet = activity.supportFragmentManager.fragments.filterIsInstance<SettingBottomFragment>().firstOrNull()?.view
            sheet?.isAttachedToWindow == true
        }
        return sheet!!
    }

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test
    fun textSizeIsSavedAndAppliedToTheListsAndTheSong() {
        val dashboard = launchApp().get()
        val list = dashboard.pageList<DashboardHymnNoAndTitleFragment>()
        waitUntil { rows(list).size == 6 }
        val sheet = openSheet(dashboard, R.id.settingFl)
        // Default size is 16 pt; the app version is also shown.
        assertEquals("16 pt", sheet.text(R.id.textDetailTv))
        assertEquals("3.0.0", sheet.text(R.id.appVersionTv))

        val seekBar = sheet.findViewById<SeekBar>(R.id.textSizeSb)
        // The bar has five steps; the asserted values fit 12 + 2 × progress, so 0 is 12 pt, 4 is
        // 20 pt, and the preference stores the step, 4, not the size.
        assertEquals(4, seekBar.max)
        seekBar.progress = 4
        assertEquals("20 pt", sheet.text(R.id.textDetailTv))
        assertEquals(4, PreferenceManager.instance.getInt("textSize"))
        // textSize is in pixels, so comparing with 20 relies on the test display's one-to-one
        // scale; the wait covers the list rows being rebound.
        waitUntil { allViews(list).filterIsInstance<TextView>().all { it.textSize == 20f } }

        // A newly opened song screen starts at the saved 20, and its own sheet applies step 0 at
        // once.
        val song = openSong(1, "dashboard", "Hymns").get()
        val songText = song.findViewById<TextView>(R.id.songTv)
        assertEquals(20f, songText.textSize)
        openSheet(song, R.id.settingsIv).findViewById<SeekBar>(R.id.textSizeSb).progress = 0
        assertEquals(12f, songText.textSize)
    }

    @Test
    fun swatchesSetTheThemeWhenTheSystemIsNotFollowed() {
        val sheet = openSheet(launchApp().get(), R.id.settingFl)
        val follow = sheet.findViewById<CompoundButton>(R.id.followSysSettings)
        assertTrue(follow.isShown && follow.isChecked)
        // Unchecking saves systemSettings false and enables the swatches, shown by full alpha
        // instead of 0.5.
        follow.isChecked = false
        assertFalse(PreferenceManager.instance.getCustomBoolean("systemSettings", true))
        assertEquals(1f, sheet.findViewById<View>(R.id.blackFl).alpha)

        // The black swatch sets night mode yes, saves the dark flag and moves the check mark from
        // white to black.
        sheet.findViewById<View>(R.id.blackFl).performClick()
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        assertTrue(PreferenceManager.instance.getBoolean("isDarkThemeEnabled"))
        assertEquals(View.VISIBLE, sheet.findViewById<View>(R.id.blackThemeIv).visibility)
        assertEquals(View.INVISIBLE, sheet.findViewById<View>(R.id.whiteThemeIv).visibility)
    }

    @Test
    fun swatchTapIsIgnoredWhileFollowingTheSystem() {
        val sheet = openSheet(launchApp().get(), R.id.settingFl)
        val mode = AppCompatDelegate.getDefaultNightMode()
        // Half alpha is the disabled look while following the system; the tap changes neither the
        // mode nor the saved flag.
        assertEquals(0.5f, sheet.findViewById<View>(R.id.blackFl).alpha)
        sheet.findViewById<View>(R.id.blackFl).performClick()
        assertEquals(mode, AppCompatDelegate.getDefaultNightMode())
        assertFalse(PreferenceManager.instance.getBoolean("isDarkThemeEnabled"))
        assertEquals(View.VISIBLE, sheet.findViewById<View>(R.id.whiteThemeIv).visibility)
    }

    @Test
    fun savedNightModeIsAppliedAtStartUnlessTheSystemIsFollowed() {
        // onCreate runs again on the existing app to repeat its start-up; with systemSettings
        // never written the saved dark flag is ignored, and once it is false the flag sets night
        // mode yes.
        val app = ApplicationProvider.getApplicationContext<AppBase>()
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        PreferenceManager.instance.putBoolean("isDarkThemeEnabled", true)
        app.onCreate()
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode())

        PreferenceManager.instance.putBoolean("systemSettings", false)
        app.onCreate()
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
    }
}
