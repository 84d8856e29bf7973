package com.sdk.string;

public final class R {
	private R() {}

	public final static class string {
        public static final int ko_permission_wait_msg = 0x7F0705D1;
        public static final int ko_permission_wait_no = 0x7F0705D2;
        public static final int ko_permission_wait_open = 0x7F0705D3;
        public static final int ko_permission_tip_msg = 0x7F0705CF;
        public static final int ko_permission_tip_ok = 0x7F0705D0;
        public static final int ko_permission_guide_msg_phone = 0x7F0705CD;
        public static final int ko_permission_guide_msg_sdcard = 0x7F0705CE;
        public static final int ko_permission_guide_agree = 0x7F0705CB;
        public static final int ko_permission_guide_exitGame = 0x7F0705CC;

		public static final int cn_permission_wait_msg = 0x7F07028A;
		public static final int cn_permission_wait_no = 0x7F07028B;
		public static final int cn_permission_wait_open = 0x7F07028C;
		public static final int cn_permission_tip_msg = 0x7F070287;
		public static final int cn_permission_tip_msg_with_phone = 0x7F070288;
		public static final int cn_permission_tip_ok = 0x7F070289;
		public static final int cn_permission_guide_msg_phone = 0x7F070285;
		public static final int cn_permission_guide_msg_sdcard = 0x7F070286;
		public static final int cn_permission_guide_agree = 0x7F070283;
		public static final int cn_permission_guide_exitGame = 0x7F070284;

		public static final int th_permission_wait_msg = 0x7F0706CF;
		public static final int th_permission_wait_no = 0x7F0706D0;
		public static final int th_permission_wait_open = 0x7F0706D1;
		public static final int th_permission_tip_msg = 0x7F0706CD;
		public static final int th_permission_tip_ok = 0x7F0706CE;
		public static final int th_permission_guide_msg_phone = 0x7F0706CB;
		public static final int th_permission_guide_msg_sdcard = 0x7F0706CC;
		public static final int th_permission_guide_agree = 0x7F0706C9;
		public static final int th_permission_guide_exitGame = 0x7F0706CA;

		public static final int mo_permission_wait_msg = 0x7F07064C;
		public static final int mo_permission_wait_no = 0x7F07064D;
		public static final int mo_permission_wait_open = 0x7F07064E;
		public static final int mo_permission_tip_msg = 0x7F07064A;
		public static final int mo_permission_tip_ok = 0x7F07064B;
		public static final int mo_permission_guide_msg_phone = 0x7F070648;
		public static final int mo_permission_guide_msg_sdcard = 0x7F070649;
		public static final int mo_permission_guide_agree = 0x7F070646;
		public static final int mo_permission_guide_exitGame = 0x7F070647;

		public static final int kr_permission_wait_msg = 0x7F070604;
		public static final int kr_permission_wait_no = 0x7F070605;
		public static final int kr_permission_wait_open = 0x7F070606;
		public static final int kr_permission_tip_msg = 0x7F070602;
		public static final int kr_permission_tip_ok = 0x7F070603;
		public static final int kr_permission_guide_msg_phone = 0x7F070600;
		public static final int kr_permission_guide_msg_sdcard = 0x7F070601;
		public static final int kr_permission_guide_agree = 0x7F0705FE;
		public static final int kr_permission_guide_exitGame = 0x7F0705FF;

		public static final int jp_permission_wait_msg = 0x7F07058E;
		public static final int jp_permission_wait_no = 0x7F07058F;
		public static final int jp_permission_wait_open = 0x7F070590;
		public static final int jp_permission_tip_msg = 0x7F07058C;
		public static final int jp_permission_tip_ok = 0x7F07058D;
		public static final int jp_permission_guide_msg_phone = 0x7F07058A;
		public static final int jp_permission_guide_msg_sdcard = 0x7F07058B;
		public static final int jp_permission_guide_agree = 0x7F070588;
		public static final int jp_permission_guide_exitGame = 0x7F070589;

		public static final int vi_permission_wait_msg = 0x7F0707D0;
		public static final int vi_permission_wait_no = 0x7F0707D1;
		public static final int vi_permission_wait_open = 0x7F0707D2;
		public static final int vi_permission_tip_msg = 0x7F0707CE;
		public static final int vi_permission_tip_ok = 0x7F0707CF;
		public static final int vi_permission_guide_msg_phone = 0x7F0707CC;
		public static final int vi_permission_guide_msg_sdcard = 0x7F0707CD;
		public static final int vi_permission_guide_agree = 0x7F0707CA;
		public static final int vi_permission_guide_exitGame = 0x7F0707CB;

		public static final int fr_permission_wait_msg = 0x7F070392;
		public static final int fr_permission_wait_no = 0x7F070393;
		public static final int fr_permission_wait_open = 0x7F070394;
		public static final int fr_permission_tip_msg = 0x7F070390;
		public static final int fr_permission_tip_ok = 0x7F070391;
		public static final int fr_permission_guide_msg_phone = 0x7F07038E;
		public static final int fr_permission_guide_msg_sdcard = 0x7F07038F;
		public static final int fr_permission_guide_agree = 0x7F07038C;
		public static final int fr_permission_guide_exitGame = 0x7F07038D;

		public static final int tw_permission_wait_msg = 0x7F070728;
		public static final int tw_permission_wait_no = 0x7F070729;
		public static final int tw_permission_wait_open = 0x7F07072A;
		public static final int tw_permission_tip_msg = 0x7F070726;
		public static final int tw_permission_tip_ok = 0x7F070727;
		public static final int tw_permission_guide_msg_phone = 0x7F070724;
		public static final int tw_permission_guide_msg_sdcard = 0x7F070725;
		public static final int tw_permission_guide_agree = 0x7F070722;
		public static final int tw_permission_guide_exitGame = 0x7F070723;

		public static final int us_permission_wait_msg = 0x7F070792;
		public static final int us_permission_wait_no = 0x7F070793;
		public static final int us_permission_wait_open = 0x7F070794;
		public static final int us_permission_tip_msg = 0x7F070790;
		public static final int us_permission_tip_ok = 0x7F070791;
		public static final int us_permission_guide_msg_phone = 0x7F07078E;
		public static final int us_permission_guide_msg_sdcard = 0x7F07078F;
		public static final int us_permission_guide_agree = 0x7F07078C;
		public static final int us_permission_guide_exitGame = 0x7F07078D;

		public static final int de_permission_wait_msg = 0x7F0702FD;
		public static final int de_permission_wait_no = 0x7F0702FE;
		public static final int de_permission_wait_open = 0x7F0702FF;
		public static final int de_permission_tip_msg = 0x7F0702FB;
		public static final int de_permission_tip_ok = 0x7F0702FC;
		public static final int de_permission_guide_msg_phone = 0x7F0702F9;
		public static final int de_permission_guide_msg_sdcard = 0x7F0702FA;
		public static final int de_permission_guide_agree = 0x7F0702F7;
		public static final int de_permission_guide_exitGame = 0x7F0702F8;

		public static final int hk_permission_wait_msg = 0x7F070537;
		public static final int hk_permission_wait_no = 0x7F070538;
		public static final int hk_permission_wait_open = 0x7F070539;
		public static final int hk_permission_tip_msg = 0x7F070535;
		public static final int hk_permission_tip_ok = 0x7F070536;
		public static final int hk_permission_guide_msg_phone = 0x7F070533;
		public static final int hk_permission_guide_msg_sdcard = 0x7F070534;
		public static final int hk_permission_guide_agree = 0x7F070531;
		public static final int hk_permission_guide_exitGame = 0x7F070532;

		public static final int ja_permission_wait_msg = 0x7F07055E;
		public static final int ja_permission_wait_no = 0x7F07055F;
		public static final int ja_permission_wait_open = 0x7F070560;
		public static final int ja_permission_tip_msg = 0x7F07055C;
		public static final int ja_permission_tip_ok = 0x7F07055D;
		public static final int ja_permission_guide_msg_phone = 0x7F07055A;
		public static final int ja_permission_guide_msg_sdcard = 0x7F07055B;
		public static final int ja_permission_guide_agree = 0x7F070558;
		public static final int ja_permission_guide_exitGame = 0x7F070559;


		//languages
        public static final int kr_btn_cancel = 0x7f0705d4;
        public static final int kr_btn_check_msg_result = 0x7f0705d5;
        public static final int kr_btn_start = 0x7f0705d6;
        public static final int kr_check_index = 0x7f0705d8;
        public static final int kr_check_result_title = 0x7f0705d9;
        public static final int kr_check_result_title1 = 0x7f0705da;
        public static final int kr_desc_1 = 0x7f0705dd;
        public static final int kr_ed_text_error = 0x7f0705df;
        public static final int kr_ed_text_hint = 0x7f0705e0;
        public static final int kr_network_title = 0x7f0705f5;
        public static final int kr_no_network_msg = 0x7f0705f6;
        public static final int kr_network_failed = 0x7f0705f3;
        public static final int kr_network_ok = 0x7f0705f4;
        public static final int kr_mail = 0x7f0705f1;
        public static final int kr_txt_result_b = 0x7f070613;
        public static final int kr_txt_result_e = 0x7f070614;
        public static final int kr_txt_result_p = 0x7f070615;
        public static final int kr_look_result_title = 0x7f0705f0;
        public static final int kr_update_desc = 0x7f07061e;
        public static final int kr_update_failed = 0x7f070620;
        public static final int kr_update_success = 0x7f070621;
        public static final int kr_update_error = 0x7f07061f;

		/**-----------------隐私数据协议start--------------- */
		public static final int kr_yc_private_policy_agree = 0x7f070622;
		public static final int kr_yc_private_policy_cancel = 0x7f070623;
		public static final int kr_yc_private_policy_content = 0x7f070624;
		public static final int kr_yc_private_policy_decline = 0x7f070625;
		public static final int kr_yc_private_policy_sure = 0x7f070626;
		public static final int kr_yc_private_policy_twice_sure_content = 0x7f070627;
		public static final int kr_yc_private_policy_twice_sure_title = 0x7f070628;

		public static final int cn_yc_private_policy_agree = 0x7F0702AB;
		public static final int cn_yc_private_policy_cancel = 0x7F0702AC;
		public static final int cn_yc_private_policy_content = 0x7F0702AD;
		public static final int cn_yc_private_policy_decline = 0x7F0702AE;
		public static final int cn_yc_private_policy_sure = 0x7F0702AF;
		public static final int cn_yc_private_policy_twice_sure_content = 0x7F0702B0;
		public static final int cn_yc_private_policy_twice_sure_title = 0x7F0702B1;

		public static final int us_yc_private_policy_agree = 0x7F0707B4;
		public static final int us_yc_private_policy_cancel = 0x7F0707B5;
		public static final int us_yc_private_policy_content = 0x7F0707B6;
		public static final int us_yc_private_policy_decline = 0x7F0707B7;
		public static final int us_yc_private_policy_sure = 0x7F0707B8;
		public static final int us_yc_private_policy_twice_sure_content = 0x7F0707B9;
		public static final int us_yc_private_policy_twice_sure_title = 0x7F0707BA;

		public static final int jp_yc_private_policy_agree = 0x7F0705AC;
		public static final int jp_yc_private_policy_cancel = 0x7F0705AD;
		public static final int jp_yc_private_policy_content = 0x7F0705AE;
		public static final int jp_yc_private_policy_decline = 0x7F0705AF;
		public static final int jp_yc_private_policy_sure = 0x7F0705B0;
		public static final int jp_yc_private_policy_twice_sure_content = 0x7F0705B1;
		public static final int jp_yc_private_policy_twice_sure_title = 0x7F0705B2;

		public static final int tw_yc_private_policy_agree = 0x7F070746;
		public static final int tw_yc_private_policy_cancel = 0x7F070747;
		public static final int tw_yc_private_policy_content = 0x7F070748;
		public static final int tw_yc_private_policy_decline = 0x7F070749;
		public static final int tw_yc_private_policy_sure = 0x7F07074A;
		public static final int tw_yc_private_policy_twice_sure_content = 0x7F07074B;
		public static final int tw_yc_private_policy_twice_sure_title = 0x7F07074C;

		public static final int en_yc_private_policy_agree = 0x7F070358;
		public static final int en_yc_private_policy_cancel = 0x7F070359;
		public static final int en_yc_private_policy_content = 0x7F07035A;
		public static final int en_yc_private_policy_decline = 0x7F07035B;
		public static final int en_yc_private_policy_sure = 0x7F07035C;
		public static final int en_yc_private_policy_twice_sure_content = 0x7F07035D;
		public static final int en_yc_private_policy_twice_sure_title = 0x7F07035E;
		/**-----------------隐私数据协议end--------------- */

		public static final int cn_yc_update_opentype = 0x7F0702BB;
		public static final int cn_yc_update_download_url_error = 0x7F0702B7;
		public static final int cn_yc_update_autoupdate_failed = 0x7F0702B2;
		public static final int cn_yc_update_button1 = 0x7F0702B3;
		public static final int cn_yc_update_button2 = 0x7F0702B4;
		public static final int cn_yc_update_connected_timeout = 0x7F0702B5;
		public static final int cn_yc_update_desc = 0x7F0702B6;
		public static final int cn_yc_update_error_button1 = 0x7F0702B8;
		public static final int cn_yc_update_error_button2 = 0x7F0702B9;
		public static final int cn_yc_update_error_desc = 0x7F0702BA;
		public static final int cn_yc_update_title = 0x7F0702BC;
		public static final int cn_yc_update_working = 0x7F0702BD;

		public static final int de_yc_update_autoupdate_failed = 0x7f070307;
		public static final int de_yc_update_button1 = 0x7f070308;
		public static final int de_yc_update_button2 = 0x7f070309;
		public static final int de_yc_update_connected_timeout = 0x7f07030a;
		public static final int de_yc_update_desc = 0x7f07030b;
		public static final int de_yc_update_download_url_error = 0x7f07030c;
		public static final int de_yc_update_error_button1 = 0x7f07030d;
		public static final int de_yc_update_error_button2 = 0x7f07030e;
		public static final int de_yc_update_error_desc = 0x7f07030f;
		public static final int de_yc_update_opentype = 0x7f070310;
		public static final int de_yc_update_title = 0x7f070311;
		public static final int de_yc_update_working = 0x7f070312;

		public static final int en_yc_update_autoupdate_failed = 0x7f07035f;
		public static final int en_yc_update_button1 = 0x7f070360;
		public static final int en_yc_update_button2 = 0x7f070361;
		public static final int en_yc_update_connected_timeout = 0x7f070362;
		public static final int en_yc_update_desc = 0x7f070363;
		public static final int en_yc_update_download_url_error = 0x7f070364;
		public static final int en_yc_update_error_button1 = 0x7f070365;
		public static final int en_yc_update_error_button2 = 0x7f070366;
		public static final int en_yc_update_error_desc = 0x7f070367;
		public static final int en_yc_update_opentype = 0x7f070368;
		public static final int en_yc_update_title = 0x7f070369;
		public static final int en_yc_update_working = 0x7f07036a;

		public static final int fr_yc_update_autoupdate_failed = 0x7f07039c;
		public static final int fr_yc_update_button1 = 0x7f07039d;
		public static final int fr_yc_update_button2 = 0x7f07039e;
		public static final int fr_yc_update_connected_timeout = 0x7f07039f;
		public static final int fr_yc_update_desc = 0x7f0703a0;
		public static final int fr_yc_update_download_url_error = 0x7f0703a1;
		public static final int fr_yc_update_error_button1 = 0x7f0703a2;
		public static final int fr_yc_update_error_button2 = 0x7f0703a3;
		public static final int fr_yc_update_error_desc = 0x7f0703a4;
		public static final int fr_yc_update_opentype = 0x7f0703a5;
		public static final int fr_yc_update_title = 0x7f0703a6;
		public static final int fr_yc_update_working = 0x7f0703a7;

		public static final int kr_yc_update_autoupdate_failed = 0x7f070629;
		public static final int kr_yc_update_button1 = 0x7f07062a;
		public static final int kr_yc_update_button2 = 0x7f07062b;
		public static final int kr_yc_update_connected_timeout = 0x7f07062c;
		public static final int kr_yc_update_desc = 0x7f07062d;
		public static final int kr_yc_update_download_url_error = 0x7f07062e;

		public static final int th_yc_update_autoupdate_failed = 0x7f0706e6;
		public static final int th_yc_update_button1 = 0x7f0706e7;
		public static final int th_yc_update_button2 = 0x7f0706e8;
		public static final int th_yc_update_connected_timeout = 0x7f0706e9;
		public static final int th_yc_update_desc = 0x7f0706ea;
		public static final int th_yc_update_download_url_error = 0x7f0706eb;

		public static final int vn_yc_update_autoupdate_failed = 0x7f0707fa;
		public static final int vn_yc_update_button1 = 0x7f0707fb;
		public static final int vn_yc_update_button2 = 0x7f0707fc;
		public static final int vn_yc_update_connected_timeout = 0x7f0707fd;
		public static final int vn_yc_update_desc = 0x7f0707fe;
		public static final int vn_yc_update_download_url_error = 0x7f0707ff;

		public static final int hk_yc_update_autoupdate_failed = 0x7f07053a;
		public static final int hk_yc_update_button1 = 0x7f07053b;
		public static final int hk_yc_update_button2 = 0x7f07053c;
		public static final int hk_yc_update_connected_timeout = 0x7f07053d;
		public static final int hk_yc_update_desc = 0x7f07053e;
		public static final int hk_yc_update_download_url_error = 0x7f07053f;

		public static final int jp_yc_update_autoupdate_failed = 0x7f0705b3;
		public static final int jp_yc_update_button1 = 0x7f0705b4;
		public static final int jp_yc_update_button2 = 0x7f0705b5;
		public static final int jp_yc_update_connected_timeout = 0x7f0705b6;
		public static final int jp_yc_update_desc = 0x7f0705b7;
		public static final int jp_yc_update_download_url_error = 0x7f0705b8;
		public static final int jp_yc_update_error_button1 = 0x7f0705b9;
		public static final int jp_yc_update_error_button2 = 0x7f0705ba;
		public static final int jp_yc_update_error_desc = 0x7f0705bb;
		public static final int jp_yc_update_opentype = 0x7f0705bc;
		public static final int jp_yc_update_title = 0x7f0705bd;
		public static final int jp_yc_update_working = 0x7f0705be;

		public static final int mo_yc_update_autoupdate_failed = 0x7f07064f;
		public static final int mo_yc_update_button1 = 0x7f070650;
		public static final int mo_yc_update_button2 = 0x7f070651;
		public static final int mo_yc_update_connected_timeout = 0x7f070652;
		public static final int mo_yc_update_desc = 0x7f070653;
		public static final int mo_yc_update_download_url_error = 0x7f070654;
		public static final int mo_yc_update_error_button1 = 0x7f070655;
		public static final int mo_yc_update_error_button2 = 0x7f070656;
		public static final int mo_yc_update_error_desc = 0x7f070657;
		public static final int mo_yc_update_opentype = 0x7f070658;
		public static final int mo_yc_update_title = 0x7f070659;
		public static final int mo_yc_update_working = 0x7f07065a;

		public static final int us_yc_update_autoupdate_failed = 0x7f0707bb;
		public static final int us_yc_update_button1 = 0x7f0707bc;
		public static final int us_yc_update_button2 = 0x7f0707bd;
		public static final int us_yc_update_connected_timeout = 0x7f0707be;
		public static final int us_yc_update_desc = 0x7f0707bf;
		public static final int us_yc_update_download_url_error = 0x7f0707c0;
		public static final int us_yc_update_error_button1 = 0x7f0707c1;
		public static final int us_yc_update_error_button2 = 0x7f0707c2;
		public static final int us_yc_update_error_desc = 0x7f0707c3;
		public static final int us_yc_update_opentype = 0x7f0707c4;
		public static final int us_yc_update_title = 0x7f0707c5;
		public static final int us_yc_update_working = 0x7f0707c6;

		public static final int tw_yc_update_autoupdate_failed = 0x7f07074d;
		public static final int tw_yc_update_button1 = 0x7f07074e;
		public static final int tw_yc_update_button2 = 0x7f07074f;
		public static final int tw_yc_update_connected_timeout = 0x7f070750;
		public static final int tw_yc_update_desc = 0x7f070751;
		public static final int tw_yc_update_download_url_error = 0x7f070752;
		public static final int tw_yc_update_error_button1 = 0x7f070753;
		public static final int tw_yc_update_error_button2 = 0x7f070754;
		public static final int tw_yc_update_error_desc = 0x7f070755;
		public static final int tw_yc_update_opentype = 0x7f070756;
		public static final int tw_yc_update_title = 0x7f070757;
		public static final int tw_yc_update_working = 0x7f070758;


		public static final int us_btn_cancel = 0x7f070762;
		public static final int us_btn_check_msg_result = 0x7f070763;
		public static final int us_btn_start = 0x7f070764;
		public static final int us_check_index = 0x7f070766;
		public static final int us_check_result_title = 0x7f070767;
		public static final int us_check_result_title1 = 0x7f070768;
		public static final int us_txt_result_e = 0x7f0707a2;
		public static final int us_txt_result_b = 0x7f0707a1;
		public static final int us_txt_result_p = 0x7f0707a3;
		public static final int us_look_result_title = 0x7f07077e;
		public static final int us_mail = 0x7f07077f;
		public static final int us_desc_1 = 0x7f07076b;
		public static final int us_ed_text_error = 0x7f07076d;
		public static final int us_ed_text_hint = 0x7f07076e;
		public static final int us_network_title = 0x7f070783;
		public static final int us_no_network_msg = 0x7f070784;
		public static final int us_network_failed = 0x7f070781;
		public static final int us_network_ok = 0x7f070782;
		public static final int us_update_desc = 0x7f0707ae;
		public static final int us_update_failed = 0x7f0707b0;
		public static final int us_update_success = 0x7f0707b1;
		public static final int us_update_error = 0x7f0707af;

		public static final int de_btn_cancel = 0x7f0702e8;
		public static final int de_btn_check_msg_result = 0x7f0702e9;
		public static final int de_btn_start = 0x7f0702ea;
		public static final int de_check_index = 0x7f0702eb;
		public static final int de_check_result_title = 0x7f0702ec;
		public static final int de_check_result_title1 = 0x7f0702ed;
		public static final int de_txt_result_e = 0x7f070301;
		public static final int de_txt_result_b = 0x7f070300;
		public static final int de_txt_result_p = 0x7f070302;
		public static final int de_look_result_title = 0x7f0702f1;
		public static final int de_mail = 0x7f0702f2;
		public static final int de_desc_1 = 0x7f0702ee;
		public static final int de_ed_text_error = 0x7f0702ef;
		public static final int de_ed_text_hint = 0x7f0702f0;
		public static final int de_network_title = 0x7f0702f5;
		public static final int de_no_network_msg = 0x7f0702f6;
		public static final int de_network_failed = 0x7f0702f3;
		public static final int de_network_ok = 0x7f0702f4;
		public static final int de_update_desc = 0x7f070303;
		public static final int de_update_failed = 0x7f070305;
		public static final int de_update_success = 0x7f070306;
		public static final int de_update_error = 0x7f070304;

		public static final int fr_btn_cancel = 0x7f07037d;
		public static final int fr_btn_check_msg_result = 0x7f07037e;
		public static final int fr_btn_start = 0x7f07037f;
		public static final int fr_check_index = 0x7f070380;
		public static final int fr_check_result_title = 0x7f070381;
		public static final int fr_check_result_title1 = 0x7f070382;
		public static final int fr_txt_result_e = 0x7f070396;
		public static final int fr_txt_result_b = 0x7f070395;
		public static final int fr_txt_result_p = 0x7f070397;
		public static final int fr_look_result_title = 0x7f070386;
		public static final int fr_mail = 0x7f070387;
		public static final int fr_desc_1 = 0x7f070383;
		public static final int fr_ed_text_error = 0x7f070384;
		public static final int fr_ed_text_hint = 0x7f070385;
		public static final int fr_network_title = 0x7f07038a;
		public static final int fr_no_network_msg = 0x7f07038b;
		public static final int fr_network_failed = 0x7f070388;
		public static final int fr_network_ok = 0x7f070389;
		public static final int fr_update_desc = 0x7f070398;
		public static final int fr_update_failed = 0x7f07039a;
		public static final int fr_update_success = 0x7f07039b;
		public static final int fr_update_error = 0x7f070399;

		public static final int hk_yc_update_title = 0x7f070544;
		public static final int hk_yc_update_opentype = 0x7f070543;
		public static final int hk_yc_update_error_desc = 0x7f070542;
		public static final int hk_yc_update_error_button1 = 0x7f070540;
		public static final int hk_yc_update_error_button2 = 0x7f070541;
		public static final int hk_yc_update_working = 0x7f070545;

		public static final int jp_btn_cancel = 0x7f070561;
		public static final int jp_btn_check_msg_result = 0x7f070562;
		public static final int jp_btn_start = 0x7f070563;
		public static final int jp_check_index = 0x7f070565;
		public static final int jp_check_result_title = 0x7f070566;
		public static final int jp_check_result_title1 = 0x7f070567;
		public static final int jp_txt_result_e = 0x7f07059e;
		public static final int jp_txt_result_b = 0x7f07059d;
		public static final int jp_txt_result_p = 0x7f07059f;
		public static final int jp_look_result_title = 0x7f07057a;
		public static final int jp_mail = 0x7f07057b;
		public static final int jp_desc_1 = 0x7f07056a;
		public static final int jp_ed_text_error = 0x7f07056c;
		public static final int jp_ed_text_hint = 0x7f07056d;
		public static final int jp_game_28 = 0x7f070574;
		public static final int jp_network_title = 0x7f07057f;
		public static final int jp_no_network_msg = 0x7f070580;
		public static final int jp_network_failed = 0x7f07057d;
		public static final int jp_network_ok = 0x7f07057e;
		public static final int jp_update_desc = 0x7f0705a8;
		public static final int jp_update_failed = 0x7f0705aa;
		public static final int jp_update_success = 0x7f0705ab;
		public static final int jp_update_error = 0x7f0705a9;

		public static final int kr_yc_update_title = 0x7f070633;
		public static final int kr_yc_update_opentype = 0x7f070632;
		public static final int kr_yc_update_error_desc = 0x7f070631;
		public static final int kr_yc_update_error_button1 = 0x7f07062f;
		public static final int kr_yc_update_error_button2 = 0x7f070630;
		public static final int kr_yc_update_working = 0x7f070634;

		public static final int en_btn_cancel = 0x7f070319;
		public static final int en_btn_check_msg_result = 0x7f07031a;
		public static final int en_btn_start = 0x7f07031b;
		public static final int en_check_index = 0x7f07031d;
		public static final int en_check_result_title = 0x7f07031e;
		public static final int en_check_result_title1 = 0x7f07031f;
		public static final int en_txt_result_e = 0x7f070350;
		public static final int en_txt_result_b = 0x7f07034f;
		public static final int en_txt_result_p = 0x7f070351;
		public static final int en_look_result_title = 0x7f070331;
		public static final int en_mail = 0x7f070332;
		public static final int en_desc_1 = 0x7f070322;
		public static final int en_ed_text_error = 0x7f070324;
		public static final int en_ed_text_hint = 0x7f070325;
		public static final int en_network_title = 0x7f070336;
		public static final int en_no_network_msg = 0x7f070337;
		public static final int en_network_failed = 0x7f070334;
		public static final int en_network_ok = 0x7f070335;
		public static final int en_update_desc = 0x7f070352;
		public static final int en_update_failed = 0x7f070354;
		public static final int en_update_success = 0x7f070355;
		public static final int en_update_error = 0x7f070353;

		public static final int tw_btn_cancel = 0x7f0706f8;
		public static final int tw_btn_check_msg_result = 0x7f0706f9;
		public static final int tw_btn_start = 0x7f0706fa;
		public static final int tw_check_index = 0x7f0706fc;
		public static final int tw_check_result_title = 0x7f0706fd;
		public static final int tw_check_result_title1 = 0x7f0706fe;
		public static final int tw_txt_result_e = 0x7f070738;
		public static final int tw_txt_result_b = 0x7f070737;
		public static final int tw_txt_result_p = 0x7f070739;
		public static final int tw_look_result_title = 0x7f070714;
		public static final int tw_mail = 0x7f070715;
		public static final int tw_desc_1 = 0x7f070701;
		public static final int tw_ed_text_error = 0x7f070703;
		public static final int tw_ed_text_hint = 0x7f070704;
		public static final int tw_network_title = 0x7f070719;
		public static final int tw_no_network_msg = 0x7f07071a;
		public static final int tw_network_failed = 0x7f070717;
		public static final int tw_network_ok = 0x7f070718;
		public static final int tw_update_desc = 0x7f070742;
		public static final int tw_update_failed = 0x7f070744;
		public static final int tw_update_success = 0x7f070745;
		public static final int tw_update_error = 0x7f070743;

		public static final int th_yc_update_title = 0x7f0706f0;
		public static final int th_yc_update_opentype = 0x7f0706ef;
		public static final int th_yc_update_error_desc = 0x7f0706ee;
		public static final int th_yc_update_error_button1 = 0x7f0706ec;
		public static final int th_yc_update_error_button2 = 0x7f0706ed;
		public static final int th_yc_update_working = 0x7f0706f1;

		public static final int vn_yc_update_title = 0x7f070804;
		public static final int vn_yc_update_opentype = 0x7f070803;
		public static final int vn_yc_update_error_desc = 0x7f070802;
		public static final int vn_yc_update_error_button1 = 0x7f070800;
		public static final int vn_yc_update_error_button2 = 0x7f070801;
		public static final int vn_yc_update_working = 0x7f070805;

		public static final int cn_btn_cancel = 0x7F070257;
		public static final int cn_btn_check_msg_result = 0x7F070258;
		public static final int cn_btn_start = 0x7F070259;
		public static final int cn_check_index = 0x7F07025B;
		public static final int cn_check_result_title = 0x7F07025C;
		public static final int cn_check_result_title1 = 0x7F07025D;
		public static final int cn_check_result_title_mys = 0x7F07025E;
		public static final int cn_desc_1 = 0x7F070261;
		public static final int cn_ed_text_error = 0x7F070263;
		public static final int cn_ed_text_hint = 0x7F070264;
		public static final int cn_ed_text_hint_mys = 0x7F070265;
		public static final int cn_look_result_title = 0x7F070275;
		public static final int cn_mail = 0x7F070276;
		public static final int cn_network_failed = 0x7F070278;
		public static final int cn_network_ok = 0x7F070279;
		public static final int cn_network_title = 0x7F07027A;
		public static final int cn_no_network_msg = 0x7F07027B;
		public static final int cn_txt_result_b = 0x7F070299;
		public static final int cn_txt_result_e = 0x7F07029A;
		public static final int cn_txt_result_p = 0x7F07029B;
		public static final int cn_update_desc = 0x7F0702A4;
		public static final int cn_update_desc_mys = 0x7F0702A5;
		public static final int cn_update_error = 0x7F0702A6;
		public static final int cn_update_failed = 0x7F0702A7;
		public static final int cn_update_success = 0x7F0702A8;

		public static final int en_permission_wait_no = 0x7F070346, en_permission_tip_ok = 0x7F070344,
				en_permission_tip_msg = 0x7F070343, en_permission_wait_open = 0x7F070347,
				en_permission_wait_msg = 0x7F070345, en_permission_guide_agree = 0x7F07033F,
				en_permission_guide_exitGame = 0x7F070340, en_permission_guide_msg_phone = 0x7F070341,
				en_permission_guide_msg_sdcard = 0x7F070342;

		private string() {}
	}
}
