package com.dratetor.react.component.account;

public final class R {
    private R() {}

    public static final class string {
        public static final int app_name = 2131165186;

        private string() {}
    }

    public static final class xml {
        public static final int update_provider_paths = 2131951621;

        private xml() {}
    }
}
