/*
 * Plain bank name and code pair. The setters store values without checks, and both fields are null
 * until set.
 */
package com.if1001.shuixibao.feature.mine.entity;

/**
 * 银行（assets/bank.json 的一项）
 */
public class BankEntity {
    private String bank_name;
    private String code;

    public String getBank_name() { return bank_name; }

    public void setBank_name(String bank_name) { this.bank_name = bank_name; }

    public String getCode() { return code; }

    public void setCode(String code) { this.code = code; }
}
