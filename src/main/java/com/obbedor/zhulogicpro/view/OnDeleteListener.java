/*
 * Callback interface that receives the position of an item to delete.
 */
package com.obbedor.zhulogicpro.view;

public interface OnDeleteListener {
    void delete(int position);
}
