package com.dalvirio.vision016sacco.util;

import java.math.BigDecimal;
import java.util.Locale;

/** Number and text formatting shared by the calculator, the dashboard and setup. */
public final class Fmt {

    private Fmt() {}

    /** Typed text to a number: "20,000" gives 20000; empty or unreadable text gives 0. */
    public static double parse(String s) {
        if (s == null) return 0;
        try {
            return Double.parseDouble(s.replace(",", "").trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** Monthly repayment of principal over months at an annual rate in percent (rate 0 splits it evenly). */
    public static double pmt(double principal, int months, double ratePercent) {
        double r = ratePercent / 100 / 12;
        if (r == 0) return principal / months;
        return principal * r / (1 - Math.pow(1 + r, -months));
    }

    /** "KES 1,234.50" */
    public static String kes(double v) {
        return "KES " + money(v);
    }

    /** "1,234.50", with no currency. */
    public static String money(double v) {
        return String.format(Locale.US, "%,.2f", v);
    }

    /** "1,235", rounded, with no currency. */
    public static String whole(double v) {
        return String.format(Locale.US, "%,.0f", v);
    }

    /** A rate as written: 12.0 gives "12", 1.5 gives "1.5". */
    public static String num(double v) {
        return BigDecimal.valueOf(v).stripTrailingZeros().toPlainString();
    }

    /** The first word of a full name, or "" when there is none. */
    public static String firstName(String name) {
        if (name == null || name.trim().isEmpty()) return "";
        return name.trim().split("\\s+")[0];
    }
}
