/*
 * Binds the password-change dialog layout to typed fields. inflate creates the views, and bind
 * finds the five required children by id. The binding is built only when all five are present;
 * otherwise bind throws with the name of the first missing one. The fields never change once the
 * constructor has set them.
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

/**
 * Holds the views of R.layout.dialog_password: the current and new password fields, the error line
 * and the save button, all required.
 */
public final class DialogPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnSave;

  @NonNull
  public final EditText etCurrent;

  @NonNull
  public final EditText etNew;

  @NonNull
  public final EditText etNew2;

  @NonNull
  public final TextView tvError;

  private DialogPasswordBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton btnSave,
      @NonNull EditText etCurrent, @NonNull EditText etNew, @NonNull EditText etNew2,
      @NonNull TextView tvError) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.etCurrent = etCurrent;
    this.etNew = etNew;
    this.etNew2 = etNew2;
    this.tvError = tvError;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is neither attached nor given container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params, and attaching happens by hand below. Passing
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPasswordBinding bind(@NonNull View rootView) {
    int id;
    // Because id is set before each search, breaking out leaves it on the first missing view, in
    // the order btnSave, etCurrent, etNew, etNew2, tvError.
    missingId: {
      id = R.id.btnSave;
      AppCompatButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.etCurrent;
      EditText etCurrent = ViewBindings.findChildViewById(rootView, id);
      if (etCurrent == null) {
        break missingId;
      }

      id = R.id.etNew;
      EditText etNew = ViewBindings.findChildViewById(rootView, id);
      if (etNew == null) {
        break missingId;
      }

      id = R.id.etNew2;
      EditText etNew2 = ViewBindings.findChildViewById(rootView, id);
      if (etNew2 == null) {
        break missingId;
      }

      id = R.id.tvError;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout.
      return new DialogPasswordBinding((LinearLayout) rootView, btnSave, etCurrent, etNew, etNew2,
          tvError);
    }
    // The full resource name, e.g. package:id/etNew2, identifies the missing view in the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
