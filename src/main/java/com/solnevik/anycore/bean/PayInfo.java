package com.solnevik.anycore.bean;

import java.io.Serializable;

/**
 * 支付信息
 */
public class PayInfo implements Serializable {

    /**
     * Serializable, so renaming or retyping fields breaks reading instances written earlier.
     */
    private String out_trade_no;
    private int total_charge;
    private String access_token;
    private String product_id;
    private int product_amount;
    private String product_desc;
    private String role_id;
    private String role_name;
    private String server_id;
    private String extend;
    private String notify_url;
    private int pay_type;

    public String getOutTradeNo() {
        return out_trade_no;
    }

    public void setOut_trade_no(String out_trade_no) {
        this.out_trade_no = out_trade_no;
    }

    // 金额（分）
    public int getTotal_fee() {
        // Returns what setTotal_charge stored, e.g. 600 for 6.00.
        return total_charge;
    }

    public void setTotal_charge(int total_charge) {
        this.total_charge = total_charge;
    }

    /**
     * access_token, product_amount and product_desc have setters but no getters here.
     */
    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public String getProduct_id() {
        return product_id;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    public void setProduct_amount(int product_amount) {
        this.product_amount = product_amount;
    }

    public void setProduct_desc(String product_desc) {
        this.product_desc = product_desc;
    }

    public String getRole_id() {
        return role_id;
    }

    public void setRole_id(String role_id) {
        this.role_id = role_id;
    }

    public String getRole_name() {
        return role_name;
    }

    public void setRole_name(String role_name) {
        this.role_name = role_name;
    }

    public String getServer_id() {
        return server_id;
    }

    public void setServer_id(String server_id) {
        this.server_id = server_id;
    }

    public String getExtend() {
        return extend;
    }

    public void setExtend(String extend) {
        this.extend = extend;
    }

    public String getNotify_url() {
        return notify_url;
    }

    public void setNotify_url(String notify_url) {
        this.notify_url = notify_url;
    }

    /**
     * No setter exists for pay_type in this class, so it stays 0 unless filled in another way,
     * such as deserialization.
     */
    public int getPay_type() {
        return pay_type;
    }
}
