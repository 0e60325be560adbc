/*
 * Gives typed access to the views of the song layout. inflate builds the layout and passes its
 * root to bind, or a caller hands an existing root to bind directly. bind finds the fifteen child
 * views by id one after another and builds the object only when all are present; the first absent
 * one stops the search and raises a NullPointerException naming its id. The constructor is
 * private, so every instance has passed those checks and all its fields are non-null.
 */
package com.jalrelor.hymns.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrelor.hymns.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public final class ActivitySongBinding implements ViewBinding {
  /**
   * Outermost view; callers reach it through getRoot, which hands back this same
   * CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageView bookmarkIv;

  @NonNull
  public final ConstraintLayout collapsibleToolbarCl;

  @NonNull
  public final CollapsingToolbarLayout collapsibleToolbarCtl;

  @NonNull
  public final TextView footNotesTv;

  @NonNull
  public final TextView hymnDetailTv;

  @NonNull
  public final FrameLayout indicatorFl;

  @NonNull
  public final ImageView nextIv;

  @NonNull
  public final ImageView previousIv;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ImageView settingsIv;

  @NonNull
  public final TextView songTitleTv;

  @NonNull
  public final TextView songTv;

  @NonNull
  public final View spacer;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Arguments follow the field order and are only stored; the checks happen in bind before this is
   * called.
   */
  private ActivitySongBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ImageView bookmarkIv,
      @NonNull ConstraintLayout collapsibleToolbarCl,
      @NonNull CollapsingToolbarLayout collapsibleToolbarCtl, @NonNull TextView footNotesTv,
      @NonNull TextView hymnDetailTv, @NonNull FrameLayout indicatorFl, @NonNull ImageView nextIv,
      @NonNull ImageView previousIv, @NonNull NestedScrollView scrollView,
      @NonNull ImageView settingsIv, @NonNull TextView songTitleTv, @NonNull TextView songTv,
      @NonNull View spacer, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.bookmarkIv = bookmarkIv;
    this.collapsibleToolbarCl = collapsibleToolbarCl;
    this.collapsibleToolbarCtl = collapsibleToolbarCtl;
    this.footNotesTv = footNotesTv;
    this.hymnDetailTv = hymnDetailTv;
    this.indicatorFl = indicatorFl;
    this.nextIv = nextIv;
    this.previousIv = previousIv;
    this.scrollView = scrollView;
    this.settingsIv = settingsIv;
    this.songTitleTv = songTitleTv;
    this.songTv = songTv;
    this.spacer = spacer;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySongBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflated root keeps only its own layout attributes and is not added to
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySongBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView below keeps root as the inflated layout itself; with
    // attachToRoot true, LayoutInflater would return parent instead and bind would search the
    // wrong view. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_song, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySongBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the most recent lookup, so when a check breaks out of this block, id is the
    // one that was missing; views after it are never searched.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.bookmarkIv;
      ImageView bookmarkIv = ViewBindings.findChildViewById(rootView, id);
      if (bookmarkIv == null) {
        break missingId;
      }

      id = R.id.collapsibleToolbarCl;
      ConstraintLayout collapsibleToolbarCl = ViewBindings.findChildViewById(rootView, id);
      if (collapsibleToolbarCl == null) {
        break missingId;
      }

      id = R.id.collapsibleToolbarCtl;
      // The declared type drives the cast of the generic result, so a view of a different class
      // under this id throws ClassCastException here rather than breaking to the error below.
      CollapsingToolbarLayout collapsibleToolbarCtl = ViewBindings.findChildViewById(rootView, id);
      if (collapsibleToolbarCtl == null) {
        break missingId;
      }

      id = R.id.footNotesTv;
      TextView footNotesTv = ViewBindings.findChildViewById(rootView, id);
      if (footNotesTv == null) {
        break missingId;
      }

      id = R.id.hymnDetailTv;
      TextView hymnDetailTv = ViewBindings.findChildViewById(rootView, id);
      if (hymnDetailTv == null) {
        break missingId;
      }

      id = R.id.indicatorFl;
      FrameLayout indicatorFl = ViewBindings.findChildViewById(rootView, id);
      if (indicatorFl == null) {
        break missingId;
      }

      id = R.id.nextIv;
      ImageView nextIv = ViewBindings.findChildViewById(rootView, id);
      if (nextIv == null) {
        break missingId;
      }

      id = R.id.previousIv;
      ImageView previousIv = ViewBindings.findChildViewById(rootView, id);
      if (previousIv == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.settingsIv;
      ImageView settingsIv = ViewBindings.findChildViewById(rootView, id);
      if (settingsIv == null) {
        break missingId;
      }

      id = R.id.songTitleTv;
      TextView songTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (songTitleTv == null) {
        break missingId;
      }

      id = R.id.songTv;
      TextView songTv = ViewBindings.findChildViewById(rootView, id);
      if (songTv == null) {
        break missingId;
      }

      id = R.id.spacer;
      // spacer is typed as plain View, so any view class under this id is accepted.
      View spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a CoordinatorLayout; bind on any other root
      // throws ClassCastException after all lookups succeed.
      return new ActivitySongBinding((CoordinatorLayout) rootView, appBarLayout, bookmarkIv,
          collapsibleToolbarCl, collapsibleToolbarCtl, footNotesTv, hymnDetailTv, indicatorFl,
          nextIv, previousIv, scrollView, settingsIv, songTitleTv, songTv, spacer, toolbar);
    }
    // For example, if scrollView is absent while the views before it are present, id still holds
    // R.id.scrollView and the message ends with its full resource name, such as
    // com.jalrelor.hymns:id/scrollView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
