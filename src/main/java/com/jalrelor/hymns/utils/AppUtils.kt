/*
 * Gathers stateless UI helpers used across screens: tab-indicator sizing, Gson JSON conversion,
 * night-mode switching and detection, the settings sheet, text sizing from preferences, snackbars,
 * keyboard control and empty-state images. The text-size and system-settings helpers read the
 * PreferenceManager singleton, so it must be ready before they are called. The theme helpers
 * change AppCompat's process-wide default night mode rather than the mode of a single screen.
 */
package com.jalrelor.hymns.utils

import android.app.UiModeManager
import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Build.VERSION
import android.os.Build.VERSION_CODES
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.MarginLayoutParams
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.FragmentManager
import com.jalrelor.hymns.R
import com.jalrelor.hymns.database.PreferenceManager
import com.jalrelor.hymns.screens.settings.view.SettingBottomFragment
import com.jalrelor.hymns.utils.AppConstants.Companion.MIN
import com.jalrelor.hymns.utils.AppConstants.Companion.STEP
import com.jalrelor.hymns.utils.AppConstants.Companion.SYSTEM_SETTINGS
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import java.lang.reflect.Type

object AppUtils {

    /**
     * Makes each tab's indicator hug its title by removing the minimum width and the horizontal
     * padding of every tab view. The first tab then gets externalMargin at its start, the last
     * gets externalMargin at its end, and every inner side gets internalMargin. With a single tab
     * only the first branch runs, so its end margin is internalMargin. If the TabLayout's first
     * child is not a ViewGroup, nothing changes.
     */
    fun wrapTabIndicatorToTitle(tabLayout: TabLayout, externalMargin: Int, internalMargin: Int) {

        val tabStrip = tabLayout.getChildAt(0)
        if (tabStrip is ViewGroup) {
            val childCount = tabStrip.childCount
            for (i in 0 until childCount) {
                val tabView = tabStrip.getChildAt(i)
                //set minimum width to 0 for instead for small texts, indicator is not wrapped as expected
                tabView.minimumWidth = 0
                // set padding to 0 for wrapping indicator as title
                tabView.setPadding(0, tabView.paddingTop, 0, tabView.paddingBottom)
                // setting custom margin between tabs
                val layoutParams = tabView.layoutParams
                if (layoutParams is MarginLayoutParams) {
                    if (i == 0) {
                        // left
                        settingMargin(layoutParams, externalMargin, internalMargin)
                    } else if (i == childCount - 1) {
                        // right
                        settingMargin(layoutParams, internalMargin, externalMargin)
                    } else {
                        // internal
                        settingMargin(layoutParams, internalMargin, internalMargin)
                    }
                }
            }
            // Margins edited in place only apply after a new layout pass.
            tabLayout.requestLayout()
        }
    }

    private fun settingMargin(
        layoutParams: MarginLayoutParams,
        start: Int,
        end: Int
    ) {
        layoutParams.marginStart = start
        layoutParams.marginEnd = end
    }

    /**
     * Null or empty JSON returns null without reaching Gson, and the caller must pass a Type that
     * matches T.
     */
    fun <T> fromJson(json: String?, type: Type?): T? {
        val gson = Gson()
        return if (json == null || json.isEmpty()) {
            null
        } else {
            gson.fromJson(json, type)
        }
    }

    /**
     * A null object is serialised as the text null, not an empty string.
     */
    fun toJson(`object`: Any?): String {
        val gson = Gson()
        return gson.toJson(`object`)
    }

    /**
     * On API 22 and below it also enters car mode when night is turned on and leaves it, going
     * home, when turned off. On every version it then sets AppCompat's default night mode to yes
     * or no.
     */
    fun setNightMode(target: Context, state: Boolean) {
        val uiManager = target.getSystemService(Context.UI_MODE_SERVICE) as UiModeManager

        if (VERSION.SDK_INT <= VERSION_CODES.LOLLIPOP_MR1) {
            if (state) {
                uiManager.enableCarMode(0)
            } else {
                uiManager.disableCarMode(UiModeManager.DISABLE_CAR_MODE_GO_HOME)
            }
        }
        if (state) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        }
    }


    /**
     * Hands the light or dark choice back to the device setting.
     */
    fun followSystemTheme() {
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
    }

    fun openSettings(supportFragmentManager: FragmentManager) {
        val bottomSheet: SettingBottomFragment = SettingBottomFragment.newInstance()
        bottomSheet.show(supportFragmentManager, SettingBottomFragment.javaClass.name)
    }

    /**
     * An explicit textSize wins. Otherwise the saved level, 2 when unset, maps to MIN + level ×
     * STEP sp, so the default is 12 + 2 × 2 = 16.
     */
    fun setTextSizeDetails(textView: TextView, textSize: Float?, context: Context) {
        val sp = PreferenceManager.getInstance().getInt(AppConstants.TEXT_SIZE, 2)
        textView.textSize = textSize ?: (MIN + (sp * STEP)).toFloat()
    }

    fun showSnackBar(view: View, msg: String) {
        val snackbar = Snackbar.make(view, msg, Snackbar.LENGTH_LONG)
        val sbView = snackbar.view
        // Requires the snackbar's parent to be a CoordinatorLayout, because its layout params are
        // cast to that type to pin it to the top.
        val params = sbView.layoutParams as CoordinatorLayout.LayoutParams
        params.gravity = Gravity.TOP
        sbView.layoutParams = params
        snackbar.show()
    }

    fun isDarkTheme(resources: Resources): Boolean {
        // Masks uiMode down to its night bits, so only an explicit night configuration counts as
        // dark.
        return resources.configuration.uiMode.and(Configuration.UI_MODE_NIGHT_MASK) ==
                Configuration.UI_MODE_NIGHT_YES
    }

    /**
     * API 29 is the first level with a system-wide dark theme.
     */
    fun checkVersionAtLeast29(): Boolean {
        return VERSION.SDK_INT >= 29
    }

    /**
     * Always false below API 29. From 29 it returns the stored flag, which is true when it was
     * never saved.
     */
    fun isSystemSettingsChecked(): Boolean {
        return if (checkVersionAtLeast29()) {
            PreferenceManager.getInstance().getCustomBoolean(SYSTEM_SETTINGS, true)
        } else {
            false
        }
    }

    fun hideKeyboard(context: Context, view: View) {
        val imm: InputMethodManager =
            context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    fun showKeyboard(context: Context, editText: EditText) {
        // Focus is requested first because showSoftInput acts on the focused view.
        editText.requestFocus()
        val imm: InputMethodManager =
            context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
    }

    fun setNoRecordImage(noRecordFound: Boolean, imageView: ImageView, resources: Resources) {
        // When noRecordFound is false, the image is left unchanged.
        if (noRecordFound) {
            if (isDarkTheme(resources)) {
                imageView.setImageResource(R.drawable.ic_no_record_dark)
            } else {
                imageView.setImageResource(R.drawable.ic_not_found_light)
            }
        }
    }
}
