package com.talvalix.weather;

public final class R {
    private R() {}

    public static final class array {
        public static final int indicator_string_array = 0x7f030000;
        private array() {}
    }

    public static final class attr {
        public static final int group_background = 2130969011;
        public static final int group_center = 2130969012;
        public static final int group_child_offset = 2130969013;
        public static final int group_has_header = 2130969014;
        public static final int group_height = 2130969015;
        public static final int group_padding_left = 2130969016;
        public static final int group_padding_right = 2130969017;
        public static final int group_text_color = 2130969018;
        public static final int group_text_size = 2130969019;
        public static final int lineColor = 2130969296;
        public static final int sunColor = 2130969958;
        public static final int timeTextColor = 2130970042;
        public static final int timeTextSize = 2130970043;
        private attr() {}
    }

    public static final class color {
        public static final int anythink_0042DF = 2131099677;
        public static final int anythink_0244E5 = 2131099678;
        public static final int anythink_1E2231 = 2131099679;
        public static final int anythink_369E9E9E = 2131099680;
        public static final int anythink_666666 = 2131099681;
        public static final int anythink_A9A9A9 = 2131099682;
        public static final int anythink_E8E8E8 = 2131099683;
        public static final int anythink_EDEDED = 2131099684;
        public static final int anythink_EFEFEF = 2131099685;
        public static final int anythink_F5F5F5 = 2131099686;
        public static final int black = 2131099712;
        public static final int blue = 2131099713;
        public static final int cle_text = 2131099736;
        public static final int cle_text1 = 2131099737;
        public static final int cle_text2 = 2131099738;
        public static final int cle_text3 = 2131099739;
        public static final int cle_text4 = 2131099740;
        public static final int colorPrimary = 2131099742;
        public static final int color_primary = 2131099744;
        public static final int line = 2131099853;
        public static final int line_hl = 2131099854;
        public static final int red = 2131099999;
        public static final int tab_select = 2131100012;
        public static final int tab_select1 = 2131100013;
        public static final int tab_select3 = 2131100014;
        public static final int text_color_gray = 2131100019;
        public static final int text_gold = 2131100020;
        public static final int text_gray = 2131100021;
        public static final int text_green = 2131100022;
        public static final int white = 2131100123;
        public static final int white1 = 2131100124;
        private color() {}
    }

    public static final class dimen {
        public static final int anythink_10dp = 2131165267;
        public static final int anythink_11dp = 2131165268;
        public static final int anythink_12dp = 2131165269;
        public static final int anythink_13dp = 2131165270;
        public static final int anythink_14dp = 2131165271;
        public static final int anythink_18dp = 2131165272;
        public static final int anythink_1dp = 2131165273;
        public static final int anythink_20dp = 2131165274;
        public static final int anythink_21dp = 2131165275;
        public static final int anythink_27dp = 2131165276;
        public static final int anythink_2dp = 2131165277;
        public static final int anythink_35dp = 2131165278;
        public static final int anythink_45dp = 2131165279;
        public static final int anythink_60dp = 2131165280;
        public static final int anythink_6dp = 2131165281;
        public static final int anythink_7dp = 2131165282;
        public static final int anythink_8dp = 2131165283;
        public static final int anythink_95dp = 2131165284;
        public static final int anythink_button_size = 2131165285;
        public static final int anythink_desc_margin_top = 2131165290;
        public static final int anythink_desc_size = 2131165291;
        public static final int anythink_format_pic_height = 2131165292;
        public static final int anythink_line_height = 2131165293;
        public static final int anythink_line_width = 2131165294;
        public static final int anythink_name_size = 2131165329;
        public static final int anythink_padding = 2131165330;
        public static final int anythink_padding_5dp = 2131165331;
        public static final int anythink_pic_height = 2131165332;
        public static final int anythink_pic_size = 2131165333;
        public static final int anythink_pic_width = 2131165334;
        public static final int anythink_text_size_12 = 2131165335;
        public static final int anythink_title_bar_text_size = 2131165336;
        public static final int anythink_title_margin_left = 2131165337;
        public static final int anythink_title_margin_top = 2131165338;
        public static final int anythink_title_size = 2131165339;
        public static final int dp_line = 2131165409;
        private dimen() {}
    }

    public static final class drawable {
        public static final int huangli_bg_15 = 2131231043;
        public static final int ic_launcher_background = 2131231051;
        public static final int ic_launcher_foreground = 2131231052;
        public static final int ic_sunrise = 2131231062;
        public static final int ic_sunset = 2131231063;
        public static final int round_corner_line = 2131231380;
        public static final int splash_bg_custom_skip_view = 2131231382;
        public static final int tab_navigation_bottom_huangli = 2131231383;
        public static final int tab_navigation_bottom_lvyou = 2131231384;
        public static final int tab_navigation_bottom_rili = 2131231385;
        public static final int tab_navigation_bottom_wode = 2131231386;
        public static final int w_bg_15 = 2131231561;
        public static final int w_bg_3 = 2131231562;
        public static final int w_bg_3_u = 2131231563;
        public static final int wode_bg = 2131231564;
        private drawable() {}
    }

    public static final class id {
        public static final int adview_container = 2131296328;
        public static final int app_logo = 2131296614;
        public static final int btn_cancel = 2131296636;
        public static final int btn_confirm = 2131296637;
        public static final int btn_submit = 2131296638;
        public static final int constraint = 2131296671;
        public static final int date_picker = 2131296688;
        public static final int developer_test = 2131296703;
        public static final int et_feedback = 2131296736;
        public static final int et_phone = 2131296737;
        public static final int et_search = 2131296738;
        public static final int function_test = 2131296753;
        public static final int id_viewpager = 2131296783;
        public static final int img_huangli = 2131296795;
        public static final int img_lvyou = 2131296796;
        public static final int img_rili = 2131296797;
        public static final int img_wode = 2131296798;
        public static final int indicatorView = 2131296800;
        public static final int iv_gif_bg = 2131296809;
        public static final int iv_save = 2131296811;
        public static final int iv_set_bg = 2131296812;
        public static final int iv_weather = 2131296813;
        public static final int iv_yb = 2131296814;
        public static final int iv_zb = 2131296815;
        public static final int lin1 = 2131297487;
        public static final int line = 2131297488;
        public static final int line_10_pzbj = 2131297491;
        public static final int line_2_jcses = 2131297492;
        public static final int line_3_esbxx = 2131297493;
        public static final int line_4_wx = 2131297494;
        public static final int line_5_zs = 2131297495;
        public static final int line_6_cs = 2131297496;
        public static final int line_7_jsyq = 2131297497;
        public static final int line_8_jrts = 2131297498;
        public static final int line_9_xsyj = 2131297499;
        public static final int line_dqbb = 2131297500;
        public static final int line_gxqd = 2131297501;
        public static final int line_sjgrxx = 2131297502;
        public static final int line_yfxy = 2131297503;
        public static final int line_yjfk = 2131297504;
        public static final int line_ysgl = 2131297505;
        public static final int line_ysxy = 2131297506;
        public static final int logo_area = 2131297521;
        public static final int native_ad_close = 2131297582;
        public static final int native_ad_content_image_area = 2131297583;
        public static final int native_ad_desc = 2131297584;
        public static final int native_ad_from = 2131297585;
        public static final int native_ad_image = 2131297586;
        public static final int native_ad_install_btn = 2131297587;
        public static final int native_ad_logo = 2131297588;
        public static final int native_ad_logo_container = 2131297589;
        public static final int native_ad_shake_view_container = 2131297590;
        public static final int native_ad_slide_view_container = 2131297591;
        public static final int native_ad_title = 2131297592;
        public static final int native_self_adlogo = 2131297593;
        public static final int permission_test = 2131297628;
        public static final int privacy_test = 2131297636;
        public static final int qm1 = 2131297643;
        public static final int qmButton = 2131297644;
        public static final int qm_all = 2131297645;
        public static final int qm_j = 2131297646;
        public static final int qm_pcpn = 2131297647;
        public static final int qm_y = 2131297648;
        public static final int rl_ad_root = 2131297681;
        public static final int root = 2131297682;
        public static final int rv = 2131297690;
        public static final int rv_shicheng_jx = 2131297691;
        public static final int six_info = 2131297724;
        public static final int splash_ad_container = 2131297734;
        public static final int splash_ad_skip = 2131297735;
        public static final int sunriseSunset = 2131297762;
        public static final int sv = 2131297763;
        public static final int tab_navigation_bottom_huangli = 2131297766;
        public static final int tab_navigation_bottom_lvyou = 2131297767;
        public static final int tab_navigation_bottom_rili = 2131297768;
        public static final int tab_navigation_bottom_wode = 2131297769;
        public static final int tv_alarml = 2131297842;
        public static final int tv_back = 2131297848;
        public static final int tv_bzpj = 2131297849;
        public static final int tv_chong_sha = 2131297850;
        public static final int tv_content = 2131297851;
        public static final int tv_daoli_time = 2131297852;
        public static final int tv_date = 2131297853;
        public static final int tv_default_bg = 2131297854;
        public static final int tv_download = 2131297860;
        public static final int tv_esbxx = 2131297863;
        public static final int tv_huangli = 2131297865;
        public static final int tv_jcses = 2131297866;
        public static final int tv_ji = 2131297867;
        public static final int tv_jisheng = 2131297868;
        public static final int tv_jx = 2131297869;
        public static final int tv_jz = 2131297870;
        public static final int tv_location = 2131297872;
        public static final int tv_lunar = 2131297873;
        public static final int tv_lunar_time = 2131297874;
        public static final int tv_lvyou = 2131297875;
        public static final int tv_pcpn = 2131297877;
        public static final int tv_quit = 2131297881;
        public static final int tv_right = 2131297882;
        public static final int tv_rili = 2131297883;
        public static final int tv_s_more = 2131297884;
        public static final int tv_shidu = 2131297886;
        public static final int tv_taisheng = 2131297887;
        public static final int tv_temp = 2131297888;
        public static final int tv_temp_humidity = 2131297889;
        public static final int tv_temp_quality = 2131297890;
        public static final int tv_temp_text = 2131297891;
        public static final int tv_temp_type = 2131297892;
        public static final int tv_temp_wind = 2131297893;
        public static final int tv_text = 2131297894;
        public static final int tv_time = 2131297895;
        public static final int tv_title = 2131297896;
        public static final int tv_uv_index = 2131297897;
        public static final int tv_vis = 2131297898;
        public static final int tv_week = 2131297899;
        public static final int tv_wind = 2131297900;
        public static final int tv_wode = 2131297901;
        public static final int tv_wuxing = 2131297902;
        public static final int tv_xiongsheng = 2131297903;
        public static final int tv_yi = 2131297904;
        public static final int tv_zhisheng = 2131297905;
        public static final int tv_zj = 2131297906;
        public static final int version_test = 2131297917;
        private id() {}
    }

    public static final class integer {
        public static final int anythink_native_button_col = 2131361794;
        private integer() {}
    }

    public static final class layout {
        public static final int activity_feedback = 2131492892;
        public static final int activity_gxqd = 2131492893;
        public static final int activity_list = 2131492894;
        public static final int activity_main = 2131492895;
        public static final int activity_sday = 2131492899;
        public static final int activity_start = 2131492900;
        public static final int activity_ysgl = 2131492902;
        public static final int dialog_date_picker = 2131493040;
        public static final int dialog_download = 2131493041;
        public static final int dialog_first = 2131493043;
        public static final int dialog_permission = 2131493045;
        public static final int empty_view = 2131493048;
        public static final int fragment_home = 2131493049;
        public static final int fragment_huangli = 2131493050;
        public static final int fragment_lvyou = 2131493051;
        public static final int fragment_wode = 2131493054;
        public static final int huangli_line_x = 2131493055;
        public static final int huangli_line_y = 2131493056;
        public static final int item_huangli_modern = 2131493057;
        public static final int item_list_haungli_shicheng_xj = 2131493058;
        public static final int item_lvyou = 2131493059;
        public static final int item_tianqi_cur = 2131493060;
        public static final int item_tianqi_cur2 = 2131493061;
        public static final int layout_native_self_mix = 2131493239;
        public static final int navigation_bottom = 2131493287;
        public static final int splash_ad_show = 2131493303;
        private layout() {}
    }

    public static final class mipmap {
        public static final int gif_default = 2131623936;
        public static final int gif_duoyun = 2131623937;
        public static final int gif_qingtian = 2131623938;
        public static final int gif_wumai = 2131623939;
        public static final int gif_xiaxue = 2131623940;
        public static final int gif_xiayu = 2131623941;
        public static final int ic_launcher = 2131623942;
        public static final int ic_launcher_round = 2131623943;
        public static final int img_back = 2131623946;
        public static final int img_bg_download = 2131623949;
        public static final int img_bg_set = 2131623950;
        public static final int img_d_d = 2131623951;
        public static final int img_d_t = 2131623952;
        public static final int img_download = 2131623953;
        public static final int img_huangli_yb = 2131623954;
        public static final int img_huangli_zb = 2131623955;
        public static final int img_icon = 2131623956;
        public static final int img_lvyou_bg = 2131623957;
        public static final int img_rili_j = 2131623958;
        public static final int img_rili_y = 2131623959;
        public static final int img_sday_bg = 2131623960;
        public static final int img_search = 2131623961;
        public static final int img_start = 2131623962;
        public static final int img_tianqi_fengxiang = 2131623964;
        public static final int img_tianqi_jiangyuliang = 2131623965;
        public static final int img_tianqi_kongqi = 2131623966;
        public static final int img_tianqi_mrbg = 2131623967;
        public static final int img_tianqi_nengjiandu = 2131623968;
        public static final int img_tianqi_shidu = 2131623969;
        public static final int img_tianqi_zhiwaixian = 2131623970;
        public static final int img_w_duoyun = 2131623971;
        public static final int img_w_qingtian = 2131623972;
        public static final int img_w_xuetian = 2131623973;
        public static final int img_w_xutian = 2131623974;
        public static final int img_w_yingtian = 2131623975;
        public static final int img_wode_dqbb = 2131623976;
        public static final int img_wode_yjfk = 2131623977;
        public static final int img_wode_yjt = 2131623978;
        public static final int img_wode_ysgl = 2131623979;
        public static final int tab_huangli = 2131623983;
        public static final int tab_huangli_u = 2131623984;
        public static final int tab_lvyou = 2131623985;
        public static final int tab_lvyou_u = 2131623986;
        public static final int tab_rili = 2131623987;
        public static final int tab_rili_u = 2131623988;
        public static final int tab_tianqi = 2131623989;
        public static final int tab_tianqi_u = 2131623990;
        public static final int tab_wode = 2131623991;
        public static final int tab_wode_u = 2131623992;
        public static final int tianqi_dingwei = 2131623993;
        public static final int wode_youjiantou = 2131623994;
        private mipmap() {}
    }

    public static final class string {
        public static final int anythink_ad_status_loading = 2131820573;
        public static final int anythink_ad_status_not_load = 2131820574;
        public static final int anythink_click_to_copy_device_id = 2131820583;
        public static final int anythink_is_ad_ready = 2131820597;
        public static final int anythink_load_ad = 2131820598;
        public static final int anythink_main_desc_banner = 2131820602;
        public static final int anythink_main_desc_interstitial = 2131820603;
        public static final int anythink_main_desc_native = 2131820604;
        public static final int anythink_main_desc_rewarded_video = 2131820605;
        public static final int anythink_main_desc_splash = 2131820606;
        public static final int anythink_native_draw = 2131820716;
        public static final int anythink_native_express = 2131820717;
        public static final int anythink_native_list = 2131820718;
        public static final int anythink_native_patch = 2131820719;
        public static final int anythink_native_refresh_list = 2131820720;
        public static final int anythink_native_self = 2131820721;
        public static final int anythink_sdk_version = 2131820733;
        public static final int anythink_select_network = 2131820734;
        public static final int anythink_show_ad = 2131820735;
        public static final int anythink_title_banner = 2131820736;
        public static final int anythink_title_draw = 2131820737;
        public static final int anythink_title_fullscreen = 2131820738;
        public static final int anythink_title_interstitial = 2131820739;
        public static final int anythink_title_native = 2131820740;
        public static final int anythink_title_native_draw = 2131820741;
        public static final int anythink_title_native_express = 2131820742;
        public static final int anythink_title_native_list = 2131820743;
        public static final int anythink_title_native_patch = 2131820744;
        public static final int anythink_title_patch = 2131820745;
        public static final int anythink_title_rewarded_video = 2131820746;
        public static final int anythink_title_splash = 2131820747;
        public static final int app_name = 2131820756;
        public static final int errcode_cancel = 2131820780;
        public static final int errcode_deny = 2131820781;
        public static final int errcode_success = 2131820782;
        public static final int errcode_unknown = 2131820783;
        public static final int errcode_unsupported = 2131820784;
        private string() {}
    }

    public static final class style {
        public static final int Base_Theme_MyBase = 2131886190;
        public static final int QMUITopBar = 2131886435;
        public static final int Theme_MyBase = 2131886653;
        private style() {}
    }

    public static final class styleable {
        public static final int GroupRecyclerView_group_background = 0;
        public static final int GroupRecyclerView_group_center = 1;
        public static final int GroupRecyclerView_group_child_offset = 2;
        public static final int GroupRecyclerView_group_has_header = 3;
        public static final int GroupRecyclerView_group_height = 4;
        public static final int GroupRecyclerView_group_padding_left = 5;
        public static final int GroupRecyclerView_group_padding_right = 6;
        public static final int GroupRecyclerView_group_text_color = 7;
        public static final int GroupRecyclerView_group_text_size = 8;
        public static final int SunriseSunset_lineColor = 0;
        public static final int SunriseSunset_sunColor = 1;
        public static final int SunriseSunset_timeTextColor = 2;
        public static final int SunriseSunset_timeTextSize = 3;
        public static final int[] GroupRecyclerView = {
                2130969011, 2130969012, 2130969013, 2130969014,
                2130969015, 2130969016, 2130969017, 2130969018,
                2130969019
        };
        public static final int[] SunriseSunset = {
                2130969296, 2130969958, 2130970042, 2130970043
        };
        private styleable() {}
    }

    public static final class xml {
        public static final int anythink_bk_gdt_file_path = 2132017152;
        public static final int anythink_bk_tt_file_path = 2132017153;
        public static final int backup_rules = 2132017155;
        public static final int data_extraction_rules = 2132017157;
        public static final int file_paths = 2132017158;
        public static final int network_security_config = 2132017161;
        private xml() {}
    }
}
