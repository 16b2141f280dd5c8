/*
 * Defines the event classes carried on EventBus as plain holders whose fields are final and set
 * only in constructors. Request classes extend ApiRequest and fix some of its values in their
 * constructors. Each result class extends ApiResult with one POJO type, so subscribers tell
 * results apart by class rather than by content. The remaining classes each wrap a single value
 * and share no base.
 */
package com.selvivio.provider.utils.apiinterface;

import android.content.Context;

import com.selvivio.provider.pojoclasses.ComingServicesPOJO;
import com.selvivio.provider.pojoclasses.ContactInfoPOJO;
import com.selvivio.provider.pojoclasses.JobDetailPOJO;
import com.selvivio.provider.pojoclasses.NotificationsPOJO;
import com.selvivio.provider.pojoclasses.ProviderStatisticsPOJO;
import com.selvivio.provider.pojoclasses.TicketPOJO;

/**
 * EventBus payloads. Request* events are posted by screens and answered by ApiEventHandler with
 * the matching Get*Data event; the rest carry results from pickers, receivers and helpers.
 */
public class Events {

    /**
     * Base of the Request* events: the asking screen, a token or id, and whether a blocking
     * loading dialog is shown while the call runs.
     */
    public static class ApiRequest {
        /**
         * Used by ApiEventHandler both to build the Const call and to run ServerRequest.
         */
        private final Context context;
        /**
         * Holds the userId for RequestNotificatins and is null for RequestTickets.
         */
        private final String token;
        /**
         * Fixed to false by RequestTickets, RequestProviderStatistics and RequestComingServices,
         * whatever the caller wants.
         */
        private final boolean showLoading;

        public ApiRequest(Context context, String token, boolean showLoading) {
            this.context = context;
            this.token = token;
            this.showLoading = showLoading;
        }

        public Context getContext() {
            return context;
        }

        public String getToken() {
            return token;
        }

        public boolean isShowLoading() {
            return showLoading;
        }
    }

    /**
     * Base of the Get*Data events. data is null when the call failed (only for statistics).
     */
    public static class ApiResult<T> {
        private final T data;

        public ApiResult(T data) {
            this.data = data;
        }

        public T getData() {
            return data;
        }
    }

    public static class RequestTickets extends ApiRequest {
        /**
         * Compared with Const.TYPE_GROUP by ApiEventHandler: an equal value selects group tickets,
         * and any other value, null included, selects regular tickets.
         */
        private final String type;

        public RequestTickets(Context context, String type) {
            super(context, null, false);
            this.type = type;
        }

        public String getType() {
            return type;
        }
    }

    /**
     * Posted only from the tickets call's success callback.
     */
    public static class GetTicketsData extends ApiResult<TicketPOJO> {
        public GetTicketsData(TicketPOJO data) {
            super(data);
        }
    }

    public static class RequestJobDetailData extends ApiRequest {
        public RequestJobDetailData(Context context, String token, boolean showLoading) {
            super(context, token, showLoading);
        }
    }

    public static class GetProJobDetailData extends ApiResult<JobDetailPOJO> {
        public GetProJobDetailData(JobDetailPOJO data) {
            super(data);
        }
    }

    public static class RequestContactInfoData extends ApiRequest {
        public RequestContactInfoData(Context context, String token, boolean showLoading) {
            super(context, token, showLoading);
        }
    }

    public static class GetContactData extends ApiResult<ContactInfoPOJO> {
        public GetContactData(ContactInfoPOJO data) {
            super(data);
        }
    }

    public static class RequestProviderStatistics extends ApiRequest {
        public RequestProviderStatistics(Context context, String token) {
            // No loading flag is accepted; this request is always sent with showLoading false.
            super(context, token, false);
        }
    }

    public static class GetProviderStatisticsData extends ApiResult<ProviderStatisticsPOJO> {
        public GetProviderStatisticsData(ProviderStatisticsPOJO data) {
            super(data);
        }
    }

    public static class RequestComingServices extends ApiRequest {
        public RequestComingServices(Context context, String token) {
            // As with statistics, the loading flag is always false.
            super(context, token, false);
        }
    }

    public static class GetComingServicesData extends ApiResult<ComingServicesPOJO> {
        public GetComingServicesData(ComingServicesPOJO data) {
            super(data);
        }
    }

    /**
     * userId is the logged-in provider; showLoading is true on the first load.
     */
    public static class RequestNotificatins extends ApiRequest {
        public RequestNotificatins(Context context, String userId, boolean showLoading) {
            // The user id goes into ApiRequest's token slot, and getUserId reads it back through
            // getToken.
            super(context, userId, showLoading);
        }

        public String getUserId() {
            return getToken();
        }
    }

    public static class GetNotificationsData extends ApiResult<NotificationsPOJO> {
        public GetNotificationsData(NotificationsPOJO data) {
            super(data);
        }
    }

    /**
     * Path of the picked (and copied) image file.
     */
    public static class ImagePickerResult {
        private final String path;

        public ImagePickerResult(String path) {
            this.path = path;
        }

        public String getPath() {
            return path;
        }
    }

    public static class NetworkStatus {
        /**
         * Immutable, so a new connectivity state is reported by posting a new NetworkStatus.
         */
        private final boolean connected;

        public NetworkStatus(boolean connected) {
            this.connected = connected;
        }

        public boolean isConnected() {
            return connected;
        }
    }

    public static class PermissionCheckerResult {
        /**
         * Carries only a yes/no answer; which permission was asked about is not part of the event.
         */
        private final boolean granted;

        public PermissionCheckerResult(boolean granted) {
            this.granted = granted;
        }

        public boolean isGranted() {
            return granted;
        }
    }

    /**
     * The code read from a verification SMS.
     */
    public static class SmsResult {
        /**
         * Kept as a String, so leading zeros in the code are preserved.
         */
        private final String otp;

        public SmsResult(String otp) {
            this.otp = otp;
        }

        public String getOtp() {
            return otp;
        }
    }
}
