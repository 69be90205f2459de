// Stand-in for ShareSDK (sign-in and share service, not served by any registry here): the signed-in user's data, of which there is none.
package cn.sharesdk.framework;

public class PlatformDb {

    /** The user's data as JSON; null, as no user ever signs in here. */
    public String exportData() {
        return null;
    }
}
