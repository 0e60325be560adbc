/*
 * Shows a bottom sheet where the user sets the reading text size and the app theme. Both are saved
 * in PreferenceManager. The seek bar's position is stored as an index from 0 to 4. It is turned
 * into a point size with AppConstants.STEP and AppConstants.MIN, then passed to the host through
 * Bridge.TextSizeChangeListener. The theme can follow the system through the switch or be picked
 * with the white or black frame, and picks are accepted only while following is off. onAttach must
 * run before any seek bar change so the host listener is in place.
 */
package com.jalrelor.hymns.screens.settings.view

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.SeekBar

import com.jalrelor.hymns.R
import com.jalrelor.hymns.database.PreferenceManager
import com.jalrelor.hymns.databinding.FragmentSettingBottomBinding
import com.jalrelor.hymns.utils.AppConstants
import com.jalrelor.hymns.utils.AppUtils
import com.jalrelor.hymns.utils.Bridge
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class SettingBottomFragment : BottomSheetDialogFragment(), SeekBar.OnSeekBarChangeListener,
    CompoundButton.OnCheckedChangeListener, View.OnClickListener {

    private lateinit var binding: FragmentSettingBottomBinding
    private var textSizeChangeListener: Bridge.TextSizeChangeListener? = null
    private var isDarkTheme = false
    private var isSystemSettingChecked = true

    companion object {
        fun newInstance() = SettingBottomFragment()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host context must implement Bridge.TextSizeChangeListener, or this cast throws
        // ClassCastException when the sheet attaches.
        textSizeChangeListener = context as Bridge.TextSizeChangeListener
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSettingBottomBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Limits the bar to five positions, 0 through 4, matching the stored index range.
        binding.textSizeSb.max = 4
        initializeView()
        // Listeners are attached only after initializeView sets the starting progress, so that
        // setup does not run onProgressChanged and re-save or re-notify the host.
        setListener()
    }

    private fun initializeView() {
        setFollowSettings()
        val preferenceManager = PreferenceManager.getInstance()
        // With no saved value, index 2 is used, the middle of 0..4. It shows as 2 * STEP + MIN
        // points.
        val textSize = preferenceManager.getInt(AppConstants.TEXT_SIZE, 2)
        val textSizeToInt = textSize * AppConstants.STEP + AppConstants.MIN
        val textDetail = "$textSizeToInt " + resources.getString(R.string.pt)
        binding.textSizeSb.progress = textSize
        binding.textDetailTv.text = textDetail
        binding.appVersionTv.text = "3.0.0"
    }

    private fun setFollowSettings() {
        isDarkTheme = PreferenceManager.getInstance().getCustomBoolean(AppConstants.IS_DARK_THEME_ENABLED, false)
        isSystemSettingChecked = AppUtils.isSystemSettingsChecked()
        val versionAtLeast29 = AppUtils.checkVersionAtLeast29()
        // The follow-system switch is only shown where AppUtils reports version 29 or above;
        // elsewhere it is hidden, and isSystemSettingChecked keeps the value AppUtils returned.
        if (versionAtLeast29) {
            binding.followSysSettings.isChecked = isSystemSettingChecked
            setAlpha()
        } else {
            binding.followSysSettings.visibility = View.GONE
        }
        // The theme markers follow the mode that resources report now, not the stored isDarkTheme
        // flag.
        val darkTheme = AppUtils.isDarkTheme(resources)
        switchBgColor(darkTheme)
    }

    private fun switchBgColor(darkTheme: Boolean) {
        if (darkTheme) {
            binding.blackThemeIv.visibility = View.VISIBLE
            binding.whiteThemeIv.visibility = View.INVISIBLE
        } else {
            binding.blackThemeIv.visibility = View.INVISIBLE
            binding.whiteThemeIv.visibility = View.VISIBLE
        }
    }

    private fun setListener() {
        binding.textSizeSb.setOnSeekBarChangeListener(this)
        binding.whiteFl.setOnClickListener(this)
        binding.blackFl.setOnClickListener(this)
        binding.followSysSettings.setOnCheckedChangeListener(this)
    }

    /**
     * Runs for any progress change, whether or not it came from the user. The index is saved, not
     * the point size. For example, progress 3 stores 3 and sends 3 * STEP + MIN to the host.
     */
    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        val textSizeToInt = progress * AppConstants.STEP + AppConstants.MIN
        PreferenceManager.getInstance().putInt(AppConstants.TEXT_SIZE, progress)
        textSizeChangeListener?.onTextSizeChange(textSizeToInt.toFloat())
        val textDetail = "$textSizeToInt " + resources.getString(R.string.pt)
        binding.textDetailTv.text = textDetail
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {
        // Clears the sheet's background when a drag starts; onStopTrackingTouch sets no color
        // back.
        binding.root.setBackgroundColor(Color.TRANSPARENT)
    }

    override fun onStopTrackingTouch(seekBar: SeekBar?) {
    }

    /**
     * Saves the switch state before calling AppUtils.followSystemTheme. It then reads back the
     * resulting dark mode and stores it, so IS_DARK_THEME_ENABLED and the markers match the
     * applied theme.
     */
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        isSystemSettingChecked = isChecked
        setAlpha()
        PreferenceManager.getInstance().putBoolean(AppConstants.SYSTEM_SETTINGS, isSystemSettingChecked)
        AppUtils.followSystemTheme()
        val darkTheme = AppUtils.isDarkTheme(resources)
        PreferenceManager.getInstance().putBoolean(AppConstants.IS_DARK_THEME_ENABLED, darkTheme)
        switchBgColor(darkTheme)
    }

    /**
     * Half opacity on the theme frames shows that manual picks are inactive while following the
     * system. onClick ignores them in that state.
     */
    private fun setAlpha() {
        if (isSystemSettingChecked) {
            binding.bgTv.alpha = 0.5f
            binding.whiteFl.alpha = 0.5f
            binding.blackFl.alpha = 0.5f

        } else {
            binding.bgTv.alpha = 1f
            binding.whiteFl.alpha = 1f
            binding.blackFl.alpha = 1f
        }
    }

    override fun onClick(v: View?) {
       // A white or black pick is applied only while following the system is off. Otherwise the
       // tap changes nothing.
       when (v?.id) {
           binding.whiteFl.id -> {
               if (!isSystemSettingChecked) {
                   isDarkTheme = false
                   saveAppTheme(false)
                   switchBgColor(isDarkTheme)
               }
           }
           binding.blackFl.id -> {
               if (!isSystemSettingChecked) {
                   isDarkTheme = true
                   saveAppTheme(true)
                   switchBgColor(isDarkTheme)
               }
           }
       }
    }


    /**
     * Applies night mode through AppUtils first, then saves the same flag so the stored preference
     * matches the applied theme.
     */
    private fun saveAppTheme(isDarkTheme: Boolean) {
        AppUtils.setNightMode(requireContext(), isDarkTheme)
        PreferenceManager.getInstance().putBoolean(AppConstants.IS_DARK_THEME_ENABLED, isDarkTheme)
    }
}
