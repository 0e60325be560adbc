/*
 * Gives typed access to the views of the dashboard layout. Either inflate overload builds the
 * layout and passes its root to bind, or a caller hands an already inflated root straight to bind.
 * bind looks up all thirteen child views by id in a fixed order and constructs the object only
 * once every one is found, throwing otherwise, so each public field is set once and is never null.
 */
package com.jalrelor.hymns.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.jalrelor.hymns.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

public final class ActivityDashboardBinding implements ViewBinding {
  /**
   * Private and returned by getRoot, whereas the child views are public fields.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageView clearText;

  @NonNull
  public final FrameLayout gridFl;

  @NonNull
  public final ImageView gridIv;

  @NonNull
  public final FrameLayout listFl;

  @NonNull
  public final ImageView listIv;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final EditText searchEt;

  @NonNull
  public final FloatingActionButton searchFab;

  @NonNull
  public final LinearLayout searchLl;

  @NonNull
  public final FrameLayout settingFl;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so instances come only through bind, which has already null-checked every argument.
   */
  private ActivityDashboardBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ImageView clearText,
      @NonNull FrameLayout gridFl, @NonNull ImageView gridIv, @NonNull FrameLayout listFl,
      @NonNull ImageView listIv, @NonNull ViewPager2 pager, @NonNull EditText searchEt,
      @NonNull FloatingActionButton searchFab, @NonNull LinearLayout searchLl,
      @NonNull FrameLayout settingFl, @NonNull TabLayout tabLayout, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.clearText = clearText;
    this.gridFl = gridFl;
    this.gridIv = gridIv;
    this.listFl = listFl;
    this.listIv = listIv;
    this.pager = pager;
    this.searchEt = searchEt;
    this.searchFab = searchFab;
    this.searchLl = searchLl;
    this.settingFl = settingFl;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false because LayoutInflater would otherwise return the parent instead of
    // the new view; inflating detached and then calling addView keeps root as the layout's own top
    // view. A true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDashboardBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so a break leaves id naming the first missing view
    // in this order; the code after the block runs only after such a break.
    missingId: {
      id = R.id.appBarLayout;
      // findChildViewById returns null when no view with this id is found; a view of another class
      // under this id fails the assignment with ClassCastException.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.clearText;
      ImageView clearText = ViewBindings.findChildViewById(rootView, id);
      if (clearText == null) {
        break missingId;
      }

      id = R.id.gridFl;
      FrameLayout gridFl = ViewBindings.findChildViewById(rootView, id);
      if (gridFl == null) {
        break missingId;
      }

      id = R.id.gridIv;
      ImageView gridIv = ViewBindings.findChildViewById(rootView, id);
      if (gridIv == null) {
        break missingId;
      }

      id = R.id.listFl;
      FrameLayout listFl = ViewBindings.findChildViewById(rootView, id);
      if (listFl == null) {
        break missingId;
      }

      id = R.id.listIv;
      ImageView listIv = ViewBindings.findChildViewById(rootView, id);
      if (listIv == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.searchEt;
      EditText searchEt = ViewBindings.findChildViewById(rootView, id);
      if (searchEt == null) {
        break missingId;
      }

      id = R.id.searchFab;
      FloatingActionButton searchFab = ViewBindings.findChildViewById(rootView, id);
      if (searchFab == null) {
        break missingId;
      }

      id = R.id.searchLl;
      LinearLayout searchLl = ViewBindings.findChildViewById(rootView, id);
      if (searchLl == null) {
        break missingId;
      }

      id = R.id.settingFl;
      FrameLayout settingFl = ViewBindings.findChildViewById(rootView, id);
      if (settingFl == null) {
        break missingId;
      }

      // The resource id is tab_layout while the field is tabLayout.
      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // rootView must itself be a CoordinatorLayout or this cast throws, even when every child was
      // found.
      return new ActivityDashboardBinding((CoordinatorLayout) rootView, appBarLayout, clearText,
          gridFl, gridIv, listFl, listIv, pager, searchEt, searchFab, searchLl, settingFl, tabLayout,
          toolbar);
    }
    // getResourceName gives the id's full name, so a missing toolbar yields, for example, "Missing
    // required view with ID: com.jalrelor.hymns:id/toolbar".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
