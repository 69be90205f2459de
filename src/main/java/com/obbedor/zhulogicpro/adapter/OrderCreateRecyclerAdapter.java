/*
 * Declares a raw subclass of BaseRecyclerViewAdapter that adds no members.
 */
package com.obbedor.zhulogicpro.adapter;

public class OrderCreateRecyclerAdapter extends BaseRecyclerViewAdapter {
}
