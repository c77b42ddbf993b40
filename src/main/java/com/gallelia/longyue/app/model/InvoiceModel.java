package com.gallelia.longyue.app.model;

/**
 * An invoice record of an order; also the body of an invoice application.
 */
public class InvoiceModel {
    private String orderNo;
    private double amount;
    private String invoiceTitle;
    private String invoiceStatus;

    public String getOrderNo() {
        return orderNo;
    }

    public double getAmount() {
        return amount;
    }

    public String getInvoiceTitle() {
        return invoiceTitle;
    }

    public String getInvoiceStatus() {
        return invoiceStatus;
    }
}
