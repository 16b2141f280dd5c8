/*
 * Parses a list of wallet transactions, each with its service name, type, transfer amount,
 * new_wallet and new_charge values and created time, all as strings.
 */
package com.selvivio.provider.pojoclasses;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TransactionsPOJO extends BasePOJO {
    @SerializedName("data")
    public List<Transaction> data;

    public static class Transaction {

        @SerializedName("service_name")
        public String service_name;
        @SerializedName("type")
        public String type;
        @SerializedName("type_num")
        public String type_num;
        @SerializedName("operation_type")
        public String operation_type;
        @SerializedName("transfer_amt")
        public String transfer_amt;
        @SerializedName("new_wallet")
        public String new_wallet;
        @SerializedName("new_charge")
        public String new_charge;
        @SerializedName("created")
        public String created;
        public String persian_date;
    }
}
