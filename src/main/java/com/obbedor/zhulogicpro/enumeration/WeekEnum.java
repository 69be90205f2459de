/*
 * Maps each weekday to a number, from 1 for Sunday to 7 for Saturday, and to a Chinese display
 * name, and looks up a constant from that number.
 */
package com.obbedor.zhulogicpro.enumeration;

/**
 * 周 枚举
 **/
public enum WeekEnum {

    /**
     * 周日
     */
    SUNDAY(1, "星期日"),

    /**
     * 周一
     */
    MONDAY(2, "星期一"),

    /**
     * 周二
     */
    TUESDAY(3, "星期二"),

    /**
     * 周三
     */
    WEDNESDAY(4, "星期三"),

    /**
     * 周四
     */
    THURSDAY(5, "星期四"),

    /**
     * 周五
     */
    FRIDAY(6, "星期五"),

    /**
     * 周六
     */
    SATURDAY(7, "星期六");

    WeekEnum(int week, String desc) {
        this.week = week;
        this.desc = desc;
    }

    /**
     * 周
     */
    private int week;

    /**
     * 描述
     */
    private String desc;

    /**
     * 获取枚举值
     */
    public static WeekEnum valueOf(int week) {
        // Scans the seven constants in declaration order and returns the first whose number equals
        // week. With the declared numbers, 4 gives WEDNESDAY, and anything outside 1 to 7, such as
        // 0 or 8, throws IllegalArgumentException.
        for (WeekEnum weekEnum : values()) {
            if (weekEnum.week == week) {
                return weekEnum;
            }
        }
        throw new IllegalArgumentException("找不到匹配的枚举值 [" + week + "]");
    }

    public int getWeek() {
        return week;
    }

    public void setWeek(int week) {
        this.week = week;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
