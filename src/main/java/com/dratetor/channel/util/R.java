package com.dratetor.channel.util;

public final class R {
    private R() {}

    public static final class xml {
        public static final int update_provider_paths = 2131951621;

        private xml() {}
    }
}
