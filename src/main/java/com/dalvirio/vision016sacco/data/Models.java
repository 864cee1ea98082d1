/*
 * Holds the data classes that Gson fills from API JSON and that ApiService calls return. Gson
 * matches public fields to JSON keys by exact name, so renaming a field quietly leaves it at its
 * default. Keys missing from a reply leave fields at 0, false or null, and lists may arrive null
 * rather than empty. Only ErrorBody has behavior: ApiCallback reads its code and membership_id to
 * route a 409, and calls first() to pick the text shown for other failures.
 */
package com.dalvirio.vision016sacco.data;

import java.util.List;
import java.util.Map;

/** Plain POJOs for the /api/mobile JSON — field names match the API verbatim. */
public final class Models {

    private Models() {
    }

    /**
     * token is the value Prefs.saveSession stores and the ApiClient interceptor sends as a bearer
     * token.
     */
    public static class Auth {
        public String token;
        public User user;
    }

    public static class User {
        public int id;
        public String name;
        public String member_no;
        public String phone;
    }

    public static class ErrorBody {
        public String message;
        /**
         * ApiCallback compares this against "setup_required" to decide whether a 409 opens
         * SetupActivity.
         */
        public String code;
        /**
         * This stays 0 when the error JSON has no membership_id; ApiCallback passes it to
         * SetupActivity as extra "m".
         */
        public int membership_id;
        /**
         * Maps each field name to its messages; null when the reply has no errors object.
         */
        public Map<String, List<String>> errors;

        /** Prefer the first field validation message, else the top-level message. */
        public String first(int http) {
            // For example, errors {"amount":["Too small"]} gives "Too small", while no errors and
            // an empty message with http 500 give "Something went wrong (500). Please try again."
            if (errors != null) {
                for (List<String> v : errors.values()) {
                    // Null or empty lists are skipped, so a key holding [] never hides a later
                    // key's message; which key counts as first follows the map's iteration order.
                    if (v != null && !v.isEmpty()) return v.get(0);
                }
            }
            // A null and an empty message are both treated as absent, so the status code still
            // reaches the user.
            return (message != null && !message.isEmpty())
                    ? message : "Something went wrong (" + http + "). Please try again.";
        }
    }

    public static class Membership {
        public int id;
        public String code;
        public String joined_at;
        public String expires_at;
        public boolean expired;
        public int months;
        public double aspiration;
        public double balance;
        public double available;
        public double max_request;
        public double received;
        public double given;
        public int pct;
        public String next_due_date;
        public int days_to_due;
        public boolean can_edit_contribution;
        public boolean open_loan;
        public double monthly_amount;
        public String last_pay_date;
        public double qualifying;
    }

    public static class Statement {
        public int membership_id;
        public String code;
        public int months;
        public List<Entry> entries;
    }

    public static class Entry {
        public String date;
        public String narration;
        public double amount;
        public double balance_before;
        public double balance_after;
        public int days;
        public double interest;
    }

    public static class Dashboard {
        public User user;
        public List<Membership> memberships;
        public List<Statement> statements;
        public int selected_id;
        public boolean pending_payment;
        public boolean no_membership;
        public double credit_rate;
        public double debit_rate;
        public List<Notice> notices;
    }

    public static class Notice {
        public String title;
        public String body;
    }

    /**
     * This shared reply type serves actions that only report back; membership_id stays 0 and
     * simulated false unless the JSON includes them.
     */
    public static class Msg {
        public String message;
        public boolean simulated;
        public int membership_id;
    }

    public static class Landing {
        public double rate;
        public List<Group> groups;
    }

    public static class Group {
        public int id;
        public String code;
        public int months;
        public boolean is_default;
    }

    public static class SetupInfo {
        public int membership_id;
        public String code;
        public double aspiration;
        public double rate;
        public int months;
    }

    public static class GroupsResp {
        public List<MyGroup> mine;
        public List<Group> available;
        public int max;
    }

    public static class MyGroup {
        public int id;
        public String code;
        public int months;
        public String joined_at;
        public String expires_at;
        public boolean expired;
    }

    public static class Person {
        public String name;
        public String phone;
        public double amount;
        public String status;
    }

    public static class GuarGroup {
        public int membership_id;
        public String code;
        public double given_total;
        public double received_total;
        public List<Person> given;
        public List<Person> received;
        public List<Person> sent;
    }

    public static class Guarantees {
        public List<Incoming> incoming;
        public List<GuarGroup> groups;
    }

    public static class Incoming {
        public int id;
        public String name;
        public String phone;
        public String group;
        public double available;
    }

    public static class AppCheck {
        public int version_code;
        public String version_name;
        public String url;
        public long size;
        public boolean force;
        public String changelog;
        public boolean update_available;
    }
}
