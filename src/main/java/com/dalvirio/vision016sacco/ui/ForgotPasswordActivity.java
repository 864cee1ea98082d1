/*
 * Runs a password reset on one screen in two steps. sendCode asks the server to text a code to a
 * mobile number; on success it saves that number, swaps the stepMobile panel for stepReset and
 * starts a 60-second countdown before a resend is allowed. reset checks the code and passwords
 * locally, then sends them with the saved number; on success it opens LoginActivity in a fresh
 * task with the number filled in. The timer is cancelled before each restart and in onDestroy.
 */
package com.dalvirio.vision016sacco.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.dalvirio.vision016sacco.data.ApiCallback;
import com.dalvirio.vision016sacco.data.ApiClient;
import com.dalvirio.vision016sacco.data.Models;
import com.dalvirio.vision016sacco.databinding.ActivityForgotBinding;
import com.dalvirio.vision016sacco.util.Ui;

/** Two steps: ask for the SMS code, then set a new password. */
public class ForgotPasswordActivity extends AppCompatActivity {

    /**
     * The same key reads a prefilled number from the starting intent and passes the number on to
     * LoginActivity.
     */
    public static final String EXTRA_MOBILE = "mobile";
    private static final long RESEND_MS = 60_000;

    private ActivityForgotBinding binding;
    /**
     * Stays empty until a send succeeds; resend and reset both use this value, not the edit text.
     */
    private String mobile = "";
    private CountDownTimer timer;

    @Override
    protected void onCreate(Bundle state) {
        super.onCreate(state);
        binding = ActivityForgotBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        String pre = getIntent().getStringExtra(EXTRA_MOBILE);
        if (pre != null) binding.etMobile.setText(pre);

        Ui.passwordToggle(binding.etPassword);
        Ui.passwordToggle(binding.etPassword2);

        binding.btnSendCode.setOnClickListener(v -> sendCode(false));
        binding.btnReset.setOnClickListener(v -> reset());
        binding.tvResend.setOnClickListener(v -> sendCode(true));
        binding.tvBack.setOnClickListener(v -> finish());
    }

    private void sendCode(boolean resend) {
        // A resend reuses the number from the last successful send, so edits to etMobile made
        // after the first step are ignored.
        String m = resend ? mobile : binding.etMobile.getText().toString().trim();
        if (m.isEmpty()) { Ui.error(binding.tvError, "Enter your mobile number."); return; }
        Ui.clearError(binding.tvError);

        binding.btnSendCode.setEnabled(false); binding.btnSendCode.setText("Sending...");
        // Resend is disabled while a request is in flight; onFail enables it again, while onOk
        // leaves that to the countdown.
        binding.tvResend.setEnabled(false);

        ApiClient.api().forgotPassword(m).enqueue(new ApiCallback<Models.Msg>(this, this) {
            @Override protected void onOk(Models.Msg r) {
                // The number is saved only after the server accepts the request, so reset always
                // sends a number that was sent a code.
                mobile = m;
                binding.btnSendCode.setEnabled(true); binding.btnSendCode.setText("Send code");
                binding.stepMobile.setVisibility(View.GONE);
                binding.stepReset.setVisibility(View.VISIBLE);
                binding.tvSentTo.setText(
                        "If " + m + " is registered, a 6-digit code has been sent by SMS. It expires in 10 minutes.");
                binding.etCode.requestFocus();
                startResendTimer();
                if (resend) Ui.toast(ForgotPasswordActivity.this, "A new code has been requested.");
            }
            @Override protected void onFail(String msg) {
                binding.btnSendCode.setEnabled(true); binding.btnSendCode.setText("Send code");
                binding.tvResend.setEnabled(true);
                Ui.error(binding.tvError, msg);
            }
        });
    }

    private void startResendTimer() {
        // Cancelling any earlier countdown stops two timers from writing to tvResend at once.
        if (timer != null) timer.cancel();
        binding.tvResend.setEnabled(false);
        timer = new CountDownTimer(RESEND_MS, 1000) {
            @Override public void onTick(long ms) {
                // Adding 1 rounds the seconds up, so 59,400 ms left shows 60s and 400 ms shows 1s
                // rather than 0s.
                binding.tvResend.setText("Send a new code in " + (ms / 1000 + 1) + "s");
            }
            @Override public void onFinish() {
                binding.tvResend.setText("Send a new code");
                binding.tvResend.setEnabled(true);
            }
        }.start();
    }

    private void reset() {
        String code = binding.etCode.getText().toString().trim();
        String p1 = binding.etPassword.getText().toString();
        String p2 = binding.etPassword2.getText().toString();

        // Checks run in order and only the first failure is shown; for example, a 5-digit code is
        // reported even when the passwords also differ.
        if (code.length() != 6) { Ui.error(binding.tvError, "Enter the 6-digit code from the SMS."); return; }
        if (p1.length() < 6)    { Ui.error(binding.tvError, "Password must be at least 6 characters."); return; }
        if (!p1.equals(p2))     { Ui.error(binding.tvError, "The passwords do not match."); return; }
        Ui.clearError(binding.tvError);

        // The button is disabled during the request and re-enabled only on failure; success leaves
        // the screen.
        binding.btnReset.setEnabled(false); binding.btnReset.setText("Saving...");
        ApiClient.api().resetPassword(mobile, code, p1, p2).enqueue(new ApiCallback<Models.Msg>(this, this) {
            @Override protected void onOk(Models.Msg r) {
                Ui.toast(ForgotPasswordActivity.this, r.message);
                Intent i = new Intent(ForgotPasswordActivity.this, LoginActivity.class);
                i.putExtra(EXTRA_MOBILE, mobile);
                // Clearing the task removes this screen from the back stack, so Back from login
                // does not return to the reset form.
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(i);
            }
            @Override protected void onFail(String msg) {
                binding.btnReset.setEnabled(true); binding.btnReset.setText("Change password");
                Ui.error(binding.tvError, msg);
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops pending ticks from touching the views after the activity is gone.
        if (timer != null) timer.cancel();
        super.onDestroy();
    }
}
