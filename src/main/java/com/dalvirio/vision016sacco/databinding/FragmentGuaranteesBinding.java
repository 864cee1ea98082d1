/*
 * Holds typed references to the views of the fragment_guarantees layout, whose root is a
 * SwipeRefreshLayout. Both inflate overloads inflate that layout and pass the root to bind. bind
 * looks up each required child by id and either builds the immutable binding or throws naming the
 * first view it could not find. The swipe field needs no lookup because it is the root itself.
 */
package com.dalvirio.vision016sacco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvirio.vision016sacco.R;

public final class FragmentGuaranteesBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final LinearLayout cardIncoming;

  @NonNull
  public final LinearLayout llGroups;

  @NonNull
  public final LinearLayout llIncoming;

  @NonNull
  public final ProgressBar progress;

  /**
   * Same object as the private rootView, so swipe and getRoot() return the same
   * SwipeRefreshLayout.
   */
  @NonNull
  public final SwipeRefreshLayout swipe;

  private FragmentGuaranteesBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull LinearLayout cardIncoming, @NonNull LinearLayout llGroups,
      @NonNull LinearLayout llIncoming, @NonNull ProgressBar progress,
      @NonNull SwipeRefreshLayout swipe) {
    this.rootView = rootView;
    this.cardIncoming = cardIncoming;
    this.llGroups = llGroups;
    this.llIncoming = llIncoming;
    this.progress = progress;
    this.swipe = swipe;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGuaranteesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGuaranteesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent only supplies layout parameters for the root. When
    // attachToParent is true the root is added by hand, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_guarantees, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGuaranteesBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup, so a break leaves id naming the first view that
    // was not found. For example, if only llGroups is absent, id is R.id.llGroups when the block
    // exits.
    missingId: {
      id = R.id.cardIncoming;
      LinearLayout cardIncoming = ViewBindings.findChildViewById(rootView, id);
      if (cardIncoming == null) {
        break missingId;
      }

      id = R.id.llGroups;
      LinearLayout llGroups = ViewBindings.findChildViewById(rootView, id);
      if (llGroups == null) {
        break missingId;
      }

      id = R.id.llIncoming;
      LinearLayout llIncoming = ViewBindings.findChildViewById(rootView, id);
      if (llIncoming == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // Cast rather than looked up, and it leaves id unchanged; a root that is not a
      // SwipeRefreshLayout fails here with ClassCastException.
      SwipeRefreshLayout swipe = (SwipeRefreshLayout) rootView;

      return new FragmentGuaranteesBinding((SwipeRefreshLayout) rootView, cardIncoming, llGroups,
          llIncoming, progress, swipe);
    }
    // With the llGroups example the message reads Missing required view with ID:
    // com.dalvirio.vision016sacco:id/llGroups.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
