/*
 * Middle level of the menu tree: a product-type name with the ProductTypeProduct entries under it,
 * nested inside BrandAll's list. The list reference is stored and returned as passed, so the
 * caller and this object share the same list.
 */
package com.ixrilor.shopkeeper.activity.dish.model;

import java.util.List;

/**
 * 商品对应的品牌的类型
 */


public class BrandProduct {
    private String producttypename;      //品牌类型的名字
    private List<ProductTypeProduct> producttypeproduct;    //对应品牌类型的商品

    public String getProducttypename() {
        return producttypename;
    }

    public void setProducttypename(String producttypename) {
        this.producttypename = producttypename;
    }

    public List<ProductTypeProduct> getProducttypeproduct() {
        return producttypeproduct;
    }

    public void setProducttypeproduct(List<ProductTypeProduct> producttypeproduct) {
        this.producttypeproduct = producttypeproduct;
    }
}
