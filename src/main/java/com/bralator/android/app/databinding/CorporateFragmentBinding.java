/*
 * Wraps the view tree of the corporate_fragment layout. inflate builds the tree from that layout
 * and passes its root to bind, which looks up twelve child views by id and gives them, with the
 * root, to the private constructor. Each child is exposed as a final field and the root through
 * getRoot, so callers reach views without repeated lookups. Lookups run in a fixed order and stop
 * at the first id not found, which becomes a NullPointerException naming that id.
 */
package com.bralator.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralator.android.app.R;

/**
 * Instances come only from bind, since the constructor is private, so every field is set once and
 * has passed bind's null checks.
 */
public final class CorporateFragmentBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final RelativeLayout frameLinkApp;

  @NonNull
  public final RelativeLayout frameLinkHp;

  @NonNull
  public final RelativeLayout frameLinkPassbookApp;

  @NonNull
  public final RelativeLayout frameLinkVpass;

  @NonNull
  public final AppCompatImageView imgLinkApp;

  @NonNull
  public final AppCompatImageView imgLinkHp;

  @NonNull
  public final AppCompatImageView imgLinkPassbookApp;

  @NonNull
  public final AppCompatImageView imgLinkVpass;

  @NonNull
  public final TextView labelLinkHp;

  @NonNull
  public final TextView labelLinkVpass;

  @NonNull
  public final TextView textLinkApp;

  @NonNull
  public final TextView textLinkPassbookApp;

  /**
   * Stores the references without checking them again, relying on bind to have rejected any null
   * view.
   */
  private CorporateFragmentBinding(@NonNull ScrollView rootView,
      @NonNull RelativeLayout frameLinkApp, @NonNull RelativeLayout frameLinkHp,
      @NonNull RelativeLayout frameLinkPassbookApp, @NonNull RelativeLayout frameLinkVpass,
      @NonNull AppCompatImageView imgLinkApp, @NonNull AppCompatImageView imgLinkHp,
      @NonNull AppCompatImageView imgLinkPassbookApp, @NonNull AppCompatImageView imgLinkVpass,
      @NonNull TextView labelLinkHp, @NonNull TextView labelLinkVpass,
      @NonNull TextView textLinkApp, @NonNull TextView textLinkPassbookApp) {
    this.rootView = rootView;
    this.frameLinkApp = frameLinkApp;
    this.frameLinkHp = frameLinkHp;
    this.frameLinkPassbookApp = frameLinkPassbookApp;
    this.frameLinkVpass = frameLinkVpass;
    this.imgLinkApp = imgLinkApp;
    this.imgLinkHp = imgLinkHp;
    this.imgLinkPassbookApp = imgLinkPassbookApp;
    this.imgLinkVpass = imgLinkVpass;
    this.labelLinkHp = labelLinkHp;
    this.labelLinkVpass = labelLinkVpass;
    this.textLinkApp = textLinkApp;
    this.textLinkPassbookApp = textLinkPassbookApp;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static CorporateFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attach, the root is inflated without parent layout params and is not
    // added to any view group.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CorporateFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, because LayoutInflater returns the parent instead
    // of the layout's own root when attaching, and bind needs the layout root.
    View root = inflater.inflate(R.layout.corporate_fragment, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CorporateFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // Any break leaves this block before the return and falls through to the exception, with id
    // still holding the failed lookup. For example, if frameLinkApp is found but frameLinkHp is
    // not, id is R.id.frameLinkHp when control reaches the exception.
    missingId: {
      id = R.id.frameLinkApp;
      RelativeLayout frameLinkApp = ViewBindings.findChildViewById(rootView, id);
      if (frameLinkApp == null) {
        break missingId;
      }

      id = R.id.frameLinkHp;
      RelativeLayout frameLinkHp = ViewBindings.findChildViewById(rootView, id);
      if (frameLinkHp == null) {
        break missingId;
      }

      id = R.id.frameLinkPassbookApp;
      RelativeLayout frameLinkPassbookApp = ViewBindings.findChildViewById(rootView, id);
      if (frameLinkPassbookApp == null) {
        break missingId;
      }

      id = R.id.frameLinkVpass;
      RelativeLayout frameLinkVpass = ViewBindings.findChildViewById(rootView, id);
      if (frameLinkVpass == null) {
        break missingId;
      }

      id = R.id.imgLinkApp;
      AppCompatImageView imgLinkApp = ViewBindings.findChildViewById(rootView, id);
      if (imgLinkApp == null) {
        break missingId;
      }

      id = R.id.imgLinkHp;
      AppCompatImageView imgLinkHp = ViewBindings.findChildViewById(rootView, id);
      if (imgLinkHp == null) {
        break missingId;
      }

      id = R.id.imgLinkPassbookApp;
      AppCompatImageView imgLinkPassbookApp = ViewBindings.findChildViewById(rootView, id);
      if (imgLinkPassbookApp == null) {
        break missingId;
      }

      id = R.id.imgLinkVpass;
      AppCompatImageView imgLinkVpass = ViewBindings.findChildViewById(rootView, id);
      if (imgLinkVpass == null) {
        break missingId;
      }

      id = R.id.labelLinkHp;
      TextView labelLinkHp = ViewBindings.findChildViewById(rootView, id);
      if (labelLinkHp == null) {
        break missingId;
      }

      id = R.id.labelLinkVpass;
      TextView labelLinkVpass = ViewBindings.findChildViewById(rootView, id);
      if (labelLinkVpass == null) {
        break missingId;
      }

      id = R.id.textLinkApp;
      TextView textLinkApp = ViewBindings.findChildViewById(rootView, id);
      if (textLinkApp == null) {
        break missingId;
      }

      id = R.id.textLinkPassbookApp;
      TextView textLinkPassbookApp = ViewBindings.findChildViewById(rootView, id);
      if (textLinkPassbookApp == null) {
        break missingId;
      }

      // The root must be a ScrollView, or this cast throws ClassCastException, and it does so only
      // after all twelve lookups have succeeded.
      return new CorporateFragmentBinding((ScrollView) rootView, frameLinkApp, frameLinkHp,
          frameLinkPassbookApp, frameLinkVpass, imgLinkApp, imgLinkHp, imgLinkPassbookApp,
          imgLinkVpass, labelLinkHp, labelLinkVpass, textLinkApp, textLinkPassbookApp);
    }
    // getResourceName gives the id in package:type/entry form, which makes the message readable
    // rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
