/*
 * Holds three string identifiers, razorPaymentId, razorOrderId and orderId, each exposed through a
 * plain getter and setter with no checks, so any of them may stay null.
 */
package com.lorbevex.lufe.model;

public class razropaypaymentDTO {

    String razorPaymentId,orderId;
    String razorOrderId;


    public String getRazorOrderId() {
        return razorOrderId;
    }

    public void setRazorOrderId(String razorOrderId) {
        this.razorOrderId = razorOrderId;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getRazorPaymentId() {
        return razorPaymentId;
    }

    public void setRazorPaymentId(String razorPaymentId) {
        this.razorPaymentId = razorPaymentId;
    }

}
