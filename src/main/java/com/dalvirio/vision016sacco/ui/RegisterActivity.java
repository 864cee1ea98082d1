/*
 * Collects name, mobile, ID number and a repeated password, checks them on the device, then sends
 * them for registration. Success stores the returned token and user through Prefs and opens
 * MainActivity in a cleared task. Failure re-enables the button and shows the server's message.
 * The login link swaps this screen for LoginActivity rather than stacking on top of it.
 */
package com.dalvirio.vision016sacco.ui;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.dalvirio.vision016sacco.data.ApiCallback;
import com.dalvirio.vision016sacco.data.ApiClient;
import com.dalvirio.vision016sacco.data.Models;
import com.dalvirio.vision016sacco.data.Prefs;
import com.dalvirio.vision016sacco.databinding.ActivityRegisterBinding;
import com.dalvirio.vision016sacco.util.Ui;

/**
 * Self-registration. On success the member is logged in and shown Home.
 */
public class RegisterActivity extends AppCompatActivity {

    private ActivityRegisterBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityRegisterBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        Ui.passwordToggle(binding.etPassword);
        Ui.passwordToggle(binding.etPassword2);

        binding.btnRegister.setOnClickListener(v -> submit());
        binding.tvLogin.setOnClickListener(v -> {
            startActivity(new Intent(this, LoginActivity.class));
            finish();
        });
    }

    private void submit() {
        // Text fields are trimmed, but passwords are taken as typed, so leading or trailing spaces
        // count toward the six-character minimum.
        String name = binding.etName.getText().toString().trim();
        String mobile = binding.etMobile.getText().toString().trim();
        String idNo = binding.etIdNumber.getText().toString().trim();
        String pw = binding.etPassword.getText().toString();
        String pw2 = binding.etPassword2.getText().toString();

        // pw2 is not tested for emptiness here. Because pw is already non-empty by then, an empty
        // confirmation is caught by the mismatch check below.
        if (name.isEmpty() || mobile.isEmpty() || idNo.isEmpty() || pw.isEmpty()) {
            Ui.error(binding.tvError, "Please fill in every field.");
            return;
        }
        if (pw.length() < 6) {
            Ui.error(binding.tvError, "Password must be at least 6 characters.");
            return;
        }
        if (!pw.equals(pw2)) {
            Ui.error(binding.tvError, "The passwords do not match.");
            return;
        }
        Ui.clearError(binding.tvError);
        // Disabling the button keeps repeated taps from sending more than one registration while
        // the request is pending.
        binding.btnRegister.setEnabled(false);
        binding.btnRegister.setText("Creating account...");

        ApiClient.api().register(name, mobile, idNo, pw, pw2)
                .enqueue(new ApiCallback<Models.Auth>(this, this) {
                    @Override protected void onOk(Models.Auth a) {
                        // The session is saved before MainActivity starts because its onCreate
                        // reads Prefs.loggedIn() and Prefs.memberNo() straight away.
                        Prefs.saveSession(a.token, a.user);
                        // CLEAR_TASK removes this screen and everything beneath it, so no finish()
                        // is needed and Back does not return to registration.
                        startActivity(new Intent(RegisterActivity.this, MainActivity.class)
                                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                    }
                    @Override protected void onFail(String message) {
                        binding.btnRegister.setEnabled(true);
                        binding.btnRegister.setText("Create account");
                        Ui.error(binding.tvError, message);
                    }
                });
    }
}
