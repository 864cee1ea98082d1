/*
 * Serves the opening screen, where a visitor with no account can try the loan calculator, and
 * sends a logged-in user straight to MainActivity. The calculator starts at 20000 with a fallback
 * 10-month term. The landing request later supplies the rate and the group terms. monthsList is
 * rebuilt alongside the spinner labels, so a spinner position maps directly to a number of months.
 */
package com.dalvirio.vision016sacco.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import androidx.appcompat.app.AppCompatActivity;

import com.dalvirio.vision016sacco.data.ApiCallback;
import com.dalvirio.vision016sacco.data.ApiClient;
import com.dalvirio.vision016sacco.data.Models;
import com.dalvirio.vision016sacco.data.Prefs;
import com.dalvirio.vision016sacco.databinding.ActivityLandingBinding;
import com.dalvirio.vision016sacco.util.CalcHelper;
import com.dalvirio.vision016sacco.util.Fmt;
import com.dalvirio.vision016sacco.util.Updater;

import java.util.ArrayList;
import java.util.List;

/**
 * Opening page. A visitor can use the calculator and see the open groups
 * and the current rate without an account.
 */
public class LandingActivity extends AppCompatActivity {

    private ActivityLandingBinding b;
    private CalcHelper calc;
    /**
     * Parallel to the spinner's adapter: position i in the spinner is monthsList.get(i) months.
     */
    private final List<Integer> monthsList = new ArrayList<>();

    @Override protected void onCreate(Bundle saved) {
        super.onCreate(saved);
        if (Prefs.loggedIn()) {
            // Calls finish() so Back does not return to this page.
            startActivity(new Intent(this, MainActivity.class)); finish(); return;
        }
        b = ActivityLandingBinding.inflate(getLayoutInflater());
        setContentView(b.getRoot());

        Updater.check(this);

        // Each recalculation writes the monthly payment and the total over the term.
        calc = new CalcHelper(b.etAmount, b.seek, (monthly, total, months) -> {
            b.tvOut.setText(Fmt.kes(monthly));
            b.tvTotal.setText("Total over the term: " + Fmt.kes(total));
        });
        calc.setAmount(20000);     // default shown before the rate loads
        // Fills the fallback term before any network call, so the spinner and the calculator have
        // months right away.
        setGroups(null);

        b.spMonths.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override public void onItemSelected(AdapterView<?> p, View v, int pos, long id) {
                // The bounds check keeps a stale position from indexing past a rebuilt list.
                if (pos >= 0 && pos < monthsList.size()) calc.setMonths(monthsList.get(pos));
            }
            @Override public void onNothingSelected(AdapterView<?> p) {}
        });

        View.OnClickListener login = v -> startActivity(new Intent(this, LoginActivity.class));
        View.OnClickListener register = v -> startActivity(new Intent(this, RegisterActivity.class));
        b.btnTopLogin.setOnClickListener(login);
        b.btnLogin.setOnClickListener(login);
        b.btnTopJoin.setOnClickListener(register);
        b.btnCreate.setOnClickListener(register);
        b.btnCta.setOnClickListener(register);

        ApiClient.api().landing().enqueue(new ApiCallback<Models.Landing>(this, this) {
            @Override protected void onOk(Models.Landing d) {
                calc.setRate(d.rate);
                setGroups(d.groups);
            }
            // On failure the fallback rate setting and the 10-month term stay in place.
            @Override protected void onFail(String m) { /* calculator keeps working with defaults */ }
        });
    }

    /**
     * Rebuilds the terms list, selecting the last group flagged is_default, or index 0 if none is;
     * for example, 6 months "A" and 12 months "B" (default) select index 1 and set the term to 12
     * months.
     */
    private void setGroups(List<Models.Group> groups) {
        monthsList.clear();
        List<String> labels = new ArrayList<>();
        int selectIdx = 0;
        if (groups == null || groups.isEmpty()) {
            monthsList.add(10); labels.add("10 months");
        } else {
            for (int i = 0; i < groups.size(); i++) {
                Models.Group g = groups.get(i);
                monthsList.add(g.months);
                labels.add(g.months + " months (" + g.code + ")");
                if (g.is_default) selectIdx = i;
            }
        }
        ArrayAdapter<String> ad = new ArrayAdapter<>(
            this, android.R.layout.simple_spinner_dropdown_item, labels);
        b.spMonths.setAdapter(ad);
        b.spMonths.setSelection(selectIdx);
        // Sets the term on the calculator directly, so the value does not depend on when the
        // spinner listener fires.
        calc.setMonths(monthsList.get(selectIdx));
    }
}
