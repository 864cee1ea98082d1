/*
 * Acts as the signed-in shell. It checks the stored login state before anything else and, if there
 * is none, hands the task to LandingActivity without inflating a view. Otherwise it binds the
 * layout, wires the password and logout buttons, and sends every bottom navigation selection
 * through show(), which puts a new fragment into the container. The password dialog validates
 * input on the device and only then calls the server. goTo lets other code pick a tab through the
 * same listener path.
 */
package com.dalvirio.vision016sacco.ui;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.dalvirio.vision016sacco.R;
import com.dalvirio.vision016sacco.data.ApiCallback;
import com.dalvirio.vision016sacco.data.ApiClient;
import com.dalvirio.vision016sacco.data.Models;
import com.dalvirio.vision016sacco.data.Prefs;
import com.dalvirio.vision016sacco.databinding.ActivityMainBinding;
import com.dalvirio.vision016sacco.databinding.DialogPasswordBinding;
import com.dalvirio.vision016sacco.util.Ui;
import com.dalvirio.vision016sacco.util.Updater;

/**
 * The post-login shell: a bottom navigation switching between Home, Groups and
 * Guarantees, with buttons for changing the password and logging out.
 *
 * A member who is not logged in is sent to LandingActivity instead.
 */
public class MainActivity extends AppCompatActivity {

    private ActivityMainBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // With NEW_TASK and CLEAR_TASK, Back cannot return to this shell. The return keeps the
        // rest of onCreate from running, since that code needs the binding that is never created
        // on this path.
        if (!Prefs.loggedIn()) {
            startActivity(new Intent(this, LandingActivity.class)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
            finish();
            return;
        }

        binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        Updater.check(this);

        binding.tvMemberNo.setText(Prefs.memberNo());
        binding.btnPassword.setOnClickListener(v -> showChangePassword());
        binding.btnLogout.setOnClickListener(v -> new MaterialAlertDialogBuilder(this)
                .setTitle("Log out?")
                .setNegativeButton("Cancel", null)
                .setPositiveButton("Log out", (d, w) -> Session.logout(this))
                .show());

        binding.bottomNav.setOnItemSelectedListener(item -> {
            show(item.getItemId());
            return true;
        });
        // Only on a fresh start: after recreation the FragmentManager restores the previous
        // fragment itself, and selecting here would replace it with a new Home.
        if (savedInstanceState == null) binding.bottomNav.setSelectedItemId(R.id.nav_home);
    }

    /** Shows the dialog for changing the password, validating the input before sending it. */
    private void showChangePassword() {
        DialogPasswordBinding d = DialogPasswordBinding.inflate(getLayoutInflater());
        AlertDialog dlg = new MaterialAlertDialogBuilder(this)
                .setView(d.getRoot()).create();
        Ui.passwordToggle(d.etCurrent);
        Ui.passwordToggle(d.etNew);
        Ui.passwordToggle(d.etNew2);

        // Checks run in order and stop at the first failure, so only one message shows. For
        // example, current "abc123" with "abc123" typed twice as the new password passes the
        // length and match checks and is rejected by the last one.
        d.btnSave.setOnClickListener(v -> {
            String cur = d.etCurrent.getText().toString();
            String np1 = d.etNew.getText().toString();
            String np2 = d.etNew2.getText().toString();
            if (cur.isEmpty())           { Ui.error(d.tvError, "Enter your current password."); return; }
            if (np1.length() < 6)        { Ui.error(d.tvError, "New password must be at least 6 characters."); return; }
            if (!np1.equals(np2))        { Ui.error(d.tvError, "The new passwords do not match."); return; }
            if (np1.equals(cur))         { Ui.error(d.tvError, "Your new password must be different from the current one."); return; }
            Ui.clearError(d.tvError);
            // Disabling the button keeps a second tap from sending a duplicate request while this
            // one is in flight.
            d.btnSave.setEnabled(false);
            d.btnSave.setText("Saving...");

            ApiClient.api().changePassword(cur, np1, np2).enqueue(new ApiCallback<Models.Msg>(this, this) {
                @Override protected void onOk(Models.Msg result) {
                    dlg.dismiss();
                    Ui.toast(MainActivity.this, result.message);
                }
                // The dialog stays open with the typed values, and the button gets back its idle
                // label so the member can retry.
                @Override protected void onFail(String message) {
                    d.btnSave.setEnabled(true);
                    d.btnSave.setText("Save password");
                    Ui.error(d.tvError, message);
                }
            });
        });
        dlg.show();
    }

    /** Switches to the given bottom navigation tab. */
    public void goTo(int navItemId) { binding.bottomNav.setSelectedItemId(navItemId); }

    /**
     * Any id other than groups or guarantees, nav_home included, falls back to HomeFragment.
     * replace() discards whatever was in the container, so each switch starts the tab from a new
     * instance.
     */
    private void show(int navItemId) {
        Fragment f;
        if (navItemId == R.id.nav_groups)          f = new GroupsFragment();
        else if (navItemId == R.id.nav_guarantees) f = new GuaranteesFragment();
        else                                        f = new HomeFragment();
        getSupportFragmentManager().beginTransaction().replace(R.id.container, f).commit();
    }
}
