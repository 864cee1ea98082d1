/*
 * Logs a user in with mobile number and password. A caller can pass an error message and a
 * prefilled mobile number through the extras. submit() checks both fields, disables the button and
 * sends the request. On success it saves the session and starts MainActivity in a fresh task; on
 * failure it restores the button and shows the error.
 */
package com.dalvirio.vision016sacco.ui;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.dalvirio.vision016sacco.data.ApiCallback;
import com.dalvirio.vision016sacco.data.ApiClient;
import com.dalvirio.vision016sacco.data.Models;
import com.dalvirio.vision016sacco.data.Prefs;
import com.dalvirio.vision016sacco.databinding.ActivityLoginBinding;
import com.dalvirio.vision016sacco.util.Ui;

public class LoginActivity extends AppCompatActivity {

    /**
     * Keys for the extras read in onCreate.
     */
    public static final String EXTRA_MOBILE = "mobile";
    public static final String EXTRA_MSG = "msg";

    private ActivityLoginBinding b;

    @Override protected void onCreate(Bundle saved) {
        super.onCreate(saved);
        b = ActivityLoginBinding.inflate(getLayoutInflater());
        setContentView(b.getRoot());

        // optional message and prefilled mobile number passed by the caller
        String msg = getIntent().getStringExtra(EXTRA_MSG);
        if (msg != null) Ui.error(b.tvError, msg);
        String mobile = getIntent().getStringExtra(EXTRA_MOBILE);
        if (mobile != null) b.etMobile.setText(mobile);

        Ui.passwordToggle(b.etPassword);

        b.tvForgot.setOnClickListener(v -> {
            Intent i = new Intent(this, ForgotPasswordActivity.class);
            // Passes the trimmed mobile number under the same "mobile" key, so the next screen can
            // prefill it.
            i.putExtra("mobile", b.etMobile.getText().toString().trim());
            startActivity(i);
        });
        b.btnLogin.setOnClickListener(v -> submit());
        b.tvRegister.setOnClickListener(v -> {
            startActivity(new Intent(this, RegisterActivity.class));
            // Calls finish() so registration replaces this screen on the back stack.
            finish();
        });
    }

    private void submit() {
        String mobile = b.etMobile.getText().toString().trim();
        // The password is used as typed, not trimmed like the mobile number.
        String pass = b.etPassword.getText().toString();
        if (mobile.isEmpty() || pass.isEmpty()) {
            Ui.error(b.tvError, "Enter your mobile number and password."); return;
        }
        Ui.clearError(b.tvError);
        // Disabled until the request ends, so repeated taps do not send duplicate logins.
        b.btnLogin.setEnabled(false); b.btnLogin.setText("Logging in...");

        ApiClient.api().login(mobile, pass).enqueue(new ApiCallback<Models.Auth>(this, this) {
            @Override protected void onOk(Models.Auth a) {
                Prefs.saveSession(a.token, a.user);
                Intent i = new Intent(LoginActivity.this, MainActivity.class);
                // Clears the task, so Back from MainActivity cannot return to the login or landing
                // screens.
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(i);
            }
            @Override protected void onFail(String msg) {
                b.btnLogin.setEnabled(true); b.btnLogin.setText("Log in");
                Ui.error(b.tvError, msg);
            }
        });
    }
}
