/*
 * Gives typed access to a layout rooted in a ConstraintLayout that holds one required text view,
 * noTv. inflate builds the layout and passes its root to bind, which finds noTv by id and throws a
 * NullPointerException naming the id when it is missing.
 */
package com.jalrelor.hymns.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrelor.hymns.R;

public final class AdapterNumberBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView noTv;

  private AdapterNumberBinding(@NonNull ConstraintLayout rootView, @NonNull TextView noTv) {
    this.rootView = rootView;
    this.noTv = noTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so that root is the layout's own top view, then attaches it to parent only
    // on request; that request needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterNumberBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.noTv;
      TextView noTv = ViewBindings.findChildViewById(rootView, id);
      if (noTv == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws.
      return new AdapterNumberBinding((ConstraintLayout) rootView, noTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
