/*
 * Robolectric tests for the Groups tab, SetupActivity and the Guarantees tab of MainActivity, run
 * against the seeded server data in STUB. Helpers build Main on a chosen tab and wait for its
 * progress view to hide; they then find rows by button text or child position and click them.
 * enrol() follows a click through to the Setup screen it starts. guarantees() swaps the stored
 * session to act as another member without logging in through the UI. The group limit comes from
 * STUB.seed.max_groups, which one test raises and always restores to 2.
 */
package com.dalvirio.vision016sacco;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalvirio.vision016sacco.data.ApiClient;
import com.dalvirio.vision016sacco.data.Models;
import com.dalvirio.vision016sacco.data.Prefs;
import com.dalvirio.vision016sacco.ui.LandingActivity;
import com.dalvirio.vision016sacco.ui.MainActivity;
import com.dalvirio.vision016sacco.ui.SetupActivity;
import com.dalvirio.vision016sacco.util.Fmt;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Groups and enrolment, setup, guarantees. */
public class GroupsTest extends ScreenTest {

    private static String text(View view) {
        // Throws ClassCastException if the view is not a TextView.
        return ((TextView) view).getText().toString();
    }

    /** Main on the given tab, once its list has loaded. */
    private static Activity tab(int item) {
        // The progress view is null-checked because the tab's layout may not be in place yet. Its
        // becoming GONE marks the tab's list as loaded.
        Activity main = start(MainActivity.class, new Intent());
        ((BottomNavigationView) main.findViewById(R.id.bottomNav)).findViewById(item).performClick();
        waitFor("the tab", () -> main.findViewById(R.id.progress) != null
                && main.findViewById(R.id.progress).getVisibility() == View.GONE);
        return main;
    }

    private static Activity enrol(Activity main, String code) {
        // Clicks each open-group row whose button reads "Enrol in" plus the code; if none matches,
        // the wait below is never met.
        LinearLayout open = main.findViewById(R.id.llAvailable);
        for (int i = 0; i < open.getChildCount(); i++) {
            View action = open.getChildAt(i).findViewById(R.id.btnAction);
            if (text(action).equals("Enrol in " + code)) action.performClick();
        }
        waitFor("setup", () -> shadowOf(main).peekNextStartedActivity() != null);
        return next();
    }

    @Test
    public void groupsListMineAndOpenAndEnrolUnderTheLimit() throws Exception {
        member("Wanjiku Muthoni", newMobile());
        Activity main = start(MainActivity.class, new Intent());
        waitFor("the groups tab", () -> main.findViewById(R.id.tvSub) != null);
        // The limit of 2 matches seed.max_groups, which the limit test restores to 2 afterwards.
        waitForText(main.findViewById(R.id.tvSub), "You can be in 2 groups at a time.");
        assertEquals("You are not in a group yet. Join one below.\n", texts(main.findViewById(R.id.llMine)));
        String open = texts(main.findViewById(R.id.llAvailable));
        assertTrue(open, open.contains("Enrol in G6") && open.contains("Enrol in G10") && open.contains("Enrol in G12"));

        Activity setup = enrol(main, "G10");
        assertEquals(SetupActivity.class, setup.getClass());
        // The membership id passed to Setup as "m" is also made the selected membership.
        int m = setup.getIntent().getIntExtra("m", 0);
        assertEquals(m, Prefs.selectedMembership());
        LinearLayout mine = main.findViewById(R.id.llMine);
        waitFor("G10 among mine", () -> texts(mine).startsWith("G10\nActive\n10 month repayment\nJoined "));
        enrol(main, "G6");
        // With G10 and G6 joined, the member has reached the seeded limit of 2, so the open list
        // shows the limit message.
        waitFor("the limit", () -> texts(main.findViewById(R.id.llAvailable)).startsWith("You have reached your group limit."));

        // The first row of mine is G10, as checked above; its button switches to Home and keeps
        // that membership selected.
        mine.getChildAt(0).findViewById(R.id.btnAction).performClick();
        assertEquals(m, Prefs.selectedMembership());
        assertEquals(R.id.nav_home, ((BottomNavigationView) main.findViewById(R.id.bottomNav)).getSelectedItemId());

        // The raised limit is reset in finally so a failure here cannot leave other tests with 4.
        STUB.seed.max_groups = 4;
        try {
            Activity more = tab(R.id.nav_groups);
            // G12 is the last open group, so after enrolling in it none remain.
            enrol(more, "G12");
            waitFor("no group left", () -> texts(more.findViewById(R.id.llAvailable))
                    .equals("There are no other groups open right now.\n"));
        } finally {
            STUB.seed.max_groups = 2;
        }

        Prefs.clear();
        // This seeded member's G12 membership has ended, so it is listed as "Term ended".
        logIn("0711000002", "brian123");
        assertTrue(texts(tab(R.id.nav_groups).findViewById(R.id.llMine)).startsWith("G12\nTerm ended\n"));
    }

    @Test
    public void setupLoadsTheTermsSavesTheAspirationAndCloses() throws Exception {
        member("Kamau Njoroge", newMobile());
        // Enrolling through the API gives a membership id without going through the Groups UI.
        int m = ApiClient.api().enrol(1).execute().body().membership_id;
        Activity a = start(SetupActivity.class, new Intent().putExtra("m", m));
        waitForText(a.findViewById(R.id.tvSub),
                "Enter the loan you aspire to repay over 10 months in G10. We will show your monthly repayment.");
        // The amount starts at 20000, and the repayment and total follow from it.
        assertEquals("20000", text(a.findViewById(R.id.etAmount)));
        assertEquals(Fmt.kes(Fmt.pmt(20000, 10, 12)), text(a.findViewById(R.id.tvOut)));
        assertEquals("Over 10 months, " + Fmt.kes(Fmt.pmt(20000, 10, 12) * 10) + " in total", text(a.findViewById(R.id.tvTotal)));
        // 999 is below the 1,000 minimum and is refused on the screen.
        type(a.findViewById(R.id.etAmount), "999");
        a.findViewById(R.id.btnConfirm).performClick();
        assertEquals("Enter at least KES 1,000.", text(a.findViewById(R.id.tvError)));
        // The comma is accepted; Home later shows the saved 45,000 as 45,000.00.
        type(a.findViewById(R.id.etAmount), "45,000");
        a.findViewById(R.id.btnConfirm).performClick();
        waitFor("setup to close", a::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertEquals("Your plan for G10 is saved.", ShadowToast.getTextOfLatestToast());
        assertEquals(m, Prefs.selectedMembership());
        Activity home = start(MainActivity.class, new Intent());
        waitFor("the aspiration", () -> texts(home.findViewById(R.id.llLoan)).contains("Loan aspiration\n45,000.00"));

        // An id with no membership makes Setup show a toast and finish.
        Activity missing = start(SetupActivity.class, new Intent().putExtra("m", 999_999));
        waitFor("setup to close", missing::isFinishing);
        assertEquals("That membership was not found.", ShadowToast.getTextOfLatestToast());

        Activity again = start(SetupActivity.class, new Intent().putExtra("m", m));
        // Logging out from Setup clears the token and opens Landing.
        again.findViewById(R.id.tvLogout).performClick();
        assertNull(Prefs.token());
        assertEquals(LandingActivity.class, next().getClass());
    }

    /** The guarantees tab, with this member logged in as after a log-out. */
    private static Activity guarantees(Models.Auth who) {
        // Clearing first and then saving the other member's session switches users without the
        // log-in screen.
        Prefs.clear();
        Prefs.saveSession(who.token, who.user);
        return tab(R.id.nav_guarantees);
    }

    private static LinearLayout group(Activity main) {
        // The first child of llGroups is the card for the one group these members share.
        return (LinearLayout) ((LinearLayout) main.findViewById(R.id.llGroups)).getChildAt(0);
    }

    private static void ask(Activity main, String phone) {
        LinearLayout g = group(main);
        type(g.findViewById(R.id.etPhone), phone);
        g.findViewById(R.id.btnSend).performClick();
    }

    @Test
    public void membersAskAcceptAndDeclineGuarantees() throws Exception {
        // All three members join group 1, and each one's Auth is kept so guarantees() can act as
        // them later.
        memberIn(1, "Akinyi Auma");
        Models.Auth a = logIn(Prefs.phone(), "secret1");
        int bm = memberIn(1, "Baraka Oduya");
        Models.Auth b = logIn(Prefs.phone(), "secret1");
        // Only B has a balance of 4,000, which caps what B may guarantee.
        deposit(bm, 4000);
        memberIn(1, "Cherono Kirui");
        Models.Auth c = logIn(Prefs.phone(), "secret1");

        Activity main = guarantees(a);
        ask(main, "0700000000");
        // An unknown number is refused with the number quoted back.
        waitForText(group(main).findViewById(R.id.tvError), "No member uses 0700000000.");
        ask(main, b.user.phone);
        waitFor("the sent request", () -> texts(group(main).findViewById(R.id.llSent)).startsWith("Baraka Oduya\n"));
        assertTrue(texts(group(main).findViewById(R.id.llSent)).endsWith("pending\n"));
        ask(main, c.user.phone);
        waitFor("the second request", () -> group(main).<LinearLayout>findViewById(R.id.llSent).getChildCount() == 2);

        Activity bTab = guarantees(b);
        assertEquals(View.VISIBLE, bTab.findViewById(R.id.cardIncoming).getVisibility());
        View row = ((LinearLayout) bTab.findViewById(R.id.llIncoming)).getChildAt(0);
        assertEquals("Akinyi Auma", text(row.findViewById(R.id.tvName)));
        assertEquals(a.user.phone, text(row.findViewById(R.id.tvPhone)));
        assertTrue(text(row.findViewById(R.id.tvGroup)).contains("G10, you have KES 4,000 available"));
        // 5,000 exceeds B's 4,000 available, so saving is refused and the limit is named.
        type(row.findViewById(R.id.etAmount), "5000");
        row.findViewById(R.id.btnSave).performClick();
        waitForText(row.findViewById(R.id.tvError), "You can guarantee up to KES 4,000.");
        type(row.findViewById(R.id.etAmount), "3000");
        row.findViewById(R.id.btnSave).performClick();
        // The incoming card hides once no request is left to answer.
        waitFor("the guarantee", () -> bTab.findViewById(R.id.cardIncoming).getVisibility() == View.GONE);
        assertEquals("3,000.00", text(group(bTab).findViewById(R.id.tvGiveTotal)));
        assertTrue(texts(group(bTab).findViewById(R.id.llGive)).startsWith("Akinyi Auma\n"));

        Activity cTab = guarantees(c);
        ((LinearLayout) cTab.findViewById(R.id.llIncoming)).getChildAt(0).findViewById(R.id.btnDecline).performClick();
        waitFor("the decline", () -> cTab.findViewById(R.id.cardIncoming).getVisibility() == View.GONE);

        Activity aTab = guarantees(a);
        assertEquals("3,000.00", text(group(aTab).findViewById(R.id.tvRecvTotal)));
        assertEquals("Received KES 3,000", text(group(aTab).findViewById(R.id.tvReceivedChip)));
        assertTrue(texts(group(aTab).findViewById(R.id.llRecv)).startsWith("Baraka Oduya\n"));
        String sent = texts(group(aTab).findViewById(R.id.llSent));
        // The declined request stays in A's sent list with 0.00.
        assertTrue(sent, sent.contains("accepted") && sent.contains("Cherono Kirui\n" + c.user.phone + "\n0.00\ndeclined"));
        Activity home = tab(R.id.nav_home);
        // A has no deposit, so the qualifying amount is 0 + 3,000 in guarantees = 3,000.
        waitFor("the qualifying amount", () -> texts(home.findViewById(R.id.llLoan))
                .contains("Qualifying loan (available balance + total guarantees)\n3,000.00"));
    }
}
