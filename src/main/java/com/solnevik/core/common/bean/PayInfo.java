package com.solnevik.core.common.bean;

import java.io.Serializable;

/**
 * 支付信息（由H5支付页面通过 PayJsInterface.getInfo 读取）
 */
public class PayInfo implements Serializable {

    /**
     * Only setters are declared; nothing in this class reads the fields back. The snake_case names
     * are kept as they stand.
     */
    private String out_trade_no;
    /**
     * product_amount and total_charge are ints and stay 0 until set.
     */
    private int product_amount;
    private String server_id;
    private String role_id;
    private String role_name;
    private String product_id;
    private String product_desc;
    private String access_token;
    private int total_charge;
    private String extend;

    public void setOut_trade_no(String out_trade_no) {
        this.out_trade_no = out_trade_no;
    }

    public void setProduct_amount(int product_amount) {
        this.product_amount = product_amount;
    }

    public void setServer_id(String server_id) {
        this.server_id = server_id;
    }

    public void setRole_id(String role_id) {
        this.role_id = role_id;
    }

    public void setRole_name(String role_name) {
        this.role_name = role_name;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    public void setProduct_desc(String product_desc) {
        this.product_desc = product_desc;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public void setTotal_charge(int total_charge) {
        this.total_charge = total_charge;
    }

    public void setExtend(String extend) {
        this.extend = extend;
    }
}
