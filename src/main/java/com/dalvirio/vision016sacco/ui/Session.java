package com.dalvirio.vision016sacco.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.dalvirio.vision016sacco.data.ApiClient;
import com.dalvirio.vision016sacco.data.Models;
import com.dalvirio.vision016sacco.data.Prefs;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** Ends a session from anywhere. */
public final class Session {

    private Session() {}

    /** Sign out locally and return to the login screen, with a reason. */
    public static void expire(Context c, String reason) {
        // Cleared first, so LoginActivity starts with no stored session.
        Prefs.clear();
        // NEW_TASK is needed because c may not be an Activity. Clear-task removes the screens
        // already open.
        Intent i = new Intent(c, LoginActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK)
                .putExtra("msg", reason);
        c.startActivity(i);
    }

    /** Tell the server to end the token as well, then leave. */
    public static void logout(Activity a) {
        // The token is read before Prefs.clear() wipes it.
        String token = Prefs.token();
        if (token != null) {
            // Fire-and-forget: the result is ignored, and local logout continues whether or not
            // the server call succeeds.
            ApiClient.api().logout("Bearer " + token).enqueue(new Callback<Models.Msg>() {
                @Override public void onResponse(Call<Models.Msg> c, Response<Models.Msg> r) {}
                @Override public void onFailure(Call<Models.Msg> c, Throwable t) {}
            });
        }
        Prefs.clear();
        Intent i = new Intent(a, LandingActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        a.startActivity(i);
        a.finish();
    }
}
