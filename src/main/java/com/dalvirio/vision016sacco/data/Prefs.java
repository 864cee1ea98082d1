/*
 * Stores the login session and a per-install id in two private SharedPreferences files held in
 * static fields. init must run before any other method, because the others dereference those
 * fields. saveSession and setSelectedMembership write the session file. ApiClient reads token() on
 * every request, and loggedIn() is only a non-null token check. clear() wipes just the session
 * file, so deviceId survives logout.
 */
package com.dalvirio.vision016sacco.data;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/** Bearer token + session flags. */
public final class Prefs {

    private static SharedPreferences prefs;
    private static SharedPreferences device;

    private Prefs() {
    }

    public static void init(Context c) {
        // Taking the application context means the static fields never keep an activity reachable.
        prefs = c.getApplicationContext().getSharedPreferences("lend", Context.MODE_PRIVATE);
        device = c.getApplicationContext().getSharedPreferences("lend_device", Context.MODE_PRIVATE);
    }

    public static boolean loggedIn() {
        return token() != null;
    }

    public static String token() {
        return prefs.getString("token", null);
    }

    public static String name() {
        return prefs.getString("name", "");
    }

    public static String memberNo() {
        return prefs.getString("member_no", "");
    }

    public static String phone() {
        return prefs.getString("phone", "");
    }

    public static void saveSession(String token, Models.User u) {
        // apply() changes the in-memory values at once and writes to disk in the background. With
        // u null only the token is replaced, and the previous name, member_no and phone stay.
        SharedPreferences.Editor e = prefs.edit().putString("token", token);
        if (u != null) {
            e.putString("name", u.name).putString("member_no", u.member_no).putString("phone", u.phone);
        }
        e.apply();
    }

    /** Which membership the user selected on the dashboard (0 = default). */
    public static int selectedMembership() {
        // This returns 0 until setSelectedMembership has stored a value, and again after clear().
        return prefs.getInt("m", 0);
    }

    public static void setSelectedMembership(int id) {
        prefs.edit().putInt("m", id).apply();
    }

    /** Random per-install id, created on first use and kept apart from the session prefs. */
    public static String deviceId() {
        // The id lives in the separate device file, so clear() leaves it in place and the same id
        // is returned across logins.
        String id = device.getString("id", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            device.edit().putString("id", id).apply();
        }
        return id;
    }

    public static void clear() {
        // Only the session file is emptied; afterwards token() is null, loggedIn() false, and the
        // string getters return "".
        prefs.edit().clear().apply();
    }
}
