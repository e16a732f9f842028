package evvitra.cn.ks;

public final class R {
    private R() {
    }
    public static final class id {
        public static final int evvitra_splash_fl=0x7f090650;

        private id() {
        }
    }
    public static final class layout {
        public static final int evvitra_splash_fragment=0x7f0c01d2;
        private layout() {
        }
    }
    public static final class string {
        public static final int app_name=0x7f0f0049;
        private string() {
        }
    }
}
