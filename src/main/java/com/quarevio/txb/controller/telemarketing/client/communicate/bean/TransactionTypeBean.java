/*
 * Code and display name of one transaction type. There are getters only, so both values come from
 * reflective parsing and are null if absent.
 */
package com.quarevio.txb.controller.telemarketing.client.communicate.bean;

/**
 * 交易类型: 编码和名称
 */
public class TransactionTypeBean {

    private String transactionTypeCode;
    private String transactionTypeName;

    public String getTransactionTypeCode() {
        return transactionTypeCode;
    }

    public String getTransactionTypeName() {
        return transactionTypeName;
    }
}
