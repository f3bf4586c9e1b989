package com.ixrilor.shopkeeper.me;

import com.ixrilor.shopkeeper.module.MenuItem;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Lays receipt text out in the printer's 32 columns, where a Chinese character takes two. A dish
 * line holds the name (its first ten characters) in 16 columns, then the amount in 6 and the money
 * in 10, both to the right; a longer name takes a line of its own.
 */
public class ReceiptFormatter {

    static final int WIDTH = 32;
    private static final int NAME = 16;
    private static final int AMOUNT = 6;

    /** Each entry as its label and value on a line. */
    public static String format(LinkedHashMap<String, String> map) {
        StringBuilder text = new StringBuilder();
        for (Map.Entry<String, String> entry : map.entrySet()) {
            String value = value(entry.getValue());
            text.append(value(entry.getKey())).append(value);
            if (!value.endsWith("\n")) {
                text.append('\n');
            }
        }
        return text.toString();
    }

    public static String formatMap(LinkedHashMap<String, String> map) {
        return format(map);
    }

    public String format(List<MenuItem> items) {
        StringBuilder text = new StringBuilder();
        for (MenuItem item : items) {
            text.append(format(item));
        }
        return text.toString();
    }

    public String formatMenus(List<MenuItem> items) {
        return format(items);
    }

    public String format(MenuItem item) {
        String name = value(item.getSplitName());
        StringBuilder line = new StringBuilder(name);
        if (width(name) > NAME) {
            line.append('\n');
            name = "";
        }
        pad(line, NAME - width(name));
        String amount = value(item.getAmount());
        pad(line, AMOUNT - width(amount));
        line.append(amount);
        String money = value(item.getMoney());
        pad(line, WIDTH - NAME - AMOUNT - width(money));
        return line.append(money).append('\n').toString();
    }

    public String formatItem(MenuItem item) {
        return format(item);
    }

    static int width(String text) {
        int width = 0;
        for (int i = 0; i < text.length(); i++) {
            width += text.charAt(i) < 0x80 ? 1 : 2;
        }
        return width;
    }

    private static void pad(StringBuilder line, int spaces) {
        for (int i = 0; i < spaces; i++) {
            line.append(' ');
        }
    }

    private static String value(String text) {
        return text == null ? "" : text;
    }
}
