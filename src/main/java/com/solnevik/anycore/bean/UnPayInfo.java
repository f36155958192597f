package com.solnevik.anycore.bean;

/**
 * 未扣款订单
 */
public class UnPayInfo {

    /**
     * Mirrors the unpayinfo columns in DbHelper; user_UId corresponds to the user_uid column.
     */
    private String user_id;
    private String user_UId;
    private String order_no;

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getUser_UId() {
        return user_UId;
    }

    public void setUser_UId(String user_UId) {
        this.user_UId = user_UId;
    }

    public String getOrder_no() {
        return order_no;
    }

    public void setOrder_no(String order_no) {
        this.order_no = order_no;
    }
}
