/*
 * Binds the item_group layout, whose root is a LinearLayout, to one button, a plain View and five
 * TextViews. Both inflate overloads funnel into bind. bind checks the ids in a fixed order and
 * jumps out of a labeled block at the first missing view, then throws with that view's resource
 * name. Success always yields a fully populated, immutable binding.
 */
package com.dalvirio.vision016sacco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvirio.vision016sacco.R;

public final class ItemGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnAction;

  /**
   * Held as a plain View, so any view class under R.id.divider satisfies bind.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView tvChip;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvEnds;

  @NonNull
  public final TextView tvJoined;

  @NonNull
  public final TextView tvMonths;

  private ItemGroupBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton btnAction,
      @NonNull View divider, @NonNull TextView tvChip, @NonNull TextView tvCode,
      @NonNull TextView tvEnds, @NonNull TextView tvJoined, @NonNull TextView tvMonths) {
    this.rootView = rootView;
    this.btnAction = btnAction;
    this.divider = divider;
    this.tvChip = tvChip;
    this.tvCode = tvCode;
    this.tvEnds = tvEnds;
    this.tvJoined = tvJoined;
    this.tvMonths = tvMonths;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater. The root is attached afterwards only on
    // request, and that requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup records its id first, so after a break id identifies the first view that was
    // not found. If btnAction is missing, the error names btnAction even when later views are
    // missing too.
    missingId: {
      id = R.id.btnAction;
      // The found view must be an AppCompatButton or this assignment throws ClassCastException.
      AppCompatButton btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.tvChip;
      TextView tvChip = ViewBindings.findChildViewById(rootView, id);
      if (tvChip == null) {
        break missingId;
      }

      id = R.id.tvCode;
      TextView tvCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tvEnds;
      TextView tvEnds = ViewBindings.findChildViewById(rootView, id);
      if (tvEnds == null) {
        break missingId;
      }

      id = R.id.tvJoined;
      TextView tvJoined = ViewBindings.findChildViewById(rootView, id);
      if (tvJoined == null) {
        break missingId;
      }

      id = R.id.tvMonths;
      TextView tvMonths = ViewBindings.findChildViewById(rootView, id);
      if (tvMonths == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed. The arguments follow the
      // constructor's parameter order, which matters because five of them are TextViews.
      return new ItemGroupBinding((LinearLayout) rootView, btnAction, divider, tvChip, tvCode,
          tvEnds, tvJoined, tvMonths);
    }
    // Resolves the numeric id to its resource name for the message, e.g.
    // com.dalvirio.vision016sacco:id/btnAction.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
