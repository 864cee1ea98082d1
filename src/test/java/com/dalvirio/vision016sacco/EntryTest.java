/*
 * Robolectric tests that drive the entry screens (the landing calculator, the update prompt,
 * registration, log-in, password reset and session checks) with real clicks, typing and touches.
 * Each test then reads views, started intents, dialogs and Prefs to check the result. Server
 * replies arrive off the main thread, so each test blocks on waitFor or waitForText until the
 * expected state shows. The update test changes fields of STUB.seed partway through, so later
 * landing() calls in that same test see the changed server data. Its 30-minute rule is exercised
 * by moving the main looper clock forward with idleFor.
 */
package com.dalvirio.vision016sacco;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.dalvirio.vision016sacco.data.ApiClient;
import com.dalvirio.vision016sacco.data.Models;
import com.dalvirio.vision016sacco.data.Prefs;
import com.dalvirio.vision016sacco.ui.ForgotPasswordActivity;
import com.dalvirio.vision016sacco.ui.LandingActivity;
import com.dalvirio.vision016sacco.ui.LoginActivity;
import com.dalvirio.vision016sacco.ui.MainActivity;
import com.dalvirio.vision016sacco.ui.RegisterActivity;
import com.dalvirio.vision016sacco.ui.SetupActivity;
import com.dalvirio.vision016sacco.util.Fmt;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Landing, update prompt, register, log in, forgot password, session rules. */
public class EntryTest extends ScreenTest {

    /** Landing, once the open groups and, where one was asked, the update check have come back. */
    private static Activity landing() throws InterruptedException {
        // Builds the landing screen and holds until its groups spinner is filled, then gives a
        // possible follow-up reply a moment to arrive. That reply, the update check, has nothing
        // to wait for when no prompt is expected, which is why a fixed real-time sleep is used.
        // The main looper is idled afterwards so any callback that sleep let in has run before the
        // caller asserts on dialogs.
        Activity a = start(LandingActivity.class, new Intent());
        Spinner months = a.findViewById(R.id.spMonths);
        // Three is the count of seeded groups (G6, G10 and G12, as the first test reads back);
        // with a different seed this wait would not be met.
        waitFor("the open groups", () -> months.getCount() == 3);
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        return a;
    }

    @Test
    public void landingCalculatorFollowsTheServerAndOpensLoginAndRegister() throws Exception {
        Activity a = landing();
        Spinner months = a.findViewById(R.id.spMonths);
        assertEquals("6 months (G6)", months.getItemAtPosition(0));
        assertEquals("10 months (G10)", months.getSelectedItem());
        assertEquals("12 months (G12)", months.getItemAtPosition(2));
        TextView out = a.findViewById(R.id.tvOut), total = a.findViewById(R.id.tvTotal);
        // The expected text is computed with Fmt.pmt using the same arguments the screen should
        // use, so the test follows the formula instead of a fixed figure.
        double monthly = Fmt.pmt(20000, 10, 12);
        assertEquals(Fmt.kes(monthly), out.getText().toString());
        assertEquals("Total over the term: " + Fmt.kes(monthly * 10), total.getText().toString());

        EditText amount = a.findViewById(R.id.etAmount);
        SeekBar seek = a.findViewById(R.id.seek);
        // The amount and the slider are linked by amount = 1000 + progress × 500 (see the last
        // assertion of this block), so 50,000 gives (50000 − 1000) / 500 = 98.
        type(amount, "50,000");
        assertEquals(98, seek.getProgress());
        assertEquals(Fmt.kes(Fmt.pmt(50000, 10, 12)), out.getText().toString());
        // Choosing G12 must recompute the repayment over 12 months for the same 50,000, once the
        // main looper has run the selection callback.
        months.setSelection(2);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Fmt.kes(Fmt.pmt(50000, 12, 12)), out.getText().toString());

        // A tap on the slider, as a finger would give it.
        long t = SystemClock.uptimeMillis();
        // Three quarters of the width is far from the position of progress 98, so a changed
        // progress proves the touch moved the thumb.
        float x = seek.getWidth() * 3 / 4f, y = seek.getHeight() / 2f;
        seek.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        seek.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        assertNotEquals(98, seek.getProgress());
        // The typed field follows the slider with no thousands separator; for example, progress
        // 150 gives "76000".
        assertEquals(String.valueOf(1000 + seek.getProgress() * 500), amount.getText().toString());

        // The two arrays are parallel: the button at each index must open the class at the same
        // index. getNextStartedActivity removes the intent it returns, so each pass sees only what
        // its own click started.
        int[] buttons = {R.id.btnTopLogin, R.id.btnLogin, R.id.btnTopJoin, R.id.btnCreate, R.id.btnCta};
        Class<?>[] opens = {LoginActivity.class, LoginActivity.class, RegisterActivity.class,
            RegisterActivity.class, RegisterActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            a.findViewById(buttons[i]).performClick();
            assertEquals(opens[i].getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        }
    }

    private static AlertDialog dialog() {
        // The cast throws ClassCastException if the latest dialog is not an appcompat AlertDialog.
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static String title(AlertDialog d) {
        // Reads the title through appcompat's alertTitle view id, because AlertDialog offers no
        // title getter.
        return ((TextView) d.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString();
    }

    @Test
    public void updatePromptIsOptionalOrForcedAndAskedAtMostEvery30Minutes() throws Exception {
        // With the seed as it starts, the release is not newer, so no dialog may appear.
        landing();
        assertNull("no newer release, no prompt", ShadowDialog.getLatestDialog());

        // Raising the seeded version makes the next check find a newer release.
        STUB.seed.release.version_code = 2;
        STUB.seed.release.version_name = "1.2";
        Activity a = landing();
        // The earlier landing() in this test already counted as a check, so a second screen within
        // 30 minutes must not ask again.
        assertNull("checked less than 30 minutes ago", ShadowDialog.getLatestDialog());
        // Moving the looper clock 31 minutes puts the next check outside the 30-minute window.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(31));
        a = landing();
        waitFor("the update prompt", () -> dialog() != null && dialog().isShowing());
        AlertDialog d = dialog();
        assertEquals("Update available", title(d));
        assertEquals("Later", d.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());
        // The positive button opens the release URL with ACTION_VIEW and closes an optional
        // prompt.
        d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Intent view = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(STUB.seed.release.url, view.getDataString());
        assertFalse(d.isShowing());

        // A new looper clock jump lets one more check run, this time reporting a forced update.
        STUB.seed.release.force = true;
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(31));
        // The screen is built through Robolectric directly so the controller is kept for
        // recreate() below.
        ActivityController<LandingActivity> turned = Robolectric.buildActivity(LandingActivity.class).setup();
        // Waits for a new dialog, since d is still the latest until the forced one appears.
        waitFor("the forced prompt", () -> dialog() != d && dialog().isShowing());
        AlertDialog before = dialog();
        // Turning the screen recreates the activity: its forced prompt shows again on the new one.
        turned.recreate();
        // The old activity's dialog closes and a different instance shows on the recreated one.
        assertFalse(before.isShowing());
        assertNotEquals(before, dialog());
        AlertDialog forced = dialog();
        assertTrue(forced.isShowing());
        assertEquals("Update required", title(forced));
        // A forced prompt has no Later button.
        assertEquals(View.GONE, forced.getButton(AlertDialog.BUTTON_NEGATIVE).getVisibility());
        forced.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertTrue("a forced prompt stays", forced.isShowing());
        forced.dismiss();
        // The next check shows it again without asking the server.
        STUB.seed.release.force = false;
        landing();
        // No looper clock jump followed the forced check and the seed no longer forces, so only
        // remembered state can bring back a new "Update required" dialog.
        assertNotEquals(forced, dialog());
        assertEquals("Update required", title(dialog()));
    }

    @Test
    public void registerChecksItsFieldsThenOpensMain() {
        // Checks run in a fixed order: empty fields, then the minimum length (here "abc12", 5
        // characters against a minimum of 6), then the match of the two passwords. All of them
        // fail before any request is made.
        Activity a = start(RegisterActivity.class, new Intent());
        TextView error = a.findViewById(R.id.tvError);
        Button register = a.findViewById(R.id.btnRegister);
        register.performClick();
        assertEquals("Please fill in every field.", error.getText().toString());
        type(a.findViewById(R.id.etName), "Njeri Wambui");
        type(a.findViewById(R.id.etMobile), "0711000001");
        type(a.findViewById(R.id.etIdNumber), "30111222");
        type(a.findViewById(R.id.etPassword), "abc12");
        register.performClick();
        assertEquals("Password must be at least 6 characters.", error.getText().toString());
        type(a.findViewById(R.id.etPassword), "secret1");
        type(a.findViewById(R.id.etPassword2), "secret2");
        register.performClick();
        assertEquals("The passwords do not match.", error.getText().toString());
        assertTrue("nothing was sent", register.isEnabled());

        type(a.findViewById(R.id.etPassword2), "secret1");
        register.performClick();
        // 0711000001 is a seeded member's number (the log-in test signs in with it), so the server
        // refuses it.
        waitForText(error, "This mobile number is already registered.");
        // newMobile supplies a number not yet registered, so this second attempt can succeed.
        String mobile = newMobile();
        type(a.findViewById(R.id.etMobile), mobile);
        register.performClick();
        // peekNextStartedActivity leaves the intent queued, so next() can still read it.
        waitFor("Main", () -> shadowOf(a).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class, next().getClass());
        assertEquals(mobile, Prefs.phone());
        assertTrue(Prefs.memberNo().startsWith("M"));
    }

    private static Activity login(String msg, String mobile) {
        // LoginActivity shows the msg extra as its error text and prefills the mobile extra.
        return start(LoginActivity.class, new Intent().putExtra("msg", msg).putExtra("mobile", mobile));
    }

    @Test
    public void logInShowsTheServersMessageOrOpensMain() {
        Activity a = login("Welcome back.", "0711000001");
        TextView error = a.findViewById(R.id.tvError);
        assertEquals("Welcome back.", error.getText().toString());
        assertEquals("0711000001", ((EditText) a.findViewById(R.id.etMobile)).getText().toString());
        a.findViewById(R.id.btnLogin).performClick();
        // The mobile is prefilled but the password is empty, and the same prompt covers both
        // fields.
        assertEquals("Enter your mobile number and password.", error.getText().toString());

        type(a.findViewById(R.id.etPassword), "wrong-one");
        a.findViewById(R.id.btnLogin).performClick();
        waitForText(error, "The mobile number or password is wrong.");
        type(a.findViewById(R.id.etPassword), "amina123");
        a.findViewById(R.id.btnLogin).performClick();
        // The wait is on the stored token because it is set only after the server accepts the
        // log-in.
        waitFor("Main", () -> Prefs.token() != null);
        assertEquals(MainActivity.class, next().getClass());
        assertEquals("Amina Otieno", Prefs.name());
    }

    @Test
    public void forgotPasswordSendsACodeAndResetsWithIt() throws Exception {
        // A fresh member is created, then Prefs is cleared so the reset runs without a session.
        String mobile = newMobile();
        member("Otieno Baraka", mobile);
        Prefs.clear();
        Activity a = start(ForgotPasswordActivity.class, new Intent().putExtra("mobile", mobile));
        a.findViewById(R.id.btnSendCode).performClick();
        View step2 = a.findViewById(R.id.stepReset);
        // Sending the code swaps the mobile step for the reset step.
        waitFor("step two", () -> step2.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, a.findViewById(R.id.stepMobile).getVisibility());
        // The wording does not reveal whether the number is registered.
        assertTrue(((TextView) a.findViewById(R.id.tvSentTo)).getText().toString().startsWith("If " + mobile + " is registered"));
        TextView resend = a.findViewById(R.id.tvResend);
        // The resend countdown runs on the main looper clock: one second in, it reads 60s and
        // stays disabled, and sixty seconds later it is enabled with the plain label.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("Send a new code in 60s", resend.getText().toString());
        assertFalse(resend.isEnabled());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertEquals("Send a new code", resend.getText().toString());
        assertTrue(resend.isEnabled());

        // Each outbox entry holds the phone at index 0 and the message at index 1. The code is the
        // first run of six digits in the latest message.
        String[] sms = STUB.outbox.get(STUB.outbox.size() - 1);
        assertEquals(mobile, sms[0]);
        Matcher code = Pattern.compile("\\d{6}").matcher(sms[1]);
        assertTrue(code.find());
        TextView error = a.findViewById(R.id.tvError);
        // A three-digit code is rejected before the passwords are compared.
        type(a.findViewById(R.id.etCode), "123");
        a.findViewById(R.id.btnReset).performClick();
        assertEquals("Enter the 6-digit code from the SMS.", error.getText().toString());
        type(a.findViewById(R.id.etCode), code.group());
        type(a.findViewById(R.id.etPassword), "newpass1");
        type(a.findViewById(R.id.etPassword2), "newpass2");
        a.findViewById(R.id.btnReset).performClick();
        assertEquals("The passwords do not match.", error.getText().toString());
        type(a.findViewById(R.id.etPassword2), "newpass1");
        a.findViewById(R.id.btnReset).performClick();
        // A successful reset opens Login, whose mobile field is checked below to be prefilled.
        waitFor("Login", () -> shadowOf(a).peekNextStartedActivity() != null);

        Activity login = next();
        assertEquals(mobile, ((EditText) login.findViewById(R.id.etMobile)).getText().toString());
        type(login.findViewById(R.id.etPassword), "newpass1");
        login.findViewById(R.id.btnLogin).performClick();
        waitFor("the new password to work", () -> Prefs.token() != null);
    }

    @Test
    public void revokedSessionGoesToLoginAndMissingSetupToSetup() throws Exception {
        // The token is revoked on the server through the API while Prefs still holds it. Main must
        // notice the refusal, clear the token and send the member to Login with a message.
        Models.Auth a = member("Kiprop Chebet", newMobile());
        ApiClient.api().logout("Bearer " + a.token).execute();
        Activity main = start(MainActivity.class, new Intent());
        waitFor("the session to end", () -> Prefs.token() == null);
        Activity login = next();
        assertSame(LoginActivity.class, login.getClass());
        assertEquals("Your session has ended. Please log in again.",
                ((TextView) login.findViewById(R.id.tvError)).getText().toString());

        // A second member enrols in group 1 straight through the API and never finishes setup, so
        // Main must open Setup for that membership.
        member("Wekesa Juma", newMobile());
        int m = ApiClient.api().enrol(1).execute().body().membership_id;
        main = start(MainActivity.class, new Intent());
        // A fresh effectively-final copy is needed because main is reassigned and the lambda
        // captures it.
        Activity shown = main;
        waitFor("setup", () -> shadowOf(shown).peekNextStartedActivity() != null);
        Intent setup = shadowOf(main).getNextStartedActivity();
        assertEquals(SetupActivity.class.getName(), setup.getComponent().getClassName());
        assertEquals(m, setup.getIntExtra("m", 0));
    }
}
