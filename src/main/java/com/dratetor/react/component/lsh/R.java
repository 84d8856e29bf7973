package com.dratetor.react.component.lsh;

public final class R {
    private R() {}

    public static final class color {
        public static final int bjmgf_sdk_laoshuhui_button_blue = 2131034165;
        public static final int bjmgf_sdk_laoshuhui_dark_gray = 2131034166;
        public static final int bjmgf_sdk_laoshuhui_dark_red = 2131034167;
        public static final int bjmgf_sdk_laoshuhui_gap_gray = 2131034168;
        public static final int bjmgf_sdk_laoshuhui_light_gray = 2131034169;
        public static final int bjmgf_sdk_laoshuhui_orange = 2131034170;
        public static final int bjmgf_sdk_laoshuhui_splash_login_color = 2131034171;
        public static final int bjmgf_sdk_laoshuhui_text_hint_black = 2131034172;
        public static final int bjmgf_sdk_laoshuhui_text_invitecode_blue = 2131034173;
        public static final int bjmgf_sdk_laoshuhui_text_light_gray = 2131034174;
        public static final int bjmgf_sdk_laoshuhui_transparent = 2131034175;
        public static final int bjmgf_sdk_laoshuhui_white = 2131034176;

        private color() {}
    }

    public static final class dimen {
        public static final int bjmgf_sdk_laoshuhui_attach_iamge_size = 2131099758;
        public static final int bjmgf_sdk_laoshuhui_font_size10 = 2131099759;
        public static final int bjmgf_sdk_laoshuhui_font_size12 = 2131099760;
        public static final int bjmgf_sdk_laoshuhui_font_size13 = 2131099761;
        public static final int bjmgf_sdk_laoshuhui_font_size14 = 2131099762;
        public static final int bjmgf_sdk_laoshuhui_font_size16 = 2131099763;
        public static final int bjmgf_sdk_laoshuhui_font_size17 = 2131099764;
        public static final int bjmgf_sdk_laoshuhui_font_size18 = 2131099765;
        public static final int bjmgf_sdk_laoshuhui_font_size20 = 2131099766;
        public static final int bjmgf_sdk_laoshuhui_font_size24 = 2131099767;
        public static final int bjmgf_sdk_laoshuhui_font_size30 = 2131099768;
        public static final int bjmgf_sdk_laoshuhui_margin0 = 2131099769;
        public static final int bjmgf_sdk_laoshuhui_margin1 = 2131099770;
        public static final int bjmgf_sdk_laoshuhui_margin10 = 2131099771;
        public static final int bjmgf_sdk_laoshuhui_margin12 = 2131099772;
        public static final int bjmgf_sdk_laoshuhui_margin12_5 = 2131099773;
        public static final int bjmgf_sdk_laoshuhui_margin13 = 2131099774;
        public static final int bjmgf_sdk_laoshuhui_margin15 = 2131099775;
        public static final int bjmgf_sdk_laoshuhui_margin16 = 2131099776;
        public static final int bjmgf_sdk_laoshuhui_margin18 = 2131099777;
        public static final int bjmgf_sdk_laoshuhui_margin18_3 = 2131099778;
        public static final int bjmgf_sdk_laoshuhui_margin2 = 2131099779;
        public static final int bjmgf_sdk_laoshuhui_margin20 = 2131099780;
        public static final int bjmgf_sdk_laoshuhui_margin25 = 2131099781;
        public static final int bjmgf_sdk_laoshuhui_margin3 = 2131099782;
        public static final int bjmgf_sdk_laoshuhui_margin30 = 2131099783;
        public static final int bjmgf_sdk_laoshuhui_margin36 = 2131099784;
        public static final int bjmgf_sdk_laoshuhui_margin37 = 2131099785;
        public static final int bjmgf_sdk_laoshuhui_margin4 = 2131099786;
        public static final int bjmgf_sdk_laoshuhui_margin40 = 2131099787;
        public static final int bjmgf_sdk_laoshuhui_margin5 = 2131099788;
        public static final int bjmgf_sdk_laoshuhui_margin50 = 2131099789;
        public static final int bjmgf_sdk_laoshuhui_margin6 = 2131099790;
        public static final int bjmgf_sdk_laoshuhui_margin60 = 2131099791;
        public static final int bjmgf_sdk_laoshuhui_margin7 = 2131099792;
        public static final int bjmgf_sdk_laoshuhui_margin8 = 2131099793;
        public static final int bjmgf_sdk_laoshuhui_margin9 = 2131099794;
        public static final int bjmgf_sdk_laoshuhui_padding10 = 2131099795;
        public static final int bjmgf_sdk_laoshuhui_reset_button_width = 2131099796;
        public static final int bjmgf_sdk_laoshuhui_user_head_icon_size = 2131099797;
        public static final int bjmgf_sdk_laoshuhui_user_head_icon_small_size = 2131099798;
        public static final int bjmgf_sdk_margin_minus2 = 2131099827;

        private dimen() {}
    }

    public static final class drawable {
        public static final int bjmgf_sdk_laoshuhui_bg = 2130837759;
        public static final int bjmgf_sdk_laoshuhui_dialog_btn_blue_normal = 2130837760;
        public static final int bjmgf_sdk_laoshuhui_dialog_btn_blue_pressed = 2130837761;
        public static final int bjmgf_sdk_laoshuhui_dialog_btn_blue_selector = 2130837762;
        public static final int bjmgf_sdk_laoshuhui_edittext_focused = 2130837763;
        public static final int bjmgf_sdk_laoshuhui_edittext_normal = 2130837764;
        public static final int bjmgf_sdk_laoshuhui_edittext_selector = 2130837765;
        public static final int bjmgf_sdk_laoshuhui_facebook_share = 2130837766;
        public static final int bjmgf_sdk_laoshuhui_line_share = 2130837767;

        private drawable() {}
    }

    public static final class style {
        public static final int bjmgf_sdk_laoshuhui_Dialog = 2131231123;

        private style() {}
    }

    public static final class id {
        public static final int bjmgf_sdk_laoshuhui_dialog_root = 2131296627;
        public static final int bjmgf_sdk_laoshuhui_inviteDialogLlId = 2131296628;
        public static final int bjmgf_sdk_laoshuhui_invite_dialog_base = 2131296629;
        public static final int bjmgf_sdk_laoshuhui_invite_dialog_commit_btn = 2131296630;
        public static final int bjmgf_sdk_laoshuhui_invite_dialog_facebook_btn = 2131296631;
        public static final int bjmgf_sdk_laoshuhui_invite_dialog_info_str = 2131296632;
        public static final int bjmgf_sdk_laoshuhui_invite_dialog_input = 2131296633;
        public static final int bjmgf_sdk_laoshuhui_invite_dialog_line_btn = 2131296634;
        public static final int bjmgf_sdk_laoshuhui_invite_dialog_minecode_str = 2131296635;
        public static final int bjmgf_sdk_laoshuhui_invite_dialog_share_view = 2131296636;
        public static final int bjmgf_sdk_laoshuhui_invite_dialog_shareto_str = 2131296637;
        public static final int bjmgf_sdk_laoshuhui_prize_dialog_codeinput = 2131296638;
        public static final int bjmgf_sdk_laoshuhui_prize_dialog_getprize_btn = 2131296639;
        public static final int bjmgf_sdk_laoshuhui_prize_dialog_prizeShow = 2131296640;
        public static final int bjmgf_sdk_laoshuhui_prize_dialog_prizeShow_btn = 2131296641;
        public static final int bjmgf_sdk_laoshuhui_prize_gotInviteNum = 2131296642;
        public static final int bjmgf_sdk_laoshuhui_prize_gotInvite_text = 2131296643;
        public static final int bjmgf_sdk_laoshuhui_prize_gotInvite_text2 = 2131296644;
        public static final int ft_laoshuhui_sdk_prizeDialogLlId = 2131297036;

        private id() {}
    }

    public static final class layout {
        public static final int bjmgf_sdk_laoshuhui_dialog = 2130968652;
        public static final int bjmgf_sdk_laoshuhui_invite_page = 2130968653;
        public static final int bjmgf_sdk_laoshuhui_prize_page = 2130968654;

        private layout() {}
    }

    public static final class string {
        public static final int bjmgf_sdk_laoshuhui_dock_needlogin = 2131165548;
        public static final int bjmgf_sdk_laoshuhui_invite_addInvite = 2131165549;
        public static final int bjmgf_sdk_laoshuhui_invite_addInvite_input_code = 2131165550;
        public static final int bjmgf_sdk_laoshuhui_invite_addInvite_input_disvisibility = 2131165551;
        public static final int bjmgf_sdk_laoshuhui_invite_clipboard = 2131165552;
        public static final int bjmgf_sdk_laoshuhui_invite_dialog_commit_btn = 2131165553;
        public static final int bjmgf_sdk_laoshuhui_invite_dialog_info = 2131165554;
        public static final int bjmgf_sdk_laoshuhui_invite_dialog_knowmore = 2131165555;
        public static final int bjmgf_sdk_laoshuhui_invite_dialog_shareto = 2131165556;
        public static final int bjmgf_sdk_laoshuhui_invite_force = 2131165557;
        public static final int bjmgf_sdk_laoshuhui_invite_invite_self = 2131165558;
        public static final int bjmgf_sdk_laoshuhui_invite_invitecode_null = 2131165559;
        public static final int bjmgf_sdk_laoshuhui_invite_more_click = 2131165560;
        public static final int bjmgf_sdk_laoshuhui_invite_need_line = 2131165561;
        public static final int bjmgf_sdk_laoshuhui_invite_singleInviteCode = 2131165562;
        public static final int bjmgf_sdk_laoshuhui_prize_addInvite = 2131165563;
        public static final int bjmgf_sdk_laoshuhui_prize_getPrize = 2131165564;
        public static final int bjmgf_sdk_laoshuhui_prize_gotInvite = 2131165565;
        public static final int bjmgf_sdk_laoshuhui_prize_gotInvite_2 = 2131165566;
        public static final int bjmgf_sdk_laoshuhui_prize_gotPrize = 2131165567;
        public static final int bjmgf_sdk_laoshuhui_prize_input_code = 2131165568;
        public static final int bjmgf_sdk_laoshuhui_prize_notReached = 2131165569;
        public static final int bjmgf_sdk_laoshuhui_trychange_restart = 2131165570;
        public static final int bjmgf_sdk_laoshuhui_warn_cancel = 2131165571;
        public static final int app_name = 2131165186;

        private string() {}
    }

    public static final class xml {
        public static final int update_provider_paths = 2131951621;

        private xml() {}
    }
}
