/*
 * Keeps a loan amount text field and a slider in step, and reports repayment figures whenever the
 * amount, term or rate changes. Slider position p stands for the amount MIN + p*STEP, and typed
 * text is mapped back to the nearest position. A shared busy flag stops each listener from
 * reacting to the change the other one just made. Every change ends in run(), which parses the
 * field, gets the monthly payment from Fmt.pmt and passes monthly, monthly times months, and
 * months to the Listener.
 */
package com.dalvirio.vision016sacco.util;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.SeekBar;

/** Two-way binding between the amount field and the slider. */
public class CalcHelper {

    public interface Listener {
        void onResult(double monthly, double total, int months);
    }

    private static final int MIN = 1000, MAX = 200000, STEP = 500;

    private final EditText amt;
    private final SeekBar seek;
    private final Listener listener;
    private int months = 10;
    private double rate = 12;
    private boolean busy;

    public CalcHelper(EditText amountEdit, SeekBar seekBar, Listener listener) {
        this.amt = amountEdit;
        this.seek = seekBar;
        this.listener = listener;

        // (200000 - 1000) / 500 = 398 positions, so progress 0 means 1000 and 398 means 200000.
        seek.setMax((MAX - MIN) / STEP);
        seek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override public void onProgressChanged(SeekBar s, int p, boolean user) {
                // Progress set from code by the text watcher is skipped here, so the two listeners
                // cannot feed each other.
                if (!user) return;
                busy = true;
                amt.setText(String.valueOf(MIN + p * STEP));
                amt.setSelection(amt.getText().length());
                busy = false;
                run();
            }
            @Override public void onStartTrackingTouch(SeekBar s) {}
            @Override public void onStopTrackingTouch(SeekBar s) {}
        });

        amt.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int a, int b, int c) {}
            @Override public void onTextChanged(CharSequence s, int a, int b, int c) {}
            @Override public void afterTextChanged(Editable e) {
                if (busy) return;
                // For example, typed "5240" gives (5240 - 1000) / 500 = 8.48, which rounds to 8;
                // out-of-range values pin the slider to an end while the text stays as typed.
                long v = Math.round((Fmt.parse(e.toString()) - MIN) / STEP);
                busy = true;
                seek.setProgress((int) Math.max(0, Math.min(seek.getMax(), v)));
                busy = false;
                run();
            }
        });

        // Reports the starting figures once, using the default 10 months and rate 12.
        run();
    }

    public void setMonths(int m) { months = m; run(); }
    public void setRate(double r) { rate = r; run(); }
    public void setAmount(long a) { amt.setText(String.valueOf(a)); }

    private void run() {
        double p = Fmt.parse(amt.getText().toString());
        double m = Fmt.pmt(p, months, rate);
        listener.onResult(m, m * months, months);
    }
}
