package com.czt.mp3recorder;

public final class R {
    private R() {
    }

    public static final class id {
        private id() {
        }

        public static final int dataBinding = 0x7f0900ef;
        public static final int onAttachStateChangeListener = 0x7f0903f3;
        public static final int onDateChanged = 0x7f0903f4;
        public static final int textWatcher = 0x7f090576;
    }
}
