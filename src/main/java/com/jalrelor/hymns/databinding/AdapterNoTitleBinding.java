/*
 * Gives typed access to a layout rooted in a RelativeLayout with two required text views, noTv and
 * titleTv. inflate builds it and passes the root to bind, which looks both up by id and constructs
 * the binding only when both exist.
 */
package com.jalrelor.hymns.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrelor.hymns.R;

public final class AdapterNoTitleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView noTv;

  @NonNull
  public final TextView titleTv;

  private AdapterNoTitleBinding(@NonNull RelativeLayout rootView, @NonNull TextView noTv,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.noTv = noTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterNoTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterNoTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout, not parent; addView then attaches
    // it only when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_no_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterNoTitleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // noTv is searched first, so when both views are absent the error names noTv.
      id = R.id.noTv;
      TextView noTv = ViewBindings.findChildViewById(rootView, id);
      if (noTv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // Fails with ClassCastException if the root is not a RelativeLayout.
      return new AdapterNoTitleBinding((RelativeLayout) rootView, noTv, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
