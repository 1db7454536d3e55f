package com.galrania.mutiimgloader;

public final class R {
    private R() {
    }

    public static final class drawable {
        private drawable() {
        }

        public static final int ic_launcher = 0x7f0800de;
        public static final int ic_launcher_round = 0x7f0800df;
    }

    public static final class string {
        private string() {
        }

        public static final int app_name = 0x7f110020;
    }
}
