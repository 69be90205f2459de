// Stand-in for ShareSDK (sign-in and share service, not served by any registry here): the name of the SinaWeibo platform.
package cn.sharesdk.sina.weibo;

public class SinaWeibo {

    public static final String NAME = "SinaWeibo";
}
