/*
 * Checks ReceiptFormatter's column layout without Android. A dish line is padded to 32 display
 * columns, and width counts each Chinese character as two columns. A name too long for its column
 * is cut to ten characters and placed on its own line above the quantity and price.
 */
package com.ixrilor.shopkeeper.me;

import com.ixrilor.shopkeeper.module.MenuItem;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class ReceiptFormatterTest {

    @Test
    public void dishLinesFill32ColumnsWithChineseTwoWideAndALongNameOnItsOwnLine() {
        ReceiptFormatter formatter = new ReceiptFormatter();
        String line = formatter.format(new MenuItem("牛肉面", "2", "36.0"));
        assertEquals("牛肉面          " + "     2" + "      36.0\n", line);
        // The trailing newline is dropped before measuring: three characters count as 6 columns,
        // plus 10 spaces gives 16, then 6 for the quantity and 10 for the price make 32.
        assertEquals(32, ReceiptFormatter.width(line.substring(0, line.length() - 1)));
        // Ten characters of a longer name are kept, on a line of their own.
        assertEquals("招牌红油抄手大份套餐\n" + "                     1      15.0\n",
                formatter.formatItem(new MenuItem("招牌红油抄手大份套餐加辣", "1", "15.0")));
    }
}
