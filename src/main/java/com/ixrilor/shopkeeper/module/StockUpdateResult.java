/*
 * Gson target for a stock reply: product id and amount as strings.
 */
package com.ixrilor.shopkeeper.module;

public class StockUpdateResult {

    private String product_id;
    private String amount;

    public String getProduct_id() {
        return product_id;
    }

    public String getAmount() {
        return amount;
    }
}
