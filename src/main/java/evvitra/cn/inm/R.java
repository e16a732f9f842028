package evvitra.cn.inm;

public final class R {
    private R() {}

    public static final class attr {
        public static final int background_color = 0x7f04003d;
        public static final int border_color = 0x7f04004c;
        public static final int border_width = 0x7f04004e;
        public static final int text = 0x7f040318;
        public static final int text_color = 0x7f040338;
        public static final int text_size = 0x7f040339;

        private attr() {}
    }

    public static final class id {
        public static final int fullscreen_view = 0x7f090135;

        public static final int evvitra_container = 0x7f09063b;
        public static final int evvitra_desc = 0x7f09063c;
        public static final int evvitra_icon = 0x7f090641;
        public static final int evvitra_img = 0x7f090642;
        public static final int evvitra_title = 0x7f090653;
        public static final int evvitra_topLayout = 0x7f090654;
        public static final int countDownView = 0x7f0900d5;

        private id() {}
    }

    public static final class layout {
        public static final int evvitra_native = 0x7f0c01ca;
        public static final int evvitra_splash = 0x7f0c01d1;

        private layout() {}
    }

    public static final class string {
        public static final int app_name = 0x7f0f0049;

        private string() {}
    }

    public static final class styleable {
        public static final int[] CountDownView = {0x7f04003d, 0x7f04004c, 0x7f04004e, 0x7f040318, 0x7f040338, 0x7f040339};
        public static final int CountDownView_background_color = 0;
        public static final int CountDownView_border_color = 1;
        public static final int CountDownView_border_width = 2;
        public static final int CountDownView_text = 3;
        public static final int CountDownView_text_color = 4;
        public static final int CountDownView_text_size = 5;

        private styleable() {}
    }
}
