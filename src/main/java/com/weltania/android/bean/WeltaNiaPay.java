/*
 * Carries one purchase request on top of the role data it inherits, so a payment result can hand
 * back both the order and the role that placed it. All six order fields are strings that start
 * empty rather than null, and the setters store whatever they are given without checks.
 */
package com.weltania.android.bean;

/** 价格单位为分 */
public class WeltaNiaPay extends WeltaNiaRole {
    private String orderNum = "", productId = "", productName = "", productDesc = "", productCount = "", productPrice = "";

    public String getOrderNum() { return orderNum; }
    public void setOrderNum(String orderNum) { this.orderNum = orderNum; }
    public String getProductId() { return productId; }
    public void setProductId(String productId) { this.productId = productId; }
    public String getProductName() { return productName; }
    public void setProductName(String productName) { this.productName = productName; }
    public String getProductDesc() { return productDesc; }
    public void setProductDesc(String productDesc) { this.productDesc = productDesc; }
    public String getProductCount() { return productCount; }
    public void setProductCount(String productCount) { this.productCount = productCount; }
    public String getProductPrice() { return productPrice; }
    public void setProductPrice(String productPrice) { this.productPrice = productPrice; }
}
