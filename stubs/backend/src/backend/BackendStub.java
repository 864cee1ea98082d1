package backend;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the group's backend behind /api/mobile/*, which this repository does not hold: a small
 * server on the JDK's HttpServer that keeps members, memberships, ledgers, payments and guarantees in
 * memory, seeded from stubs/backend/seed.json, and answers each endpoint of the app's ApiService from that
 * state. M-Pesa prompts are simulated and confirm themselves after confirm_seconds; reset codes go to an
 * SMS outbox instead of a phone. Alone: java backend.BackendStub [port] [seed file].
 */
public final class BackendStub {

    private static final Gson GSON = new Gson();
    private static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("d MMM yyyy", Locale.US);
    private static final Pattern SETUP = Pattern.compile("/api/mobile/setup/(\\d+)");
    private static final Pattern RESPOND = Pattern.compile("/api/mobile/guarantees/(\\d+)/respond");

    /** The seed: rates, the group limit, the groups, the newest release and the first members. */
    public static final class Seed {
        double rate, credit_rate, debit_rate;
        public int max_groups;
        int confirm_seconds;
        public Release release;
        List<Group> groups;
        List<SeedMember> members;
    }

    public static final class Release {
        public int version_code;
        public String version_name, url, changelog;
        public long size;
        public boolean force;
    }

    static final class Group { int id, months; String code; boolean is_default, open; }

    static final class SeedMember {
        String name, mobile, id_number, password;
        List<SeedMembership> memberships;
    }

    /** entries: [days ago, amount, narration], oldest first. */
    static final class SeedMembership {
        String group;
        int joined_days_ago;
        Double aspiration;
        double loan;
        List<List<Object>> entries;
    }

    static final class Member { int id; String name, mobile, idNumber, password, memberNo; }

    static final class Membership {
        int id;
        Member member;
        Group group;
        LocalDate joined;
        Double aspiration;
        double loan;
        final List<Entry> entries = new ArrayList<>();
    }

    static final class Entry {
        final LocalDate date; final double amount; final String narration;
        Entry(LocalDate date, double amount, String narration) { this.date = date; this.amount = amount; this.narration = narration; }
    }

    static final class Guarantee { int id; Membership asker, guarantor; double amount; String status = "pending"; }

    static final class Payment { Membership membership; double amount; }

    static final class Code { String code; LocalDateTime expires; }

    /** An answer other than 200, thrown from deep in a handler. */
    static final class Reply extends RuntimeException {
        final int status; final Object body;
        Reply(int status, Object body) { super(null, null, false, false); this.status = status; this.body = body; }
    }

    public final Seed seed;
    /** Every SMS the stand-in "sent": {to, text}, newest last. */
    public final List<String[]> outbox = Collections.synchronizedList(new ArrayList<>());
    private final List<Member> members = new ArrayList<>();
    private final List<Membership> memberships = new ArrayList<>();
    private final List<Guarantee> guarantees = new ArrayList<>();
    private final List<Payment> payments = new ArrayList<>();
    private final Map<String, Member> tokens = new HashMap<>();
    private final Map<String, Code> codes = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private final ScheduledExecutorService timer = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "mpesa-confirm"); t.setDaemon(true); return t;
    });
    private final HttpServer server;
    private int nextId = 1;

    private BackendStub(Seed seed, int port) throws IOException {
        this.seed = seed;
        LocalDate today = LocalDate.now();
        for (SeedMember s : seed.members) {
            Member m = newMember(s.name, s.mobile, s.id_number, s.password);
            for (SeedMembership sm : s.memberships) {
                Membership ms = newMembership(m, groupByCode(sm.group), today.minusDays(sm.joined_days_ago));
                ms.aspiration = sm.aspiration;
                ms.loan = sm.loan;
                for (List<Object> e : sm.entries) {
                    ms.entries.add(new Entry(today.minusDays(((Number) e.get(0)).longValue()),
                            ((Number) e.get(1)).doubleValue(), (String) e.get(2)));
                }
            }
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::serve);
        server.start();
    }

    /** Starts on 127.0.0.1 at port (0 for a free one). */
    public static BackendStub start(int port, Path seedFile) throws IOException {
        return new BackendStub(GSON.fromJson(Files.readString(seedFile), Seed.class), port);
    }

    public int port() { return server.getAddress().getPort(); }

    public static void main(String[] args) throws IOException {
        BackendStub stub = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080,
                Path.of(args.length > 1 ? args[1] : "stubs/backend/seed.json"));
        System.out.println("Backend stand-in on http://127.0.0.1:" + stub.port() + "/");
    }

    // ---- HTTP ----

    private void serve(HttpExchange ex) throws IOException {
        int status = 200;
        Object body;
        try {
            Map<String, String> in = form(ex.getRequestURI().getRawQuery());
            in.putAll(form(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
            synchronized (this) {
                body = route(ex.getRequestMethod(), ex.getRequestURI().getPath(), in,
                        ex.getRequestHeaders().getFirst("Authorization"));
            }
        } catch (Reply r) {
            status = r.status;
            body = r.body;
        }
        byte[] out = GSON.toJson(body).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json");
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(out); }
    }

    private static Map<String, String> form(String raw) {
        Map<String, String> m = new HashMap<>();
        if (raw == null || raw.isEmpty()) return m;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            m.put(URLDecoder.decode(k, StandardCharsets.UTF_8),
                    eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return m;
    }

    private Object route(String method, String path, Map<String, String> in, String auth) {
        String key = method + " " + path;
        switch (key) {
            case "GET /api/mobile/landing": return landing();
            case "POST /api/mobile/register": return register(in);
            case "POST /api/mobile/login": return login(in);
            case "POST /api/mobile/password/forgot": return forgot(in);
            case "POST /api/mobile/password/reset": return reset(in);
            case "POST /api/mobile/app/check": return appCheck(in);
            default: break;
        }
        Member me = auth == null ? null : tokens.get(auth.replaceFirst("^Bearer ", ""));
        if (me == null) throw new Reply(401, map("message", "Unauthenticated."));
        Matcher setup = SETUP.matcher(path), respond = RESPOND.matcher(path);
        switch (key) {
            case "POST /api/mobile/logout":
                tokens.remove(auth.replaceFirst("^Bearer ", ""));
                return map("message", "You have been logged out.");
            case "POST /api/mobile/password/change": return changePassword(me, in);
            case "GET /api/mobile/dashboard": return dashboard(me, in);
            case "GET /api/mobile/groups": return groups(me);
            case "POST /api/mobile/groups/enrol": return enrol(me, in);
            case "GET /api/mobile/setup": return setupInfo(me, in);
            case "POST /api/mobile/pay": return pay(me, in);
            case "POST /api/mobile/loan": return loan(me, in);
            case "GET /api/mobile/guarantees": return guaranteesOf(me);
            case "POST /api/mobile/guarantees/request": return askGuarantor(me, in);
            default: break;
        }
        if (method.equals("POST") && setup.matches()) return saveSetup(me, Integer.parseInt(setup.group(1)), in);
        if (method.equals("POST") && respond.matches()) return respond(me, Integer.parseInt(respond.group(1)), in);
        throw new Reply(404, map("message", "Not found."));
    }

    // ---- accounts ----

    private Object register(Map<String, String> in) {
        String name = field(in, "name"), mobile = field(in, "mobile"), idNo = field(in, "id_number");
        if (name.isEmpty()) throw invalid("name", "Enter your full name.");
        if (mobile.isEmpty()) throw invalid("mobile", "Enter your mobile number.");
        if (idNo.isEmpty()) throw invalid("id_number", "Enter your ID number.");
        checkPassword(in);
        if (memberByMobile(mobile) != null) throw invalid("mobile", "This mobile number is already registered.");
        return session(newMember(name, mobile, idNo, in.get("password")));
    }

    private Object login(Map<String, String> in) {
        Member m = memberByMobile(field(in, "mobile"));
        if (m == null || !m.password.equals(in.get("password"))) {
            throw new Reply(422, map("message", "The mobile number or password is wrong."));
        }
        return session(m);
    }

    private Object forgot(Map<String, String> in) {
        String mobile = field(in, "mobile");
        if (memberByMobile(mobile) != null) {
            Code c = new Code();
            c.code = String.format("%06d", random.nextInt(1_000_000));
            c.expires = LocalDateTime.now().plusMinutes(10);
            codes.put(mobile, c);
            outbox.add(new String[] {mobile, "Your password reset code is " + c.code + ". It expires in 10 minutes."});
            System.out.println("SMS to " + mobile + ": " + c.code);
        }
        return map("message", "If that number is registered, a code has been sent.");
    }

    private Object reset(Map<String, String> in) {
        String mobile = field(in, "mobile");
        Code c = codes.get(mobile);
        if (c == null || !c.code.equals(field(in, "code")) || LocalDateTime.now().isAfter(c.expires)) {
            throw invalid("code", "The code is wrong or has expired.");
        }
        checkPassword(in);
        Member m = memberByMobile(mobile);
        m.password = in.get("password");
        codes.remove(mobile);
        tokens.values().removeIf(t -> t == m);
        return map("message", "Your password has been reset. Log in with the new one.");
    }

    private Object changePassword(Member me, Map<String, String> in) {
        if (!me.password.equals(in.get("current_password"))) {
            throw invalid("current_password", "The current password is wrong.");
        }
        checkPassword(in);
        me.password = in.get("password");
        return map("message", "Your password has been changed.");
    }

    private static void checkPassword(Map<String, String> in) {
        String pw = in.getOrDefault("password", "");
        if (pw.length() < 6) throw invalid("password", "The password must be at least 6 characters.");
        if (!pw.equals(in.get("password_confirmation"))) throw invalid("password", "The passwords do not match.");
    }

    private Object session(Member m) {
        String token = UUID.randomUUID().toString();
        tokens.put(token, m);
        return map("token", token, "user", user(m));
    }

    private Object appCheck(Map<String, String> in) {
        Release r = seed.release;
        if (r.version_code <= (int) number(in, "version_code")) return map("update_available", false);
        return map("update_available", true, "version_code", r.version_code, "version_name", r.version_name,
                "url", r.url, "size", r.size, "force", r.force, "changelog", r.changelog);
    }

    // ---- groups and setup ----

    private Object landing() {
        List<Object> open = new ArrayList<>();
        for (Group g : seed.groups) if (g.open) open.add(group(g));
        return map("rate", seed.rate, "groups", open);
    }

    private Object groups(Member me) {
        List<Object> mine = new ArrayList<>(), available = new ArrayList<>();
        List<Membership> own = membershipsOf(me);
        for (Membership ms : own) {
            mine.add(map("id", ms.id, "code", ms.group.code, "months", ms.group.months,
                    "joined_at", DATE.format(ms.joined), "expires_at", DATE.format(expires(ms)), "expired", expired(ms)));
        }
        for (Group g : seed.groups) {
            if (g.open && own.stream().noneMatch(ms -> ms.group == g)) available.add(group(g));
        }
        return map("mine", mine, "available", available, "max", seed.max_groups);
    }

    private Object enrol(Member me, Map<String, String> in) {
        Group g = null;
        for (Group x : seed.groups) if (x.open && x.id == (int) number(in, "group_id")) g = x;
        if (g == null) throw new Reply(422, map("message", "That group is not open for enrolment."));
        List<Membership> own = membershipsOf(me);
        for (Membership ms : own) {
            if (ms.group == g) throw new Reply(422, map("message", "You are already in " + g.code + "."));
        }
        if (own.size() >= seed.max_groups) {
            throw new Reply(422, map("message", "You can be in " + seed.max_groups + " groups at a time."));
        }
        Membership ms = newMembership(me, g, LocalDate.now());
        return map("message", "Welcome to " + g.code + ". Set your loan aspiration to finish.", "membership_id", ms.id);
    }

    private Object setupInfo(Member me, Map<String, String> in) {
        Membership ms = null;
        if (in.containsKey("m")) ms = owned(me, (int) number(in, "m"));
        else for (Membership x : membershipsOf(me)) if (ms == null && x.aspiration == null) ms = x;
        if (ms == null) throw new Reply(404, map("message", "You have no group to set up. Join one first."));
        return map("membership_id", ms.id, "code", ms.group.code, "aspiration", ms.aspiration == null ? 0 : ms.aspiration,
                "rate", seed.rate, "months", ms.group.months);
    }

    private Object saveSetup(Member me, int id, Map<String, String> in) {
        Membership ms = owned(me, id);
        double a = number(in, "aspiration");
        if (a < 1000) throw invalid("aspiration", "Enter at least KES 1,000.");
        ms.aspiration = a;
        return map("message", "Your plan for " + ms.group.code + " is saved.", "membership_id", ms.id);
    }

    // ---- dashboard, payments and loans ----

    private Object dashboard(Member me, Map<String, String> in) {
        List<Membership> own = membershipsOf(me);
        if (own.isEmpty()) return map("user", user(me), "no_membership", true);
        Membership sel = in.containsKey("m") ? owned(me, (int) number(in, "m")) : own.get(own.size() - 1);
        if (sel.aspiration == null) {
            throw new Reply(409, map("code", "setup_required", "membership_id", sel.id,
                    "message", "Set up " + sel.group.code + " first."));
        }
        List<Object> list = new ArrayList<>(), notices = new ArrayList<>();
        for (Membership ms : own) list.add(figures(ms));
        if (sel.loan > 0) {
            notices.add(map("title", "Loan request received", "body", "Your request for KES " + whole(sel.loan)
                    + " in " + sel.group.code + " is being reviewed."));
        }
        long asking = guarantees.stream().filter(q -> q.guarantor.member == me && q.status.equals("pending")).count();
        if (asking > 0) {
            notices.add(map("title", "Guarantee requests", "body",
                    asking + " member(s) asked you to guarantee their loan. Open Guarantees to answer."));
        }
        Map<String, Object> statement = map("membership_id", sel.id, "code", sel.group.code,
                "months", sel.group.months, "entries", statement(sel));
        return map("user", user(me), "memberships", list, "statements", List.of(statement), "selected_id", sel.id,
                "pending_payment", payments.stream().anyMatch(p -> p.membership.member == me),
                "no_membership", false, "credit_rate", seed.credit_rate, "debit_rate", seed.debit_rate,
                "notices", notices);
    }

    private Object pay(Member me, Map<String, String> in) {
        Membership ms = owned(me, (int) number(in, "membership_id"));
        String phone = field(in, "phone");
        double amount = number(in, "amount");
        if (phone.isEmpty()) throw invalid("phone", "Enter the M-Pesa number.");
        if (amount < 10) throw invalid("amount", "The amount must be at least KES 10.");
        Payment p = new Payment();
        p.membership = ms;
        p.amount = amount;
        payments.add(p);
        // Every payment is confirmed confirm_seconds later and credited in full, with no PIN
        // entered on any phone. A real M-Pesa prompt completes only when the payer approves it,
        // and it can also be cancelled, time out or fail.
        timer.schedule(() -> confirm(p), seed.confirm_seconds, TimeUnit.SECONDS);
        return map("message", "An M-Pesa prompt for KES " + whole(amount) + " was sent to " + phone
                + ". Enter your PIN to pay.", "simulated", true);
    }

    private synchronized void confirm(Payment p) {
        payments.remove(p);
        p.membership.entries.add(new Entry(LocalDate.now(), p.amount, "M-Pesa deposit"));
    }

    private Object loan(Member me, Map<String, String> in) {
        Membership ms = owned(me, (int) number(in, "membership_id"));
        double amount = number(in, "amount");
        if (amount < 1) throw invalid("amount", "Enter an amount.");
        if (ms.loan > 0) throw new Reply(422, map("message", "You already have a loan in progress in this group."));
        double max = (double) figures(ms).get("max_request");
        if (amount > max) throw invalid("amount", "You can borrow up to KES " + whole(max) + ".");
        ms.loan = amount;
        return map("message", "Your loan request of KES " + whole(amount) + " has been received.");
    }

    /** The figures of the Membership JSON, all derived from the ledger, the guarantees and the seed rates. */
    private Map<String, Object> figures(Membership ms) {
        List<Map<String, Object>> st = statement(ms);
        double balance = st.isEmpty() ? 0 : (double) st.get(st.size() - 1).get("balance_after");
        double given = 0, received = 0, deposits = 0;
        for (Guarantee q : guarantees) {
            if (!q.status.equals("accepted")) continue;
            if (q.guarantor == ms) given += q.amount;
            if (q.asker == ms) received += q.amount;
        }
        LocalDate lastPay = null;
        for (Entry e : ms.entries) if (e.amount > 0) { deposits += e.amount; lastPay = e.date; }
        double aspiration = ms.aspiration == null ? 0 : ms.aspiration;
        double available = round(balance - given), qualifying = round(available + received);
        double monthly = aspiration > 0 ? round(pmt(aspiration, ms.group.months, seed.rate)) : 0;
        // Each deposit covers the months it pays for; the next due date is the month after them.
        LocalDate due = ms.joined.plusMonths((monthly > 0 ? (long) (deposits / monthly) : 0) + 1);
        int pct = aspiration > 0 ? (int) Math.max(0, Math.min(100, Math.round(100 * qualifying / aspiration))) : 0;
        Map<String, Object> f = map("id", ms.id, "code", ms.group.code, "joined_at", DATE.format(ms.joined),
                "expires_at", DATE.format(expires(ms)), "expired", expired(ms), "months", ms.group.months,
                "aspiration", aspiration, "balance", balance, "available", available, "received", received,
                "given", given, "qualifying", qualifying, "max_request", Math.max(0, Math.min(qualifying, aspiration)),
                "pct", pct, "monthly_amount", monthly, "next_due_date", DATE.format(due),
                "days_to_due", ChronoUnit.DAYS.between(LocalDate.now(), due), "open_loan", ms.loan > 0);
        if (lastPay != null) f.put("last_pay_date", DATE.format(lastPay));
        return f;
    }

    /** Oldest first. Interest for the days since the previous entry, on the balance then, at the credit or debit rate. */
    private List<Map<String, Object>> statement(Membership ms) {
        List<Entry> entries = new ArrayList<>(ms.entries);
        entries.sort((a, b) -> a.date.compareTo(b.date));
        List<Map<String, Object>> rows = new ArrayList<>();
        double balance = 0;
        LocalDate prev = null;
        for (Entry e : entries) {
            long days = prev == null ? 0 : ChronoUnit.DAYS.between(prev, e.date);
            double rate = balance >= 0 ? seed.credit_rate : seed.debit_rate;
            double interest = round(balance * rate / 100 * days / 365);
            double before = round(balance + e.amount), after = round(before + interest);
            rows.add(map("date", DATE.format(e.date), "narration", e.narration, "amount", e.amount,
                    "balance_before", before, "balance_after", after, "days", days, "interest", interest));
            balance = after;
            prev = e.date;
        }
        return rows;
    }

    // ---- guarantees ----

    private Object guaranteesOf(Member me) {
        List<Object> incoming = new ArrayList<>(), groups = new ArrayList<>();
        for (Guarantee q : guarantees) {
            if (q.guarantor.member != me || !q.status.equals("pending")) continue;
            incoming.add(map("id", q.id, "name", q.asker.member.name, "phone", q.asker.member.mobile,
                    "group", q.asker.group.code, "available", figures(q.guarantor).get("available")));
        }
        for (Membership ms : membershipsOf(me)) {
            List<Object> given = new ArrayList<>(), received = new ArrayList<>(), sent = new ArrayList<>();
            double givenTotal = 0, receivedTotal = 0;
            for (Guarantee q : guarantees) {
                boolean accepted = q.status.equals("accepted");
                if (q.guarantor == ms && accepted) { given.add(person(q.asker.member, q)); givenTotal += q.amount; }
                if (q.asker == ms && accepted) { received.add(person(q.guarantor.member, q)); receivedTotal += q.amount; }
                if (q.asker == ms) sent.add(person(q.guarantor.member, q));
            }
            groups.add(map("membership_id", ms.id, "code", ms.group.code, "given_total", givenTotal,
                    "received_total", receivedTotal, "given", given, "received", received, "sent", sent));
        }
        return map("incoming", incoming, "groups", groups);
    }

    private Object askGuarantor(Member me, Map<String, String> in) {
        Membership ms = owned(me, (int) number(in, "membership_id"));
        String phone = field(in, "phone");
        Member other = memberByMobile(phone);
        if (other == null) throw invalid("phone", "No member uses " + phone + ".");
        if (other == me) throw invalid("phone", "You cannot guarantee your own loan.");
        Membership theirs = null;
        for (Membership x : membershipsOf(other)) if (x.group == ms.group) theirs = x;
        if (theirs == null) throw invalid("phone", other.name + " is not in " + ms.group.code + ".");
        for (Guarantee q : guarantees) {
            if (q.asker == ms && q.guarantor == theirs && !q.status.equals("declined")) {
                throw invalid("phone", "You have already asked " + other.name + ".");
            }
        }
        Guarantee q = new Guarantee();
        q.id = nextId++;
        q.asker = ms;
        q.guarantor = theirs;
        guarantees.add(q);
        return map("message", "Request sent to " + other.name + ".");
    }

    private Object respond(Member me, int id, Map<String, String> in) {
        Guarantee q = null;
        for (Guarantee x : guarantees) if (x.id == id && x.guarantor.member == me && x.status.equals("pending")) q = x;
        if (q == null) throw new Reply(404, map("message", "That request is no longer open."));
        if ("decline".equals(in.get("action"))) {
            q.status = "declined";
            return map("message", "You declined " + q.asker.member.name + "'s request.");
        }
        double amount = number(in, "amount");
        if (amount < 1) throw invalid("amount", "Enter an amount.");
        double available = (double) figures(q.guarantor).get("available");
        if (amount > available) throw invalid("amount", "You can guarantee up to KES " + whole(available) + ".");
        q.amount = amount;
        q.status = "accepted";
        return map("message", "You now guarantee " + q.asker.member.name + " for KES " + whole(amount) + ".");
    }

    // ---- helpers ----

    private Member newMember(String name, String mobile, String idNo, String password) {
        Member m = new Member();
        m.id = nextId++;
        m.name = name;
        m.mobile = mobile;
        m.idNumber = idNo;
        m.password = password;
        m.memberNo = String.format("M%05d", m.id);
        members.add(m);
        return m;
    }

    private Membership newMembership(Member m, Group g, LocalDate joined) {
        Membership ms = new Membership();
        ms.id = nextId++;
        ms.member = m;
        ms.group = g;
        ms.joined = joined;
        memberships.add(ms);
        return ms;
    }

    private Member memberByMobile(String mobile) {
        for (Member m : members) if (m.mobile.equals(mobile)) return m;
        return null;
    }

    private Group groupByCode(String code) {
        for (Group g : seed.groups) if (g.code.equals(code)) return g;
        throw new IllegalArgumentException("seed names no group " + code);
    }

    private List<Membership> membershipsOf(Member m) {
        List<Membership> own = new ArrayList<>();
        for (Membership ms : memberships) if (ms.member == m) own.add(ms);
        return own;
    }

    private Membership owned(Member me, int id) {
        for (Membership ms : memberships) if (ms.id == id && ms.member == me) return ms;
        throw new Reply(404, map("message", "That membership was not found."));
    }

    private static LocalDate expires(Membership ms) { return ms.joined.plusMonths(ms.group.months); }

    private static boolean expired(Membership ms) { return !LocalDate.now().isBefore(expires(ms)); }

    private static Object user(Member m) {
        return map("id", m.id, "name", m.name, "member_no", m.memberNo, "phone", m.mobile);
    }

    private static Object group(Group g) {
        return map("id", g.id, "code", g.code, "months", g.months, "is_default", g.is_default);
    }

    private static Object person(Member m, Guarantee q) {
        return map("name", m.name, "phone", m.mobile, "amount", q.amount, "status", q.status);
    }

    /** The monthly repayment of an annuity, at an annual rate in percent. */
    static double pmt(double principal, int months, double ratePercent) {
        double r = ratePercent / 100 / 12;
        return r == 0 ? principal / months : principal * r / (1 - Math.pow(1 + r, -months));
    }

    private static Reply invalid(String field, String message) {
        return new Reply(422, map("message", message, "errors", map(field, List.of(message))));
    }

    private static String field(Map<String, String> in, String name) { return in.getOrDefault(name, "").trim(); }

    private static double number(Map<String, String> in, String name) {
        try {
            return Double.parseDouble(field(in, name));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static double round(double v) { return Math.round(v * 100) / 100.0; }

    private static String whole(double v) { return String.format(Locale.US, "%,.0f", v); }

    private static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }
}
