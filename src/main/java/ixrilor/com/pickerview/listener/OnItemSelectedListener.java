/*
 * Callback that receives the index of the item a picker selects.
 */
package ixrilor.com.pickerview.listener;

public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
