package com.gardavex.idcardscan;

public final class R {
    private R() {
    }

    public static final class color {
        public static final int preview_mock = 0x7f040049;

        private color() {
        }
    }

    public static final class id {
        public static final int camera_preview = 0x7f070038;
        public static final int iv_camera_close = 0x7f070097;
        public static final int iv_camera_crop = 0x7f070098;
        public static final int iv_camera_flash = 0x7f070099;
        public static final int view_camera_crop_top = 0x7f070117;
        private id() {
        }
    }

    public static final class layout {
        public static final int activity_camera = 0x7f09001b;
        private layout() {
        }
    }

    public static final class mipmap {
        public static final int camera_close = 0x7f0a0000;
        public static final int camera_flash_off = 0x7f0a0001;
        public static final int camera_flash_on = 0x7f0a0002;
        public static final int camera_idcard_back = 0x7f0a0003;
        public static final int camera_idcard_front = 0x7f0a0004;

        private mipmap() {
        }
    }

    public static final class string {
        public static final int app_name = 0x7f0b001f;

        public static final int touch_to_back = 0x7f0b0040;
        public static final int touch_to_focus = 0x7f0b0041;
        private string() {
        }
    }

}
