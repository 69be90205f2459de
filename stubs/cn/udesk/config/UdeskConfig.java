// Stand-in for Udesk customer service (not served by any registry here): chat settings.
package cn.udesk.config;

public class UdeskConfig {

    /** Text of the link on the commodity card. */
    public static String udeskCommityLinkText;
}
