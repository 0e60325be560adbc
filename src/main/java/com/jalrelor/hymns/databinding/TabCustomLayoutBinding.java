/*
 * Binds tab_custom_layout, whose views are inflated straight into a parent the caller supplies, to
 * typed fields. inflate adds the layout's views to that parent and then binds the parent itself,
 * so getRoot returns the parent rather than a view from the layout. bind looks up all five
 * children in order and throws, naming the first missing id, if any is absent.
 */
package com.jalrelor.hymns.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrelor.hymns.R;

public final class TabCustomLayoutBinding implements ViewBinding {
  /**
   * Held as a plain View because bind applies no cast; when created through inflate it is the
   * parent that was passed in.
   */
  private final View rootView;

  public final View hymnsTransparentView;

  public final View lyricsTransparentView;

  public final TextView tab1Tv;

  public final TextView tab2Tv;

  public final View underLineView;

  private TabCustomLayoutBinding(View rootView,
      View hymnsTransparentView, View lyricsTransparentView,
      TextView tab1Tv, TextView tab2Tv, View underLineView) {
    this.rootView = rootView;
    this.hymnsTransparentView = hymnsTransparentView;
    this.lyricsTransparentView = lyricsTransparentView;
    this.tab1Tv = tab1Tv;
    this.tab2Tv = tab2Tv;
    this.underLineView = underLineView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * No attach flag is offered: a parent is required, and a null one fails at once with a
   * NullPointerException whose message is "parent".
   */
  public static TabCustomLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This two-argument form attaches to parent, so the inflated views become its children and are
    // found by the bind call on parent.
    inflater.inflate(R.layout.tab_custom_layout, parent);
    return bind(parent);
  }

  /**
   * Unlike the other bindings here, no cast is applied, so any View can act as root as long as the
   * five ids are found under it.
   */
  public static TabCustomLayoutBinding bind(View rootView) {
    // Each lookup records its id so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.hymnsTransparentView;
      View hymnsTransparentView = ViewBindings.findChildViewById(rootView, id);
      if (hymnsTransparentView == null) {
        break missingId;
      }

      id = R.id.lyricsTransparentView;
      View lyricsTransparentView = ViewBindings.findChildViewById(rootView, id);
      if (lyricsTransparentView == null) {
        break missingId;
      }

      id = R.id.tab1Tv;
      TextView tab1Tv = ViewBindings.findChildViewById(rootView, id);
      if (tab1Tv == null) {
        break missingId;
      }

      id = R.id.tab2Tv;
      TextView tab2Tv = ViewBindings.findChildViewById(rootView, id);
      if (tab2Tv == null) {
        break missingId;
      }

      id = R.id.underLineView;
      View underLineView = ViewBindings.findChildViewById(rootView, id);
      if (underLineView == null) {
        break missingId;
      }

      return new TabCustomLayoutBinding(rootView, hymnsTransparentView, lyricsTransparentView,
          tab1Tv, tab2Tv, underLineView);
    }
    // Reached only by a break, with id holding the first id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
