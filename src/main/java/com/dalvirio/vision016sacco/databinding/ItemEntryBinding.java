/*
 * Binds the item_entry layout, whose root is a LinearLayout, to seven TextView fields. Either
 * inflate overload inflates the layout and passes the root to bind. bind finds each TextView by id
 * in a fixed order and throws if any one is missing, so a returned binding always has every field
 * set.
 */
package com.dalvirio.vision016sacco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvirio.vision016sacco.R;

public final class ItemEntryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvBalAfter;

  @NonNull
  public final TextView tvBalBefore;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDays;

  @NonNull
  public final TextView tvInterest;

  @NonNull
  public final TextView tvNarration;

  /**
   * Only stores references; bind has already checked each argument for null.
   */
  private ItemEntryBinding(@NonNull LinearLayout rootView, @NonNull TextView tvAmount,
      @NonNull TextView tvBalAfter, @NonNull TextView tvBalBefore, @NonNull TextView tvDate,
      @NonNull TextView tvDays, @NonNull TextView tvInterest, @NonNull TextView tvNarration) {
    this.rootView = rootView;
    this.tvAmount = tvAmount;
    this.tvBalAfter = tvBalAfter;
    this.tvBalBefore = tvBalBefore;
    this.tvDate = tvDate;
    this.tvDays = tvDays;
    this.tvInterest = tvInterest;
    this.tvNarration = tvNarration;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEntryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets matching layout parameters. It is added to the
    // parent by hand when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_entry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEntryBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so that a break leaves it holding the first missing view's id.
    // For example, if tvDays and tvNarration are both absent, tvDays is reported because it is
    // checked first.
    missingId: {
      id = R.id.tvAmount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvBalAfter;
      TextView tvBalAfter = ViewBindings.findChildViewById(rootView, id);
      if (tvBalAfter == null) {
        break missingId;
      }

      id = R.id.tvBalBefore;
      TextView tvBalBefore = ViewBindings.findChildViewById(rootView, id);
      if (tvBalBefore == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvDays;
      TextView tvDays = ViewBindings.findChildViewById(rootView, id);
      if (tvDays == null) {
        break missingId;
      }

      id = R.id.tvInterest;
      TextView tvInterest = ViewBindings.findChildViewById(rootView, id);
      if (tvInterest == null) {
        break missingId;
      }

      id = R.id.tvNarration;
      TextView tvNarration = ViewBindings.findChildViewById(rootView, id);
      if (tvNarration == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException even after all
      // children were found.
      return new ItemEntryBinding((LinearLayout) rootView, tvAmount, tvBalAfter, tvBalBefore, tvDate,
          tvDays, tvInterest, tvNarration);
    }
    // Produces a name such as com.dalvirio.vision016sacco:id/tvDays for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
