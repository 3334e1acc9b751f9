/*
 * Holds data only; a field missing from the JSON keeps its Java default, 0 for the ints and null
 * for the others.
 */
package com.zaldavia.xlhs.mine.bankcard;

/**
 * Gson fills these public fields by name from each card entry in the card-list reply. protocolId
 * and uptDatetime are typed Object, so any JSON shape is accepted.
 */
public class BankCardsListResponse {

    public int id;
    public int userId;
    public String name;
    public String idCardNo;
    public String bankCardNo;
    public String bankCardCode;
    public String phone;
    public Object protocolId;
    public String gmtDatetime;
    public Object uptDatetime;
    public String status;
    public String bankCardName;
}
