/*
 * Holds typed references to the seven child views of the item_incoming layout, whose root is a
 * LinearLayout. Both inflate overloads inflate that layout and pass its root to bind, and bind can
 * also be called on a view that is already inflated. bind looks up each child by id and either
 * builds the binding or throws naming the first id it could not find. The private constructor sets
 * every field once, so an instance always points at the same views.
 */
package com.dalvirio.vision016sacco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvirio.vision016sacco.R;

public final class ItemIncomingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnDecline;

  @NonNull
  public final AppCompatButton btnSave;

  @NonNull
  public final EditText etAmount;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvGroup;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  private ItemIncomingBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton btnDecline,
      @NonNull AppCompatButton btnSave, @NonNull EditText etAmount, @NonNull TextView tvError,
      @NonNull TextView tvGroup, @NonNull TextView tvName, @NonNull TextView tvPhone) {
    this.rootView = rootView;
    this.btnDecline = btnDecline;
    this.btnSave = btnSave;
    this.etAmount = etAmount;
    this.tvError = tvError;
    this.tvGroup = tvGroup;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIncomingBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout attributes are not resolved against any container, so
    // this overload suits views whose size is set elsewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIncomingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the view separately keeps root as the layout's own root, which bind
    // needs; inflating with true would return the parent instead. The parent is still passed so
    // the root's layout params are built for that container.
    View root = inflater.inflate(R.layout.item_incoming, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIncomingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup stores its id before searching, so a break out of this block leaves id holding
    // the first missing view, which is turned into a resource name below.
    missingId: {
      id = R.id.btnDecline;
      AppCompatButton btnDecline = ViewBindings.findChildViewById(rootView, id);
      if (btnDecline == null) {
        break missingId;
      }

      id = R.id.btnSave;
      AppCompatButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.etAmount;
      EditText etAmount = ViewBindings.findChildViewById(rootView, id);
      if (etAmount == null) {
        break missingId;
      }

      id = R.id.tvError;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tvGroup;
      TextView tvGroup = ViewBindings.findChildViewById(rootView, id);
      if (tvGroup == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPhone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      // The cast requires the passed view to be a LinearLayout; any other view type throws
      // ClassCastException here.
      return new ItemIncomingBinding((LinearLayout) rootView, btnDecline, btnSave, etAmount,
          tvError, tvGroup, tvName, tvPhone);
    }
    // Only reached through a break, so id is always the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
