package com.pelnovel.sports_live;

public final class R {
    private R() {}

    public static final class anim {
        public static final int fade_in = 0x7f01003a;
        public static final int left_to_right = 0x7f01003c;
        public static final int middle_to_top = 0x7f01003d;
        public static final int myanim = 0x7f010041;
        public static final int myanimtoo = 0x7f010042;
        public static final int right_to_left = 0x7f010043;
        public static final int right_to_left_slow = 0x7f010044;
        public static final int up_down_cont = 0x7f010045;
        public static final int up_from_bottom = 0x7f010046;
        public static final int up_from_bottom_slow = 0x7f010047;
        public static final int zoom_in = 0x7f010048;

        private anim() {}
    }

    public static final class array {
        public static final int com_google_android_gms_fonts_certs = 0x7f030000;
        public static final int com_google_android_gms_fonts_certs_dev = 0x7f030001;
        public static final int com_google_android_gms_fonts_certs_prod = 0x7f030002;
        public static final int preloaded_fonts = 0x7f030003;

        private array() {}
    }

    public static final class color {
        public static final int background = 0x7f060022;
        public static final int black = 0x7f060027;
        public static final int bottomcolor = 0x7f060028;
        public static final int green = 0x7f060073;
        public static final int maincolor = 0x7f0601b6;
        public static final int purple_200 = 0x7f06025c;
        public static final int purple_500 = 0x7f06025d;
        public static final int purple_700 = 0x7f06025e;
        public static final int red = 0x7f060260;
        public static final int shadow = 0x7f060267;
        public static final int tabColore = 0x7f06026e;
        public static final int tabIndecator = 0x7f06026f;
        public static final int teal_200 = 0x7f060270;
        public static final int teal_700 = 0x7f060271;
        public static final int white = 0x7f060279;

        private color() {}
    }

    public static final class dimen {
        public static final int activityPadding = 0x7f070052;
        public static final int gnt_ad_indicator_height = 0x7f07009d;
        public static final int gnt_ad_indicator_text_size = 0x7f07009e;
        public static final int gnt_ad_indicator_top_margin = 0x7f07009f;
        public static final int gnt_ad_indicator_width = 0x7f0700a0;
        public static final int gnt_default_margin = 0x7f0700a1;
        public static final int gnt_no_margin = 0x7f0700a2;
        public static final int gnt_no_size = 0x7f0700a3;
        public static final int gnt_small_margin = 0x7f0700a4;
        public static final int gnt_text_row_weight = 0x7f0700a5;
        public static final int gnt_text_size_small = 0x7f0700a6;
        public static final int img_compact_height = 0x7f0700ae;
        public static final int img_compact_width = 0x7f0700af;
        public static final int item_offset = 0x7f0700b0;
        public static final int padding_10 = 0x7f07024c;
        public static final int placeholderImage = 0x7f07024d;
        public static final int placeholderTextHeight = 0x7f07024e;
        public static final int spacing_middle = 0x7f07024f;
        public static final int spacing_shimmer_compact = 0x7f070250;
        public static final int spacing_shimmer_default = 0x7f070251;
        public static final int spacing_small = 0x7f070252;
        public static final int spacing_xxlarge = 0x7f070253;
        public static final int text_content_sub_title_size = 0x7f070261;
        public static final int text_content_title_size = 0x7f070262;
        public static final int text_sub_title_size = 0x7f070263;
        public static final int text_title_size = 0x7f070264;

        private dimen() {}
    }

    public static final class drawable {
        public static final int arrow_back_24 = 0x7f080058;
        public static final int bg_button_background = 0x7f080065;
        public static final int box = 0x7f080066;
        public static final int circle = 0x7f08006f;
        public static final int circlebg = 0x7f080070;
        public static final int circlecolor = 0x7f080071;
        public static final int circlewhite = 0x7f080072;
        public static final int close = 0x7f080073;
        public static final int cricket = 0x7f080087;
        public static final int cricket_au = 0x7f080088;
        public static final int cricketnews = 0x7f080089;
        public static final int cricketplayer = 0x7f08008a;
        public static final int exchange = 0x7f080093;
        public static final int expand_less = 0x7f080094;
        public static final int expand_more = 0x7f080095;
        public static final int fbg = 0x7f080096;
        public static final int flag = 0x7f080097;
        public static final int football = 0x7f080098;
        public static final int gif_loader = 0x7f080099;
        public static final int home = 0x7f08009d;
        public static final int ic_arrow_down = 0x7f08009e;
        public static final int ic_arrow_up = 0x7f08009f;
        public static final int ic_launcher_background = 0x7f0800a2;
        public static final int ic_launcher_foreground = 0x7f0800a3;
        public static final int infobg = 0x7f0800ab;
        public static final int inputbox = 0x7f0800ac;
        public static final int live = 0x7f0800ad;
        public static final int live_tv = 0x7f0800ae;
        public static final int livebox = 0x7f0800af;
        public static final int livebox2 = 0x7f0800b0;
        public static final int liveimg = 0x7f0800b1;
        public static final int logo = 0x7f0800b3;
        public static final int man = 0x7f0800bc;
        public static final int navigate_next = 0x7f0800d1;
        public static final int news = 0x7f0800d3;
        public static final int nosignal = 0x7f0800d4;
        public static final int option = 0x7f0800e1;
        public static final int privacy_policy = 0x7f0800e3;
        public static final int programmer = 0x7f0800e4;
        public static final int rank = 0x7f0800e5;
        public static final int ranking_border_shape = 0x7f0800e6;
        public static final int refer = 0x7f0800e7;
        public static final int safety = 0x7f0800e8;
        public static final int schedulebutton = 0x7f0800e9;
        public static final int sports_bg = 0x7f0800ea;
        public static final int star = 0x7f0800eb;
        public static final int t20 = 0x7f0800ec;
        public static final int time_table = 0x7f0800ef;
        public static final int update = 0x7f0800f2;
        public static final int upload = 0x7f0800f3;
        public static final int volume_off = 0x7f0800f4;
        public static final int volume_up = 0x7f0800f5;
        public static final int women = 0x7f0800f6;

        private drawable() {}
    }

    public static final class font {
        public static final int roboto = 0x7f090000;
        public static final int roboto_condensed_bold = 0x7f090001;
        public static final int roboto_light = 0x7f090002;

        private font() {}
    }

    public static final class id {
        public static final int Cricketbtn = 0x7f0a0004;
        public static final int DateTv = 0x7f0a0005;
        public static final int NameDescTv = 0x7f0a0009;
        public static final int NameTv = 0x7f0a000a;
        public static final int Privacy_policy = 0x7f0a000b;
        public static final int Tv = 0x7f0a0013;
        public static final int Tv1 = 0x7f0a0014;
        public static final int adView = 0x7f0a004d;
        public static final int ad_choices_container = 0x7f0a004e;
        public static final int ad_unit = 0x7f0a004f;
        public static final int adsContainer = 0x7f0a0053;
        public static final int adsContainerFan = 0x7f0a0054;
        public static final int ads_cardlayout = 0x7f0a0055;
        public static final int ads_click = 0x7f0a0056;
        public static final int ads_desc = 0x7f0a0057;
        public static final int ads_title = 0x7f0a0058;
        public static final int adsimage = 0x7f0a0059;
        public static final int animationLay = 0x7f0a0061;
        public static final int animationView = 0x7f0a0062;
        public static final int banner = 0x7f0a006d;
        public static final int bannerads = 0x7f0a006e;
        public static final int bottom = 0x7f0a0075;
        public static final int bottombar = 0x7f0a0076;
        public static final int bottomtxt = 0x7f0a0077;
        public static final int cardview_live = 0x7f0a0085;
        public static final int civPlayerImg = 0x7f0a0098;
        public static final int closebtn = 0x7f0a009e;
        public static final int col1 = 0x7f0a00a0;
        public static final int col2 = 0x7f0a00a1;
        public static final int col3 = 0x7f0a00a2;
        public static final int col4 = 0x7f0a00a3;
        public static final int col_1 = 0x7f0a00a4;
        public static final int col_2 = 0x7f0a00a5;
        public static final int constraintLayout4 = 0x7f0a00aa;
        public static final int container = 0x7f0a00ab;
        public static final int containertxt = 0x7f0a00ac;
        public static final int content1 = 0x7f0a00ae;
        public static final int content2 = 0x7f0a00af;
        public static final int contentlay = 0x7f0a00b1;
        public static final int coverImage = 0x7f0a00b8;
        public static final int coverads = 0x7f0a00b9;
        public static final int cvPlayerRanking = 0x7f0a00c0;
        public static final int dateView = 0x7f0a00c6;
        public static final int date_tv = 0x7f0a00c8;
        public static final int datepick = 0x7f0a00c9;
        public static final int detailsNewsTv = 0x7f0a00d5;
        public static final int dev_sms = 0x7f0a00d6;
        public static final int developer_contact = 0x7f0a00d7;
        public static final int ecual2 = 0x7f0a00f1;
        public static final int error = 0x7f0a00fa;
        public static final int errorLay = 0x7f0a00fb;
        public static final int errorMy = 0x7f0a00fc;
        public static final int fannativ = 0x7f0a0102;
        public static final int fexRecyclerView = 0x7f0a0103;
        public static final int fixmatch = 0x7f0a010e;
        public static final int fixmatchlogo = 0x7f0a010f;
        public static final int fixmatchtitle = 0x7f0a0110;
        public static final int footballbtn = 0x7f0a0113;
        public static final int fragment_constraintLayoutClickTeamOne = 0x7f0a0115;
        public static final int fragment_constraintLayoutClickTeamTwo = 0x7f0a0116;
        public static final int fragment_my_score_batsmen_recyclerview = 0x7f0a0118;
        public static final int fragment_my_score_bowlering_recyclerview = 0x7f0a0119;
        public static final int fragment_my_score_commentaries_recyclerview = 0x7f0a011a;
        public static final int fragment_my_score_commentaries_text = 0x7f0a011b;
        public static final int fragment_my_score_crr = 0x7f0a011c;
        public static final int fragment_my_score_current_partnership = 0x7f0a011d;
        public static final int fragment_my_score_image1 = 0x7f0a011e;
        public static final int fragment_my_score_image2 = 0x7f0a011f;
        public static final int fragment_my_score_main = 0x7f0a0120;
        public static final int fragment_my_score_recent_recyclerview = 0x7f0a0121;
        public static final int fragment_my_score_recent_text = 0x7f0a0122;
        public static final int fragment_my_score_refresh = 0x7f0a0123;
        public static final int fragment_my_score_series_no_live = 0x7f0a0124;
        public static final int fragment_my_score_status = 0x7f0a0125;
        public static final int fragment_my_score_status_note = 0x7f0a0126;
        public static final int fragment_my_score_teamName1 = 0x7f0a0127;
        public static final int fragment_my_score_teamName2 = 0x7f0a0128;
        public static final int fragment_my_score_teamScore1 = 0x7f0a0129;
        public static final int fragment_my_score_teamScore2 = 0x7f0a012a;
        public static final int fragment_my_score_toss = 0x7f0a012b;
        public static final int fragment_my_score_venue = 0x7f0a012c;
        public static final int fragment_recyclerview_commentaries_color = 0x7f0a012d;
        public static final int fragment_recyclerview_commentaries_ovb = 0x7f0a012e;
        public static final int fragment_recyclerview_commentaries_score = 0x7f0a012f;
        public static final int fragment_recyclerview_commentaries_text = 0x7f0a0130;
        public static final int fragment_recyclerview_liveScore_4s = 0x7f0a0131;
        public static final int fragment_recyclerview_liveScore_6s = 0x7f0a0132;
        public static final int fragment_recyclerview_liveScore_b = 0x7f0a0133;
        public static final int fragment_recyclerview_liveScore_batsmen = 0x7f0a0134;
        public static final int fragment_recyclerview_liveScore_bowlering = 0x7f0a0135;
        public static final int fragment_recyclerview_liveScore_econ = 0x7f0a0136;
        public static final int fragment_recyclerview_liveScore_m = 0x7f0a0137;
        public static final int fragment_recyclerview_liveScore_o = 0x7f0a0138;
        public static final int fragment_recyclerview_liveScore_r = 0x7f0a0139;
        public static final int fragment_recyclerview_liveScore_r_bowl = 0x7f0a013a;
        public static final int fragment_recyclerview_liveScore_sr = 0x7f0a013b;
        public static final int fragment_recyclerview_liveScore_w = 0x7f0a013c;
        public static final int fragment_recyclerview_recent_color = 0x7f0a013d;
        public static final int fragment_recyclerview_recent_rcnt = 0x7f0a013e;
        public static final int fragment_recyclerview_scoreBoard_4s = 0x7f0a013f;
        public static final int fragment_recyclerview_scoreBoard_6s = 0x7f0a0140;
        public static final int fragment_recyclerview_scoreBoard_b = 0x7f0a0141;
        public static final int fragment_recyclerview_scoreBoard_how_out = 0x7f0a0142;
        public static final int fragment_recyclerview_scoreBoard_playerName = 0x7f0a0143;
        public static final int fragment_recyclerview_scoreBoard_r = 0x7f0a0144;
        public static final int fragment_recyclerview_scoreBoard_sr = 0x7f0a0145;
        public static final int fragment_score_batsman_card_score_team_one = 0x7f0a0146;
        public static final int fragment_score_batsman_card_score_team_two = 0x7f0a0147;
        public static final int fragment_score_card__swipe_refresh = 0x7f0a0148;
        public static final int fragment_score_card_batsman_arrow_team_one = 0x7f0a0149;
        public static final int fragment_score_card_batsman_arrow_team_two = 0x7f0a014a;
        public static final int fragment_score_card_batsman_parent_team_one = 0x7f0a014b;
        public static final int fragment_score_card_batsman_parent_team_two = 0x7f0a014c;
        public static final int fragment_score_card_batsman_s_name_team_one = 0x7f0a014d;
        public static final int fragment_score_card_batsman_s_name_team_two = 0x7f0a014e;
        public static final int fragment_score_card_bowling_fall_of_wickets_team_one = 0x7f0a014f;
        public static final int fragment_score_card_bowling_fall_of_wickets_team_two = 0x7f0a0150;
        public static final int fragment_score_card_bowling_parent_team_one = 0x7f0a0151;
        public static final int fragment_score_card_bowling_parent_team_two = 0x7f0a0152;
        public static final int fragment_score_card_extra_batsman_team_one = 0x7f0a0153;
        public static final int fragment_score_card_extra_batsman_team_two = 0x7f0a0154;
        public static final int fragment_score_card_layout_team_one = 0x7f0a0155;
        public static final int fragment_score_card_layout_team_two = 0x7f0a0156;
        public static final int fragment_score_card_nested_scrollview = 0x7f0a0157;
        public static final int fragment_score_card_no_data = 0x7f0a0158;
        public static final int fragment_score_card_recyclerview_batsman_team_one = 0x7f0a0159;
        public static final int fragment_score_card_recyclerview_batsman_team_two = 0x7f0a015a;
        public static final int fragment_score_card_recyclerview_bowling_team_one = 0x7f0a015b;
        public static final int fragment_score_card_recyclerview_bowling_team_two = 0x7f0a015c;
        public static final int fragment_score_card_total_batsman_team_one = 0x7f0a015d;
        public static final int fragment_score_card_total_batsman_team_two = 0x7f0a015e;
        public static final int frist = 0x7f0a015f;
        public static final int goals_table = 0x7f0a0166;
        public static final int head = 0x7f0a016f;
        public static final int hide = 0x7f0a0171;
        public static final int hidecontent = 0x7f0a0173;
        public static final int home = 0x7f0a0174;
        public static final int homeTitle = 0x7f0a0176;
        public static final int homelogo = 0x7f0a0177;
        public static final int image = 0x7f0a0180;
        public static final int imageView = 0x7f0a0181;
        public static final int img = 0x7f0a0183;
        public static final int img2 = 0x7f0a0184;
        public static final int img3 = 0x7f0a0185;
        public static final int img4 = 0x7f0a0186;
        public static final int img5 = 0x7f0a0187;
        public static final int img6 = 0x7f0a0188;
        public static final int in = 0x7f0a018a;
        public static final int info = 0x7f0a018c;
        public static final int infolay = 0x7f0a018d;
        public static final int introTv = 0x7f0a018e;
        public static final int ivCountryImg = 0x7f0a0193;
        public static final int layout_item = 0x7f0a0198;
        public static final int linearLayout2 = 0x7f0a01a0;
        public static final int linearLayout3 = 0x7f0a01a1;
        public static final int liveStatusView = 0x7f0a01a5;
        public static final int livecount = 0x7f0a01a7;
        public static final int logo = 0x7f0a01a8;
        public static final int main = 0x7f0a01aa;
        public static final int mainLayout = 0x7f0a01ab;
        public static final int mainLayout2 = 0x7f0a01ac;
        public static final int mainLayout3 = 0x7f0a01ad;
        public static final int main_container = 0x7f0a01ae;
        public static final int main_head = 0x7f0a01af;
        public static final int main_title = 0x7f0a01b0;
        public static final int mainlay = 0x7f0a01b1;
        public static final int mainlogo = 0x7f0a01b2;
        public static final int maintab = 0x7f0a01b3;
        public static final int mainview = 0x7f0a01b4;
        public static final int man_ranking = 0x7f0a01b5;
        public static final int matchTypeTv = 0x7f0a01b7;
        public static final int menu = 0x7f0a01ce;
        public static final int minutetv = 0x7f0a01d4;
        public static final int mlogo = 0x7f0a01d6;
        public static final int more = 0x7f0a01dd;
        public static final int morebtn = 0x7f0a01de;
        public static final int mutecontrol = 0x7f0a01f8;
        public static final int myhT = 0x7f0a01f9;
        public static final int native_ad_body = 0x7f0a01fa;
        public static final int native_ad_call_to_action = 0x7f0a01fb;
        public static final int native_ad_container = 0x7f0a01fc;
        public static final int native_ad_icon = 0x7f0a01fd;
        public static final int native_ad_media = 0x7f0a01fe;
        public static final int native_ad_social_context = 0x7f0a01ff;
        public static final int native_ad_sponsored_label = 0x7f0a0200;
        public static final int native_ad_title = 0x7f0a0201;
        public static final int newsIntro = 0x7f0a020c;
        public static final int newsTv = 0x7f0a020d;
        public static final int newsbtn = 0x7f0a020e;
        public static final int newslogo = 0x7f0a020f;
        public static final int newstitle = 0x7f0a0210;
        public static final int no = 0x7f0a0211;
        public static final int notfound = 0x7f0a0217;
        public static final int odiBg = 0x7f0a021b;
        public static final int odiBtnClick = 0x7f0a021c;
        public static final int odibtn = 0x7f0a021d;
        public static final int ok = 0x7f0a021f;
        public static final int one = 0x7f0a0222;
        public static final int playernametv = 0x7f0a0235;
        public static final int prog = 0x7f0a0238;
        public static final int progress = 0x7f0a0239;
        public static final int progressBar = 0x7f0a023a;
        public static final int ranktitle = 0x7f0a023f;
        public static final int rating = 0x7f0a0240;
        public static final int recentbtn = 0x7f0a0242;
        public static final int recentlogo = 0x7f0a0243;
        public static final int recenttitle = 0x7f0a0244;
        public static final int recycler_view = 0x7f0a0246;
        public static final int recycleview = 0x7f0a0247;
        public static final int recycleview2 = 0x7f0a0248;
        public static final int recycleview3 = 0x7f0a0249;
        public static final int refer_app = 0x7f0a024a;
        public static final int runtxt = 0x7f0a0255;
        public static final int rv1 = 0x7f0a0256;
        public static final int rv2 = 0x7f0a0257;
        public static final int rvCategory = 0x7f0a0258;
        public static final int rv_goals = 0x7f0a0259;
        public static final int rv_live_fotball = 0x7f0a025a;
        public static final int rv_matchinfo = 0x7f0a025b;
        public static final int rv_recent_fotball = 0x7f0a025c;
        public static final int rv_up_fotball = 0x7f0a025d;
        public static final int scrollable = 0x7f0a0267;
        public static final int secend = 0x7f0a0272;
        public static final int seriesNameDescTv = 0x7f0a0276;
        public static final int shimmer_view_container = 0x7f0a0279;
        public static final int startAppBanner = 0x7f0a0295;
        public static final int startapppnativeLayout = 0x7f0a0299;
        public static final int subMain = 0x7f0a029e;
        public static final int subtitle = 0x7f0a02a1;
        public static final int subtxt = 0x7f0a02a2;
        public static final int swipe_live = 0x7f0a02a4;
        public static final int t1s1 = 0x7f0a02a5;
        public static final int t1s2 = 0x7f0a02a6;
        public static final int t1s3 = 0x7f0a02a7;
        public static final int t1s4 = 0x7f0a02a8;
        public static final int t1s5 = 0x7f0a02a9;
        public static final int t20BtnClick = 0x7f0a02aa;
        public static final int t20MyT = 0x7f0a02ab;
        public static final int t20bg = 0x7f0a02ac;
        public static final int t20btn = 0x7f0a02ad;
        public static final int t2s1 = 0x7f0a02ae;
        public static final int t2s2 = 0x7f0a02af;
        public static final int t2s3 = 0x7f0a02b0;
        public static final int t2s4 = 0x7f0a02b1;
        public static final int t2s5 = 0x7f0a02b2;
        public static final int tablayout = 0x7f0a02b4;
        public static final int table_head = 0x7f0a02b5;
        public static final int team1Image = 0x7f0a02c3;
        public static final int team1NameTv = 0x7f0a02c4;
        public static final int team1Score = 0x7f0a02c5;
        public static final int team2Image = 0x7f0a02c6;
        public static final int team2NameTv = 0x7f0a02c7;
        public static final int team2Score = 0x7f0a02c8;
        public static final int teambtn1 = 0x7f0a02c9;
        public static final int teambtn2 = 0x7f0a02ca;
        public static final int teamname = 0x7f0a02cb;
        public static final int testBg = 0x7f0a02cc;
        public static final int testBtnClick = 0x7f0a02cd;
        public static final int testT = 0x7f0a02ce;
        public static final int testseriesbtn = 0x7f0a02d3;
        public static final int textView = 0x7f0a02db;
        public static final int textView2 = 0x7f0a02dc;
        public static final int textView4 = 0x7f0a02dd;
        public static final int timeAndDateTv = 0x7f0a02e9;
        public static final int timeTv = 0x7f0a02ea;
        public static final int timetxt = 0x7f0a02eb;
        public static final int title_tv = 0x7f0a02ef;
        public static final int titlelay = 0x7f0a02f0;
        public static final int titlename = 0x7f0a02f1;
        public static final int titles = 0x7f0a02f2;
        public static final int toolbar = 0x7f0a02f4;
        public static final int top = 0x7f0a02f5;
        public static final int tvCountry = 0x7f0a0300;
        public static final int tvCountryName = 0x7f0a0301;
        public static final int tvMatches = 0x7f0a0302;
        public static final int tvPlayerName = 0x7f0a0303;
        public static final int tvPoints = 0x7f0a0304;
        public static final int tvPosition = 0x7f0a0305;
        public static final int tvRatings = 0x7f0a0306;
        public static final int tv_logo = 0x7f0a0307;
        public static final int tv_title = 0x7f0a0308;
        public static final int tvbtn = 0x7f0a0309;
        public static final int tvlay = 0x7f0a030a;
        public static final int tvlogo = 0x7f0a030b;
        public static final int tvtitle = 0x7f0a030c;
        public static final int unhide = 0x7f0a030e;
        public static final int update_app = 0x7f0a0312;
        public static final int v1 = 0x7f0a0314;
        public static final int venueTv = 0x7f0a0315;
        public static final int videocard = 0x7f0a0318;
        public static final int videoclose = 0x7f0a0319;
        public static final int viewpager = 0x7f0a0321;
        public static final int watchBtn = 0x7f0a0324;
        public static final int women_ranking = 0x7f0a0329;
        public static final int wrankingbtn = 0x7f0a032a;
        public static final int youtube_player_view = 0x7f0a0332;

        private id() {}
    }

    public static final class layout {
        public static final int activity_details_score = 0x7f0d001c;
        public static final int activity_football = 0x7f0d001d;
        public static final int activity_football_score_dtl = 0x7f0d001e;
        public static final int activity_main = 0x7f0d001f;
        public static final int activity_menu = 0x7f0d0020;
        public static final int activity_multiple = 0x7f0d0021;
        public static final int activity_news_view = 0x7f0d0022;
        public static final int activity_splash = 0x7f0d0023;
        public static final int activity_top_ranking_serise = 0x7f0d0024;
        public static final int activity_women_ranking = 0x7f0d0025;
        public static final int activity_youtube_player = 0x7f0d0026;
        public static final int contect = 0x7f0d002d;
        public static final int details_news_view = 0x7f0d003e;
        public static final int details_news_view_shimer = 0x7f0d003f;
        public static final int fan_native_ad_layout = 0x7f0d0040;
        public static final int finished_item_view = 0x7f0d0041;
        public static final int finishreslay = 0x7f0d0042;
        public static final int fixtures_item = 0x7f0d0043;
        public static final int football_live_item = 0x7f0d0044;
        public static final int fragment_batsman = 0x7f0d0045;
        public static final int fragment_bowlers = 0x7f0d0046;
        public static final int fragment_finished = 0x7f0d0047;
        public static final int fragment_football_score_live = 0x7f0d0048;
        public static final int fragment_home = 0x7f0d0049;
        public static final int fragment_live = 0x7f0d004a;
        public static final int fragment_live_football = 0x7f0d004b;
        public static final int fragment_my_score = 0x7f0d004c;
        public static final int fragment_news = 0x7f0d004d;
        public static final int fragment_odi = 0x7f0d004e;
        public static final int fragment_player_list = 0x7f0d004f;
        public static final int fragment_point_table = 0x7f0d0050;
        public static final int fragment_recent_football = 0x7f0d0051;
        public static final int fragment_scheduled = 0x7f0d0052;
        public static final int fragment_score_card = 0x7f0d0053;
        public static final int fragment_t20 = 0x7f0d0054;
        public static final int fragment_teams = 0x7f0d0055;
        public static final int fragment_test_series = 0x7f0d0056;
        public static final int fragment_upcoming = 0x7f0d0057;
        public static final int fragment_upcoming_football = 0x7f0d0058;
        public static final int fragment_woman_all_rounders = 0x7f0d0059;
        public static final int fragment_woman_batsman = 0x7f0d005a;
        public static final int fragment_woman_bowlers = 0x7f0d005b;
        public static final int fragment_woman_teams = 0x7f0d005c;
        public static final int goal_dtl_item = 0x7f0d005d;
        public static final int homerecent = 0x7f0d005e;
        public static final int homeupcaming = 0x7f0d005f;
        public static final int itemchanneel = 0x7f0d0061;
        public static final int livesports = 0x7f0d0062;
        public static final int match_info_item = 0x7f0d0067;
        public static final int my_match_item_shimer = 0x7f0d0094;
        public static final int my_match_item_view = 0x7f0d0095;
        public static final int my_score_batsmen_item = 0x7f0d0096;
        public static final int my_score_bowler_item = 0x7f0d0097;
        public static final int my_score_commentaries_item = 0x7f0d0098;
        public static final int my_score_recent_item = 0x7f0d0099;
        public static final int myliveres = 0x7f0d009a;
        public static final int news_item_view = 0x7f0d009b;
        public static final int newsitem = 0x7f0d009c;
        public static final int newsitem_shimmer = 0x7f0d009d;
        public static final int playeritemlist = 0x7f0d00a5;
        public static final int ranking_inclund = 0x7f0d00a6;
        public static final int ranking_item = 0x7f0d00a7;
        public static final int recent_football_item = 0x7f0d00a8;
        public static final int scorecard_batsman_item = 0x7f0d00a9;
        public static final int scorecard_bowling_item = 0x7f0d00aa;
        public static final int team_ranking = 0x7f0d00af;
        public static final int tv_item = 0x7f0d00c0;
        public static final int tv_item2 = 0x7f0d00c1;
        public static final int tv_item_shimmer = 0x7f0d00c2;
        public static final int upcoming_football_item = 0x7f0d00c3;

        private layout() {}
    }

    public static final class mipmap {
        public static final int ic_launcher = 0x7f0e0000;
        public static final int ic_launcher_foreground = 0x7f0e0001;
        public static final int ic_launcher_round = 0x7f0e0002;

        private mipmap() {}
    }

    public static final class raw {
        public static final int live = 0x7f100002;
        public static final int play = 0x7f100003;
        public static final int playlive = 0x7f100004;

        private raw() {}
    }

    public static final class string {
        public static final int App_Link = 0x7f110000;
        public static final int Check_Network = 0x7f110001;
        public static final int Fan_native = 0x7f110002;
        public static final int Privacy = 0x7f110003;
        public static final int admob_app_id = 0x7f11001f;
        public static final int admob_banner_id = 0x7f110020;
        public static final int admob_interstitial = 0x7f110021;
        public static final int app_name = 0x7f110023;
        public static final int default_web_client_id = 0x7f110046;
        public static final int fb_appid = 0x7f11004f;
        public static final int fb_banner = 0x7f110050;
        public static final int fb_interstitial = 0x7f110051;
        public static final int firebase_database_url = 0x7f110052;
        public static final int gcm_defaultSenderId = 0x7f110053;
        public static final int google_api_key = 0x7f110054;
        public static final int google_app_id = 0x7f110055;
        public static final int google_crash_reporting_api_key = 0x7f110056;
        public static final int google_storage_bucket = 0x7f110057;
        public static final int hello_blank_fragment = 0x7f110058;
        public static final int project_id = 0x7f1100ba;
        public static final int startapp_app_id = 0x7f1100c3;
        public static final int subheading = 0x7f1100c5;

        private string() {}
    }

    public static final class style {
        public static final int Theme_MyCricket = 0x7f12025e;
        public static final int hometab = 0x7f12041f;

        private style() {}
    }

    public static final class xml {
        public static final int backup_rules = 0x7f140000;
        public static final int data_extraction_rules = 0x7f140001;

        private xml() {}
    }
}
