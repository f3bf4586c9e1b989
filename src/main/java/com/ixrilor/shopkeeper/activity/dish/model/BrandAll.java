/*
 * Holds one brand's name and the list of its product types, each a BrandProduct; the setters store
 * the given values and the getters return them unchanged.
 */
package com.ixrilor.shopkeeper.activity.dish.model;

import java.util.List;

/**
 * 商品品牌
 * 商品品牌对应的类型
 */
public class BrandAll {
    private String brandname;   //品牌名
    private List<BrandProduct> brandproduct;    //商品对应的品牌的类型

    public String getBrandname() {
        return brandname;
    }

    public void setBrandname(String brandname) {
        this.brandname = brandname;
    }

    public List<BrandProduct> getBrandproduct() {
        return brandproduct;
    }

    public void setBrandproduct(List<BrandProduct> brandproduct) {
        this.brandproduct = brandproduct;
    }
}
