package com.dalvirio.vision016sacco;

public final class R {
    private R() {
    }

    public static final class color {
        public static int bottom_nav_color = 2131034147;
        public static int green = 2131034257;
        public static int green_deep = 2131034258;
        public static int hero_muted = 2131034259;
        public static int ink = 2131034263;
        public static int ink_soft = 2131034264;
        public static int lime = 2131034265;
        public static int line = 2131034266;
        public static int magenta = 2131034699;
        public static int marigold = 2131034712;
        public static int muted = 2131034939;
        public static int paper = 2131034943;
        public static int red = 2131035317;
        public static int white = 2131035369;

        private color() {
        }
    }

    public static final class drawable {
        public static int bg_btn_ghost = 2131165306;
        public static int bg_btn_hero = 2131165307;
        public static int bg_btn_mint = 2131165308;
        public static int bg_card = 2131165309;
        public static int bg_card_dark = 2131165310;
        public static int bg_card_warn = 2131165311;
        public static int bg_chip = 2131165312;
        public static int bg_chip_bad = 2131165313;
        public static int bg_chip_on = 2131165314;
        public static int bg_chip_warn = 2131165315;
        public static int bg_input = 2131165316;
        public static int bg_stripe = 2131165317;
        public static int bg_tile = 2131165318;
        public static int ic_groups = 2131165636;
        public static int ic_home = 2131165637;
        public static int ic_key = 2131165639;
        public static int ic_launcher = 2131165641;
        public static int ic_launcher_background = 2131165642;
        public static int ic_launcher_foreground = 2131165643;
        public static int ic_logout = 2131165644;
        public static int ic_piggy = 2131165652;
        public static int ic_shield = 2131165655;
        public static int ic_visibility = 2131165656;
        public static int ic_visibility_off = 2131165657;

        private drawable() {
        }
    }

    public static final class id {
        public static int bottomNav = 2131230853;
        public static int btnAction = 2131230863;
        public static int btnAsk = 2131230864;
        public static int btnConfirm = 2131230865;
        public static int btnCreate = 2131230866;
        public static int btnCta = 2131230867;
        public static int btnDecline = 2131230868;
        public static int btnGuar = 2131230869;
        public static int btnLoan = 2131230870;
        public static int btnLogin = 2131230871;
        public static int btnLogout = 2131230872;
        public static int btnPassword = 2131230873;
        public static int btnPay = 2131230874;
        public static int btnRegister = 2131230875;
        public static int btnReset = 2131230876;
        public static int btnSave = 2131230877;
        public static int btnSend = 2131230878;
        public static int btnSendCode = 2131230879;
        public static int btnTopJoin = 2131230880;
        public static int btnTopLogin = 2131230881;
        public static int btnUpdatePlan = 2131230882;
        public static int cardDeposit = 2131230888;
        public static int cardExpired = 2131230889;
        public static int cardHero = 2131230890;
        public static int cardIncoming = 2131230891;
        public static int cardLoan = 2131230892;
        public static int container = 2131230923;
        public static int divider = 2131230966;
        public static int etAmount = 2131230997;
        public static int etCode = 2131230998;
        public static int etCurrent = 2131230999;
        public static int etIdNumber = 2131231000;
        public static int etMobile = 2131231001;
        public static int etName = 2131231002;
        public static int etNew = 2131231003;
        public static int etNew2 = 2131231004;
        public static int etPassword = 2131231005;
        public static int etPassword2 = 2131231006;
        public static int etPhone = 2131231007;
        public static int llAvailable = 2131231091;
        public static int llChips = 2131231092;
        public static int llDeposit = 2131231093;
        public static int llEntries = 2131231094;
        public static int llForm = 2131231095;
        public static int llGive = 2131231096;
        public static int llGroups = 2131231097;
        public static int llIncoming = 2131231098;
        public static int llLoan = 2131231099;
        public static int llMine = 2131231100;
        public static int llNotices = 2131231101;
        public static int llRecv = 2131231102;
        public static int llSent = 2131231103;
        public static int llStatements = 2131231104;
        public static int nav_groups = 2131231174;
        public static int nav_guarantees = 2131231175;
        public static int nav_home = 2131231176;
        public static int progress = 2131231264;
        public static int ring = 2131231289;
        public static int seek = 2131231321;
        public static int spMonths = 2131231346;
        public static int stepMobile = 2131231373;
        public static int stepReset = 2131231374;
        public static int swipe = 2131231382;
        public static int tvAmount = 2131231456;
        public static int tvBack = 2131231457;
        public static int tvBalAfter = 2131231458;
        public static int tvBalBefore = 2131231459;
        public static int tvBorrow = 2131231460;
        public static int tvBorrowSub = 2131231461;
        public static int tvChip = 2131231462;
        public static int tvCode = 2131231463;
        public static int tvDate = 2131231464;
        public static int tvDays = 2131231465;
        public static int tvEnds = 2131231466;
        public static int tvError = 2131231467;
        public static int tvExpired = 2131231468;
        public static int tvForgot = 2131231469;
        public static int tvGiveTitle = 2131231470;
        public static int tvGiveTotal = 2131231471;
        public static int tvGroup = 2131231472;
        public static int tvHello = 2131231473;
        public static int tvIdNo = 2131231474;
        public static int tvInterest = 2131231475;
        public static int tvJoined = 2131231476;
        public static int tvLabel = 2131231477;
        public static int tvLogin = 2131231478;
        public static int tvLogout = 2131231479;
        public static int tvMemberNo = 2131231480;
        public static int tvMessage = 2131231481;
        public static int tvMonths = 2131231482;
        public static int tvName = 2131231483;
        public static int tvNarration = 2131231484;
        public static int tvOut = 2131231485;
        public static int tvPhone = 2131231486;
        public static int tvRates = 2131231487;
        public static int tvReceivedChip = 2131231488;
        public static int tvRecvTitle = 2131231489;
        public static int tvRecvTotal = 2131231490;
        public static int tvRegister = 2131231491;
        public static int tvResend = 2131231492;
        public static int tvSentTo = 2131231493;
        public static int tvStatementsTitle = 2131231494;
        public static int tvStatus = 2131231495;
        public static int tvSub = 2131231496;
        public static int tvTitle = 2131231497;
        public static int tvTotal = 2131231498;
        public static int tvValue = 2131231499;
        public static int tvWant = 2131231500;

        private id() {
        }
    }

    public static final class layout {
        public static int activity_forgot = 2131427356;
        public static int activity_landing = 2131427357;
        public static int activity_login = 2131427358;
        public static int activity_main = 2131427359;
        public static int activity_register = 2131427360;
        public static int activity_setup = 2131427361;
        public static int dialog_loan = 2131427394;
        public static int dialog_password = 2131427395;
        public static int dialog_pay = 2131427396;
        public static int fragment_groups = 2131427398;
        public static int fragment_guarantees = 2131427399;
        public static int fragment_home = 2131427400;
        public static int item_entry = 2131427404;
        public static int item_group = 2131427405;
        public static int item_guar_group = 2131427406;
        public static int item_incoming = 2131427407;
        public static int item_person = 2131427408;
        public static int item_statement = 2131427409;
        public static int item_tile = 2131427410;

        private layout() {
        }
    }

    public static final class menu {
        public static int bottom_nav = 2131558400;

        private menu() {
        }
    }

    public static final class mipmap {
        public static int ic_launcher = 2131623936;
        public static int ic_launcher_round = 2131623937;

        private mipmap() {
        }
    }

    public static final class string {
        public static int app_name = 2131820603;
        public static int gcm_defaultSenderId = 2131820923;
        public static int google_api_key = 2131820936;
        public static int google_app_id = 2131820937;
        public static int google_crash_reporting_api_key = 2131820938;
        public static int google_storage_bucket = 2131820939;
        public static int nav_groups = 2131821247;
        public static int nav_guarantees = 2131821248;
        public static int nav_home = 2131821249;
        public static int project_id = 2131821345;

        private string() {
        }
    }

    public static final class style {
        public static int Base_Theme_Vision016Sacco = 2131886200;
        public static int Btn = 2131886368;
        public static int Btn_Ghost = 2131886369;
        public static int Btn_Hero = 2131886370;
        public static int Btn_Mint = 2131886371;
        public static int Chip = 2131886375;
        public static int Display = 2131886384;
        public static int Error = 2131886385;
        public static int Eyebrow = 2131886386;
        public static int Input = 2131886387;
        public static int Mono = 2131886408;
        public static int Muted = 2131886409;
        public static int Theme_Lend = 2131886657;

        private style() {
        }
    }

    public static final class xml {
        public static int backup_rules = 2132017152;
        public static int data_extraction_rules = 2132017154;

        private xml() {
        }
    }
}
