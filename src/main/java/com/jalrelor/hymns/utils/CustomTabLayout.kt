/*
 * A two-tab switch that inflates its binding into itself. setActiveTab marks tab1Tv or tab2Tv as
 * selected by swapping their background drawables, and setTabBackground animates which of two
 * transparent overlay views is shown. That overlay visibility is the only stored selection, and
 * getSelectTab reads it back. getTab1 and getTab2 expose the text views.
 */
package com.jalrelor.hymns.utils

import android.annotation.SuppressLint
import android.content.Context
import android.transition.AutoTransition
import android.transition.TransitionManager
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import com.jalrelor.hymns.R
import com.jalrelor.hymns.databinding.TabCustomLayoutBinding

class CustomTabLayout : ConstraintLayout {

    /**
     * Assigned in every constructor through inflate, so later methods can read it.
     */
    private lateinit var binding: TabCustomLayoutBinding


    constructor(context: Context) : super(context) {
        inflate(null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        inflate(attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        inflate(attrs)
    }


    @SuppressLint("CustomViewStyleable")
    private fun inflate(attrs: AttributeSet?) {
        binding = TabCustomLayoutBinding.inflate(LayoutInflater.from(context), this)

        // Only the constructors that take attributes reach here. The context-only one leaves both
        // tabs unstyled until setActiveTab is called.
        if (attrs != null) {
            attrs.run {
                val array = context.theme.obtainStyledAttributes(
                    this, R.styleable.CustomTabLayout, 0, 0
                )

                try {
                    setActiveTab(0)
                } finally {
                    // Recycled in finally so the typed array is released even if setActiveTab
                    // throws.
                    array.recycle()
                }
            }

        }

    }

    fun setActiveTab(position: Int) {
        // Positions other than 0 and 1 match no branch and leave the current state unchanged.
        when (position) {
            0 -> {
                setTabBackground(binding.tab1Tv, binding.tab2Tv, true)
            }
            1 -> {
                setTabBackground(binding.tab2Tv, binding.tab1Tv, false)
            }
        }

    }

    fun getTab2(): TextView {
        return binding.tab2Tv
    }

    fun getTab1(): TextView {
        return binding.tab1Tv
    }

    private fun setTabBackground(view1: TextView, view2: TextView, visible: Boolean) {
        view1.background = ContextCompat.getDrawable(context, R.drawable.tab_selected)
        view2.background = ContextCompat.getDrawable(context, R.drawable.tab_un_selected)

        val transition = AutoTransition()
        transition.duration = 100
        transition.interpolator = FastOutSlowInInterpolator()

        // Must run before the visibility changes so the transition records the old layout and
        // animates to the new one over 100 ms.
        TransitionManager.beginDelayedTransition(this, transition)
        if (visible) {
            binding.hymnsTransparentView.visibility = GONE
            binding.lyricsTransparentView.visibility = VISIBLE
        } else {
            binding.hymnsTransparentView.visibility = VISIBLE
            binding.lyricsTransparentView.visibility = GONE
        }
    }

    fun getSelectTab(): Int {
        // E.g. setActiveTab(1) passes visible=false, making hymnsTransparentView VISIBLE, so this
        // returns 1. After setActiveTab(0) it returns 0.
        return if (binding.hymnsTransparentView.visibility == VISIBLE)
            1
        else 0

    }
}
