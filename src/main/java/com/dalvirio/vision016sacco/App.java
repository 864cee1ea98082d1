/*
 * Application entry point that initializes Prefs with the application context before any activity
 * starts.
 */
package com.dalvirio.vision016sacco;

import android.app.Application;

import com.dalvirio.vision016sacco.data.Prefs;

public class App extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        // Prefs must be initialized here, before any screen reads it.
        Prefs.init(this);
    }
}
