/*
 * Binds the forgot-password layout's views to typed fields, each looked up once by id so the
 * screen never searches for them again. inflate builds the layout and then calls bind. bind looks
 * up the twelve required views in a fixed order and stops at the first one that is absent,
 * throwing a NullPointerException that names its resource. The root is cast to ScrollView, so a
 * layout with a different root type fails with a ClassCastException instead.
 */
package com.dalvirio.vision016sacco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvirio.vision016sacco.R;

/** Forgot password — two steps: request a code, then reset with it. */
public final class ActivityForgotBinding implements ViewBinding {
  /**
   * The layout's top-level view, handed out by getRoot.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Every public view field is final and set only by the constructor, so a binding keeps pointing
   * at the views of the layout it was built from.
   */
  @NonNull
  public final AppCompatButton btnReset;

  @NonNull
  public final AppCompatButton btnSendCode;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etMobile;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etPassword2;

  /**
   * These two LinearLayout fields are the containers for the code-request and reset steps that the
   * class comment describes.
   */
  @NonNull
  public final LinearLayout stepMobile;

  @NonNull
  public final LinearLayout stepReset;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvResend;

  @NonNull
  public final TextView tvSentTo;

  private ActivityForgotBinding(@NonNull ScrollView rootView, @NonNull AppCompatButton btnReset,
      @NonNull AppCompatButton btnSendCode, @NonNull EditText etCode, @NonNull EditText etMobile,
      @NonNull EditText etPassword, @NonNull EditText etPassword2,
      @NonNull LinearLayout stepMobile, @NonNull LinearLayout stepReset, @NonNull TextView tvBack,
      @NonNull TextView tvError, @NonNull TextView tvResend, @NonNull TextView tvSentTo) {
    this.rootView = rootView;
    this.btnReset = btnReset;
    this.btnSendCode = btnSendCode;
    this.etCode = etCode;
    this.etMobile = etMobile;
    this.etPassword = etPassword;
    this.etPassword2 = etPassword2;
    this.stepMobile = stepMobile;
    this.stepReset = stepReset;
    this.tvBack = tvBack;
    this.tvError = tvError;
    this.tvResend = tvResend;
    this.tvSentTo = tvSentTo;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForgotBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so whoever calls this must place the returned
    // root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the new root itself rather than
    // the parent; a non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_forgot, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgotBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id always holds the id currently being looked up, so after a break it identifies the missing
    // view.
    missingId: {
      id = R.id.btnReset;
      AppCompatButton btnReset = ViewBindings.findChildViewById(rootView, id);
      // A null result means no view with this id exists under rootView, for example after the view
      // was removed from the layout.
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.btnSendCode;
      AppCompatButton btnSendCode = ViewBindings.findChildViewById(rootView, id);
      if (btnSendCode == null) {
        break missingId;
      }

      id = R.id.etCode;
      EditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.etMobile;
      EditText etMobile = ViewBindings.findChildViewById(rootView, id);
      if (etMobile == null) {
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

      id = R.id.stepMobile;
      LinearLayout stepMobile = ViewBindings.findChildViewById(rootView, id);
      if (stepMobile == null) {
        break missingId;
      }

      id = R.id.stepReset;
      LinearLayout stepReset = ViewBindings.findChildViewById(rootView, id);
      if (stepReset == null) {
        break missingId;
      }

      id = R.id.tvBack;
      TextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tvError;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tvResend;
      TextView tvResend = ViewBindings.findChildViewById(rootView, id);
      if (tvResend == null) {
        break missingId;
      }

      id = R.id.tvSentTo;
      TextView tvSentTo = ViewBindings.findChildViewById(rootView, id);
      if (tvSentTo == null) {
        break missingId;
      }

      // This is reached only when all twelve lookups returned views.
      return new ActivityForgotBinding((ScrollView) rootView, btnReset, btnSendCode, etCode,
          etMobile, etPassword, etPassword2, stepMobile, stepReset, tvBack, tvError, tvResend,
          tvSentTo);
    }
    // getResourceName turns the int id into its full name, such as
    // com.dalvirio.vision016sacco:id/etCode, for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
