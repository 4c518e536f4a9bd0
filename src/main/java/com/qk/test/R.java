package com.qk.test;

public final class R {

    private R() {}

    public static final class drawable {
        public static int ic_launcher = 0x7f020000;
        public static int qk_game_load01 = 0x7f020001;
        public static int qk_game_load02 = 0x7f020002;
        public static int qk_game_load03 = 0x7f020003;
        public static int qk_game_load04 = 0x7f020004;
        public static int qk_game_load05 = 0x7f020005;
        public static int qk_game_load06 = 0x7f020006;
        public static int qk_game_load07 = 0x7f020007;
        public static int qk_game_load08 = 0x7f020008;
        public static int qk_game_loadbg = 0x7f020009;
        public static int qk_game_loading = 0x7f02000a;

        private drawable() {}
    }

    public static final class id {
        public static int qk_img_loading = 0x7f030000;

        private id() {}
    }

    public static final class layout {
        public static int qk_game_view_loading = 0x7f040000;

        private layout() {}
    }

    public static final class style {
        public static int qk_game_style_loading = 0x7f070003;

        private style() {}
    }

    public static final class xml {
        public static int filepaths = 0x7f080000;

        private xml() {}
    }
}
