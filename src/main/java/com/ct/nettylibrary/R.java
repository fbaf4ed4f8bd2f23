package com.ct.nettylibrary;

public final class R {
    private R() {}

    public static final class color {
        private color() {}

        public static final int colorAccent = 0x7f060056;
        public static final int colorPrimary = 0x7f06005b;
        public static final int colorPrimaryDark = 0x7f06005c;
    }

    public static final class drawable {
        private drawable() {}

        public static final int ic_launcher_background = 0x7f080209;
        public static final int ic_launcher_foreground = 0x7f08020a;
    }

    public static final class layout {
        private layout() {}

        public static final int notification = 0x7f0c00cc;
    }

    public static final class mipmap {
        private mipmap() {}

        public static final int alipay = 0x7f0e0009;
        public static final int ic_launcher = 0x7f0e0022;
        public static final int ic_launcher_round = 0x7f0e0024;
    }

    public static final class string {
        private string() {}

        public static final int app_name = 0x7f120037;
        public static final int send_btn = 0x7f120385;
        public static final int connect_btn = 0x7f12006d;
        public static final int 发送信息_textView = 0x7f1203cc;
        public static final int 接收信息_textView = 0x7f1203cd;
        public static final int 需要发送的信息_editText = 0x7f1203ce;
    }

    public static final class style {
        private style() {}

        public static final int AppTheme = 0x7f13000a;
    }

    public static final class xml {
        private xml() {}

        public static final int backup_rules = 0x7f150001;
        public static final int data_extraction_rules = 0x7f150002;
        public static final int file_paths_private = 0x7f150003;
        public static final int file_paths_public = 0x7f150004;
        public static final int network_security_config = 0x7f150007;
    }
}
