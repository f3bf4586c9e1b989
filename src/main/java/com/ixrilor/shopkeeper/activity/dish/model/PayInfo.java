/*
 * Payment parameters returned for an order: an Alipay order string, or a Wechat object carrying
 * the fields of a WeChat payment request. Both are read-only, and either may be null when the
 * response does not carry it.
 */
package com.ixrilor.shopkeeper.activity.dish.model;

import com.google.gson.annotations.SerializedName;

/**
 * 支付信息：支付宝的订单串，或微信支付的参数
 */
public class PayInfo {
    private String alipayorderstr;
    private Wechat wechat;

    public String getAlipayorderstr() {
        return alipayorderstr;
    }

    public Wechat getWechat() {
        return wechat;
    }

    /**
     * All of the WeChat parameters, including timestamp, are kept as strings and passed on as
     * received.
     */
    public static class Wechat {
        private String appid;
        private String partnerid;
        private String prepayid;
        /**
         * "package" is a Java keyword, so the field is named _package and Gson maps the "package"
         * key onto it.
         */
        @SerializedName("package")
        private String _package;
        private String noncestr;
        private String timestamp;
        private String sign;

        public String getAppid() {
            return appid;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public String get_package() {
            return _package;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public String getSign() {
            return sign;
        }
    }
}
