package com.obbedex.sdk.webviewsdk;

public final class R {
    private R() {}

    public static final class drawable {
        public static final int ft_component_webview_back = 2130837885;
        public static final int ft_component_webview_close_selector = 2130837886;
        public static final int ft_component_webview_web_view_close = 2130837887;
        public static final int ft_component_webview_web_view_close_press = 2130837888;

        private drawable() {}
    }

    public static final class id {
        public static final int ft_component_progress_web_view = 2131296877;
        public static final int ft_component_title_bar_close_img = 2131296878;
        public static final int ft_component_title_text_view = 2131296879;
        public static final int ft_component_webview_activity = 2131296880;
        public static final int ft_component_webview_img_closebutton = 2131296881;
        public static final int ft_cs_sdk_customerCenterLlId = 2131296898;
        public static final int ft_cs_sdk_id_close_customer_center_image_view_icon = 2131296918;

        private id() {}
    }

    public static final class layout {
        public static final int ft_component_webview_layout = 2130968697;

        private layout() {}
    }

    public static final class string {
        public static final int ft_component_webview_ClickRetryStr_cn = 2131166120;
        public static final int ft_component_webview_ClickRetryStr_en = 2131166121;
        public static final int ft_component_webview_dock_dialog_btn_cancel_str_cn = 2131166122;
        public static final int ft_component_webview_dock_dialog_btn_cancel_str_en = 2131166123;
        public static final int ft_component_webview_dock_dialog_btn_ok_str_cn = 2131166124;
        public static final int ft_component_webview_dock_dialog_btn_ok_str_en = 2131166125;
        public static final int ft_component_webview_web_view_error_title_cn = 2131166126;
        public static final int ft_component_webview_web_view_error_title_en = 2131166127;
        public static final int ft_component_webview_web_view_net_error_cn = 2131166128;
        public static final int ft_component_webview_web_view_net_error_en = 2131166129;
        public static final int ft_component_webview_web_view_web_error = 2131166130;
        public static final int ft_component_webview_web_view_web_error_web_cannot_find_cn = 2131166131;
        public static final int ft_component_webview_web_view_web_error_web_cannot_find_en = 2131166132;
        public static final int ft_component_webview_web_view_web_leave = 2131166133;
        public static final int ft_component_webview_web_view_wrong_url_cn = 2131166134;
        public static final int ft_component_webview_web_view_wrong_url_en = 2131166135;
        public static final int ft_component_webview_webview = 2131166136;
        public static final int mLoadingTvStr_cn = 2131166778;
        public static final int mLoadingTvStr_en = 2131166779;

        private string() {}
    }

    public static final class color {
        public static final int ft_component_webview_title_color = 2131034296;
        public static final int ft_component_webview_title_textcolor = 2131034297;

        private color() {}
    }
}
