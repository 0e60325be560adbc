/*
 * Binds the fragment_tab_favourites layout, a LinearLayout root holding a ViewPager2 and a
 * CustomTabLayout, to typed fields. inflate creates the layout and passes its root to bind, which
 * finds both children and builds the binding, or throws naming the first missing id.
 */
package com.jalrelor.hymns.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.jalrelor.hymns.R;
import com.jalrelor.hymns.utils.CustomTabLayout;

public final class FragmentTabFavouritesBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ViewPager2 pager;

  public final CustomTabLayout tabLayout;

  private FragmentTabFavouritesBinding(LinearLayout rootView, ViewPager2 pager,
      CustomTabLayout tabLayout) {
    this.rootView = rootView;
    this.pager = pager;
    this.tabLayout = tabLayout;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentTabFavouritesBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentTabFavouritesBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the layout root; attaching is done by hand below
    // and then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_tab_favourites, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentTabFavouritesBinding bind(View rootView) {
    // Each lookup records its id so a missing view can be named in the error.
    int id;
    // pager is checked before tabLayout, so if both are absent the error names pager.
    missingId: {
      id = R.id.pager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      CustomTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new FragmentTabFavouritesBinding((LinearLayout) rootView, pager, tabLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
