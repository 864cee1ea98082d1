package com.dalvirio.vision016sacco.util;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.SystemClock;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.dalvirio.vision016sacco.BuildConfig;
import com.dalvirio.vision016sacco.data.ApiCallback;
import com.dalvirio.vision016sacco.data.ApiClient;
import com.dalvirio.vision016sacco.data.Models;
import com.dalvirio.vision016sacco.data.Prefs;

import java.util.Locale;

/** In-app update prompt — check server for a newer APK and send the user to the download. */
public final class Updater {

    /**
     * 30 * 60 * 1000 = 1,800,000 ms between server checks.
     */
    private static final long EVERY_MS = 30 * 60 * 1000;
    private static long lastCheck = 0;
    private static Models.AppCheck forced;   // a forced update is shown again on every check
    private static AlertDialog shown;

    private Updater() {}

    /** Checks for an update at most every 30 min. */
    public static void check(AppCompatActivity a) {
        // Re-show a forced update if the dialog was dismissed.
        if (forced != null) { prompt(a, forced); return; }
        // Elapsed realtime keeps counting across wall-clock changes. A lastCheck of 0 means no
        // check has started yet, or the last one failed.
        long now = SystemClock.elapsedRealtime();
        if (lastCheck != 0 && now - lastCheck < EVERY_MS) return;
        lastCheck = now;

        ApiClient.api().appCheck(Prefs.deviceId(), BuildConfig.VERSION_CODE, BuildConfig.VERSION_NAME,
                Build.BRAND, Build.MODEL,
                Build.VERSION.RELEASE, Build.VERSION.SDK_INT)
            .enqueue(new ApiCallback<Models.AppCheck>(a, a) {
                @Override protected void onOk(Models.AppCheck r) {
                    // Without a download URL there is nothing to offer, so no prompt is shown.
                    if (r.update_available && r.url != null) prompt(a, r);
                }
                @Override protected void onFail(String msg) {
                    lastCheck = 0;       // allow a retry on the next check
                }
            });
    }

    private static void prompt(AppCompatActivity a, Models.AppCheck r) {
        // Skips a dying activity, which cannot host a dialog.
        if (a.isFinishing() || a.isDestroyed()) return;
        // Only one update dialog at a time. A later check is dropped while one is open.
        if (shown != null && shown.isShowing()) return;
        // Remembers a forced update so later checks re-prompt without calling the server.
        if (r.force) forced = r;

        StringBuilder msg = new StringBuilder()
                .append("Version ").append(r.version_name).append(" is ready");
        // Bytes to MB, e.g. 5,242,880 gives "5.0 MB". Locale.US keeps a dot as the decimal mark.
        if (r.size > 0) msg.append(String.format(Locale.US, " (%.1f MB)", r.size / 1048576.0));
        msg.append(".");
        if (r.changelog != null && !r.changelog.trim().isEmpty())
            msg.append("\n\n").append(r.changelog.trim());
        msg.append(r.force
                ? "\n\nYou need to update to keep using the app."
                : "\n\nDownload it, then tap the file to install.");

        MaterialAlertDialogBuilder b = new MaterialAlertDialogBuilder(a)
                .setTitle(r.force ? "Update required" : "Update available")
                .setMessage(msg.toString())
                .setCancelable(!r.force)
                .setPositiveButton("Update now", null);
        if (!r.force) b.setNegativeButton("Later", null);

        AlertDialog d = b.create();
        // Clearing shown on dismiss lets the next check open a new dialog.
        d.setOnDismissListener(x -> shown = null);
        d.show();
        // Override the button so a forced dialog stays open after the tap.
        d.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v -> {
            open(a, r.url);
            if (!r.force) d.dismiss();
        });
        shown = d;
        // The dialog goes with its activity, so a recreated one (e.g. after rotation) prompts again.
        a.getLifecycle().addObserver((LifecycleEventObserver) (o, e) -> {
            if (e == Lifecycle.Event.ON_DESTROY) d.dismiss();
        });
    }

    private static void open(AppCompatActivity a, String url) {
        // Opening the URL can throw when no app handles it, so the user is told to open it by
        // hand.
        try {
            a.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (Exception e) {
            Ui.toast(a, "Open " + url + " in your browser to update.");
        }
    }
}
