/*
 * Binds the views of the fragment_setting_bottom layout to typed final fields, so callers reach
 * them without repeated id lookups. Either inflate overload creates the layout and hands its root
 * to bind, which looks up each required child in turn and builds the instance through the private
 * constructor. A binding is made only when every child is found; otherwise bind throws, naming the
 * first missing id. The root ConstraintLayout also serves as bottomLayout.
 */
package com.jalrelor.hymns.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrelor.hymns.R;
import com.google.android.material.switchmaterial.SwitchMaterial;

public final class FragmentSettingBottomBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object as bottomLayout, because bind passes the root for
   * both.
   */
  private final ConstraintLayout rootView;

  public final TextView appVersionTv;

  public final FrameLayout barFl;

  public final TextView bgTv;

  public final FrameLayout blackFl;

  public final ImageView blackThemeIv;

  public final ConstraintLayout bottomLayout;

  public final SwitchMaterial followSysSettings;

  public final Space spacer;

  public final ImageView textDecrementIv;

  public final TextView textDetailTv;

  public final ImageView textIncrementTv;

  public final SeekBar textSizeSb;

  public final FrameLayout whiteFl;

  public final ImageView whiteThemeIv;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so no field is ever null.
   */
  private FragmentSettingBottomBinding(ConstraintLayout rootView,
      TextView appVersionTv, FrameLayout barFl, TextView bgTv,
      FrameLayout blackFl, ImageView blackThemeIv,
      ConstraintLayout bottomLayout, SwitchMaterial followSysSettings,
      Space spacer, ImageView textDecrementIv, TextView textDetailTv,
      ImageView textIncrementTv, SeekBar textSizeSb, FrameLayout whiteFl,
      ImageView whiteThemeIv) {
    this.rootView = rootView;
    this.appVersionTv = appVersionTv;
    this.barFl = barFl;
    this.bgTv = bgTv;
    this.blackFl = blackFl;
    this.blackThemeIv = blackThemeIv;
    this.bottomLayout = bottomLayout;
    this.followSysSettings = followSysSettings;
    this.spacer = spacer;
    this.textDecrementIv = textDecrementIv;
    this.textDetailTv = textDetailTv;
    this.textIncrementTv = textIncrementTv;
    this.textSizeSb = textSizeSb;
    this.whiteFl = whiteFl;
    this.whiteThemeIv = whiteThemeIv;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attach, which gives a detached root that the caller must add to a
   * hierarchy itself.
   */
  public static FragmentSettingBottomBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentSettingBottomBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout's own root while parent still
    // supplies layout parameters. Attaching here would return the parent instead, and bind would
    // then search and cast the wrong view.
    View root = inflater.inflate(R.layout.fragment_setting_bottom, parent, false);
    // With attachToParent true the parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects a view inflated from fragment_setting_bottom whose root is a ConstraintLayout; any
   * other root makes the cast below throw ClassCastException.
   */
  public static FragmentSettingBottomBinding bind(View rootView) {
    // Each lookup records its id so a missing view can be named in the error.
    int id;
    // A null lookup breaks out of this block to the error code after it, with id still holding the
    // failing id. Lookups run in field order, so only the first missing view is reported.
    missingId: {
      id = R.id.appVersionTv;
      TextView appVersionTv = ViewBindings.findChildViewById(rootView, id);
      if (appVersionTv == null) {
        break missingId;
      }

      id = R.id.barFl;
      FrameLayout barFl = ViewBindings.findChildViewById(rootView, id);
      if (barFl == null) {
        break missingId;
      }

      id = R.id.bgTv;
      TextView bgTv = ViewBindings.findChildViewById(rootView, id);
      if (bgTv == null) {
        break missingId;
      }

      id = R.id.blackFl;
      FrameLayout blackFl = ViewBindings.findChildViewById(rootView, id);
      if (blackFl == null) {
        break missingId;
      }

      id = R.id.blackThemeIv;
      ImageView blackThemeIv = ViewBindings.findChildViewById(rootView, id);
      if (blackThemeIv == null) {
        break missingId;
      }

      // The root itself is used as bottomLayout, so it is cast rather than searched for among the
      // children.
      ConstraintLayout bottomLayout = (ConstraintLayout) rootView;

      id = R.id.followSysSettings;
      SwitchMaterial followSysSettings = ViewBindings.findChildViewById(rootView, id);
      if (followSysSettings == null) {
        break missingId;
      }

      id = R.id.spacer;
      Space spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      id = R.id.textDecrementIv;
      ImageView textDecrementIv = ViewBindings.findChildViewById(rootView, id);
      if (textDecrementIv == null) {
        break missingId;
      }

      id = R.id.textDetailTv;
      TextView textDetailTv = ViewBindings.findChildViewById(rootView, id);
      if (textDetailTv == null) {
        break missingId;
      }

      id = R.id.textIncrementTv;
      ImageView textIncrementTv = ViewBindings.findChildViewById(rootView, id);
      if (textIncrementTv == null) {
        break missingId;
      }

      id = R.id.textSizeSb;
      SeekBar textSizeSb = ViewBindings.findChildViewById(rootView, id);
      if (textSizeSb == null) {
        break missingId;
      }

      id = R.id.whiteFl;
      FrameLayout whiteFl = ViewBindings.findChildViewById(rootView, id);
      if (whiteFl == null) {
        break missingId;
      }

      id = R.id.whiteThemeIv;
      ImageView whiteThemeIv = ViewBindings.findChildViewById(rootView, id);
      if (whiteThemeIv == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned a view.
      return new FragmentSettingBottomBinding((ConstraintLayout) rootView, appVersionTv, barFl,
          bgTv, blackFl, blackThemeIv, bottomLayout, followSysSettings, spacer, textDecrementIv,
          textDetailTv, textIncrementTv, textSizeSb, whiteFl, whiteThemeIv);
    }
    // Turns the failing id into its resource name for the message, in the form "package:id/entry",
    // e.g. "com.jalrelor.hymns:id/spacer".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means no binding ever exists with an unresolved field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
