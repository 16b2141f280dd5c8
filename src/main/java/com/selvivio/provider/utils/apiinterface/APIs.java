/*
 * Declares the backend requests the provider app makes through Retrofit, one method per request,
 * each returning an unexecuted Call whose response the Retrofit instance's converter turns into
 * the named POJO type. No method has a fixed path: the caller passes the endpoint address as the
 * @Url argument, so the request depends on both the method chosen and the url string supplied.
 * Most calls are form-encoded POSTs that carry the provider id as "provider_id" and the PRO_TOKEN
 * value as "nekot". A few send neither, such as login, registration, OTP, state, district and id
 * card lookups. Calls that upload files use multipart bodies, with each text value wrapped in a
 * RequestBody and the file sent as a MultipartBody.Part.
 */
package com.selvivio.provider.utils.apiinterface;

import com.selvivio.provider.pojoclasses.AboutMePOJO;
import com.selvivio.provider.pojoclasses.AccountDataPOJO;
import com.selvivio.provider.pojoclasses.BasePOJO;
import com.selvivio.provider.pojoclasses.BriefBookingPOJO;
import com.selvivio.provider.pojoclasses.CategorizedCustReviewsPOJO;
import com.selvivio.provider.pojoclasses.CertificatePOJO;
import com.selvivio.provider.pojoclasses.ChatMessagePOJO;
import com.selvivio.provider.pojoclasses.ChatRoomsPOJO;
import com.selvivio.provider.pojoclasses.CityDistrictPOJO;
import com.selvivio.provider.pojoclasses.CityNamePOJO;
import com.selvivio.provider.pojoclasses.ComingServicesPOJO;
import com.selvivio.provider.pojoclasses.ContactInfoPOJO;
import com.selvivio.provider.pojoclasses.DocumentDataPOJO;
import com.selvivio.provider.pojoclasses.DocumentSaveDataPOJO;
import com.selvivio.provider.pojoclasses.GeneralPOJO;
import com.selvivio.provider.pojoclasses.IdCardValidationPOJO;
import com.selvivio.provider.pojoclasses.JobDetailPOJO;
import com.selvivio.provider.pojoclasses.LimitNotifCustomerPOJO;
import com.selvivio.provider.pojoclasses.MessageDetailPOJO;
import com.selvivio.provider.pojoclasses.MessagesPOJO;
import com.selvivio.provider.pojoclasses.MessagesTemplatePOJO;
import com.selvivio.provider.pojoclasses.NotificationServicePOJO;
import com.selvivio.provider.pojoclasses.NotificationsPOJO;
import com.selvivio.provider.pojoclasses.PreJobImagesPOJO;
import com.selvivio.provider.pojoclasses.ProDataPOJO;
import com.selvivio.provider.pojoclasses.ProReviewPOJO;
import com.selvivio.provider.pojoclasses.ProSubServicePOJO;
import com.selvivio.provider.pojoclasses.ProfileImagePOJO;
import com.selvivio.provider.pojoclasses.ProfilePOJO;
import com.selvivio.provider.pojoclasses.ProfilePagePOJO;
import com.selvivio.provider.pojoclasses.ProviderInfoPOJO;
import com.selvivio.provider.pojoclasses.ProviderStatisticsPOJO;
import com.selvivio.provider.pojoclasses.QuoteInfoPOJO;
import com.selvivio.provider.pojoclasses.ReferralPOJO;
import com.selvivio.provider.pojoclasses.RequestDetailPOJO;
import com.selvivio.provider.pojoclasses.ReviewItemsPOJO;
import com.selvivio.provider.pojoclasses.SendSuggestionPOJO;
import com.selvivio.provider.pojoclasses.SplashPOJO;
import com.selvivio.provider.pojoclasses.StatesPOJO;
import com.selvivio.provider.pojoclasses.SubCatPOJO;
import com.selvivio.provider.pojoclasses.SubServiceInfoPOJO;
import com.selvivio.provider.pojoclasses.SubServicesPOJO;
import com.selvivio.provider.pojoclasses.SupportTabBannersPOJO;
import com.selvivio.provider.pojoclasses.TechnicalSupportInfoPOJO;
import com.selvivio.provider.pojoclasses.TicketChatPOJO;
import com.selvivio.provider.pojoclasses.TicketPOJO;
import com.selvivio.provider.pojoclasses.TransactionsPOJO;
import com.selvivio.provider.pojoclasses.UpdateTokenPOJO;
import com.selvivio.provider.pojoclasses.UserDetailPOJO;
import com.selvivio.provider.pojoclasses.UserLocationPOJO;
import com.selvivio.provider.pojoclasses.VerificationPOJO;
import com.selvivio.provider.pojoclasses.WalletInfoPOJO;

import java.util.HashMap;
import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Url;

public interface APIs {
    /**
     * Form fields are written in parameter order. Every parameter is a String, so swapping user_id
     * and PRO_TOKEN at a call site still compiles but sends each value under the other key.
     */
    @FormUrlEncoded
    @POST
    Call<UserLocationPOJO> requestUserLocation(@Url String url, @Field("provider_id") String user_id, @Field("nekot") String PRO_TOKEN);

    @FormUrlEncoded
    @POST
    Call<SubServicesPOJO> requestSubSkills(@Url String url, @Field("provider_id") String user_id, @Field("nekot") String PRO_TOKEN);

    /**
     * The six location and zoom values go out as separate strings with no parsing or range checks
     * here, so the format the caller builds reaches the server unchanged. A null argument makes
     * Retrofit leave that field out of the body instead of sending an empty value.
     */
    @FormUrlEncoded
    @POST
    Call<GeneralPOJO> requestSaveUserLocation(@Url String url, @Field("provider_id") String user_id, @Field("nekot") String PRO_TOKEN,
                                              @Field("city") String city, @Field("latlng_location") String latlng_location,
                                              @Field("latlng_center") String latlng_center, @Field("radius_area") String radius_area,
                                              @Field("area_zoom") String area_zoom, @Field("zoom_location") String zoom_location);

    /**
     * Returns BasePOJO rather than GeneralPOJO, so callers read the result through that type.
     */
    @FormUrlEncoded
    @POST
    Call<BasePOJO> requestDeleteSubService(@Url String url, @Field("provider_id") String user_id, @Field("nekot") String PRO_TOKEN,
                                           @Field("subservice_id") String subservice_id);

    /**
     * Here "nekot" comes last, after notify_setting, unlike most calls where it follows
     * provider_id. Call sites must follow this order because the compiler cannot catch a mismatch
     * between String arguments.
     */
    @FormUrlEncoded
    @POST
    Call<GeneralPOJO> requestChangeNotifTypeData(@Url String url, @Field("provider_id") String user_id,
                                                 @Field("notify_setting") String notify_setting, @Field("nekot") String PRO_TOKEN);

    /**
     * review_id sits between provider_id and nekot, so the PRO_TOKEN argument goes third.
     */
    @FormUrlEncoded
    @POST
    Call<GeneralPOJO> requestSetReviewAgain(@Url String url, @Field("provider_id") String user_id, @Field("review_id") String review_id,
                                            @Field("nekot") String PRO_TOKEN);

    /**
     * Sends no "nekot" field, only provider_id with app, device and install details. If user_id is
     * null, Retrofit omits provider_id from the body. deviceToken and pushe_token are two separate
     * push tokens sent side by side.
     */
    @FormUrlEncoded
    @POST
    Call<SplashPOJO> requestSplashPOJO(@Url String url, @Field("provider_id") String user_id, @Field("app_version") String app_version,
                                       @Field("deviceToken") String deviceToken, @Field("pushe_token") String pushe_token,
                                       @Field("keywords") String keywords, @Field("events") String events, @Field("android_version") String android_version,
                                       @Field("install_source") String install_source);

    @POST
    Call<StatesPOJO> requestStates(@Url String url);

    /**
     * Sends only city_key, with no provider_id or nekot.
     */
    @FormUrlEncoded
    @POST
    Call<SubCatPOJO> requestSubCat(@Url String url, @Field("city_key") String city_key);

    /**
     * Posts phone, otp and device details, with no provider_id or nekot, and returns the
     * UserDetailPOJO also used by registration.
     */
    @FormUrlEncoded
    @POST
    Call<UserDetailPOJO> requestUserLogin(@Url String url, @Field("phone") String phone, @Field("otp") String otp, @Field("deviceType") String deviceType,
                                          @Field("deviceToken") String deviceToken, @Field("pushe_token") String pushe_token);

    /**
     * Registration sends 21 String form fields by position, so an argument in the wrong slot
     * compiles and is sent under the wrong key. Keys are sent exactly as spelled here, including
     * "reffer_phone". Location fields use the same keys as requestSaveUserLocation.
     */
    @FormUrlEncoded
    @POST
    Call<UserDetailPOJO> requestUserRegister(@Url String url,
                                             @Field("f_name") String f_name, @Field("l_name") String l_name,
                                             @Field("id_number") String id_number, @Field("company_name") String company_name,
                                             @Field("phone") String phone,
                                             @Field("otp") String otp, @Field("city") String city,
                                             @Field("state") String state,
                                             @Field("gender") String gender, @Field("pro_type") String pro_type,
                                             @Field("sub_service") String sub_service
            , @Field("other_services") String other_services, @Field("reffer_phone") String reffer_phone,
                                             @Field("deviceType") String deviceType, @Field("deviceToken") String deviceToken,
                                             @Field("pushe_token") String pushe_token,
                                             @Field("latlng_location") String latlng_location,
                                             @Field("latlng_center") String latlng_center,
                                             @Field("radius_area") String radius_area,
                                             @Field("area_zoom") String area_zoom,
                                             @Field("zoom_location") String zoom_location
    );


    /**
     * verified_level comes between provider_id and nekot.
     */
    @FormUrlEncoded
    @POST
    Call<VerificationPOJO> requestVerification(@Url String url, @Field("provider_id") String user_id,
                                               @Field("verified_level") String verified_level, @Field("nekot") String PRO_TOKEN);

    /**
     * page is an int here, and Retrofit sends its decimal string, so 2 goes out as page=2. The
     * other paged calls take page as a String that the caller formats.
     */
    @FormUrlEncoded
    @POST
    Call<MessagesPOJO> requestAdminMessages(@Url String url, @Field("page") int page, @Field("provider_id") String user_id, @Field("nekot") String PRO_TOKEN);

    /**
     * Only provider_id and nekot are sent. The returned type alone distinguishes this request from
     * the other profile and data reads that share this field pair.
     */
    @FormUrlEncoded
    @POST
    Call<NotificationsPOJO> requestNotifications(@Url String url, @Field("provider_id") String user_id, @Field("nekot") String PRO_TOKEN);

    @FormUrlEncoded
    @POST
    Call<ProDataPOJO> requestProData(@Url String url, @Field("provider_id") String user_id, @Field("nekot") String PRO_TOKEN);

    @FormUrlEncoded
    @POST
    Call<ProfilePOJO> requestProfile(@Url String url, @Field("provider_id") String user_id, @Field("nekot") String PRO_TOKEN);

    @FormUrlEncoded
    @POST
    Call<GeneralPOJO> requestLogout(@Url String url, @Field("provider_id") String user_id, @Field("nekot") String PRO_TOKEN);

    @FormUrlEncoded
    @POST
    Call<GeneralPOJO> requestChangeSmsTypeData(@Url String url, @Field("provider_id") String user_id,
                                               @Field("send_ad_sms") String send_ad_sms, @Field("nekot") String PRO_TOKEN);

    /**
     * Sends no page, unlike requestProReviewsPost, which returns categorized reviews one page at a
     * time.
     */
    @FormUrlEncoded
    @POST
    Call<ProReviewPOJO> proReview(@Url String url, @Field("provider_id") String user_id, @Field("nekot") String PRO_TOKEN);

    /**
     * page is a String placed after nekot. A null page omits the field instead of sending
     * page=null.
     */
    @FormUrlEncoded
    @POST
    Call<CategorizedCustReviewsPOJO> requestProReviewsPost(@Url String url, @Field("provider_id") String user_id,
                                                           @Field("nekot") String PRO_TOKEN, @Field("page") String page);

    @FormUrlEncoded
    @POST
    Call<ProSubServicePOJO> requestProSubService(@Url String url, @Field("provider_id") String user_id, @Field("nekot") String PRO_TOKEN);

    @FormUrlEncoded
    @POST
    Call<ProfileImagePOJO> requestProfileImageData(@Url String url, @Field("provider_id") String user_id,
                                                   @Field("nekot") String PRO_TOKEN);

    /**
     * Adds subservice_id after nekot to pick which sub service the info is returned for.
     */
    @FormUrlEncoded
    @POST
    Call<SubServiceInfoPOJO> requestSubServiceInfo(@Url String url, @Field("provider_id") String user_id,
                                                   @Field("nekot") String PRO_TOKEN, @Field("subservice_id") String subservice_id);

    @FormUrlEncoded
    @POST
    Call<ProfilePagePOJO> requestProfilePageData(@Url String url, @Field("provider_id") String user_id,
                                                 @Field("nekot") String PRO_TOKEN);

    @FormUrlEncoded
    @POST
    Call<CertificatePOJO> requestCertificateData(@Url String url, @Field("provider_id") String user_id,
                                                 @Field("nekot") String PRO_TOKEN);

    /**
     * request_id follows nekot and selects the request whose details come back.
     */
    @FormUrlEncoded
    @POST
    Call<RequestDetailPOJO> requestDetails(@Url String url, @Field("provider_id") String user_id, @Field("nekot") String PRO_TOKEN,
                                           @Field("request_id") String request_id);

    /**
     * The report text and both ids go out as plain form strings. Form encoding escapes spaces and
     * symbols in text.
     */
    @FormUrlEncoded
    @POST
    Call<GeneralPOJO> requestCustomerReport(@Url String url, @Field("provider_id") String user_id, @Field("nekot") String PRO_TOKEN,
                                            @Field("text") String text, @Field("customer_id") String customer_id, @Field("booking_id") String booking_id);

    /**
     * satisfy and customer_review are strings. Any rating scale or flag format is encoded by the
     * caller before the call.
     */
    @FormUrlEncoded
    @POST
    Call<GeneralPOJO> requestReviewCustomer(@Url String url, @Field("provider_id") String user_id, @Field("nekot") String PRO_TOKEN,
                                            @Field("customer_id") String customer_id, @Field("booking_id") String booking_id,
                                            @Field("satisfy") String satisfy, @Field("customer_review") String customer_review);

    /**
     * sub_service and other_services are single strings, so any selection list must be joined into
     * one value before the call.
     */
    @FormUrlEncoded
    @POST
    Call<AccountDataPOJO> requestAccountDataSimple(@Url String url, @Field("provider_id") String user_id,
                                                   @Field("nekot") String PRO_TOKEN, @Field("sub_service") String sub_service, @Field("other_services") String other_services);

    @FormUrlEncoded
    @POST
    Call<AboutMePOJO> requestAboutMeData(@Url String url, @Field("provider_id") String user_id,
                                         @Field("nekot") String PRO_TOKEN);

    @FormUrlEncoded
    @POST
    Call<DocumentDataPOJO> requestBlueCheckData(@Url String url, @Field("provider_id") String user_id,
                                                @Field("nekot") String PRO_TOKEN);

    /**
     * provider_id and nekot become named parts whose content type comes from the RequestBody the
     * caller builds. The image is an unnamed MultipartBody.Part, so its field name and filename
     * come from how it was created, for example with MultipartBody.Part.createFormData. If image
     * is null, Retrofit adds no file part.
     */
    @Multipart
    @POST
    Call<GeneralPOJO> requestSaveBlueCheckData(@Url String url, @Part("provider_id") RequestBody user_id,
                                               @Part("nekot") RequestBody PRO_TOKEN, @Part MultipartBody.Part image);

    @FormUrlEncoded
    @POST
    Call<JobDetailPOJO> requestProJobInfo(@Url String url, @Field("provider_id") String user_id,
                                          @Field("nekot") String PRO_TOKEN);

    /**
     * There are no fixed part names. Each map entry becomes a part named by its key, and each
     * element of files is added as a part in list order. This method has no provider_id or nekot
     * parameter, so any such value has to go inside the map. A null map value makes Retrofit throw
     * while building the request, and an empty list adds no file parts.
     */
    @Multipart
    @POST
    Call<DocumentSaveDataPOJO> requestSaveDocumentData(@Url String url, @PartMap HashMap<String, RequestBody> file, @Part List<MultipartBody.Part> files);

    /**
     * business_summary is sent as one form string after nekot.
     */
    @FormUrlEncoded
    @POST
    Call<GeneralPOJO> requestAccountData(@Url String url, @Field("provider_id") String user_id,
                                         @Field("nekot") String PRO_TOKEN, @Field("business_summary") String business_summary);

    /**
     * page comes after nekot here. requestChatBoxData puts it before nekot, so the two are not
     * interchangeable at call sites.
     */
    @FormUrlEncoded
    @POST
    Call<ChatRoomsPOJO> requestChatListData(@Url String url, @Field("provider_id") String user_id,
                                            @Field("nekot") String PRO_TOKEN, @Field("page") String page);

    /**
     * The order is provider_id, room_id, page and then nekot.
     */
    @FormUrlEncoded
    @POST
    Call<ChatMessagePOJO> requestChatBoxData(@Url String url, @Field("provider_id") String user_id, @Field("room_id") String room_id,
                                             @Field("page") String page, @Field("nekot") String PRO_TOKEN);

    @FormUrlEncoded
    @POST
    Call<ProviderInfoPOJO> requestProviderInfo(@Url String url, @Field("provider_id") String user_id,
                                               @Field("nekot") String PRO_TOKEN);

    @FormUrlEncoded
    @POST
    Call<ContactInfoPOJO> requestContactInfo(@Url String url, @Field("provider_id") String user_id,
                                             @Field("nekot") String PRO_TOKEN);

    /**
     * Contact values come between provider_id and nekot, which goes last. social is one string, so
     * several links must be combined by the caller.
     */
    @FormUrlEncoded
    @POST
    Call<GeneralPOJO> requestSaveContactInfo(@Url String url, @Field("provider_id") String user_id, @Field("landline") String landline,
                                             @Field("second_phone") String second_phone, @Field("social") String social, @Field("nekot") String PRO_TOKEN);

    /**
     * Seven named text parts plus an optional image part. quotes, template, quote_type and is_free
     * are each single bodies, so structured quote data must be serialised into a RequestBody
     * first. A null RequestBody omits its part, and a null image sends no file.
     */
    @Multipart
    @POST
    Call<GeneralPOJO> requestSendQuote(@Url String url, @Part("provider_id") RequestBody user_id,
                                       @Part("nekot") RequestBody PRO_TOKEN, @Part("booking_id") RequestBody booking_id,
                                       @Part("quotes") RequestBody quotes, @Part("template") RequestBody template,
                                       @Part("quote_type") RequestBody quote_type, @Part("is_free") RequestBody is_free,
                                       @Part MultipartBody.Part image
    );

    /**
     * request_id comes first here, before provider_id, unlike requestDetails, where it comes last.
     */
    @FormUrlEncoded
    @POST
    Call<QuoteInfoPOJO> requestQuoteInfo(@Url String url, @Field("request_id") String request_id,
                                         @Field("provider_id") String user_id,
                                         @Field("nekot") String PRO_TOKEN);

    /**
     * Sends eleven values after nekot. dob and start_working are plain strings in whatever date
     * format the caller produces, and the keys are written as spelled here.
     */
    @FormUrlEncoded
    @POST
    Call<GeneralPOJO> reqestUpdateJobInfo(@Url String url, @Field("provider_id") String user_id, @Field("nekot") String PRO_TOKEN,
                                          @Field("f_name") String f_name, @Field("l_name") String l_name, @Field("company_name") String company_name,
                                          @Field("dob") String dob, @Field("id_number") String id_number, @Field("executive_guarantee") String executive_guarantee,
                                          @Field("address") String address, @Field("start_working") String start_working, @Field("email") String email);

    /**
     * Sends only the new id_number besides the provider fields.
     */
    @FormUrlEncoded
    @POST
    Call<GeneralPOJO> reqestUpdateIdCardInfo(@Url String url, @Field("provider_id") String user_id,
                                             @Field("nekot") String PRO_TOKEN, @Field("id_number") String id_number);

    /**
     * The three BriefBookingPOJO calls send the same fields in the same order. The request differs
     * only by the url string passed, so giving one of them another's endpoint returns a different
     * list with no error on the client side.
     */
    @FormUrlEncoded
    @POST
    Call<BriefBookingPOJO> requestOpenBriefBookings(@Url String url, @Field("provider_id") String user_id, @Field("nekot") String PRO_TOKEN,
                                                    @Field("page") String page);

    @FormUrlEncoded
    @POST
    Call<BriefBookingPOJO> requestQuoteBriefBookings(@Url String url, @Field("provider_id") String user_id, @Field("nekot") String PRO_TOKEN,
                                                     @Field("page") String page);

    @FormUrlEncoded
    @POST
    Call<BriefBookingPOJO> requestCloseBriefBookings(@Url String url, @Field("provider_id") String user_id,
                                                     @Field("nekot") String PRO_TOKEN, @Field("page") String page);

    /**
     * Sends only id_number and returns GeneralPOJO. checkIdCardCity adds city_id and returns
     * IdCardValidationPOJO.
     */
    @FormUrlEncoded
    @POST
    Call<GeneralPOJO> checkIdCard(@Url String url, @Field("id_number") String id_number);

    @FormUrlEncoded
    @POST
    Call<IdCardValidationPOJO> checkIdCardCity(@Url String url, @Field("id_number") String id_number, @Field("city_id") String city_id);

    /**
     * These three calls all return PreJobImagesPOJO: a form read, a multipart upload, and a delete
     * by id. That lets a caller refresh its image list from any of the three responses.
     */
    @FormUrlEncoded
    @POST
    Call<PreJobImagesPOJO> requestSimplePreJobImages(@Url String url, @Field("provider_id") String user_id, @Field("nekot") String PRO_TOKEN);

    /**
     * Same part layout as requestSaveBlueCheckData. A null image sends only the two text parts.
     */
    @Multipart
    @POST
    Call<PreJobImagesPOJO> requestPreJobImages(@Url String url, @Part("provider_id") RequestBody user_id, @Part("nekot") RequestBody PRO_TOKEN
            , @Part MultipartBody.Part image);

    /**
     * id selects the image to delete and is sent after nekot.
     */
    @FormUrlEncoded
    @POST
    Call<PreJobImagesPOJO> requestDeleteSimplePreJobImages(@Url String url, @Field("provider_id") String user_id, @Field("nekot") String PRO_TOKEN,
                                                           @Field("id") String id);

    /**
     * Sends provider_id with both push tokens but no nekot. A null token omits its key.
     */
    @FormUrlEncoded
    @POST
    Call<UpdateTokenPOJO> requestUpdateTokenPost(@Url String url,
                                                 @Field("provider_id") String user_id, @Field("deviceToken") String deviceToken,
                                                 @Field("pushe_token") String pushe_token);

    /**
     * The id goes under "user_id", not "provider_id" as in the other calls, even though the Java
     * parameter has the same name.
     */
    @FormUrlEncoded
    @POST
    Call<NotificationServicePOJO> requestServiceNotification(@Url String url, @Field("user_id") String user_id, @Field("nekot") String PRO_TOKEN);

    @FormUrlEncoded
    @POST
    Call<ReviewItemsPOJO> requestReviewItems(@Url String url,
                                             @Field("provider_id") String user_id, @Field("nekot") String PRO_TOKEN);

    /**
     * request_id comes after nekot.
     */
    @FormUrlEncoded
    @POST
    Call<LimitNotifCustomerPOJO> requestLimitNotifCustomer(@Url String url,
                                                           @Field("provider_id") String user_id, @Field("nekot") String PRO_TOKEN,
                                                           @Field("request_id") String request_id);

    @FormUrlEncoded
    @POST
    Call<MessagesTemplatePOJO> requestMessagesTemplate(@Url String url,
                                                       @Field("provider_id") String user_id, @Field("nekot") String PRO_TOKEN);

    /**
     * Sends no message id, only provider_id and nekot.
     */
    @FormUrlEncoded
    @POST
    Call<MessageDetailPOJO> showMessage(@Url String url,
                                        @Field("provider_id") String user_id, @Field("nekot") String PRO_TOKEN);

    /**
     * text and subservice_id follow nekot, in that order.
     */
    @FormUrlEncoded
    @POST
    Call<SendSuggestionPOJO> saveSuggestion(@Url String url,
                                            @Field("provider_id") String user_id, @Field("nekot") String PRO_TOKEN,
                                            @Field("text") String text, @Field("subservice_id") String subservice_id);

    @FormUrlEncoded
    @POST
    Call<TransactionsPOJO> requestTransactions(@Url String url,
                                               @Field("provider_id") String user_id, @Field("nekot") String PRO_TOKEN);

    /**
     * Sends only phone, with no provider fields.
     */
    @FormUrlEncoded
    @POST
    Call<GeneralPOJO> requestSendOtp(@Url String url,
                                     @Field("phone") String phone);

    @FormUrlEncoded
    @POST
    Call<TechnicalSupportInfoPOJO> technicalSupportInfo(@Url String url,
                                                        @Field("provider_id") String user_id, @Field("nekot") String PRO_TOKEN);

    @FormUrlEncoded
    @POST
    Call<TicketPOJO> requestGetTickets(@Url String url,
                                       @Field("provider_id") String user_id, @Field("nekot") String PRO_TOKEN);

    /**
     * ticket_id comes after nekot and selects the ticket whose chat comes back.
     */
    @FormUrlEncoded
    @POST
    Call<TicketChatPOJO> requestGetChatTickets(@Url String url,
                                               @Field("provider_id") String user_id, @Field("nekot") String PRO_TOKEN,
                                               @Field("ticket_id") String ticket_id);

    /**
     * parent_id is a separate part after text and subject. A null RequestBody leaves that part
     * out, and a null image sends no attachment. The response is the same TicketChatPOJO type as
     * requestGetChatTickets.
     */
    @Multipart
    @POST
    Call<TicketChatPOJO> requestSendTicket(@Url String url, @Part("provider_id") RequestBody user_id,
                                           @Part("nekot") RequestBody PRO_TOKEN, @Part("text") RequestBody text, @Part("subject") RequestBody subject, @Part("parent_id") RequestBody parent_id
            , @Part MultipartBody.Part image
    );

    @FormUrlEncoded
    @POST
    Call<WalletInfoPOJO> requestWalletInfo(@Url String url,
                                           @Field("provider_id") String user_id, @Field("nekot") String PRO_TOKEN);

    @FormUrlEncoded
    @POST
    Call<ProviderStatisticsPOJO> requestProviderStatistics(@Url String url,
                                                           @Field("provider_id") String user_id, @Field("nekot") String PRO_TOKEN);

    /**
     * chat_room_id sits between provider_id and nekot, and the result is read as BasePOJO.
     */
    @FormUrlEncoded
    @POST
    Call<BasePOJO> requestDeleteRoom(@Url String url,
                                     @Field("provider_id") String user_id,
                                     @Field("chat_room_id") String chat_room_id,
                                     @Field("nekot") String PRO_TOKEN);

    @FormUrlEncoded
    @POST
    Call<ComingServicesPOJO> requestComingServices(@Url String url,
                                                   @Field("provider_id") String user_id, @Field("nekot") String PRO_TOKEN);

    /**
     * latlng is one string, so the caller joins latitude and longitude into whatever single value
     * the endpoint takes.
     */
    @FormUrlEncoded
    @POST
    Call<CityNamePOJO> cityNameByLatlang(@Url String url,
                                         @Field("provider_id") String user_id, @Field("nekot") String PRO_TOKEN,
                                         @Field("latlng") String latlng);

    /**
     * birthdate sits between provider_id and nekot as a plain string in the caller's format.
     */
    @FormUrlEncoded
    @POST
    Call<BasePOJO> requestJudiciaryOtp(@Url String url,
                                       @Field("provider_id") String user_id,
                                       @Field("birthdate") String birthdate,
                                       @Field("nekot") String PRO_TOKEN);

    /**
     * The Java parameter bookingId is the value sent under the "otp" key, so call sites fill it by
     * position with the value that key needs.
     */
    @FormUrlEncoded
    @POST
    Call<BasePOJO> requestConfirmJudiciaryOtp(@Url String url,
                                              @Field("provider_id") String user_id,
                                              @Field("otp") String bookingId,
                                              @Field("nekot") String PRO_TOKEN);

    /**
     * Sends only state_id, with no provider fields.
     */
    @FormUrlEncoded
    @POST
    Call<CityDistrictPOJO> requestCityDistricts(@Url String url,
                                                @Field("state_id") String state_id);

    /**
     * The bookingId parameter is sent under "booking_id" after nekot.
     */
    @FormUrlEncoded
    @POST
    Call<GeneralPOJO> requestHideOpenReq(@Url String url,
                                         @Field("provider_id") String user_id,
                                         @Field("nekot") String PRO_TOKEN,
                                         @Field("booking_id") String bookingId);

    /**
     * payment_type and amount are strings with no numeric checks here, so an amount of "1500" goes
     * out as amount=1500, and formatting or rounding is the caller's job.
     */
    @FormUrlEncoded
    @POST
    Call<GeneralPOJO> requestMakePayment(@Url String url,
                                         @Field("provider_id") String user_id,
                                         @Field("nekot") String PRO_TOKEN,
                                         @Field("request_id") String request_id,
                                         @Field("payment_type") String payment_type,
                                         @Field("amount") String amount);

    @FormUrlEncoded
    @POST
    Call<ReferralPOJO> requestReferral(@Url String url,
                                       @Field("provider_id") String user_id, @Field("nekot") String PRO_TOKEN);

    /**
     * id selects the message template to delete and comes after nekot.
     */
    @FormUrlEncoded
    @POST
    Call<GeneralPOJO> requestDeleteMessageTemplate(@Url String url,
                                                   @Field("provider_id") String user_id,
                                                   @Field("nekot") String PRO_TOKEN,
                                                   @Field("id") String id);

    /**
     * Sends only provider_id and nekot, like the other simple reads, and returns
     * SupportTabBannersPOJO.
     */
    @FormUrlEncoded
    @POST
    Call<SupportTabBannersPOJO> getSupportTabBanner(@Url String url,
                                                    @Field("provider_id") String user_id, @Field("nekot") String PRO_TOKEN);
}
