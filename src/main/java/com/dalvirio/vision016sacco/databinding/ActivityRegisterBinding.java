/*
 * Binds the registration layout to typed fields. inflate creates the view tree, and bind then
 * finds the eight required children by id. The binding exists only when every one of them is
 * found; otherwise bind throws and names the first one that is absent. The root is held as a
 * ScrollView and returned by getRoot.
 */
package com.dalvirio.vision016sacco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvirio.vision016sacco.R;

/**
 * Holds the views of R.layout.activity_register: the five fields, the error line, the register
 * button and the link to log in, all required.
 */
public final class ActivityRegisterBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AppCompatButton btnRegister;

  @NonNull
  public final EditText etIdNumber;

  @NonNull
  public final EditText etMobile;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etPassword2;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvLogin;

  private ActivityRegisterBinding(@NonNull ScrollView rootView,
      @NonNull AppCompatButton btnRegister, @NonNull EditText etIdNumber,
      @NonNull EditText etMobile, @NonNull EditText etName, @NonNull EditText etPassword,
      @NonNull EditText etPassword2, @NonNull TextView tvError, @NonNull TextView tvLogin) {
    this.rootView = rootView;
    this.btnRegister = btnRegister;
    this.etIdNumber = etIdNumber;
    this.etMobile = etMobile;
    this.etName = etName;
    this.etPassword = etPassword;
    this.etPassword2 = etPassword2;
    this.tvError = tvError;
    this.tvLogin = tvLogin;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent: the root is left unattached and gets no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params here. Adding the root to it happens in the
    // next step, and only when asked, so the returned binding always wraps the inflated root. With
    // attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.activity_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block is a single exit for failure. Every lookup first stores its id, so the
    // break carries the id that was not found to the throw below. Lookups run in the order
    // written, and the first missing view stops the rest.
    missingId: {
      id = R.id.btnRegister;
      AppCompatButton btnRegister = ViewBindings.findChildViewById(rootView, id);
      if (btnRegister == null) {
        break missingId;
      }

      id = R.id.etIdNumber;
      EditText etIdNumber = ViewBindings.findChildViewById(rootView, id);
      if (etIdNumber == null) {
        break missingId;
      }

      id = R.id.etMobile;
      EditText etMobile = ViewBindings.findChildViewById(rootView, id);
      if (etMobile == null) {
        break missingId;
      }

      id = R.id.etName;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.etPassword;
      EditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.etPassword2;
      EditText etPassword2 = ViewBindings.findChildViewById(rootView, id);
      if (etPassword2 == null) {
        break missingId;
      }

      id = R.id.tvError;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tvLogin;
      TextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      // Reaching this line means all eight lookups succeeded. The root is cast to ScrollView,
      // which throws if the layout's top element is some other class.
      return new ActivityRegisterBinding((ScrollView) rootView, btnRegister, etIdNumber, etMobile,
          etName, etPassword, etPassword2, tvError, tvLogin);
    }
    // The resource name, for example package:id/etMobile, makes the exception readable without
    // looking up the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
