/*
 * Holds the ad SDK key, numeric ad identifiers, the preference key for privacy consent and the
 * text of the privacy dialog that MainActivity builds.
 */
package com.lormezo.sdk233;

/**
 * Constant
 */
public class Constant {
    public static final String APP_ID = "YOUR_APP_ID";
    /**
     * MainActivity.onCreate passes this key to MetaAdApi init.
     */
    public static final String APP_KEY = "YOUR_APP_KEY";
    public static final int VIDEO_AD = 999000000;
    public static final int INTERSTITIAL_VIDEO_Ad = 999000001;
    public static final int INTERSTITIAL_Ad = 999000003;
    public static final int BANNER_AD = 999000002;

    //sp文件本地储存key
    public static final String SP_PRIVACY_KEY = "privacy_key";

    /**
     * MainActivity places the app name between this text and privacy_big_description2, inside the
     * opening bracket.
     */
    public static final String privacy_big_description1 = "为了向您展示您感兴趣的广告，【";
    public static final String privacy_big_description2 = "】将收集和处理您的以下信息，并仅在上述的目的范围内分享各第三方广告服务平台： \n" +
            "\n" +
            "1）设备及使用信息：设备标识符、操作系统的设置信息、设备的硬件信息、应用的基本信息及使用信息、网络信息、运营商信息、账号信息。 \n" +
            "\n" +
            "2）广告互动信息：对广告的浏览、点击、关闭和播放信息。打开和关闭应用的时间、应用使用频率、应用错误日志。 \n" +
            "\n" +
            "我们在广告服务下收集和产生的个人信息，将存储在中华人民共和国境内，您的个人信息将被保留2年。";

    /**
     * MainActivity places link spans at fixed offsets in this text, so any change here must move
     * those offsets too.
     */
    public static final String privacy_small_description = "点击“同意并继续”，即表示您同意上述内容并确认您已经阅读《用户协议》和《隐私政策》。";
}
