// Stand-in for the app's backend: chat rooms and their message history (live messages come from a socket stand-in via Store.addChatMessage).
package stubs.backend;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import static stubs.backend.J.m;

final class ChatApi {
    private ChatApi() {
    }

    static void register(Map<String, BackendServer.Api> routes) {
        routes.put("getRoomsV2", ChatApi::rooms);
        routes.put("getMessagesOfChat", ChatApi::messages);
        routes.put("chat-rooms/delete", ChatApi::delete);
    }

    private static Store.Room room(Request r, String id) {
        Store.Room room = r.store.rooms.get(id);
        if (room == null || room.deleted || !room.providerId.equals(r.provider.id)) throw Request.fail("گفتگو یافت نشد");
        return room;
    }

    private static String lastAt(Store store, Store.Room room) {
        List<Store.ChatMessage> msgs = store.messagesOf(room.id);
        if (msgs.isEmpty()) return J.date(room.created) + " " + J.time(room.created); // the messages' format
        Store.ChatMessage last = msgs.get(msgs.size() - 1);
        return last.date + " " + last.time;
    }

    private static Map<String, Object> rooms(Request r) {
        List<Store.Room> all = r.store.rooms.values().stream()
                .filter(x -> x.providerId.equals(r.provider.id) && !x.deleted)
                .sorted(Comparator.comparing((Store.Room x) -> lastAt(r.store, x)).reversed())
                .collect(Collectors.toList());
        List<Object> list = new ArrayList<>();
        for (Store.Room room : J.page(all, r.page())) {
            Store.Customer c = r.store.customer(room.customerId);
            Store.Booking b = r.store.bookings.get(room.bookingId);
            List<Store.ChatMessage> msgs = r.store.messagesOf(room.id);
            Store.ChatMessage last = msgs.isEmpty() ? null : msgs.get(msgs.size() - 1);
            boolean unread = msgs.stream().anyMatch(x -> "customer".equals(x.fromType) && !"2".equals(x.deliveryStatus));
            Store.City city = r.store.city(b.cityId);
            list.add(m("id", room.id, "name", c.fullName(), "customer_id", c.id, "customer_name", c.fullName(),
                    "provider_id", room.providerId, "provider_name", r.provider.fullName(), "booking_id", room.bookingId,
                    "new_message", unread ? 1 : 0, "status", room.open, "customer_online", false,
                    "created", J.dateTime(room.created), "locale_name", city == null ? "" : city.name,
                    "local_subservice", r.store.subServiceName(b.subserviceId),
                    "last_message", last == null ? "" : "image".equals(last.type) ? "تصویر" : last.message,
                    "delivery_status", last != null && "provider".equals(last.fromType) ? last.deliveryStatus : null,
                    "last_message_date", lastAt(r.store, room)));
        }
        return m("data", m("page_count", J.pageCount(all), "rooms", list));
    }

    /** A page of messages, newest first; the customer's messages become read ("2"). */
    private static Map<String, Object> messages(Request r) {
        Store.Room room = room(r, r.need("room_id"));
        Store.Customer c = r.store.customer(room.customerId);
        List<Store.ChatMessage> all = r.store.messagesOf(room.id);
        java.util.Collections.reverse(all);
        List<Object> list = new ArrayList<>();
        for (Store.ChatMessage x : J.page(all, r.page())) {
            if ("customer".equals(x.fromType)) x.deliveryStatus = "2";
            list.add(m("id", x.id, "type", x.type, "from_id", x.fromId, "message", x.message, "date", x.date, "time", x.time,
                    "token", x.token, "delivery_status", x.deliveryStatus));
        }
        return m("data", m("page_count", J.pageCount(all), "chat_status", room.open ? 1 : 0, "chat_message", room.chatMessage,
                "booking_selected", 1, "customer_online", 0, "show_phone", room.showPhone ? 1 : 0,
                "customer", m("id", c.id, "full_name", c.fullName(), "phone", c.phone),
                "provider", m("full_name", r.provider.fullName()),
                "sendables", m("text", true, "voice", false, "image", true, "video", false),
                "messages", list));
    }

    private static Map<String, Object> delete(Request r) {
        room(r, r.need("chat_room_id")).deleted = true;
        return m("mesg", "گفتگو حذف شد");
    }
}
