/*
 * Binds the setup layout, which holds the amount field, the seek bar and the output text lines, to
 * typed fields. inflate creates the views from R.layout.activity_setup and passes the root to
 * bind. bind requires all eight listed children and throws on the first one it cannot find.
 * Callers get the views only through the returned binding, and its fields never change after
 * construction.
 */
package com.dalvirio.vision016sacco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvirio.vision016sacco.R;

/**
 * Holds the views of R.layout.activity_setup: the calculator, the error line, the confirm button
 * and the log-out link, all required.
 */
public final class ActivitySetupBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AppCompatButton btnConfirm;

  @NonNull
  public final EditText etAmount;

  @NonNull
  public final SeekBar seek;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvLogout;

  @NonNull
  public final TextView tvOut;

  @NonNull
  public final TextView tvSub;

  @NonNull
  public final TextView tvTotal;

  private ActivitySetupBinding(@NonNull ScrollView rootView, @NonNull AppCompatButton btnConfirm,
      @NonNull EditText etAmount, @NonNull SeekBar seek, @NonNull TextView tvError,
      @NonNull TextView tvLogout, @NonNull TextView tvOut, @NonNull TextView tvSub,
      @NonNull TextView tvTotal) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.etAmount = etAmount;
    this.seek = seek;
    this.tvError = tvError;
    this.tvLogout = tvLogout;
    this.tvOut = tvOut;
    this.tvSub = tvSub;
    this.tvTotal = tvTotal;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetupBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root stays unattached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here. The manual addView that follows is the only way the root joins
    // the parent, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_setup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetupBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every search, so on a break it holds the first missing view. For
    // example, a layout without seek fails here even if tvOut and the other later views are
    // present.
    missingId: {
      id = R.id.btnConfirm;
      AppCompatButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.etAmount;
      EditText etAmount = ViewBindings.findChildViewById(rootView, id);
      if (etAmount == null) {
        break missingId;
      }

      id = R.id.seek;
      SeekBar seek = ViewBindings.findChildViewById(rootView, id);
      if (seek == null) {
        break missingId;
      }

      id = R.id.tvError;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tvLogout;
      TextView tvLogout = ViewBindings.findChildViewById(rootView, id);
      if (tvLogout == null) {
        break missingId;
      }

      id = R.id.tvOut;
      TextView tvOut = ViewBindings.findChildViewById(rootView, id);
      if (tvOut == null) {
        break missingId;
      }

      id = R.id.tvSub;
      TextView tvSub = ViewBindings.findChildViewById(rootView, id);
      if (tvSub == null) {
        break missingId;
      }

      id = R.id.tvTotal;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      // The cast to ScrollView fails with ClassCastException if the inflated root has a different
      // type.
      return new ActivitySetupBinding((ScrollView) rootView, btnConfirm, etAmount, seek, tvError,
          tvLogout, tvOut, tvSub, tvTotal);
    }
    // Converts the numeric id to its resource name, such as package:id/tvTotal, for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
