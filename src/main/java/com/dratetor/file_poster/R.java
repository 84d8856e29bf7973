package com.dratetor.file_poster;

public final class R {
    private R() {}

    public static final class string {
        public static final int app_name = 2131165186;

        private string() {}
    }
}
