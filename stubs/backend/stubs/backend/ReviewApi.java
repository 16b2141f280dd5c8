// Stand-in for the app's backend: customers' reviews of the provider (summary, paged list, ask again).
package stubs.backend;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.OptionalDouble;
import java.util.stream.Collectors;

import static stubs.backend.J.m;

final class ReviewApi {
    private ReviewApi() {
    }

    static void register(Map<String, BackendServer.Api> routes) {
        routes.put("proReview", ReviewApi::summary);
        routes.put("getProReviewV2", ReviewApi::list);
        routes.put("setReviewAgain", ReviewApi::askAgain);
    }

    private static Map<String, Object> summary(Request r) {
        Store.Provider p = r.provider;
        List<Store.Review> reviews = r.store.reviewsOf(p);
        OptionalDouble avg = ProfileApi.rating(reviews);
        String link = r.base() + "homes/provider?id=" + p.id;
        return m("data", m("image", p.image, "full_name", p.fullName(), "rating", (float) avg.orElse(0),
                "reviews_count", reviews.size(),
                "preCustReviewText", "لطفا درباره کار من نظر بدهید", "preCustReviewLink", link));
    }

    private static Map<String, Object> list(Request r) {
        Store.Provider p = r.provider;
        List<Store.Review> all = r.store.reviewsOf(p);
        int[] stars = new int[6];
        all.forEach(x -> stars[Math.max(1, Math.min(5, x.rating))]++);
        int n = Math.max(1, all.size());
        OptionalDouble avg = ProfileApi.rating(all);
        String rating = avg.isPresent() ? ProfileApi.oneDecimal(avg.getAsDouble()) : "0";
        String attributes = all.stream().map(x -> x.attributes).filter(a -> !a.isEmpty()).distinct()
                .collect(Collectors.joining("، "));
        List<Object> items = new ArrayList<>();
        for (Store.Review x : J.page(all, r.page())) {
            Store.Customer c = r.store.customer(x.customerId);
            Store.Booking b = r.store.bookings.get(x.bookingId);
            String sub = r.store.subServiceName(x.subserviceId);
            items.add(m("Customer", m("f_name", c.fName, "full_name", c.fullName()),
                    "Subservice", m("name", sub),
                    "Booking", m("review_again", x.reviewAgain, "book_status", b == null ? "" : b.status),
                    "Review", m("id", x.id, "customer_name", c.fullName(), "subservice_name", sub, "comment", x.comment,
                            "created", J.jalali(x.created), "rating", String.valueOf(x.rating), "attributes", x.attributes,
                            "answer", x.answer, "satisy_yes_no", x.satisfy, "booking_id", x.bookingId)));
        }
        return m("data", m("page_count", J.pageCount(all), "reviews", items,
                "review_detail", m("one_star", 100 * stars[1] / n, "two_star", 100 * stars[2] / n, "three_star", 100 * stars[3] / n,
                        "four_star", 100 * stars[4] / n, "five_star", 100 * stars[5] / n,
                        "review_count", String.valueOf(all.size()), "rate", rating, "attribute", attributes),
                "userDetail", m("rating", rating, "color", avg.orElse(0) >= 4 ? "#2E7D32" : "#F9A825", "image", p.image,
                        "full_name", p.fullName(), "business_summary", p.summary, "count_pro_self_reviews", "0",
                        "count", String.valueOf(all.size()))));
    }

    private static Map<String, Object> askAgain(Request r) {
        String id = r.need("review_id");
        Store.Review x = r.store.reviews.stream().filter(v -> v.id.equals(id) && v.providerId.equals(r.provider.id))
                .findFirst().orElseThrow(() -> Request.fail("نظر یافت نشد"));
        if (!"1".equals(x.reviewAgain)) throw Request.fail("برای این نظر قبلا درخواست داده اید");
        x.reviewAgain = "0";
        return m("mesg", "از مشتری خواستیم دوباره نظر بدهد");
    }
}
