/*
 * Checks that the manifest's launcher intent names LandingActivity, and that LandingActivity stays
 * open without a saved session but finishes and hands over when one exists. A second test walks
 * every non-styleable field of the app's R class and two androidx R classes against the resource
 * table Robolectric loads. The hand-over is followed with ScreenTest.next, which starts whatever
 * activity was requested last.
 */
package com.dalvirio.vision016sacco;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;

import com.dalvirio.vision016sacco.data.Models;
import com.dalvirio.vision016sacco.data.Prefs;
import com.dalvirio.vision016sacco.ui.LandingActivity;
import com.dalvirio.vision016sacco.ui.MainActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

/** The app starts from its launcher; the committed R classes match the linked resources. */
public class StartTest extends ScreenTest {

    private static Activity launch() {
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        Intent i = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(pkg);
        // The launcher must resolve to LandingActivity; start then builds that class directly with
        // the resolved intent.
        assertEquals(LandingActivity.class.getName(), i.getComponent().getClassName());
        return start(LandingActivity.class, i);
    }

    @Test
    public void launcherShowsLandingWithoutSessionAndMainWithOne() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof App);
        Activity landing = launch();
        // Prefs answers, so App.onCreate has run.
        assertEquals(null, Prefs.token());
        assertTrue(!landing.isFinishing());

        Models.User u = new Models.User();
        u.member_no = "M00042";
        Prefs.saveSession("token-1", u);
        // With a saved session, LandingActivity finishes at once and asks for MainActivity.
        Activity again = launch();
        assertTrue(again.isFinishing());
        assertEquals(MainActivity.class, next().getClass());
    }

    @Test
    public void committedRClassesMatchTheLinkedResources() throws Exception {
        Resources res = RuntimeEnvironment.getApplication().getResources();
        int checked = 0;
        for (Class<?> r : new Class<?>[] {R.class, androidx.drawerlayout.R.class, androidx.recyclerview.R.class}) {
            for (Class<?> type : r.getDeclaredClasses()) {
                // styleable fields hold int arrays and attribute indices, not resource ids, so
                // getInt would fail on them or compare the wrong thing.
                if (type.getSimpleName().equals("styleable")) continue;
                for (Field f : type.getDeclaredFields()) {
                    int id = f.getInt(null);
                    String where = r.getName() + "." + type.getSimpleName() + "." + f.getName();
                    assertEquals(where, type.getSimpleName(), res.getResourceTypeName(id));
                    // Resource names may contain dots, which R field names spell as underscores.
                    assertEquals(where, f.getName(), res.getResourceEntryName(id).replace('.', '_'));
                    checked++;
                }
            }
        }
        // The total pins the number of fields, so adding a field to or removing one from these R
        // classes fails here.
        assertEquals(213, checked);
    }
}
