package com.dalvirio.vision016sacco;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalvirio.vision016sacco.data.ApiClient;
import com.dalvirio.vision016sacco.data.Models;
import com.dalvirio.vision016sacco.data.Prefs;
import com.dalvirio.vision016sacco.util.Updater;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.lang.reflect.Field;
import java.nio.file.Path;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import backend.BackendStub;

/** Runs the app under Robolectric against the backend stand-in, started once on a free port. */
@RunWith(RobolectricTestRunner.class)
public abstract class ScreenTest {

    protected static final BackendStub STUB;
    private static final AtomicInteger MOBILES = new AtomicInteger(100);

    static {
        try {
            STUB = BackendStub.start(0, Path.of("stubs/backend/seed.json"));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        System.setProperty("api.base.url", "http://127.0.0.1:" + STUB.port() + "/");
        // Retrofit posts callbacks to the main looper, as on a device, only if it sees Dalvik as it loads.
        String vm = System.getProperty("java.vm.name");
        System.setProperty("java.vm.name", "Dalvik");
        try {
            Class.forName("retrofit2.Platform");
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        } finally {
            System.setProperty("java.vm.name", vm);
        }
    }

    /** Updater keeps its state in statics, which outlive a test: each test starts as a fresh install. */
    @Before
    public void freshUpdater() throws Exception {
        for (String name : new String[] {"lastCheck", "forced", "shown"}) {
            Field f = Updater.class.getDeclaredField(name);
            f.setAccessible(true);
            f.set(null, f.getType() == long.class ? (Object) 0L : null);
        }
        STUB.seed.release.version_code = 1;
        STUB.seed.release.force = false;
    }

    protected static <T extends Activity> T start(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Starts the activity that the app asked for last, as Android would. */
    protected static Activity next() {
        Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("no activity was started", i);
        try {
            return start(Class.forName(i.getComponent().getClassName()).asSubclass(Activity.class), i);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs the main looper until the condition holds, while the stand-in answers on its own thread. */
    protected static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        fail("timed out waiting for " + what);
    }

    protected static void waitForText(TextView view, String text) {
        waitFor("\"" + text + "\"", () -> view.getVisibility() == View.VISIBLE && view.getText().toString().contains(text));
    }

    protected static void type(TextView field, String text) {
        field.setText(text);
    }

    protected static String newMobile() {
        return "0799" + String.format("%06d", MOBILES.incrementAndGet());
    }

    /** Registers a member through the app's own client and keeps the session, as RegisterActivity does. */
    protected static Models.Auth member(String name, String mobile) throws IOException {
        Models.Auth a = ApiClient.api().register(name, mobile, "3" + mobile, "secret1", "secret1").execute().body();
        Prefs.saveSession(a.token, a.user);
        return a;
    }

    /** A new member, enrolled in the group with an aspiration of 20,000; returns the membership id. */
    protected static int memberIn(int groupId, String name) throws IOException {
        member(name, newMobile());
        int m = ApiClient.api().enrol(groupId).execute().body().membership_id;
        ApiClient.api().saveSetup(m, "20000").execute();
        return m;
    }

    /** Pays by the simulated M-Pesa prompt and waits until the stand-in has confirmed it. */
    protected static void deposit(int m, int amount) throws Exception {
        ApiClient.api().pay(m, Prefs.phone(), String.valueOf(amount)).execute();
        long end = System.currentTimeMillis() + 15_000;
        while (ApiClient.api().dashboard(m).execute().body().pending_payment) {
            if (System.currentTimeMillis() > end) fail("the payment was never confirmed");
            Thread.sleep(100);
        }
    }

    protected static Models.Auth logIn(String mobile, String password) throws IOException {
        Models.Auth a = ApiClient.api().login(mobile, password).execute().body();
        Prefs.saveSession(a.token, a.user);
        return a;
    }

    /** The text of every shown TextView below v, one a line. */
    protected static String texts(View v) {
        if (v.getVisibility() != View.VISIBLE) return "";
        if (v instanceof TextView) return ((TextView) v).getText() + "\n";
        StringBuilder sb = new StringBuilder();
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) sb.append(texts(((ViewGroup) v).getChildAt(i)));
        }
        return sb.toString();
    }
}
