package com.dratetor.react.component.init;

public final class R {
    private R() {}

    public static final class drawable {
        public static final int progress_indeterminate_horizontal = 2130837997;
        public static final int progressbar_indeterminate_1 = 2130837998;
        public static final int progressbar_indeterminate_2 = 2130837999;
        public static final int progressbar_indeterminate_3 = 2130838000;
        public static final int progressbar_indeterminate_4 = 2130838001;
        public static final int progressbar_indeterminate_5 = 2130838002;
        public static final int progressbar_indeterminate_6 = 2130838003;
        public static final int progressbar_indeterminate_7 = 2130838004;
        public static final int progressbar_indeterminate_8 = 2130838005;

        private drawable() {}
    }

    public static final class string {
        public static final int app_name = 2131165186;

        private string() {}
    }

    public static final class xml {
        public static final int update_provider_paths = 2131951621;

        private xml() {}
    }
}
