/*
 * Loads the dashboard for one membership and renders it as a greeting, group chips, an
 * expired-term card, notices, a hero card with the borrow limit, deposit and loan tiles, and
 * statements. load() fetches data and bind() fans it out to the bindX helpers, in order. The
 * selected membership id lives in Prefs: bind() writes it, chip taps change it, and load() reads
 * it for the next request. While the server reports a pending payment, a single poll Runnable
 * reloads the data 8000 ms later. Lifecycle callbacks cancel that poll. The pay and loan dialogs
 * post their requests and reload the dashboard on success.
 */
package com.dalvirio.vision016sacco.ui;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.dalvirio.vision016sacco.R;
import com.dalvirio.vision016sacco.data.ApiCallback;
import com.dalvirio.vision016sacco.data.ApiClient;
import com.dalvirio.vision016sacco.data.Models;
import com.dalvirio.vision016sacco.data.Prefs;
import com.dalvirio.vision016sacco.databinding.DialogLoanBinding;
import com.dalvirio.vision016sacco.databinding.DialogPayBinding;
import com.dalvirio.vision016sacco.databinding.FragmentHomeBinding;
import com.dalvirio.vision016sacco.databinding.ItemEntryBinding;
import com.dalvirio.vision016sacco.databinding.ItemStatementBinding;
import com.dalvirio.vision016sacco.databinding.ItemTileBinding;
import com.dalvirio.vision016sacco.util.Fmt;
import com.dalvirio.vision016sacco.util.Ui;

import java.util.List;

/**
 * Home tab. Loads the dashboard and reloads it every 8 s while a payment
 * is pending.
 */
public class HomeFragment extends Fragment {

    private FragmentHomeBinding b;
    /**
     * Tied to the main looper, so the delayed poll runs on the UI thread, where it can touch
     * views.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * A single Runnable instance, because removeCallbacks matches by identity; a new lambda per
     * post could never be cancelled.
     */
    private final Runnable poll = this::load;

    @Override public View onCreateView(LayoutInflater i, ViewGroup c, Bundle s) {
        b = FragmentHomeBinding.inflate(i, c, false);
        return b.getRoot();
    }

    @Override public void onViewCreated(View v, Bundle s) {
        b.swipe.setColorSchemeResources(R.color.green);
        // Pull-to-refresh calls load(), and both of load's callbacks clear the refreshing spinner.
        b.swipe.setOnRefreshListener(this::load);
    }

    /**
     * Every return to the screen fetches fresh data; onPause cancels any queued poll so nothing
     * reloads while the screen is hidden.
     */
    @Override public void onResume() { super.onResume(); load(); }
    @Override public void onPause() { handler.removeCallbacks(poll); super.onPause(); }
    /**
     * Cancels the queued reload before the view goes, so the poll cannot run against a destroyed
     * view.
     */
    @Override public void onDestroyView() { handler.removeCallbacks(poll); b = null; super.onDestroyView(); }

    private void load() {
        // Cancels any queued poll first, so a manual refresh or chip tap never leaves two reloads
        // pending; bind() schedules a new one only if a payment is still pending.
        handler.removeCallbacks(poll);
        int sel = Prefs.selectedMembership();
        // A stored id of 0 or below is sent as null, so the request carries no membership id.
        ApiClient.api().dashboard(sel > 0 ? sel : null)
            .enqueue(new ApiCallback<Models.Dashboard>(requireContext(), getViewLifecycleOwner()) {
                @Override protected void onOk(Models.Dashboard d) {
                    b.swipe.setRefreshing(false); b.progress.setVisibility(View.GONE);
                    bind(d);
                }
                @Override protected void onFail(String m) {
                    b.swipe.setRefreshing(false); b.progress.setVisibility(View.GONE);
                    Ui.toast(requireContext(), m);
                }
            });
    }

    private void bind(Models.Dashboard d) {
        // With no memberships there is nothing to show, so the user is sent to the groups tab and
        // no views are bound.
        if (d.no_membership || d.memberships == null || d.memberships.isEmpty()) {
            ((MainActivity) requireActivity()).goTo(R.id.nav_groups);
            return;
        }
        Models.Membership sel = null;
        // If several memberships share selected_id, the last match wins; if none match (e.g.
        // selected_id 7 is absent), the first membership is used. Its id is then stored for the
        // next load.
        for (Models.Membership m : d.memberships) if (m.id == d.selected_id) sel = m;
        if (sel == null) sel = d.memberships.get(0);
        Prefs.setSelectedMembership(sel.id);

        b.tvHello.setText("Hi, " + Fmt.firstName(d.user.name));
        b.tvIdNo.setText("ID No. " + d.user.member_no);

        // group chips
        b.llChips.removeAllViews();
        for (Models.Membership m : d.memberships) {
            // The selected membership's chip gets kind "on" and the others get an empty kind; a
            // tap stores that chip's id and reloads.
            final TextView chip = chip(m.code, m.id == sel.id ? "on" : "");
            chip.setOnClickListener(v -> { Prefs.setSelectedMembership(m.id); load(); });
            b.llChips.addView(chip);
        }
        // A trailing chip that leads to the groups tab, appended after the membership chips.
        TextView add = chip("+ Group", "");
        add.setOnClickListener(v -> ((MainActivity) requireActivity()).goTo(R.id.nav_groups));
        b.llChips.addView(add);

        bindExpired(sel);
        bindNotices(d.notices);
        bindHero(sel, d.user);
        bindTiles(sel);
        bindStatements(d);

        // Scheduled after all binding; one reload 8000 ms later, which repeats for as long as the
        // response keeps reporting a pending payment.
        if (d.pending_payment) handler.postDelayed(poll, 8000);
    }

    /**
     * Builds one chip with 12 dp horizontal and 5 dp vertical padding and an 8 dp end margin,
     * which spaces the chips in the row.
     */
    private TextView chip(String text, String kind) {
        TextView t = new TextView(requireContext());
        t.setTextAppearance(R.style.Chip);
        t.setText(text);
        Ui.chip(t, kind);
        int hp = Ui.dp(requireContext(), 12), vp = Ui.dp(requireContext(), 5);
        t.setPadding(hp, vp, hp, vp);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.setMarginEnd(Ui.dp(requireContext(), 8));
        t.setLayoutParams(lp);
        return t;
    }

    private void bindExpired(Models.Membership m) {
        // The card is hidden when the term has not ended; otherwise its button opens SetupActivity
        // with the membership id in the extra "m".
        if (m.expired) {
            b.cardExpired.setVisibility(View.VISIBLE);
            b.tvExpired.setText("Your " + m.code + " term ended on " + m.expires_at
                + ". The account keeps running, and you can update your loan amount and contribution.");
            b.btnUpdatePlan.setOnClickListener(v -> {
                Intent i = new Intent(requireContext(), SetupActivity.class);
                i.putExtra("m", m.id); startActivity(i);
            });
        } else b.cardExpired.setVisibility(View.GONE);
    }

    private void bindNotices(List<Models.Notice> notices) {
        b.llNotices.removeAllViews();
        // Old notices are cleared first, so a null list leaves the area empty.
        if (notices == null) return;
        for (Models.Notice n : notices) {
            TextView t = new TextView(requireContext());
            // Title plus a period, and the body after a space only when present: title "Meeting"
            // with a null body shows "Meeting.".
            t.setText(n.title + "." + (n.body == null ? "" : " " + n.body));
            t.setTextSize(13);
            t.setBackgroundResource(R.drawable.bg_card);
            int p = Ui.dp(requireContext(), 12);
            // Adds 3 dp more padding on the right and bottom than on the left and top.
            t.setPadding(p, p, p + 3, p + 3);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.topMargin = Ui.dp(requireContext(), 10);
            t.setLayoutParams(lp);
            b.llNotices.addView(t);
        }
    }

    private void bindHero(Models.Membership m, Models.User u) {
        b.cardHero.setVisibility(View.VISIBLE);
        b.ring.setPercent(m.pct);

        // count up
        ValueAnimator va = ValueAnimator.ofFloat(0, (float) m.max_request);
        va.setDuration(1000);
        va.addUpdateListener(a -> {
            // The animation can outlive the view, and onDestroyView sets the binding to null, so
            // updates after that are skipped.
            if (b != null) b.tvBorrow.setText("KES " + Fmt.whole((float) a.getAnimatedValue()));
        });
        va.start();

        b.tvBorrowSub.setText("The lower of your qualifying loan (" + Fmt.kes(m.qualifying)
            + ") and your aspiration (" + Fmt.kes(m.aspiration) + ").");

        // Listeners are set again on every bind, so each dialog opens for the membership shown
        // now.
        b.btnPay.setOnClickListener(v -> showPay(m, u));
        b.btnLoan.setOnClickListener(v -> showLoan(m));
        b.btnGuar.setOnClickListener(v -> ((MainActivity) requireActivity()).goTo(R.id.nav_guarantees));
    }

    private void bindTiles(Models.Membership m) {
        b.cardDeposit.setVisibility(View.VISIBLE);
        b.cardLoan.setVisibility(View.VISIBLE);
        // A negative days_to_due means overdue: -3 gives "3 days overdue" in red, 0 gives "Due
        // today", 5 gives "In 5 days".
        boolean overdue = m.days_to_due < 0;
        String due = overdue ? (Math.abs(m.days_to_due) + " days overdue")
            : (m.days_to_due == 0 ? "Due today" : ("In " + m.days_to_due + " days"));

        // Deposit group
        b.llDeposit.removeAllViews();
        // Each group is cleared and refilled as rows of two tiles; the current balance turns red
        // when it is negative.
        row(b.llDeposit,
            tile(b.llDeposit, "Scheduled monthly payment", Fmt.money(m.monthly_amount), R.color.green, null, false),
            tile(b.llDeposit, "Current balance", Fmt.money(m.balance), m.balance < 0 ? R.color.red : R.color.ink, null, false));
        row(b.llDeposit,
            tile(b.llDeposit, "Total guarantees to others", Fmt.money(m.given), R.color.ink, null, false),
            tile(b.llDeposit, "Available balance", Fmt.money(m.available), R.color.ink, null, false));
        row(b.llDeposit,
            tile(b.llDeposit, "Last pay date", m.last_pay_date != null ? m.last_pay_date : "None yet", R.color.ink, null, false),
            tile(b.llDeposit, "Next due date", m.next_due_date, R.color.ink, due, overdue));

        // Loan group
        b.llLoan.removeAllViews();
        row(b.llLoan,
            tile(b.llLoan, "Loan aspiration", Fmt.money(m.aspiration), R.color.ink, null, false),
            tile(b.llLoan, "Repay in months", String.valueOf(m.months), R.color.ink, null, false));
        row(b.llLoan,
            tile(b.llLoan, "Available balance", Fmt.money(m.available), R.color.ink, null, false),
            tile(b.llLoan, "Total guarantees received", Fmt.money(m.received), R.color.ink, null, false));
        // The last loan row holds a single tile, which takes the whole row.
        row(b.llLoan,
            tile(b.llLoan, "Qualifying loan (available balance + total guarantees)", Fmt.money(m.qualifying), R.color.green, null, false));
    }

    private View tile(LinearLayout parent, String label, String value, int color, String sub, boolean subRed) {
        // Inflated against the LinearLayout parent, so the tile gets LinearLayout.LayoutParams,
        // which row() casts and changes.
        ItemTileBinding tb = ItemTileBinding.inflate(getLayoutInflater(), parent, false);
        tb.tvLabel.setText(label);
        tb.tvValue.setText(value);
        tb.tvValue.setTextColor(ContextCompat.getColor(requireContext(), color));
        // The subtitle shows only when non-null, and turns red only when subRed is set; fresh
        // tiles keep their default colours otherwise.
        if (sub != null) {
            tb.tvSub.setVisibility(View.VISIBLE); tb.tvSub.setText(sub);
            if (subRed) tb.tvSub.setTextColor(ContextCompat.getColor(requireContext(), R.color.red));
        }
        return tb.getRoot();
    }

    private void row(LinearLayout parent, View... tiles) {
        LinearLayout row = new LinearLayout(requireContext());
        row.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams rp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT);
        // Every row after the first in a group gets an 8 dp top margin.
        if (parent.getChildCount() > 0) rp.topMargin = Ui.dp(requireContext(), 8);
        row.setLayoutParams(rp);
        for (int i = 0; i < tiles.length; i++) {
            // Every tile after the first gets an 8 dp start margin, which makes the gap between
            // tiles.
            if (i > 0) {
                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) tiles[i].getLayoutParams();
                lp.setMarginStart(Ui.dp(requireContext(), 8));
            }
            row.addView(tiles[i]);
        }
        parent.addView(row);
    }

    /**
     * Caps how many entry rows each statement card inflates.
     */
    private static final int MAX_ROWS = 60;

    private void bindStatements(Models.Dashboard d) {
        b.tvStatementsTitle.setVisibility(View.VISIBLE);
        b.llStatements.removeAllViews();
        // The cards are cleared first, so null statements leave the section empty under its title.
        if (d.statements == null) return;
        for (Models.Statement s : d.statements) {
            ItemStatementBinding sb = ItemStatementBinding.inflate(getLayoutInflater(), b.llStatements, false);
            sb.tvTitle.setText(s.code + ", " + s.months + " months");
            // Both rates come from the dashboard, so every statement card shows the same rates.
            sb.tvRates.setText("Debit balance " + Fmt.num(d.debit_rate) + "%, credit balance "
                + Fmt.num(d.credit_rate) + "%");
            List<Models.Entry> es = s.entries;
            if (es == null || es.isEmpty()) {
                TextView empty = new TextView(requireContext());
                empty.setText("No entries yet. Make your first deposit with M-Pesa to start your statement.");
                empty.setTextColor(ContextCompat.getColor(requireContext(), R.color.muted));
                empty.setPadding(0, Ui.dp(requireContext(), 12), 0, Ui.dp(requireContext(), 4));
                sb.llEntries.addView(empty);
            } else {
                // Newest entries first, at most MAX_ROWS of them.
                int shown = 0;
                // Walks from the last entry backwards; with 75 entries it shows indices 74 down to
                // 15, which is 60 rows.
                for (int i = es.size() - 1; i >= 0 && shown < MAX_ROWS; i--, shown++)
                    sb.llEntries.addView(entryRow(sb.llEntries, es.get(i)));
                // For that 75-entry case the note reads "Showing the latest 60 of 75 entries."
                if (es.size() > MAX_ROWS) {
                    TextView more = new TextView(requireContext());
                    more.setText("Showing the latest " + MAX_ROWS + " of " + es.size() + " entries.");
                    more.setTextColor(ContextCompat.getColor(requireContext(), R.color.muted));
                    more.setTextSize(12);
                    sb.llEntries.addView(more);
                }
            }
            b.llStatements.addView(sb.getRoot());
        }
    }

    private View entryRow(LinearLayout parent, Models.Entry e) {
        ItemEntryBinding r = ItemEntryBinding.inflate(getLayoutInflater(), parent, false);
        int red = ContextCompat.getColor(requireContext(), R.color.red);
        int green = ContextCompat.getColor(requireContext(), R.color.green);
        r.tvNarration.setText(e.narration);
        r.tvAmount.setText(Fmt.money(e.amount));
        // A negative amount turns red; other amounts keep the layout's default colour.
        if (e.amount < 0) r.tvAmount.setTextColor(red);
        r.tvDate.setText(e.date);
        r.tvInterest.setText("Interest " + Fmt.money(e.interest));
        // Interest is red when negative, green when positive, and keeps the default colour at
        // zero.
        if (e.interest < 0) r.tvInterest.setTextColor(red);
        else if (e.interest > 0) r.tvInterest.setTextColor(green);
        r.tvBalAfter.setText("Bal after int " + Fmt.money(e.balance_after));
        if (e.balance_after < 0) r.tvBalAfter.setTextColor(red);
        r.tvDays.setText("Days " + e.days);
        r.tvBalBefore.setText("Bal before int " + Fmt.money(e.balance_before));
        return r.getRoot();
    }

    // ---- M-Pesa payment dialog ----
    private void showPay(Models.Membership m, Models.User u) {
        // Builds the payment dialog with the member's phone number filled in.
        DialogPayBinding pb = DialogPayBinding.inflate(getLayoutInflater());
        AlertDialog d = new MaterialAlertDialogBuilder(requireContext())
            .setView(pb.getRoot()).create();
        pb.tvTitle.setText("Pay " + m.code + " deposit");
        pb.etPhone.setText(u.phone);
        // A scheduled monthly amount fixes the payment: 1500.25 is rounded up to "1501", and the
        // field is disabled and dimmed.
        if (m.monthly_amount > 0) {
            pb.etAmount.setText(String.valueOf((long) Math.ceil(m.monthly_amount)));
            pb.etAmount.setEnabled(false); pb.etAmount.setAlpha(0.7f);
        }
        pb.btnSend.setOnClickListener(v -> {
            String phone = pb.etPhone.getText().toString().trim();
            double amt = Fmt.parse(pb.etAmount.getText().toString());
            // Checks run in order, phone first and then an amount of at least KES 10, and stop at
            // the first error.
            if (phone.isEmpty()) { Ui.error(pb.tvError, "Enter your M-Pesa number."); return; }
            if (amt < 10)        { Ui.error(pb.tvError, "Amount must be at least KES 10."); return; }
            Ui.clearError(pb.tvError);
            // The button stays disabled while the request is in flight, which blocks repeat
            // prompts; a failure restores it.
            pb.btnSend.setEnabled(false); pb.btnSend.setText("Sending...");
            // The amount is truncated to a whole number: 250.9 is sent as "250".
            ApiClient.api().pay(m.id, phone, String.valueOf((long) amt))
                .enqueue(new ApiCallback<Models.Msg>(requireContext(), getViewLifecycleOwner()) {
                    @Override protected void onOk(Models.Msg r) {
                        // On success the dialog closes and the dashboard reloads, which picks up
                        // any pending payment and starts polling.
                        d.dismiss(); Ui.toast(requireContext(), r.message); load();
                    }
                    @Override protected void onFail(String msg) {
                        pb.btnSend.setEnabled(true); pb.btnSend.setText("Send M-Pesa prompt");
                        Ui.error(pb.tvError, msg);
                    }
                });
        });
        d.show();
    }

    private void showLoan(Models.Membership m) {
        DialogLoanBinding lb = DialogLoanBinding.inflate(getLayoutInflater());
        AlertDialog d = new MaterialAlertDialogBuilder(requireContext())
            .setView(lb.getRoot()).create();
        lb.tvTitle.setText("Request a " + m.code + " loan");

        // A loan form appears only when max_request is positive and no loan is open; otherwise the
        // dialog shows a message.
        boolean canRequest = m.max_request > 0 && !m.open_loan;
        if (canRequest) {
            lb.llForm.setVisibility(View.VISIBLE);
            lb.tvLabel.setText("Amount (KES), up to " + Fmt.whole(m.max_request));
            // The field is prefilled with max_request truncated to a whole number.
            lb.etAmount.setText(String.valueOf((long) m.max_request));
            // The "want more" prompt appears only when the aspiration is more than the qualifying
            // amount.
            if (m.aspiration > m.qualifying) {
                lb.tvWant.setVisibility(View.VISIBLE);
                lb.tvWant.setText("Want more? Ask guarantors to raise your limit.");
                lb.btnAsk.setVisibility(View.VISIBLE);
            }
        } else {
            lb.tvMessage.setVisibility(View.VISIBLE);
            if (m.open_loan) lb.tvMessage.setText("You already have a loan in progress in this group.");
            else {
                lb.tvMessage.setText("You cannot borrow yet. Build your deposit or ask guarantors to guarantee part of your loan.");
                lb.btnAsk.setVisibility(View.VISIBLE);
            }
        }
        // The listener is always set, but the button is visible only in the branches above that
        // show it.
        lb.btnAsk.setOnClickListener(v -> { d.dismiss(); ((MainActivity) requireActivity()).goTo(R.id.nav_guarantees); });

        lb.btnSend.setOnClickListener(v -> {
            double amt = Fmt.parse(lb.etAmount.getText().toString());
            // Any amount below 1 is rejected; a valid amount is truncated to a whole number before
            // sending.
            if (amt < 1) { Ui.error(lb.tvError, "Enter an amount."); return; }
            Ui.clearError(lb.tvError);
            lb.btnSend.setEnabled(false);
            ApiClient.api().loan(m.id, String.valueOf((long) amt))
                .enqueue(new ApiCallback<Models.Msg>(requireContext(), getViewLifecycleOwner()) {
                    @Override protected void onOk(Models.Msg r) {
                        d.dismiss(); Ui.toast(requireContext(), r.message); load();
                    }
                    @Override protected void onFail(String msg) {
                        // Re-enables sending so the user can correct the amount and retry.
                        lb.btnSend.setEnabled(true); Ui.error(lb.tvError, msg);
                    }
                });
        });
        d.show();
    }
}
