package com.garletra.plus;

/**
 * 资源引用类 - 用于访问项目中的资源文件（颜色、字符串、布局等）
 */
public final class R {
    private R() {
        // 私有构造函数，防止实例化
    }

    /**
     * 动画资源类
     */
    public static final class anim {
        private anim() {
            // 私有构造函数
        }

        public static final int push_bottom_in = 0x7f010033;
        public static final int push_bottom_out = 0x7f010034;
        public static final int push_up_in = 0x7f010035;
        public static final int push_up_out = 0x7f010036;
        public static final int slide_in_left = 0x7f01003b;
        public static final int slide_in_right = 0x7f01003c;
        public static final int slide_out_left = 0x7f01003d;
        public static final int slide_out_right = 0x7f01003e;
    }

    /**
     * 颜色资源类
     */
    public static final class color {
        private color() {
            // 私有构造函数
        }

        public static final int black = 0x7f050021;
        public static final int custom_black = 0x7f05005e;
        public static final int custom_blue = 0x7f05005f;
        public static final int custom_gray = 0x7f050060;
        public static final int custom_gray_bg = 0x7f050061;
        public static final int custom_gray_light = 0x7f050062;
        public static final int custom_green = 0x7f050063;
        public static final int custom_orange = 0x7f050064;
        public static final int custom_red = 0x7f050065;
        public static final int line = 0x7f05009c;
        public static final int purple_200 = 0x7f050108;
        public static final int purple_500 = 0x7f050109;
        public static final int purple_700 = 0x7f05010a;
        public static final int teal_200 = 0x7f05011a;
        public static final int teal_700 = 0x7f05011b;
        public static final int white = 0x7f050122;
    }

    /**
     * 尺寸资源类
     */
    public static final class dimen {
        private dimen() {
            // 私有构造函数
        }

        public static final int activity_horizontal_margin = 0x7f060052;
        public static final int activity_vertical_margin = 0x7f060053;
        public static final int dp_11 = 0x7f0600af;
        public static final int dp_12 = 0x7f0600b0;
        public static final int dp_13 = 0x7f0600b1;
        public static final int dp_14 = 0x7f0600b2;
        public static final int dp_16 = 0x7f0600b3;
        public static final int dp_18 = 0x7f0600b4;
        public static final int dp_20 = 0x7f0600b5;
        public static final int dp_24 = 0x7f0600b6;
        public static final int dp_28 = 0x7f0600b7;
        public static final int dp_30 = 0x7f0600b8;
        public static final int dp_32 = 0x7f0600b9;
        public static final int dp_36 = 0x7f0600ba;
        public static final int dp_48 = 0x7f0600bd;
        public static final int dp_6 = 0x7f0600be;
        public static final int dp_7 = 0x7f0600bf;
        public static final int dp_8 = 0x7f0600c0;
        public static final int dp_9 = 0x7f0600c1;
        public static final int toolbar_height = 0x7f060203;
    }

    /**
     * 可绘制资源类
     */
    public static final class drawable {
        private drawable() {
            // 私有构造函数
        }

        public static final int ic_dashboard_black_24dp = 0x7f070186;
        public static final int ic_home_black_24dp = 0x7f070187;
        public static final int ic_launcher_background = 0x7f070189;
        public static final int ic_launcher_foreground = 0x7f07018a;
        public static final int ic_notification = 0x7f07018f;
        public static final int ic_notifications_black_24dp = 0x7f070190;
        public static final int selector_checkbox_circle = 0x7f0701c7;
    }

    /**
     * ID资源类
     */
    public static final class id {
        private id() {
            // 私有构造函数
        }

        public static final int action_to_locationFragment = 0x7f08008a;
        public static final int action_to_loginFragment = 0x7f08008b;
        public static final int action_to_memberFragment = 0x7f08008c;
        public static final int action_to_mineFragment = 0x7f08008d;
        public static final int action_to_rechargeFragment = 0x7f08008e;
        public static final int action_to_tutorialFragment = 0x7f08008f;
        public static final int action_to_webFragment = 0x7f080090;
        public static final int ad_view = 0x7f080093;
        public static final int bannerView = 0x7f0800aa;
        public static final int banner_image = 0x7f0800ab;
        public static final int banner_text = 0x7f0800ac;
        public static final int ccp = 0x7f0800c1;
        public static final int error_text = 0x7f08011b;
        public static final int floatBtn = 0x7f080128;
        public static final int gl_h = 0x7f08012e;
        public static final int headerBack = 0x7f08013a;
        public static final int headerTitle = 0x7f08013b;
        public static final int homeBanner = 0x7f080142;
        public static final int homeBottomLayout = 0x7f080143;
        public static final int homeHeaderLayout = 0x7f080144;
        public static final int homeMemberAddress = 0x7f080145;
        public static final int homeMemberAvatar = 0x7f080146;
        public static final int homeMemberLayout = 0x7f080147;
        public static final int homeMemberName = 0x7f080148;
        public static final int homeMemberTime = 0x7f080149;
        public static final int host_fragment = 0x7f08014c;
        public static final int include_header = 0x7f08015d;
        public static final int include_recyclerview = 0x7f08015e;
        public static final int item_member_image = 0x7f080168;
        public static final int item_member_location = 0x7f080169;
        public static final int item_member_location_tips = 0x7f08016a;
        public static final int item_member_time = 0x7f08016b;
        public static final int item_property_name = 0x7f08016c;
        public static final int ll_empty = 0x7f080183;
        public static final int ll_error = 0x7f080184;
        public static final int ll_loading = 0x7f080185;
        public static final int loading_errorimg = 0x7f08018c;
        public static final int loading_progress = 0x7f08018d;
        public static final int loading_tips = 0x7f08018f;
        public static final int loading_view = 0x7f080190;
        public static final int locationEndTime = 0x7f080191;
        public static final int locationFragment = 0x7f080192;
        public static final int locationStartTime = 0x7f080193;
        public static final int loginFragment = 0x7f080194;
        public static final int login_secrecy_agreement = 0x7f080195;
        public static final int login_user_agreement = 0x7f080196;
        public static final int main_navigation = 0x7f080197;
        public static final int map = 0x7f08019a;
        public static final int memberFragment = 0x7f0801c2;
        public static final int mineFragment = 0x7f0801c5;
        public static final int navigation_home = 0x7f0801f2;
        public static final int phoneChoose = 0x7f08020c;
        public static final int phoneEdit = 0x7f08020d;
        public static final int phoneSubmit = 0x7f08020e;
        public static final int progressBar = 0x7f080212;
        public static final int rechargeCheck = 0x7f08021a;
        public static final int rechargeFragment = 0x7f08021b;
        public static final int rechargeRecycler = 0x7f08021c;
        public static final int recharge_item_during = 0x7f08021d;
        public static final int recharge_item_origin = 0x7f08021e;
        public static final int recharge_item_per = 0x7f08021f;
        public static final int recharge_item_price = 0x7f080220;
        public static final int recharge_item_root = 0x7f080221;
        public static final int recharge_item_tip = 0x7f080222;
        public static final int recyclerView = 0x7f080225;
        public static final int swipeRefresh = 0x7f08027a;
        public static final int textSwitcherView = 0x7f080298;
        public static final int tutorialFragment = 0x7f0802ba;
        public static final int tv_message = 0x7f0802bf;
        public static final int understand = 0x7f0802cf;
        public static final int webFragment = 0x7f0802e6;
        public static final int webcontent = 0x7f0802e8;
        public static final int welcomeBg = 0x7f0802e9;
        public static final int welcomeJoin = 0x7f0802ea;
        public static final int welcome_image = 0x7f0802eb;
    }

    /**
     * 布局资源类
     */
    public static final class layout {
        private layout() {
            // 私有构造函数
        }

        public static final int activity_main = 0x7f0b001d;
        public static final int activity_welcome = 0x7f0b001e;
        public static final int banner_itemwelcome = 0x7f0b0021;
        public static final int dialog_permission_remind = 0x7f0b0039;
        public static final int dialog_phone_input = 0x7f0b003a;
        public static final int fragment_home = 0x7f0b003c;
        public static final int fragment_login = 0x7f0b003e;
        public static final int fragment_map_location = 0x7f0b003f;
        public static final int fragment_member = 0x7f0b0040;
        public static final int fragment_mine = 0x7f0b0041;
        public static final int fragment_recharge = 0x7f0b0042;
        public static final int fragment_tutorial = 0x7f0b0043;
        public static final int fragment_web = 0x7f0b0044;
        public static final int include_header = 0x7f0b0045;
        public static final int include_recyclerview = 0x7f0b0046;
        public static final int item_member = 0x7f0b0047;
        public static final int item_recharge = 0x7f0b0048;
        public static final int item_switcher_view = 0x7f0b0049;
        public static final int layout_custom_progress_dialog_view = 0x7f0b004c;
        public static final int layout_empty = 0x7f0b004d;
        public static final int layout_error = 0x7f0b004e;
        public static final int layout_fotter_loadmore = 0x7f0b004f;
        public static final int layout_loading = 0x7f0b0051;
    }

    /**
     * 图片资源类
     */
    public static final class mipmap {
        private mipmap() {
            // 私有构造函数
        }

        public static final int bg = 0x7f0d0000;
        public static final int end_dot = 0x7f0d0001;
        public static final int fspb_tongxunlu_icon = 0x7f0d0002;
        public static final int huangguan_10 = 0x7f0d0003;
        public static final int ic_banner = 0x7f0d0004;
        public static final int ic_launcher = 0x7f0d0005;
        public static final int ic_launcher_circle = 0x7f0d0006;
        public static final int ic_launcher_round = 0x7f0d0007;
        public static final int ic_mine_header_bg = 0x7f0d0008;
        public static final int ic_right_arrow = 0x7f0d0009;
        public static final int ic_tips_image = 0x7f0d000a;
        public static final int ic_tutorial = 0x7f0d000b;
        public static final int ic_wel_1 = 0x7f0d000c;
        public static final int ic_wel_2 = 0x7f0d000d;
        public static final int ic_wel_3 = 0x7f0d000e;
        public static final int icon_add = 0x7f0d000f;
        public static final int icon_back = 0x7f0d0010;
        public static final int icon_close = 0x7f0d0011;
        public static final int icon_dingwei = 0x7f0d0012;
        public static final int icon_location = 0x7f0d0013;
        public static final int icon_mine = 0x7f0d0014;
        public static final int icon_phone = 0x7f0d0015;
        public static final int icon_pydw = 0x7f0d0016;
        public static final int icon_time = 0x7f0d0017;
        public static final int icon_yzm = 0x7f0d0018;
        public static final int jiesuo_laba_3 = 0x7f0d0019;
        public static final int jstq_card = 0x7f0d001a;
        public static final int jstq_xuanzhong_icon = 0x7f0d001b;
        public static final int jstq_xuanzhong_icon_nor = 0x7f0d001c;
        public static final int middle_dot = 0x7f0d001d;
        public static final int pbdw_add_fill = 0x7f0d001e;
        public static final int pbdw_ditu_icon = 0x7f0d001f;
        public static final int pbdw_guiji_icon = 0x7f0d0020;
        public static final int pbdw_home_tx = 0x7f0d0021;
        public static final int start_dot = 0x7f0d0022;
        public static final int yindaoye_1_photo = 0x7f0d0023;
        public static final int yindaoye_2_photo = 0x7f0d0024;
        public static final int yindaoye_3_photo = 0x7f0d0025;
        public static final int yindaoye_yuan = 0x7f0d0026;
    }

    /**
     * 导航资源类
     */
    public static final class navigation {
        private navigation() {
            // 私有构造函数
        }

        public static final int mobile_navigation = 0x7f0e0000;
    }

    /**
     * 字符串资源类
     */
    public static final class string {
        private string() {
            // 私有构造函数
        }

        public static final int app_name = 0x7f110031;
        public static final int button_allow = 0x7f110039;
        public static final int button_deny = 0x7f11003a;
        public static final int location_permission_denied = 0x7f1100a2;
        public static final int member = 0x7f1100b7;
        public static final int next = 0x7f1100dd;
        public static final int permission_location_never_ask_again = 0x7f1100ec;
        public static final int permission_rationale_location = 0x7f1100ed;
    }

    /**
     * 样式资源类
     */
    public static final class style {
        private style() {
            // 私有构造函数
        }

        public static final int Theme_LocationTracker = 0x7f1201ca;
    }

    /**
     * XML资源类
     */
    public static final class xml {
        private xml() {
            // 私有构造函数
        }

        public static final int backup_rules = 0x7f140000;
        public static final int data_extraction_rules = 0x7f140001;
    }
}
