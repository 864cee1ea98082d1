/*
 * Binds the loan dialog layout to typed fields. inflate creates the views from
 * R.layout.dialog_loan, and bind resolves all nine required children by id. The search reaches
 * into nested groups, so views inside llForm are found as well as direct children. A missing view
 * stops bind and raises an exception naming it. Otherwise the binding is returned with the root
 * held as a LinearLayout.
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
 * Holds the views of R.layout.dialog_loan: the title, the request form (llForm with its label,
 * amount, tvWant and send button), the message, the ask-guarantors button and the error line, all
 * required.
 */
public final class DialogLoanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnAsk;

  @NonNull
  public final AppCompatButton btnSend;

  @NonNull
  public final EditText etAmount;

  @NonNull
  public final LinearLayout llForm;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWant;

  private DialogLoanBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton btnAsk,
      @NonNull AppCompatButton btnSend, @NonNull EditText etAmount, @NonNull LinearLayout llForm,
      @NonNull TextView tvError, @NonNull TextView tvLabel, @NonNull TextView tvMessage,
      @NonNull TextView tvTitle, @NonNull TextView tvWant) {
    this.rootView = rootView;
    this.btnAsk = btnAsk;
    this.btnSend = btnSend;
    this.etAmount = etAmount;
    this.llForm = llForm;
    this.tvError = tvError;
    this.tvLabel = tvLabel;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
    this.tvWant = tvWant;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoanBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is returned unattached and without layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attachment happens in the next step, so a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_loan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoanBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its id first, so the break hands the id of the first missing view to the
    // throw below. The check order is btnAsk through tvWant as written.
    missingId: {
      id = R.id.btnAsk;
      AppCompatButton btnAsk = ViewBindings.findChildViewById(rootView, id);
      if (btnAsk == null) {
        break missingId;
      }

      id = R.id.btnSend;
      AppCompatButton btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.etAmount;
      EditText etAmount = ViewBindings.findChildViewById(rootView, id);
      if (etAmount == null) {
        break missingId;
      }

      id = R.id.llForm;
      LinearLayout llForm = ViewBindings.findChildViewById(rootView, id);
      if (llForm == null) {
        break missingId;
      }

      id = R.id.tvError;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tvLabel;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvWant;
      TextView tvWant = ViewBindings.findChildViewById(rootView, id);
      if (tvWant == null) {
        break missingId;
      }

      // The root must really be a LinearLayout; any other type makes this cast throw.
      return new DialogLoanBinding((LinearLayout) rootView, btnAsk, btnSend, etAmount, llForm,
          tvError, tvLabel, tvMessage, tvTitle, tvWant);
    }
    // The message carries the full resource name, such as package:id/llForm, rather than the raw
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
