package com.priletec.activities;

public final class R {

    public static final class color {
        public static final int aliceblue = 2131623944;
        public static final int android_bg = 2131623945;
        public static final int antiquewhite = 2131623946;
        public static final int aqua = 2131623947;
        public static final int aquamarine = 2131623948;
        public static final int azure = 2131623949;
        public static final int beige = 2131623958;
        public static final int bisque = 2131623965;
        public static final int black = 2131623966;
        public static final int blanchedalmond = 2131623967;
        public static final int blue = 2131623968;
        public static final int blueviolet = 2131623969;
        public static final int brown = 2131623978;
        public static final int burlywood = 2131623981;
        public static final int cadetblue = 2131623984;
        public static final int canarylightyellow = 2131623985;
        public static final int cardview_dark_background = 2131623986;
        public static final int cardview_light_background = 2131623987;
        public static final int cardview_shadow_end_color = 2131623988;
        public static final int cardview_shadow_start_color = 2131623989;
        public static final int chartreuse = 2131623990;
        public static final int chocolate = 2131623991;
        public static final int coral = 2131623996;
        public static final int cornflowerblue = 2131623997;
        public static final int cornsilk = 2131623998;
        public static final int crimson = 2131623999;
        public static final int cyan = 2131624021;
        public static final int darkblue = 2131624022;
        public static final int darkcyan = 2131624023;
        public static final int darkgoldenrod = 2131624024;
        public static final int darkgray = 2131624025;
        public static final int darkgreen = 2131624026;
        public static final int darkgrey = 2131624027;
        public static final int darkkhaki = 2131624028;
        public static final int darkmagenta = 2131624029;
        public static final int darkolivegreen = 2131624030;
        public static final int darkorange = 2131624031;
        public static final int darkorchid = 2131624032;
        public static final int darkred = 2131624033;
        public static final int darksalmon = 2131624034;
        public static final int darkseagreen = 2131624035;
        public static final int darkslateblue = 2131624036;
        public static final int darkslategray = 2131624037;
        public static final int darkslategrey = 2131624038;
        public static final int darkturquoise = 2131624039;
        public static final int darkviolet = 2131624040;
        public static final int deeppink = 2131624041;
        public static final int deepskyblue = 2131624042;
        public static final int dimgray = 2131624058;
        public static final int dimgrey = 2131624059;
        public static final int dodgerblue = 2131624060;
        public static final int firebrick = 2131624061;
        public static final int floralwhite = 2131624062;
        public static final int forestgreen = 2131624065;
        public static final int fuchsia = 2131624066;
        public static final int gainsboro = 2131624067;
        public static final int ghostwhite = 2131624068;
        public static final int gold = 2131624069;
        public static final int goldenrod = 2131624070;
        public static final int gray = 2131624073;
        public static final int green = 2131624074;
        public static final int greenyellow = 2131624075;
        public static final int grey = 2131624076;
        public static final int honeydew = 2131624081;
        public static final int hotpink = 2131624082;
        public static final int indianred = 2131624085;
        public static final int indigo = 2131624086;
        public static final int ivory = 2131624087;
        public static final int khaki = 2131624088;
        public static final int lavender = 2131624089;
        public static final int lavenderblush = 2131624090;
        public static final int lawngreen = 2131624091;
        public static final int lemonchiffon = 2131624092;
        public static final int lightblue = 2131624093;
        public static final int lightcoral = 2131624094;
        public static final int lightcyan = 2131624095;
        public static final int lightgoldenrodyellow = 2131624096;
        public static final int lightgray = 2131624097;
        public static final int lightgreen = 2131624098;
        public static final int lightgrey = 2131624099;
        public static final int lightpink = 2131624100;
        public static final int lightsalmon = 2131624101;
        public static final int lightseagreen = 2131624102;
        public static final int lightskyblue = 2131624103;
        public static final int lightslategray = 2131624104;
        public static final int lightslategrey = 2131624105;
        public static final int lightsteelblue = 2131624106;
        public static final int lightyellow = 2131624107;
        public static final int lime = 2131624108;
        public static final int limegreen = 2131624109;
        public static final int linen = 2131624110;
        public static final int magenta = 2131624111;
        public static final int maroon = 2131624112;
        public static final int mediumaquamarine = 2131624125;
        public static final int mediumblue = 2131624126;
        public static final int mediumorchid = 2131624127;
        public static final int mediumpurple = 2131624128;
        public static final int mediumseagreen = 2131624129;
        public static final int mediumslateblue = 2131624130;
        public static final int mediumspringgreen = 2131624131;
        public static final int mediumturquoise = 2131624132;
        public static final int mediumvioletred = 2131624133;
        public static final int midnightblue = 2131624134;
        public static final int mintcream = 2131624135;
        public static final int mistyrose = 2131624137;
        public static final int moccasin = 2131624138;
        public static final int navajowhite = 2131624139;
        public static final int navy = 2131624140;
        public static final int oldlace = 2131624154;
        public static final int olive = 2131624155;
        public static final int olivedrab = 2131624156;
        public static final int orange = 2131624157;
        public static final int orangered = 2131624158;
        public static final int orchid = 2131624159;
        public static final int palegoldenrod = 2131624160;
        public static final int palegreen = 2131624161;
        public static final int paleturquoise = 2131624162;
        public static final int palevioletred = 2131624163;
        public static final int papayawhip = 2131624164;
        public static final int peachpuff = 2131624165;
        public static final int peru = 2131624166;
        public static final int pink = 2131624167;
        public static final int plum = 2131624168;
        public static final int possible_result_points = 2131624169;
        public static final int powderblue = 2131624170;
        public static final int purple = 2131624181;
        public static final int red = 2131624183;
        public static final int result_view = 2131624184;
        public static final int rosybrown = 2131624187;
        public static final int royalblue = 2131624188;
        public static final int saddlebrown = 2131624189;
        public static final int salmon = 2131624190;
        public static final int sandybrown = 2131624191;
        public static final int seagreen = 2131624192;
        public static final int seashell = 2131624193;
        public static final int sienna = 2131624198;
        public static final int silver = 2131624199;
        public static final int skyblue = 2131624200;
        public static final int slateblue = 2131624201;
        public static final int slategray = 2131624202;
        public static final int slategrey = 2131624203;
        public static final int snow = 2131624204;
        public static final int springgreen = 2131624205;
        public static final int steelblue = 2131624206;
        public static final int tan = 2131624212;
        public static final int teal = 2131624213;
        public static final int thistle = 2131624214;
        public static final int tomato = 2131624216;
        public static final int trans_white = 2131624217;
        public static final int transparent = 2131624218;
        public static final int transparent_background = 2131624219;
        public static final int transparent_background_black = 2131624220;
        public static final int turquoise = 2131624221;
        public static final int viewfinder_mask = 2131624222;
        public static final int violet = 2131624223;
        public static final int wheat = 2131624224;
        public static final int white = 2131624225;
        public static final int whitesmoke = 2131624226;
        public static final int yellow = 2131624227;
    }

    public static final class dimen {
        public static final int activity_horizontal_margin = 2131296256;
    }

    public static final class drawable {
        public static final int ic_launcher = 2130837701;
        public static final int mm_title_back_btn = 2130837786;
        public static final int mm_title_back_focused = 2130837787;
        public static final int mm_title_back_normal = 2130837788;
        public static final int mm_title_back_pressed = 2130837789;
        public static final int mmtitle_bg_alpha = 2130837790;
        public static final int popupmsg_bg = 2130837803;
        public static final int shape_dialog_bg = 2130837834;
    }

    public static final class id {
        public static final int about_version_code = 2131689476;
        public static final int auto_focus = 2131689481;
        public static final int button_back = 2131689673;
        public static final int decode = 2131689482;
        public static final int decode_failed = 2131689483;
        public static final int decode_succeeded = 2131689484;
        public static final int encode_failed = 2131689485;
        public static final int encode_succeeded = 2131689486;
        public static final int gridview = 2131689487;
        public static final int include1 = 2131689621;
        public static final int launch_product_query = 2131689492;
        public static final int preview_view = 2131689619;
        public static final int quit = 2131689495;
        public static final int restart_preview = 2131689496;
        public static final int return_scan_result = 2131689497;
        public static final int search_book_contents_failed = 2131689498;
        public static final int search_book_contents_succeeded = 2131689499;
        public static final int split = 2131689500;
        public static final int textview_title = 2131689674;
        public static final int viewfinder_view = 2131689620;
        public static final int webview = 2131689508;
        public static final int action_settings = 2131690153;
    }

    public static final class layout {
        public static final int activity_capture = 2130968603;
        public static final int activity_main = 2130968607;
        public static final int activity_title = 2130968615;
    }

    public static final class menu {
        public static final int main = 2131755008;
    }

    public static final class raw {
        public static final int beep = 2131230720;
        public static final int realm_properties = 2131230721;
    }

    public static final class string {
        public static final int app_name = 2131361857;
        public static final int hello_world = 2131361876;
        public static final int menu_settings = 2131361882;
        public static final int scan_text = 2131361897;
    }

    public static final class style {
        public static final int AppBaseTheme = 2131427340;
    }
}
