package com.obbedor.zhulogicpro.entity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.text.SpannableStringBuilder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The name filter of the profile screens: letters, digits, CJK and common punctuation pass, anything else is dropped. */
@RunWith(RobolectricTestRunner.class)
public class MyInputFilterTest {
    @Test
    public void keepsNamesAndDropsOtherCharacters() {
        MyInputFilter filter = new MyInputFilter();
        SpannableStringBuilder dest = new SpannableStringBuilder();
        assertNull(filter.filter("张三 Li_3，。", 0, 9, dest, 0, 0));
        assertEquals("", filter.filter("ok\uD83D\uDE00", 0, 4, dest, 0, 0));
    }
}
