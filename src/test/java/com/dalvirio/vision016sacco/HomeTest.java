/*
 * Robolectric tests for MainActivity's shell and home dashboard. They cover the change-password
 * and log-out dialogs, the dashboard figures and statement for the selected membership, switching
 * memberships by chip, the deposit payment that is confirmed by polling, and the loan request
 * dialog. Members come from seeded accounts or from the inherited member, memberIn, logIn and
 * deposit helpers. Each test waits on view text, toasts or Prefs, because replies arrive
 * asynchronously. The main looper clock is moved with idleFor where timed work has to run.
 */
package com.dalvirio.vision016sacco;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.dalvirio.vision016sacco.data.ApiClient;
import com.dalvirio.vision016sacco.data.Prefs;
import com.dalvirio.vision016sacco.ui.LandingActivity;
import com.dalvirio.vision016sacco.ui.MainActivity;
import com.dalvirio.vision016sacco.ui.RingView;
import com.dalvirio.vision016sacco.ui.SetupActivity;
import com.dalvirio.vision016sacco.util.Fmt;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;

/** The main shell, the home dashboard, paying a deposit, requesting a loan. */
public class HomeTest extends ScreenTest {

    /** Main with the dashboard shown. */
    private static Activity home() {
        // Waits for the hero card to become visible, which marks the dashboard as loaded.
        Activity main = start(MainActivity.class, new Intent());
        View hero = main.findViewById(R.id.cardHero);
        waitFor("the dashboard", () -> hero.getVisibility() == View.VISIBLE);
        return main;
    }

    private static String text(Object view) {
        return ((TextView) view).getText().toString();
    }

    private static void toast(String text) {
        // Polls until the latest toast has exactly this text.
        waitFor("toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void mainShellChangesThePasswordAndLogsOut() throws Exception {
        String mobile = newMobile();
        member("Achieng Odhiambo", mobile);
        Activity main = start(MainActivity.class, new Intent());
        assertEquals(Prefs.memberNo(), text(main.findViewById(R.id.tvMemberNo)));
        BottomNavigationView nav = main.findViewById(R.id.bottomNav);
        Menu tabs = nav.getMenu();
        assertEquals("Home Groups Guarantees", tabs.getItem(0).getTitle() + " " + tabs.getItem(1).getTitle()
                + " " + tabs.getItem(2).getTitle());
        // A member with no membership is moved to the Groups tab on its own.
        waitFor("no membership sends the member to Groups", () -> nav.getSelectedItemId() == R.id.nav_groups);

        main.findViewById(R.id.btnPassword).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        TextView error = d.findViewById(R.id.tvError);
        View save = d.findViewById(R.id.btnSave);
        // Each row holds current, new, repeated new and the expected error. The rows follow the
        // order the checks run: an empty current password, a new one shorter than 6, a mismatch,
        // then a new one equal to the current one. All of these are refused locally; only the
        // wrong current password further down needs the server.
        String[][] cases = {
            {"", "secret2", "secret2", "Enter your current password."},
            {"secret1", "abc", "abc", "New password must be at least 6 characters."},
            {"secret1", "secret2", "secret3", "The new passwords do not match."},
            {"secret1", "secret1", "secret1", "Your new password must be different from the current one."},
        };
        for (String[] c : cases) {
            type(d.findViewById(R.id.etCurrent), c[0]);
            type(d.findViewById(R.id.etNew), c[1]);
            type(d.findViewById(R.id.etNew2), c[2]);
            save.performClick();
            assertEquals(c[3], text(error));
        }
        type(d.findViewById(R.id.etCurrent), "wrong12");
        type(d.findViewById(R.id.etNew), "secret2");
        type(d.findViewById(R.id.etNew2), "secret2");
        save.performClick();
        waitForText(error, "The current password is wrong.");
        type(d.findViewById(R.id.etCurrent), "secret1");
        save.performClick();
        toast("Your password has been changed.");
        assertFalse(d.isShowing());
        // The server now accepts the new password.
        assertTrue(ApiClient.api().login(mobile, "secret2").execute().isSuccessful());

        // The token is kept so it can be put back after log-out and used to confirm that the
        // server refuses it.
        String token = Prefs.token();
        main.findViewById(R.id.btnLogout).performClick();
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Log out?", text(ask.findViewById(androidx.appcompat.R.id.alertTitle)));
        ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(Prefs.token());
        assertTrue(main.isFinishing());
        assertEquals(LandingActivity.class, next().getClass());
        // Putting the old token back makes ApiClient send it. A 401 shows it was revoked, and
        // waitFor allows for the log-out call still being in flight.
        Prefs.saveSession(token, null);
        waitFor("the stand-in to revoke the token", () -> {
            try {
                return ApiClient.api().groups().execute().code() == 401;
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });
    }

    @Test
    public void dashboardShowsTheSelectedMembershipAndSwitchesByChip() throws Exception {
        // The seeded member belongs to G10 and G6 with G6 selected, so the second chip has the
        // "on" background.
        logIn("0711000001", "amina123");
        Activity main = home();
        assertEquals("Hi, Amina", text(main.findViewById(R.id.tvHello)));
        assertEquals("ID No. " + Prefs.memberNo(), text(main.findViewById(R.id.tvIdNo)));
        LinearLayout chips = main.findViewById(R.id.llChips);
        assertEquals("G10\nG6\n+ Group\n", texts(chips));
        assertEquals(R.drawable.bg_chip_on, shadowOf(chips.getChildAt(1).getBackground()).getCreatedFromResId());
        // Two seconds on the looper clock are run before the borrow label and ring are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("KES 3,000", text(main.findViewById(R.id.tvBorrow)));
        // pct is private, so it is read by reflection: 3,000 of 20,000 is 15.
        Field pct = RingView.class.getDeclaredField("pct");
        pct.setAccessible(true);
        assertEquals("3,000 of the 20,000 aspiration", 15f, pct.getFloat(main.findViewById(R.id.ring)), 0);
        String deposit = texts(main.findViewById(R.id.llDeposit));
        // The payment is Fmt.pmt over G6's 6 months.
        assertTrue(deposit, deposit.contains("Scheduled monthly payment\n" + Fmt.money(Fmt.pmt(20000, 6, 12))));
        assertTrue(deposit, deposit.contains("Current balance\n3,000.00"));
        assertTrue(deposit, deposit.matches("(?s).*Next due date\n[^\n]+\nIn \\d+ days\n.*"));
        LinearLayout statement = (LinearLayout) ((LinearLayout) main.findViewById(R.id.llStatements)).getChildAt(0);
        assertEquals("G6, 6 months", text(statement.findViewById(R.id.tvTitle)));
        assertEquals("Debit balance 18%, credit balance 6%", text(statement.findViewById(R.id.tvRates)));

        chips.getChildAt(0).performClick();
        // Tapping the G10 chip reloads the statement and deposit for that membership.
        waitFor("G10", () -> texts(main.findViewById(R.id.llStatements)).startsWith("G10, 10 months"));
        assertEquals(R.drawable.bg_chip_on, shadowOf(chips.getChildAt(0).getBackground()).getCreatedFromResId());
        assertTrue(texts(main.findViewById(R.id.llDeposit)).matches("(?s).*\n\\d+ days overdue\n.*"));
        assertTrue(texts(main.findViewById(R.id.llNotices)).startsWith("Loan request received. Your request for KES 10,000"));
        LinearLayout entries = main.findViewById(R.id.llEntries);
        // Three entries; the first shows 30 days and the last 0.
        assertEquals(3, entries.getChildCount());
        assertEquals("Days 30", text(entries.getChildAt(0).findViewById(R.id.tvDays)));
        assertEquals("Days 0", text(entries.getChildAt(2).findViewById(R.id.tvDays)));
    }

    @Test
    public void endedTermAndLongStatement() throws Exception {
        logIn("0711000002", "brian123");
        Activity main = home();
        assertTrue(text(main.findViewById(R.id.tvExpired)).startsWith("Your G12 term ended on "));
        LinearLayout entries = main.findViewById(R.id.llEntries);
        // 61 children: the latest 60 of the 64 entries, plus one footer line.
        assertEquals(61, entries.getChildCount());
        assertEquals("Showing the latest 60 of 64 entries.", text(entries.getChildAt(60)));
        assertEquals("Days 6", text(entries.getChildAt(0).findViewById(R.id.tvDays)));
        // Update plan opens Setup for the selected membership.
        main.findViewById(R.id.btnUpdatePlan).performClick();
        Intent setup = shadowOf(main).getNextStartedActivity();
        assertEquals(SetupActivity.class.getName(), setup.getComponent().getClassName());
        assertEquals(Prefs.selectedMembership(), setup.getIntExtra("m", 0));
        // Setup started with that intent prefills the earlier aspiration of 30000.
        Activity plan = start(SetupActivity.class, setup);
        waitFor("the earlier aspiration", () -> "30000".equals(text(plan.findViewById(R.id.etAmount))));
    }

    @Test
    public void payingADepositPollsUntilItIsConfirmed() throws Exception {
        memberIn(1, "Mutua Kilonzo");
        Activity main = home();
        main.findViewById(R.id.btnPay).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        assertEquals("Pay G10 deposit", text(d.findViewById(R.id.tvTitle)));
        EditText phone = d.findViewById(R.id.etPhone), amount = d.findViewById(R.id.etAmount);
        assertEquals(Prefs.phone(), phone.getText().toString());
        // The amount due is the monthly payment rounded up to whole shillings, so any fraction
        // adds one shilling; the field is prefilled and locked.
        long due = (long) Math.ceil(Fmt.pmt(20000, 10, 12));
        assertEquals(String.valueOf(due), amount.getText().toString());
        assertFalse(amount.isEnabled());
        type(phone, "");
        d.findViewById(R.id.btnSend).performClick();
        assertEquals("Enter your M-Pesa number.", text(d.findViewById(R.id.tvError)));
        type(phone, Prefs.phone());
        d.findViewById(R.id.btnSend).performClick();
        toast("An M-Pesa prompt for KES " + Fmt.whole(due) + " was sent to " + Prefs.phone() + ". Enter your PIN to pay.");
        assertFalse(d.isShowing());

        // The stand-in confirms after two seconds; the screen only learns of it at its next 8 s poll.
        long end = System.currentTimeMillis() + 2500;
        // Running the main looper for 2.5 seconds of real time lets confirmation happen while the
        // screen has not yet polled, so the balance must still read 0.00.
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertTrue(texts(main.findViewById(R.id.llDeposit)).contains("Current balance\n0.00"));
        // Moving the clock 8 seconds triggers the next poll, which picks up the payment and its
        // statement entry.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(8));
        waitFor("the deposit", () -> texts(main.findViewById(R.id.llDeposit)).contains("Current balance\n" + Fmt.money(due)));
        assertTrue(texts(main.findViewById(R.id.llEntries)).startsWith("M-Pesa deposit\n" + Fmt.money(due)));
    }

    @Test
    public void loanDialogFollowsTheLimitAndTheOpenLoan() throws Exception {
        // With no balance and no guarantees the member cannot borrow, and Ask sends them to the
        // Guarantees tab.
        int m = memberIn(1, "Chebet Rono");
        Activity main = home();
        main.findViewById(R.id.btnLoan).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        assertEquals("Request a G10 loan", text(d.findViewById(R.id.tvTitle)));
        assertEquals(View.GONE, d.findViewById(R.id.llForm).getVisibility());
        assertTrue(text(d.findViewById(R.id.tvMessage)).startsWith("You cannot borrow yet."));
        d.findViewById(R.id.btnAsk).performClick();
        assertFalse(d.isShowing());
        assertEquals(R.id.nav_guarantees, ((BottomNavigationView) main.findViewById(R.id.bottomNav)).getSelectedItemId());

        // A 5,000 deposit sets the limit to 5,000, which is also prefilled.
        deposit(m, 5000);
        Activity again = home();
        again.findViewById(R.id.btnLoan).performClick();
        Dialog form = ShadowDialog.getLatestDialog();
        assertEquals("Amount (KES), up to 5,000", text(form.findViewById(R.id.tvLabel)));
        assertEquals("5000", text(form.findViewById(R.id.etAmount)));
        assertEquals("Want more? Ask guarantors to raise your limit.", text(form.findViewById(R.id.tvWant)));
        assertEquals(View.VISIBLE, form.findViewById(R.id.btnAsk).getVisibility());
        // Zero is refused as no amount.
        type(form.findViewById(R.id.etAmount), "0");
        form.findViewById(R.id.btnSend).performClick();
        assertEquals("Enter an amount.", text(form.findViewById(R.id.tvError)));
        type(form.findViewById(R.id.etAmount), "2,000");
        form.findViewById(R.id.btnSend).performClick();
        toast("Your loan request of KES 2,000 has been received.");
        waitFor("the open loan", () -> texts(again.findViewById(R.id.llNotices)).startsWith("Loan request received."));

        // Once a request is open, the dialog shows a message in place of the form.
        again.findViewById(R.id.btnLoan).performClick();
        Dialog open = ShadowDialog.getLatestDialog();
        assertEquals(View.GONE, open.findViewById(R.id.llForm).getVisibility());
        assertEquals("You already have a loan in progress in this group.", text(open.findViewById(R.id.tvMessage)));
    }
}
