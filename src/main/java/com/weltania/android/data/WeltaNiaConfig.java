package com.weltania.android.data;

public class WeltaNiaConfig {
    /** Walle 渠道信息在 APK 签名块中的 ID */
    public static final int walleChannel = 0x71777777;
}
