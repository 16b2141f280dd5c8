/*
 * Turns request events from the default EventBus into server calls. Each subscriber runs on the
 * main thread, chooses a Const call using the event's context, runs it through ServerRequest, and
 * on success posts the matching result event. Only the statistics handler also posts on failure;
 * for the others a failed call posts nothing. Nothing in this class unregisters the instance, so
 * it keeps answering events once registered.
 */
package com.selvivio.provider.utils.apiinterface;

import com.selvivio.provider.pojoclasses.TicketPOJO;
import com.selvivio.provider.utils.Const;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;

/**
 * Answers the Request* events posted by screens: runs the matching Const request through
 * ServerRequest and posts the Get*Data result on the default bus. Registered once by G.
 */
public class ApiEventHandler {

    /**
     * Non-null once registration has happened; it is the only subscriber this class creates.
     */
    private static ApiEventHandler instance;

    /**
     * Synchronized together with the null check, so repeated or concurrent calls register at most
     * one handler; a second one would run every request twice.
     */
    public static synchronized void register() {
        if (instance == null) {
            instance = new ApiEventHandler();
            EventBus.getDefault().register(instance);
        }
    }

    private static void post(Object event) {
        EventBus.getDefault().post(event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRequestTickets(Events.RequestTickets event) {
        // Calling equals on the constant means a null type does not throw and falls through to the
        // regular tickets call.
        Call<TicketPOJO> call = Const.TYPE_GROUP.equals(event.getType())
                ? Const.requestGroupTickets(event.getContext())
                : Const.requestTickets(event.getContext());
        new ServerRequest<>(event.getContext(), call)
                .setOnSuccess((result, response) -> post(new Events.GetTicketsData(result)))
                .call();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRequestJobDetail(Events.RequestJobDetailData event) {
        // The loading flag comes from the event here and in the contact info and notifications
        // handlers; the other handlers keep ServerRequest's default.
        new ServerRequest<>(event.getContext(), Const.requestProJobInfo2(event.getContext()))
                .showLoading(event.isShowLoading())
                .setOnSuccess((result, response) -> post(new Events.GetProJobDetailData(result)))
                .call();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRequestContactInfo(Events.RequestContactInfoData event) {
        new ServerRequest<>(event.getContext(), Const.requestContactInfo2(event.getContext()))
                .showLoading(event.isShowLoading())
                .setOnSuccess((result, response) -> post(new Events.GetContactData(result)))
                .call();
    }

    /**
     * A failed call posts a result without data, which the screen shows as "no statistics".
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRequestProviderStatistics(Events.RequestProviderStatistics event) {
        new ServerRequest<>(event.getContext(), Const.requestProviderStatistics(event.getContext()))
                .setOnSuccess((result, response) -> post(new Events.GetProviderStatisticsData(result)))
                .setOnFail((response, call) -> post(new Events.GetProviderStatisticsData(null)))
                .call();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRequestComingServices(Events.RequestComingServices event) {
        new ServerRequest<>(event.getContext(), Const.requestComingServices(event.getContext()))
                .setOnSuccess((result, response) -> post(new Events.GetComingServicesData(result)))
                .call();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRequestNotifications(Events.RequestNotificatins event) {
        new ServerRequest<>(event.getContext(), Const.requestNotifications2(event.getContext()))
                .showLoading(event.isShowLoading())
                .setOnSuccess((result, response) -> post(new Events.GetNotificationsData(result)))
                .call();
    }
}
