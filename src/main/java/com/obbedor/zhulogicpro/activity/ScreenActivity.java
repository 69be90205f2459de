/*
 * Declares an activity with no members of its own, so it only inherits BaseActivity.
 */
package com.obbedor.zhulogicpro.activity;

public class ScreenActivity extends BaseActivity {

}
