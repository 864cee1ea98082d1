/*
 * Exercises the app's shared helpers directly rather than through screens: Fmt's parsing and
 * repayment formula, CalcHelper wired to a real EditText and SeekBar, Models.ErrorBody's choice of
 * message, and ApiCallback fed hand-made Retrofit responses. Only the last case makes a network
 * request, and it goes to a port where nothing listens. Because the class extends ScreenTest, it
 * runs under Robolectric with Retrofit callbacks posted to the main looper. That is why the final
 * case polls with waitFor instead of asserting straight after enqueue.
 */
package com.dalvirio.vision016sacco;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.SeekBar;

import com.dalvirio.vision016sacco.data.ApiCallback;
import com.dalvirio.vision016sacco.data.ApiClient;
import com.dalvirio.vision016sacco.data.ApiService;
import com.dalvirio.vision016sacco.data.Models;
import com.dalvirio.vision016sacco.data.Prefs;
import com.dalvirio.vision016sacco.ui.LoginActivity;
import com.dalvirio.vision016sacco.ui.SetupActivity;
import com.dalvirio.vision016sacco.util.CalcHelper;
import com.dalvirio.vision016sacco.util.Fmt;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/** The rules the jobs rest on: number parsing and repayment, the calculator, error messages, callbacks. */
public class RulesTest extends ScreenTest {

    @Test
    public void parseAndRepayment() {
        // Grouping commas and surrounding spaces are dropped. Text that is not wholly a number,
        // and blank text, give 0 instead of an exception.
        assertEquals(20000.5, Fmt.parse(" 20,000.5 "), 0);
        assertEquals(0, Fmt.parse("12abc"), 0);
        assertEquals(0, Fmt.parse(""), 0);
        // A zero rate falls back to principal over months: 12,000 / 12 = 1,000.
        assertEquals(1000, Fmt.pmt(12000, 12, 0), 1e-9);
        // 100,000 over 12 months at 12% a year: 1% a month.
        assertEquals(8884.88, Fmt.pmt(100000, 12, 12), 0.005);
        assertEquals("KES 1,234.50", Fmt.kes(1234.5));
    }

    @Test
    public void calculatorRoundsToStepsAndClampsTheSlider() {
        EditText amount = new EditText(RuntimeEnvironment.getApplication());
        SeekBar seek = new SeekBar(RuntimeEnvironment.getApplication());
        // Holds the monthly, total and months from the listener's latest call, so the assertions
        // below read what CalcHelper last reported.
        double[] last = new double[3];
        CalcHelper calc = new CalcHelper(amount, seek, (monthly, total, months) -> {
            last[0] = monthly; last[1] = total; last[2] = months;
        });
        // The slider has 399 positions, 0 to 398.
        assertEquals(398, seek.getMax());
        // 1249 and 1250 lie either side of the boundary between slider positions 0 and 1.
        amount.setText("1249");
        assertEquals(0, seek.getProgress());
        amount.setText("1250");
        assertEquals(1, seek.getProgress());
        // An amount past the top step pins the slider at its maximum. The comma is accepted here
        // as it is in Fmt.parse.
        amount.setText("999,999");
        assertEquals(398, seek.getProgress());
        // Below the first step the slider stops at 0, yet the field keeps the typed text, so
        // moving the slider in response does not write back into it.
        amount.setText("500");
        assertEquals(0, seek.getProgress());
        assertEquals("500", amount.getText().toString());
        // With a zero rate the typed 500 is still the principal, so 5 months give 500 / 5 = 100 a
        // month and 500 in total.
        calc.setRate(0);
        calc.setMonths(5);
        assertEquals(100, last[0], 1e-9);
        assertEquals(500, last[1], 1e-9);
        assertEquals(5, last[2], 0);
    }

    @Test
    public void firstValidationMessageThenMessageThenStatus() {
        Models.ErrorBody e = new Models.ErrorBody();
        e.message = "";
        // An empty message falls back to a generic text that carries the status passed in.
        assertEquals("Something went wrong (500). Please try again.", e.first(500));
        e.message = "Top";
        assertEquals("Top", e.first(422));
        // A field whose list is empty is passed over, so the top-level message still wins.
        e.errors = Map.of("amount", List.of());
        assertEquals("Top", e.first(422));
        // The first text of a non-empty field list beats the top-level message.
        e.errors = Map.of("phone", List.of("Bad phone", "Second"));
        assertEquals("Bad phone", e.first(422));
    }

    /**
     * Wraps text as a JSON-typed body for Response.error; the text need not be valid JSON.
     */
    private static ResponseBody json(String s) {
        return ResponseBody.create(MediaType.get("application/json"), s);
    }

    @Test
    public void callbackBranches() throws IOException {
        ActivityController<LoginActivity> screen = Robolectric.buildActivity(LoginActivity.class).setup();
        LoginActivity a = screen.get();
        List<String> seen = new ArrayList<>();
        // Records what reaches onOk and onFail. The count check further down can then prove which
        // responses ApiCallback handled itself.
        ApiCallback<Models.Msg> cb = new ApiCallback<Models.Msg>(a, a) {
            @Override protected void onOk(Models.Msg m) { seen.add("ok " + m.message); }
            @Override protected void onFail(String m) { seen.add(m); }
        };
        // The call is never sent. It is only passed as the Call argument and is cancelled further
        // down.
        Call<Models.Msg> call = ApiClient.api().logout("Bearer none");
        Models.Msg msg = new Models.Msg();
        msg.message = "done";
        cb.onResponse(call, Response.success(msg));
        cb.onResponse(call, Response.error(409, json("{\"code\":\"other\",\"message\":\"Busy\"}")));
        // A body that is not JSON gives the same generic message as an empty one, with the
        // response's status.
        cb.onResponse(call, Response.error(500, json("<html>")));
        assertEquals(List.of("ok done", "Busy", "Something went wrong (500). Please try again."), seen);

        // setup_required is handled inside the callback: it opens SetupActivity with the
        // membership id as extra m and does not call onFail.
        cb.onResponse(call, Response.error(409, json("{\"code\":\"setup_required\",\"membership_id\":7}")));
        Intent setup = shadowOf(a).getNextStartedActivity();
        assertEquals(SetupActivity.class.getName(), setup.getComponent().getClassName());
        assertEquals(7, setup.getIntExtra("m", 0));

        // A token is saved first so that the assertion can show the 401 branch cleared it.
        Prefs.saveSession("old", null);
        // A 401 ends the session and starts a screen that carries the notice in extra msg, again
        // without calling onFail.
        cb.onResponse(call, Response.error(401, json("{}")));
        assertNull(Prefs.token());
        Intent login = shadowOf(a).getNextStartedActivity();
        assertEquals("Your session has ended. Please log in again.", login.getStringExtra("msg"));

        // Neither a failure on a cancelled call nor a response after the activity is destroyed
        // reaches onOk or onFail. Only the three entries from above remain.
        call.cancel();
        cb.onFailure(call, new IOException("Canceled"));
        screen.pause().stop().destroy();
        cb.onResponse(call, Response.success(msg));
        assertEquals("cancelled and late answers are ignored", 3, seen.size());

        // A refused connection, through the default message.
        int port;
        // Binding port 0 takes a free port, and closing the socket leaves nothing listening there,
        // so the request below is refused.
        try (ServerSocket s = new ServerSocket(0)) {
            port = s.getLocalPort();
        }
        LoginActivity b = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Only onOk is overridden, so the refusal goes through ApiCallback's own onFail, which
        // shows the toast awaited below.
        new Retrofit.Builder().baseUrl("http://127.0.0.1:" + port + "/")
                .addConverterFactory(GsonConverterFactory.create()).build()
                .create(ApiService.class).landing().enqueue(new ApiCallback<Models.Landing>(b, b) {
                    @Override protected void onOk(Models.Landing body) { }
                });
        // The failure arrives on the main looper from Retrofit's thread, so the toast appears only
        // once waitFor has idled the looper.
        waitFor("the no-connection message", () -> "No connection. Check your internet and try again."
                .equals(ShadowToast.getTextOfLatestToast()));
    }
}
