// Stand-in for ShareSDK (sign-in and share service, not served by any registry here): hands out the platforms by name.
package cn.sharesdk.framework;

public class ShareSDK {

    public static Platform getPlatform(String name) {
        return new Platform(name);
    }
}
