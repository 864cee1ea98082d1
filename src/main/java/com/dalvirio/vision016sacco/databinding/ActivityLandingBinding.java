/*
 * Binds the landing layout's ten required views to typed fields so the screen can use them without
 * searching by id. inflate creates the layout and passes its root to bind. bind checks each id in
 * turn and throws a NullPointerException naming the first absent one. A successful bind wraps the
 * root, cast to ScrollView, with the views in a binding whose getRoot returns that root.
 */
package com.dalvirio.vision016sacco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvirio.vision016sacco.R;

/** Landing screen: calculator plus join and login buttons. */
public final class ActivityLandingBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * Each view field is final and assigned once in the constructor; after bind succeeds none of
   * them is null.
   */
  @NonNull
  public final AppCompatButton btnCreate;

  @NonNull
  public final AppCompatButton btnCta;

  @NonNull
  public final AppCompatButton btnLogin;

  @NonNull
  public final AppCompatButton btnTopJoin;

  @NonNull
  public final AppCompatButton btnTopLogin;

  /**
   * The calculator inputs are etAmount, seek and spMonths; tvOut and tvTotal are TextViews that
   * the screen writes to.
   */
  @NonNull
  public final EditText etAmount;

  @NonNull
  public final SeekBar seek;

  @NonNull
  public final Spinner spMonths;

  @NonNull
  public final TextView tvOut;

  @NonNull
  public final TextView tvTotal;

  private ActivityLandingBinding(@NonNull ScrollView rootView, @NonNull AppCompatButton btnCreate,
      @NonNull AppCompatButton btnCta, @NonNull AppCompatButton btnLogin,
      @NonNull AppCompatButton btnTopJoin, @NonNull AppCompatButton btnTopLogin,
      @NonNull EditText etAmount, @NonNull SeekBar seek, @NonNull Spinner spMonths,
      @NonNull TextView tvOut, @NonNull TextView tvTotal) {
    this.rootView = rootView;
    this.btnCreate = btnCreate;
    this.btnCta = btnCta;
    this.btnLogin = btnLogin;
    this.btnTopJoin = btnTopJoin;
    this.btnTopLogin = btnTopLogin;
    this.etAmount = etAmount;
    this.seek = seek;
    this.spMonths = spMonths;
    this.tvOut = tvOut;
    this.tvTotal = tvTotal;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLandingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment are passed, so the returned root is not yet in any view tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLandingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed to the inflater on purpose, so it returns the inflated root and not the
    // parent. Attaching happens below, only when asked.
    View root = inflater.inflate(R.layout.activity_landing, parent, false);
    // Attaching needs a non-null parent; with parent null and attachToParent true, addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLandingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The labeled block lets any failed lookup jump straight to the shared error path, with id
    // still set to the view that was not found.
    missingId: {
      id = R.id.btnCreate;
      AppCompatButton btnCreate = ViewBindings.findChildViewById(rootView, id);
      // null means rootView has no descendant with this id.
      if (btnCreate == null) {
        break missingId;
      }

      id = R.id.btnCta;
      AppCompatButton btnCta = ViewBindings.findChildViewById(rootView, id);
      if (btnCta == null) {
        break missingId;
      }

      id = R.id.btnLogin;
      AppCompatButton btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.btnTopJoin;
      AppCompatButton btnTopJoin = ViewBindings.findChildViewById(rootView, id);
      if (btnTopJoin == null) {
        break missingId;
      }

      id = R.id.btnTopLogin;
      AppCompatButton btnTopLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnTopLogin == null) {
        break missingId;
      }

      id = R.id.etAmount;
      EditText etAmount = ViewBindings.findChildViewById(rootView, id);
      if (etAmount == null) {
        break missingId;
      }

      id = R.id.seek;
      // The field type must match the layout's view class; a SeekBar id bound to another widget
      // type would fail with a cast error rather than null.
      SeekBar seek = ViewBindings.findChildViewById(rootView, id);
      if (seek == null) {
        break missingId;
      }

      id = R.id.spMonths;
      Spinner spMonths = ViewBindings.findChildViewById(rootView, id);
      if (spMonths == null) {
        break missingId;
      }

      id = R.id.tvOut;
      TextView tvOut = ViewBindings.findChildViewById(rootView, id);
      if (tvOut == null) {
        break missingId;
      }

      id = R.id.tvTotal;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      // This is reached only when all ten views were found; the root itself must be a ScrollView
      // for the cast to succeed.
      return new ActivityLandingBinding((ScrollView) rootView, btnCreate, btnCta, btnLogin,
          btnTopJoin, btnTopLogin, etAmount, seek, spMonths, tvOut, tvTotal);
    }
    // The int id is turned into its package:id/name form so the exception names the view, e.g. the
    // seek bar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
