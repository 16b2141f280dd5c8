// Stand-in for the app's backend: wallet info, transactions and the bank payment page (bank/requestPayment/...).
package stubs.backend;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;

import static stubs.backend.J.m;

final class WalletApi {
    static final String SUCCESS_URL = "payment://pro.com";
    static final String FAIL_URL = "failpayment://pro.com";

    private WalletApi() {
    }

    static void register(Map<String, BackendServer.Api> routes) {
        routes.put("walletInfo", WalletApi::info);
        routes.put("myTransactions", WalletApi::transactions);
    }

    private static Map<String, Object> info(Request r) {
        return m("data", m("wallet_amount", String.valueOf(r.provider.wallet),
                "wallet_min_amount", "10000", "wallet_max_amount", "5000000",
                "wallet_min_amount_error", "حداقل مبلغ ۱۰٬۰۰۰ تومان است", "wallet_max_amount_error", "حداکثر مبلغ ۵٬۰۰۰٬۰۰۰ تومان است",
                "stepper_amount_value", 10000, "wallet_1", "50000", "wallet_2", "100000", "wallet_3", "200000"));
    }

    private static Map<String, Object> transactions(Request r) {
        List<Object> list = new ArrayList<>();
        for (int i = r.store.transactions.size() - 1; i >= 0; i--) {
            Store.Transaction t = r.store.transactions.get(i);
            if (!t.providerId.equals(r.provider.id)) continue;
            list.add(m("type_num", t.typeNum, "type", t.type, "operation_type", t.operation,
                    "transfer_amt", String.valueOf(t.amount), "new_wallet", String.valueOf(t.newWallet),
                    "new_charge", String.valueOf(t.newWallet), "created", J.dateTime(t.created),
                    "persian_date", J.jalali(t.created) + " " + J.time(t.created), "service_name", t.serviceName));
        }
        return m("data", list);
    }

    static String decode(String segment) {
        String s = segment.replaceAll("\\s", "").replace('-', '+').replace('_', '/');
        while (s.length() % 4 != 0) s += "=";
        return new String(Base64.getDecoder().decode(s), StandardCharsets.UTF_8);
    }

    /**
     * The payment page: segments are Base64 of payment type, amount (rial), request id, provider id,
     * success URL, fail URL, app version. Returns where to redirect. Unpaid unless the server is
     * set to let payments succeed; then the wallet gets amount/10 toman and a transaction.
     */
    static String pay(BackendServer server, String[] segments) {
        String fail = FAIL_URL;
        try {
            if (segments.length != 7) return fail;
            String[] v = new String[7];
            for (int i = 0; i < 7; i++) v[i] = decode(segments[i]);
            if (v[5].contains("://")) fail = v[5];
            if (!server.paymentsSucceed()) return fail;
            Store store = server.store();
            synchronized (store) {
                Store.Provider p = store.provider(v[3]);
                long rial = J.toLong(v[1], -1);
                if (p == null || rial <= 0 || !store.paidRequests.add(v[3] + "/" + v[2])) return fail;
                store.addTransaction(p, "کیف پول", true, rial / 10, null);
            }
            return v[4].contains("://") ? v[4] : SUCCESS_URL;
        } catch (IllegalArgumentException e) {
            return fail;
        }
    }
}
