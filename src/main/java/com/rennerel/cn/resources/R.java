package com.rennerel.cn.resources;

public final class R {
    public static final class xml {
        public static final int network_security_config = 0x7f0d0001;
    }

    public static final class string {
        public static final int default_web_client_id = 0x7f0a001f;
        public static final int firebase_database_url = 0x7f0a0020;
        public static final int gcm_defaultSenderId = 0x7f0a0021;
        public static final int google_api_key = 0x7f0a0022;
        public static final int google_app_id = 0x7f0a0023;
        public static final int google_crash_reporting_api_key = 0x7f0a0024;
        public static final int google_storage_bucket = 0x7f0a0025;
        public static final int project_id = 0x7f0a0026;
    }

    public static final class mipmap {
        public static final int ic_launcher = 0x7f090002;
    }
}
