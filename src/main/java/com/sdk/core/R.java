package com.sdk.core;

public final class R {

    public static final class style {

        public static final int AppBaseTheme = 2131361803;

        public static final int AppTheme = 2131361957;

        public static final int CustomDialog = 2131362002;

        public static final int CustomProgressDialog = 2131362003;

        public static final int Theme_splash = 2131362073;

        public static final int Translucent_Dialog = 2131362081;

        public static final int selectorDialog = 2131362154;
    }

    public static final class string {
        public static final int aeye_alive_fail = 2131230741;
        public static final int aeye_alive_success = 2131230742;
        public static final int aeye_begin_recog = 2131230743;
        public static final int aeye_camera_error = 2131230744;
        public static final int aeye_camera_notice = 2131230745;
        public static final int aeye_capture_fail = 2131230746;
        public static final int aeye_capture_success = 2131230747;
        public static final int aeye_face_blick = 2131230748;
        public static final int aeye_face_down = 2131230749;
        public static final int aeye_face_left = 2131230750;
        public static final int aeye_face_lost = 2131230751;
        public static final int aeye_face_mouth = 2131230752;
        public static final int aeye_face_no_detected = 2131230753;
        public static final int aeye_face_recog = 2131230754;
        public static final int aeye_face_right = 2131230755;
        public static final int aeye_face_shake = 2131230756;
        public static final int aeye_face_up = 2131230757;
        public static final int aeye_msg_cancel = 2131230758;
        public static final int aeye_msg_retry = 2131230759;
        public static final int aeye_pose_success = 2131230760;
        public static final int aeye_quality_bright = 2131230761;
        public static final int aeye_quality_dim = 2131230762;
        public static final int aeye_quality_fail = 2131230763;
        public static final int aeye_quality_failed = 2131230764;
        public static final int aeye_quality_far = 2131230765;
        public static final int aeye_quality_near = 2131230766;
        public static final int aeye_quality_out = 2131230767;
        public static final int aeye_quality_pass = 2131230768;
        public static final int aeye_quality_side = 2131230769;
        public static final int aeye_quality_uneven = 2131230770;
        public static final int aeye_recog_timeout = 2131230771;
        public static final int aeye_user_cancel = 2131230772;
    }

    public static final class raw {
        public static final int aeye_down = 2131165184;
        public static final int aeye_eye = 2131165185;
        public static final int aeye_face = 2131165186;
        public static final int aeye_left = 2131165187;
        public static final int aeye_mouth = 2131165188;
        public static final int aeye_right = 2131165189;
        public static final int aeye_shake = 2131165190;
        public static final int aeye_up = 2131165191;
        public static final int blinkmouth_model = 2131165192;
        public static final int facepose_model = 2131165193;
        public static final int markmodelp21v7s5 = 2131165194;
    }

    public static final class layout {
        public static final int aeye_dialog_noface = 2130968636;
        public static final int aeye_dialog_timeout = 2130968637;
        public static final int aeye_recognize = 2130968638;
    }

    public static final class id {
        public static final int faceRect = 2131558655;
        public static final int faceStatus = 2131558656;
        public static final int ivNumber = 2131558661;
        public static final int ivReturn = 2131558658;
        public static final int ivVoice = 2131558659;
        public static final int preview_view = 2131558654;
        public static final int tvCheckHint = 2131558660;
        public static final int tvEnvHint = 2131558662;
        public static final int tvRecogTimeCountdown = 2131558663;
        public static final int tvTop = 2131558657;
    }

    public static final class drawable {
        public static final int aeye_alive_bg = 2130837587;

        public static final int aeye_bg_faceok = 2130837588;

        public static final int aeye_bg_noface = 2130837589;

        public static final int aeye_hint_bg = 2130837590;

        public static final int aeye_icon_clear = 2130837591;

        public static final int aeye_icon_high = 2130837592;

        public static final int aeye_icon_light = 2130837593;

        public static final int aeye_icon_tip = 2130837594;

        public static final int aeye_num1 = 2130837595;

        public static final int aeye_num2 = 2130837596;

        public static final int aeye_num3 = 2130837597;

        public static final int aeye_num4 = 2130837598;

        public static final int aeye_num5 = 2130837599;

        public static final int aeye_num6 = 2130837600;

        public static final int aeye_return = 2130837601;

        public static final int aeye_voice_off = 2130837602;

        public static final int aeye_voice_on = 2130837603;

        public static final int ic_launcher = 2130837609;
    }

    public static final class dimen {
        public static final int hit_text_size = 2131296345;

        public static final int login = 2131296346;
    }

    public static final class color {
        public static final int black = 2131492876;

        public static final int blue = 2131492877;

        public static final int cancle_default = 2131492886;

        public static final int cancle_press = 2131492887;

        public static final int confirm_default = 2131492891;

        public static final int confirm_press = 2131492892;

        public static final int faq_bg = 2131492897;

        public static final int gray = 2131492900;

        public static final int green = 2131492901;

        public static final int help_bg = 2131492903;

        public static final int history_bg = 2131492906;

        public static final int history_list_bg = 2131492907;

        public static final int history_state_text_color = 2131492908;

        public static final int info_bg = 2131492909;

        public static final int info_button_text_color = 2131492910;

        public static final int info_whole_bg = 2131492911;

        public static final int light_blue = 2131492913;

        public static final int login_bg = 2131492914;

        public static final int login_id_desc = 2131492915;

        public static final int login_psd_error = 2131492916;

        public static final int login_title_text_color = 2131492917;

        public static final int main_bg = 2131492918;

        public static final int main_time_color = 2131492919;

        public static final int recog_bg = 2131492942;

        public static final int recog_text_color = 2131492943;

        public static final int recog_title = 2131492944;

        public static final int recog_title_bar_color = 2131492945;

        public static final int red = 2131492946;

        public static final int red_hint = 2131492947;

        public static final int text_color = 2131492959;

        public static final int title_go_back_color = 2131492960;

        public static final int title_text_color = 2131492961;

        public static final int white = 2131492963;
    }

    public static final class anim {
        public static final int aeye_anim_count = 2131034122;

        public static final int aeye_anim_tip = 2131034123;
    }

}
