/*
 * Supplies the text a picker shows for a data item.
 */
package ixrilor.com.pickerview.model;

public interface IPickerViewData {
    String getPickerViewText();
}
