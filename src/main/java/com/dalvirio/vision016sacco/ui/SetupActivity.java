/*
 * Loads repayment terms for a membership, lets the member pick an amount through CalcHelper, and
 * saves that amount. onCreate asks for setup info, then passes the rate, months and a starting
 * amount to calc, whose callback shows the monthly and total cost. Confirm stays disabled until
 * that load succeeds, because confirm() relies on the membershipId it sets. A load failure shows a
 * toast and closes the screen. A successful save records the returned membership as selected in
 * Prefs and finishes with RESULT_OK.
 */
package com.dalvirio.vision016sacco.ui;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.dalvirio.vision016sacco.data.ApiCallback;
import com.dalvirio.vision016sacco.data.ApiClient;
import com.dalvirio.vision016sacco.data.Models;
import com.dalvirio.vision016sacco.data.Prefs;
import com.dalvirio.vision016sacco.databinding.ActivitySetupBinding;
import com.dalvirio.vision016sacco.util.CalcHelper;
import com.dalvirio.vision016sacco.util.Fmt;
import com.dalvirio.vision016sacco.util.Ui;

/**
 * The member says how much they aspire to borrow, and we show what that costs
 * each month.
 */
public class SetupActivity extends AppCompatActivity {

    /** Optional intent extra naming which membership is being set up. */
    public static final String EXTRA_M = "m";

    private ActivitySetupBinding binding;
    private CalcHelper calc;
    /**
     * Set only from the setup response; it stays 0 until that arrives.
     */
    private int membershipId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySetupBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        calc = new CalcHelper(binding.etAmount, binding.seek, (monthly, total, months) -> {
            binding.tvOut.setText(Fmt.kes(monthly));
            binding.tvTotal.setText("Over " + months + " months, " + Fmt.kes(total) + " in total");
        });
        // Enabled again only in the setup onOk, once membershipId and the terms are known.
        binding.btnConfirm.setEnabled(false);
        binding.tvLogout.setOnClickListener(v -> Session.logout(this));

        binding.btnConfirm.setOnClickListener(v -> confirm());

        // Load the terms for whichever membership was sent here.
        int m = getIntent().getIntExtra(EXTRA_M, 0);
        // A missing, zero or negative extra sends null instead of an id.
        ApiClient.api().setup(m > 0 ? Integer.valueOf(m) : null)
                .enqueue(new ApiCallback<Models.SetupInfo>(this, this) {
            @Override protected void onOk(Models.SetupInfo s) {
                membershipId = s.membership_id;
                binding.tvSub.setText("Enter the loan you aspire to repay over "
                        + s.months + " months in " + s.code
                        + ". We will show your monthly repayment.");
                calc.setRate(s.rate);
                calc.setMonths(s.months);
                // Default to the previous aspiration if the member set one before.
                calc.setAmount(s.aspiration > 0 ? (long) s.aspiration : 20000L);
                binding.btnConfirm.setEnabled(true);
            }
            @Override protected void onFail(String message) {
                Ui.toast(SetupActivity.this, message);
                SetupActivity.this.finish();
            }
        });
    }

    private void confirm() {
        // The amount is parsed from the field's text at the moment of the tap, and that is the
        // value checked and sent.
        double amount = Fmt.parse(binding.etAmount.getText().toString());
        // For example, 999.5 is refused, while 1000.9 passes.
        if (amount < 1000) {
            Ui.error(binding.tvError, "Enter at least KES 1,000.");
            return;
        }
        Ui.clearError(binding.tvError);
        binding.btnConfirm.setEnabled(false);

        // The cast to long truncates before sending, so 1000.9 is sent as "1000".
        ApiClient.api().saveSetup(membershipId, String.valueOf((long) amount))
                .enqueue(new ApiCallback<Models.Msg>(this, this) {
            @Override protected void onOk(Models.Msg r) {
                // The membership_id from the save response is stored as selected, not the local
                // membershipId field.
                Prefs.setSelectedMembership(r.membership_id);
                Ui.toast(SetupActivity.this, r.message);
                SetupActivity.this.setResult(RESULT_OK);
                SetupActivity.this.finish();
            }
            @Override protected void onFail(String message) {
                binding.btnConfirm.setEnabled(true);
                Ui.error(binding.tvError, message);
            }
        });
    }
}
