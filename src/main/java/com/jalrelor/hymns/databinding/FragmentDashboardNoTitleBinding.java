/*
 * Gives typed access to a layout rooted in a RelativeLayout with a RecyclerView and six other
 * views. inflate builds the layout and passes the root to bind; bind looks up all seven child
 * views by id in field order and constructs the binding only after every lookup succeeds. The
 * private constructor means each instance has all seven fields non-null, and a missing view
 * surfaces as a NullPointerException naming its id rather than as a null field.
 */
package com.jalrelor.hymns.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrelor.hymns.R;

public final class FragmentDashboardNoTitleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView emptyListTv;

  @NonNull
  public final ImageView noDataFound;

  @NonNull
  public final TextView noResultFoundTv;

  @NonNull
  public final LinearLayout noResultsFoundLl;

  @NonNull
  public final RecyclerView numberRv;

  @NonNull
  public final ImageView searchingIv;

  @NonNull
  public final TextView textSearchedTv;

  /**
   * Only stores the already checked views; callers obtain instances through inflate or bind.
   */
  private FragmentDashboardNoTitleBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView emptyListTv, @NonNull ImageView noDataFound,
      @NonNull TextView noResultFoundTv, @NonNull LinearLayout noResultsFoundLl,
      @NonNull RecyclerView numberRv, @NonNull ImageView searchingIv,
      @NonNull TextView textSearchedTv) {
    this.rootView = rootView;
    this.emptyListTv = emptyListTv;
    this.noDataFound = noDataFound;
    this.noResultFoundTv = noResultFoundTv;
    this.noResultsFoundLl = noResultsFoundLl;
    this.numberRv = numberRv;
    this.searchingIv = searchingIv;
    this.textSearchedTv = textSearchedTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDashboardNoTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attachment, so the root receives no layout
    // params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDashboardNoTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that root is the inflated layout itself rather than parent;
    // addView then attaches it on request, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_dashboard_no_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDashboardNoTitleBinding bind(@NonNull View rootView) {
    int id;
    // A break from any check below skips the return and reaches the throw with id still set to the
    // lookup that failed.
    missingId: {
      id = R.id.emptyListTv;
      TextView emptyListTv = ViewBindings.findChildViewById(rootView, id);
      if (emptyListTv == null) {
        break missingId;
      }

      id = R.id.noDataFound;
      ImageView noDataFound = ViewBindings.findChildViewById(rootView, id);
      if (noDataFound == null) {
        break missingId;
      }

      id = R.id.noResultFoundTv;
      TextView noResultFoundTv = ViewBindings.findChildViewById(rootView, id);
      if (noResultFoundTv == null) {
        break missingId;
      }

      // noResultsFoundLl and noResultFoundTv are distinct ids, each looked up under its own name.
      id = R.id.noResultsFoundLl;
      LinearLayout noResultsFoundLl = ViewBindings.findChildViewById(rootView, id);
      if (noResultsFoundLl == null) {
        break missingId;
      }

      id = R.id.numberRv;
      RecyclerView numberRv = ViewBindings.findChildViewById(rootView, id);
      if (numberRv == null) {
        break missingId;
      }

      id = R.id.searchingIv;
      ImageView searchingIv = ViewBindings.findChildViewById(rootView, id);
      if (searchingIv == null) {
        break missingId;
      }

      id = R.id.textSearchedTv;
      TextView textSearchedTv = ViewBindings.findChildViewById(rootView, id);
      if (textSearchedTv == null) {
        break missingId;
      }

      return new FragmentDashboardNoTitleBinding((RelativeLayout) rootView, emptyListTv, noDataFound,
          noResultFoundTv, noResultsFoundLl, numberRv, searchingIv, textSearchedTv);
    }
    // If numberRv were the first absent view, the message would read, for example, "Missing
    // required view with ID: com.jalrelor.hymns:id/numberRv".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
