package com.dratetor.react.component.foundation;

public final class R {
    private R() {}

    public static final class drawable {
        public static final int node_modules_reactnativerouterflux_images_back_chevron = 2130837976;
        public static final int node_modules_reactnativerouterflux_images_menu_burger = 2130837977;
        public static final int node_modules_reactnavigationstack_dist_views_assets_backicon = 2130837978;
        public static final int node_modules_reactnavigationstack_dist_views_assets_backiconmask = 2130837979;

        private drawable() {}
    }
}
