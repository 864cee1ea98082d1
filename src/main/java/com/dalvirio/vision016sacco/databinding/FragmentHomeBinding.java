/*
 * Binds the fragment_home layout, whose root is a SwipeRefreshLayout, to one final field per
 * required view. Either inflate overload inflates the layout and hands the root to bind. bind
 * looks up the children in a fixed order inside a labeled block, where the first missing view ends
 * the search. Only when every lookup succeeds does it call the private constructor, which stores
 * the references without checking them again. Callers therefore get either a fully populated
 * binding or a NullPointerException, never a partial one.
 */
package com.dalvirio.vision016sacco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvirio.vision016sacco.R;
import com.dalvirio.vision016sacco.ui.RingView;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  /**
   * Declared as AppCompatButton, like the three buttons after it. The view found under this id
   * must be that class, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatButton btnGuar;

  @NonNull
  public final AppCompatButton btnLoan;

  @NonNull
  public final AppCompatButton btnPay;

  @NonNull
  public final AppCompatButton btnUpdatePlan;

  @NonNull
  public final LinearLayout cardDeposit;

  @NonNull
  public final LinearLayout cardExpired;

  @NonNull
  public final LinearLayout cardHero;

  @NonNull
  public final LinearLayout cardLoan;

  @NonNull
  public final LinearLayout llChips;

  @NonNull
  public final LinearLayout llDeposit;

  @NonNull
  public final LinearLayout llLoan;

  @NonNull
  public final LinearLayout llNotices;

  @NonNull
  public final LinearLayout llStatements;

  @NonNull
  public final ProgressBar progress;

  /**
   * Typed as the app's RingView, so the view under R.id.ring must be a RingView for bind to
   * succeed.
   */
  @NonNull
  public final RingView ring;

  /**
   * Not a child lookup: bind assigns the root itself here, so this is the same object that
   * getRoot() returns.
   */
  @NonNull
  public final SwipeRefreshLayout swipe;

  @NonNull
  public final TextView tvBorrow;

  @NonNull
  public final TextView tvBorrowSub;

  @NonNull
  public final TextView tvExpired;

  @NonNull
  public final TextView tvHello;

  @NonNull
  public final TextView tvIdNo;

  @NonNull
  public final TextView tvStatementsTitle;

  private FragmentHomeBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull AppCompatButton btnGuar, @NonNull AppCompatButton btnLoan,
      @NonNull AppCompatButton btnPay, @NonNull AppCompatButton btnUpdatePlan,
      @NonNull LinearLayout cardDeposit, @NonNull LinearLayout cardExpired,
      @NonNull LinearLayout cardHero, @NonNull LinearLayout cardLoan,
      @NonNull LinearLayout llChips, @NonNull LinearLayout llDeposit,
      @NonNull LinearLayout llLoan, @NonNull LinearLayout llNotices,
      @NonNull LinearLayout llStatements, @NonNull ProgressBar progress, @NonNull RingView ring,
      @NonNull SwipeRefreshLayout swipe, @NonNull TextView tvBorrow,
      @NonNull TextView tvBorrowSub, @NonNull TextView tvExpired, @NonNull TextView tvHello,
      @NonNull TextView tvIdNo, @NonNull TextView tvStatementsTitle) {
    // No null checks are made here; the constructor relies on bind having rejected every missing
    // view before calling it.
    this.rootView = rootView;
    this.btnGuar = btnGuar;
    this.btnLoan = btnLoan;
    this.btnPay = btnPay;
    this.btnUpdatePlan = btnUpdatePlan;
    this.cardDeposit = cardDeposit;
    this.cardExpired = cardExpired;
    this.cardHero = cardHero;
    this.cardLoan = cardLoan;
    this.llChips = llChips;
    this.llDeposit = llDeposit;
    this.llLoan = llLoan;
    this.llNotices = llNotices;
    this.llStatements = llStatements;
    this.progress = progress;
    this.ring = ring;
    this.swipe = swipe;
    this.tvBorrow = tvBorrow;
    this.tvBorrowSub = tvBorrowSub;
    this.tvExpired = tvExpired;
    this.tvHello = tvHello;
    this.tvIdNo = tvIdNo;
    this.tvStatementsTitle = tvStatementsTitle;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater has nothing to build layout parameters from, so the root's
    // own layout attributes are not applied until it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false in this call. Attaching is done separately below, so inflate
    // still returns the layout root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block acts as a single exit for every failed lookup. Because of this, the order
    // of the steps decides which id is reported when several views are missing.
    missingId: {
      id = R.id.btnGuar;
      AppCompatButton btnGuar = ViewBindings.findChildViewById(rootView, id);
      if (btnGuar == null) {
        break missingId;
      }

      id = R.id.btnLoan;
      AppCompatButton btnLoan = ViewBindings.findChildViewById(rootView, id);
      if (btnLoan == null) {
        break missingId;
      }

      id = R.id.btnPay;
      AppCompatButton btnPay = ViewBindings.findChildViewById(rootView, id);
      if (btnPay == null) {
        break missingId;
      }

      id = R.id.btnUpdatePlan;
      AppCompatButton btnUpdatePlan = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdatePlan == null) {
        break missingId;
      }

      id = R.id.cardDeposit;
      LinearLayout cardDeposit = ViewBindings.findChildViewById(rootView, id);
      if (cardDeposit == null) {
        break missingId;
      }

      id = R.id.cardExpired;
      LinearLayout cardExpired = ViewBindings.findChildViewById(rootView, id);
      if (cardExpired == null) {
        break missingId;
      }

      id = R.id.cardHero;
      LinearLayout cardHero = ViewBindings.findChildViewById(rootView, id);
      if (cardHero == null) {
        break missingId;
      }

      id = R.id.cardLoan;
      LinearLayout cardLoan = ViewBindings.findChildViewById(rootView, id);
      if (cardLoan == null) {
        break missingId;
      }

      id = R.id.llChips;
      LinearLayout llChips = ViewBindings.findChildViewById(rootView, id);
      if (llChips == null) {
        break missingId;
      }

      id = R.id.llDeposit;
      LinearLayout llDeposit = ViewBindings.findChildViewById(rootView, id);
      if (llDeposit == null) {
        break missingId;
      }

      id = R.id.llLoan;
      LinearLayout llLoan = ViewBindings.findChildViewById(rootView, id);
      if (llLoan == null) {
        break missingId;
      }

      id = R.id.llNotices;
      LinearLayout llNotices = ViewBindings.findChildViewById(rootView, id);
      if (llNotices == null) {
        break missingId;
      }

      id = R.id.llStatements;
      LinearLayout llStatements = ViewBindings.findChildViewById(rootView, id);
      if (llStatements == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.ring;
      RingView ring = ViewBindings.findChildViewById(rootView, id);
      if (ring == null) {
        break missingId;
      }

      // Placed between lookups but it does not touch id, so a later failure still reports its own
      // id. A root of another type throws ClassCastException here.
      SwipeRefreshLayout swipe = (SwipeRefreshLayout) rootView;

      id = R.id.tvBorrow;
      TextView tvBorrow = ViewBindings.findChildViewById(rootView, id);
      if (tvBorrow == null) {
        break missingId;
      }

      id = R.id.tvBorrowSub;
      TextView tvBorrowSub = ViewBindings.findChildViewById(rootView, id);
      if (tvBorrowSub == null) {
        break missingId;
      }

      id = R.id.tvExpired;
      TextView tvExpired = ViewBindings.findChildViewById(rootView, id);
      if (tvExpired == null) {
        break missingId;
      }

      id = R.id.tvHello;
      TextView tvHello = ViewBindings.findChildViewById(rootView, id);
      if (tvHello == null) {
        break missingId;
      }

      id = R.id.tvIdNo;
      TextView tvIdNo = ViewBindings.findChildViewById(rootView, id);
      if (tvIdNo == null) {
        break missingId;
      }

      id = R.id.tvStatementsTitle;
      TextView tvStatementsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvStatementsTitle == null) {
        break missingId;
      }

      // Arguments are positional and many share a type, so they must follow the constructor's
      // parameter order exactly. Swapping two of the same type would still compile but bind the
      // wrong views.
      return new FragmentHomeBinding((SwipeRefreshLayout) rootView, btnGuar, btnLoan, btnPay,
          btnUpdatePlan, cardDeposit, cardExpired, cardHero, cardLoan, llChips, llDeposit, llLoan,
          llNotices, llStatements, progress, ring, swipe, tvBorrow, tvBorrowSub, tvExpired, tvHello,
          tvIdNo, tvStatementsTitle);
    }
    // Turns the id into package:type/name form for the message, e.g.
    // com.dalvirio.vision016sacco:id/tvHello.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException, so a layout lacking a required view fails when bind is
    // called, not later when a field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
