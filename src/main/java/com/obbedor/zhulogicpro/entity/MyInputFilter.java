/*
 * Android input filter that rejects a whole insertion whenever the inserted text contains any
 * character outside the allowed set.
 */
package com.obbedor.zhulogicpro.entity;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MyInputFilter implements InputFilter {
    /**
     * The class is negated with ^, so any match means the text has a disallowed character.
     */
    Pattern pattern = Pattern.compile("[^a-zA-Z0-9\\u4E00-\\u9FA5_,.?!:;…~_\\-\"\"/@*+'()<>{}/[/]()<>{}\\[\\]=%&$|\\/♀♂#¥£¢€\"^` ，。？！：；……～“”、“（）”、（——）‘’＠‘·’＆＊＃《》￥《〈〉》〈＄〉［］￡［］｛｝｛｝￠【】【】％〖〗〖〗／〔〕〔〕＼『』『』＾「」「」｜﹁﹂｀．]");

    //匹配字母、数字、汉字和常用标点以外的字符，含有则拒绝输入

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // This matches the whole source rather than only start to end.
        Matcher m = pattern.matcher(source);
        if (m.find()) {
            // Per the InputFilter contract, "" drops the insertion and null keeps it unchanged.
            return "";
        } else {
            return null;
        }
    }
}
