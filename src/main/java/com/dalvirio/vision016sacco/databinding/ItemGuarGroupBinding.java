/*
 * Binds the item_guar_group layout, whose root is a LinearLayout, to a button, an EditText, three
 * LinearLayouts and seven TextViews. The inflate overloads inflate this layout and hand the root
 * to bind. bind looks up every child by id in declaration order inside a labeled block, recording
 * each id first. It then either constructs the immutable binding from all the found views or
 * throws a NullPointerException naming the first missing one. The private constructor stores
 * references only, so bind is the single place where presence and type of each view are enforced.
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

public final class ItemGuarGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnSend;

  /**
   * Declared as EditText; a view of another class under R.id.etPhone makes bind throw
   * ClassCastException.
   */
  @NonNull
  public final EditText etPhone;

  /**
   * Typed as LinearLayout, as are llRecv and llSent; each matching view in the layout must be a
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout llGive;

  @NonNull
  public final LinearLayout llRecv;

  @NonNull
  public final LinearLayout llSent;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvGiveTitle;

  @NonNull
  public final TextView tvGiveTotal;

  @NonNull
  public final TextView tvReceivedChip;

  @NonNull
  public final TextView tvRecvTitle;

  @NonNull
  public final TextView tvRecvTotal;

  @NonNull
  public final TextView tvTitle;

  /**
   * Positional parameters, several of the same type; the call in bind must keep this exact order
   * or views would be stored in the wrong fields without any compile error.
   */
  private ItemGuarGroupBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton btnSend,
      @NonNull EditText etPhone, @NonNull LinearLayout llGive, @NonNull LinearLayout llRecv,
      @NonNull LinearLayout llSent, @NonNull TextView tvError, @NonNull TextView tvGiveTitle,
      @NonNull TextView tvGiveTotal, @NonNull TextView tvReceivedChip,
      @NonNull TextView tvRecvTitle, @NonNull TextView tvRecvTotal, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnSend = btnSend;
    this.etPhone = etPhone;
    this.llGive = llGive;
    this.llRecv = llRecv;
    this.llSent = llSent;
    this.tvError = tvError;
    this.tvGiveTitle = tvGiveTitle;
    this.tvGiveTotal = tvGiveTotal;
    this.tvReceivedChip = tvReceivedChip;
    this.tvRecvTitle = tvRecvTitle;
    this.tvRecvTotal = tvRecvTotal;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGuarGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with no parent and no attaching, so the caller must
    // add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGuarGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false but a real parent gives the root proper layout parameters while
    // still returning the root. The manual addView below then attaches it only when asked, and a
    // null parent with attachToParent true would fail there.
    View root = inflater.inflate(R.layout.item_guar_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGuarGroupBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks to just after this block, carrying the current id. Because ids are
    // assigned in declaration order, btnSend is reported before tvTitle if both are absent.
    missingId: {
      id = R.id.btnSend;
      AppCompatButton btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.etPhone;
      // findChildViewById returns null when no child has this id. That null is what triggers the
      // break, not an exception from the lookup itself.
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.llGive;
      LinearLayout llGive = ViewBindings.findChildViewById(rootView, id);
      if (llGive == null) {
        break missingId;
      }

      id = R.id.llRecv;
      LinearLayout llRecv = ViewBindings.findChildViewById(rootView, id);
      if (llRecv == null) {
        break missingId;
      }

      id = R.id.llSent;
      LinearLayout llSent = ViewBindings.findChildViewById(rootView, id);
      if (llSent == null) {
        break missingId;
      }

      id = R.id.tvError;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tvGiveTitle;
      TextView tvGiveTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGiveTitle == null) {
        break missingId;
      }

      id = R.id.tvGiveTotal;
      TextView tvGiveTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvGiveTotal == null) {
        break missingId;
      }

      id = R.id.tvReceivedChip;
      TextView tvReceivedChip = ViewBindings.findChildViewById(rootView, id);
      if (tvReceivedChip == null) {
        break missingId;
      }

      id = R.id.tvRecvTitle;
      TextView tvRecvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRecvTitle == null) {
        break missingId;
      }

      id = R.id.tvRecvTotal;
      TextView tvRecvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvRecvTotal == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded. The root must be a LinearLayout, otherwise this
      // cast throws ClassCastException.
      return new ItemGuarGroupBinding((LinearLayout) rootView, btnSend, etPhone, llGive, llRecv,
          llSent, tvError, tvGiveTitle, tvGiveTotal, tvReceivedChip, tvRecvTitle, tvRecvTotal,
          tvTitle);
    }
    // Resolves to a name such as com.dalvirio.vision016sacco:id/etPhone so the failing view is
    // identifiable without the numeric id.
    String missingId = rootView.getResources().getResourceName(id);
    // The message prefix plus the resolved name gives a single readable string that identifies the
    // layout view still missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
