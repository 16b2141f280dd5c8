/*
 * Parses wallet settings keyed by @SerializedName: minimum and maximum amounts with their error
 * messages, the current amount, three wallet_n values and a stepper amount.
 */
package com.selvivio.provider.pojoclasses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public class WalletInfoPOJO extends BasePOJO {

    @Expose
    @SerializedName("data")
    public Data data;

    public class Data {

        @Expose
        @SerializedName("wallet_min_amount")
        public String walletMinAmount;
        @Expose
        @SerializedName("wallet_max_amount")
        public String walletMaxAmount;
        @Expose
        @SerializedName("wallet_min_amount_error")
        public String walletMinAmountError;
        @Expose
        @SerializedName("wallet_max_amount_error")
        public String walletMaxAmountError;
        @Expose
        @SerializedName("wallet_amount")
        public String walletAmount;
        @Expose
        @SerializedName("wallet_1")
        public String wallet1;
        @Expose
        @SerializedName("wallet_2")
        public String wallet2;
        @Expose
        @SerializedName("wallet_3")
        public String wallet3;
        /**
         * This is the only numeric field. Gson reads stepper_amount_value as an int, keeps 0 when
         * the key is absent and fails on a non-integer value, while the other amounts are strings
         * that callers parse.
         */
        @Expose
        @SerializedName("stepper_amount_value")
        public int stepperAmountValue;

    }
}
