/*
 * Declares the app's HTTP endpoints as a Retrofit interface, which RetrofitManager turns into a
 * client through create(HttpService.class), as HttpUtils shows. Each method returns an RxJava
 * Observable, so a request is only sent once that Observable is subscribed. Every method except
 * getHeader wraps its payload in Root, and HttpUtils reads that payload with getData(). Paths
 * start with a slash, so Retrofit resolves them against the host root and ignores any path on the
 * base URL. GET calls pass arguments as query parameters and form POSTs as fields, while a few use
 * multipart parts or a raw body.
 */
package com.zaldavo.auction.http;

import com.garleria.base.http.Root;
import com.zaldavo.auction.entity.AccountEntity;
import com.zaldavo.auction.entity.ActivityEntity;
import com.zaldavo.auction.entity.AnnouncementDetailsEntity;
import com.zaldavo.auction.entity.AssetsDetailsEntity;
import com.zaldavo.auction.entity.AssetsItemEntity;
import com.zaldavo.auction.entity.AssetsMoneyEntity;
import com.zaldavo.auction.entity.AuctionDetailsEntity;
import com.zaldavo.auction.entity.AuctionItemEntity;
import com.zaldavo.auction.entity.BankEntity;
import com.zaldavo.auction.entity.BusinessBannerEntity;
import com.zaldavo.auction.entity.BusinessMenuEntity;
import com.zaldavo.auction.entity.CardEntity;
import com.zaldavo.auction.entity.CertificationEntity;
import com.zaldavo.auction.entity.CertificationResultEntity;
import com.zaldavo.auction.entity.CommentEntity;
import com.zaldavo.auction.entity.ContractEntity;
import com.zaldavo.auction.entity.CooperationEntity;
import com.zaldavo.auction.entity.CountEntity;
import com.zaldavo.auction.entity.FixEntity;
import com.zaldavo.auction.entity.LocationEntity;
import com.zaldavo.auction.entity.MessageEntity;
import com.zaldavo.auction.entity.MyAssetsEntity;
import com.zaldavo.auction.entity.QuestionEntity;
import com.zaldavo.auction.entity.ResponseEntity;
import com.zaldavo.auction.entity.SignEntity;
import com.zaldavo.auction.entity.TicketEntity;
import com.zaldavo.auction.entity.TradeEntity;
import com.zaldavo.auction.entity.UserInfo;
import com.zaldavo.auction.entity.VersionEntity;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface HttpService {

    /**
     * Sends directory as a query parameter and one multipart section per element of parts. OkHttp
     * refuses to build a multipart body with no parts, so an empty list fails before anything is
     * sent.
     */
    @POST("/system-server/file/uploadFileOSS")
    @Multipart
    Observable<Root<List<String>>> uploadFilesWithParts(@Query("directory") String directory, @Part List<MultipartBody.Part> parts);

    @POST("/news-server/v1/file/upload")
    @Multipart
    Observable<Root<String>> uploadPic(@Part MultipartBody.Part part);

    @Streaming
    @GET
    Observable<Response<ResponseBody>> getHeader(@Url String url);

    /**
     * Username and password go as form fields, and the reply payload is a single string.
     */
    @FormUrlEncoded
    @POST("/auth-server/alogin")
    Observable<Root<String>> login(@Field("password") String password,@Field("username") String username);

    /**
     * Nothing here compares password with repassword; both are sent as given. Code and mobile use
     * the same keys as sendCode and logoff.
     */
    @FormUrlEncoded
    @POST("/news-server/v1/a/user/register")
    Observable<Root<String>> register(@Field("password") String password,@Field("repassword") String repassword,
                                      @Field("nickName") String nickName,
                                      @Field("code") String code,@Field("mobile") String mobile,
                                      @Field("username") String username);

    /**
     * Authorizes the change with oldPassword and, unlike findPwd, sends no code or mobile.
     */
    @FormUrlEncoded
    @POST("/news-server/v1/a/user/put/password")
    Observable<Root<String>> changePWD(@Field("password") String password,@Field("repassword") String repassword,
                                       @Field("oldPassword") String oldPassword);

    /**
     * Reset path that replaces oldPassword with a code and mobile pair.
     */
    @FormUrlEncoded
    @POST("/news-server/v1/a/user/find/password")
    Observable<Root<String>> findPwd(@Field("password") String password,@Field("repassword") String repassword,
                                       @Field("code") String code,@Field("mobile") String mobile);

    /**
     * Sends only the avatar string. If it is null, Retrofit drops it and the form body is empty.
     */
    @FormUrlEncoded
    @POST("/news-server/v1/a/user/put/avatar")
    Observable<Root<String>> changeAvatar(@Field("avatar") String avatar);

    /**
     * Takes just the mobile. The code fields of register, findPwd and logoff travel with this same
     * mobile key.
     */
    @FormUrlEncoded
    @POST("/news-server/v1/a/user/valcode")
    Observable<Root<String>> sendCode(@Field("mobile") String mobile);

    /**
     * Same code and mobile pair as findPwd, with no password fields.
     */
    @FormUrlEncoded
    @POST("/news-server/v1/a/user/logoff")
    Observable<Root<String>> logoff(@Field("code") String code,@Field("mobile") String mobile);

    /**
     * Returns the question list with no arguments. getAnser narrows it by keyword, and
     * getServiceMessage fetches a single string.
     */
    @GET("/news-server/v1/a/robot/questions")
    Observable<Root<List<QuestionEntity>>> getServiceQuestions();

    /**
     * A null keyword is left out of the query string entirely.
     */
    @GET("/news-server/v1/a/robot/like")
    Observable<Root<List<QuestionEntity>>> getAnser(@Query("keyword") String keyword);

    @GET("/news-server/v1/a/robot/get/greetings")
    Observable<Root<String>> getServiceMessage();

    /**
     * Takes no arguments and yields one AssetsMoneyEntity. getAssetsList returns a list of
     * AssetsItemEntity from the sibling path.
     */
    @GET("/news-server/v1/a/assets/pay/statistics")
    Observable<Root<AssetsMoneyEntity>> assetsStatistics();

    @GET("/news-server/v1/a/assets/pay/list")
    Observable<Root<List<AssetsItemEntity>>> getAssetsList();

    @GET("/news-server/v1/a/my/count")
    Observable<Root<CountEntity>> getMyCount();

    /**
     * Twelve form fields, sent under the exact annotation keys, banckNumber and banckName
     * included. By default Retrofit turns the double money into text with toString, so 1500
     * becomes "1500.0" and a computed 0.1 + 0.2 becomes "0.30000000000000004".
     */
    @FormUrlEncoded
    @POST("/news-server/v1/a/assets/pay/proof")
    Observable<Root<String>> submitTicket(@Field("img") String img, @Field("money") double money,
                                          @Field("banckNumber") String banckNumber,
                                          @Field("creditedAccountName") String creditedAccountName,
                                          @Field("name") String name,
                                          @Field("banckName") String banckName,
                                          @Field("subBank") String subBank,
                                          @Field("planId") int planId,
                                          @Field("creditedAccountId") int creditedAccountId,
                                          @Field("userName") String userName,
                                          @Field("creditedAccountBank") String creditedAccountBank,
                                          @Field("creditedAccount") String creditedAccount);

    /**
     * Agreement, privacy and about texts each arrive as one string, which HttpUtils hands to a
     * rich-text screen.
     */
    @GET("/news-server/v1/a/my/agreement")
    Observable<Root<String>> getAgreement();

    @GET("/news-server/v1/a/my/privacy")
    Observable<Root<String>> getPrivacy();

    @GET("/news-server/v1/a/my/about")
    Observable<Root<String>> getAboutUs();

    /**
     * Paged by page and limit for the given username. getTradeHistory uses the same three
     * parameters on the record path.
     */
    @GET("/news-server/v1/a/invoice/page")
    Observable<Root<List<TicketEntity>>> getTicketHistory(@Query("username") String username, @Query("page") int page, @Query("limit") int limit);

    @GET("/news-server/v1/a/invoice/page/record")
    Observable<Root<List<TradeEntity>>> getTradeHistory(@Query("username") String username, @Query("page") int page, @Query("limit") int limit);

    /**
     * Invoice request with eight form fields. The double number is sent in toString form, so 200.5
     * goes as "200.5", and the reply is a TicketEntity.
     */
    @FormUrlEncoded
    @POST("/news-server/v1/a/invoice/electronic")
    Observable<Root<TicketEntity>> requireTicket(@Field("type") int type,
                                               @Field("name") String name,
                                               @Field("enterpriseNo") String enterpriseNo,
                                               @Field("phone") String phone,
                                               @Field("unitLocalhost") String unitLocalhost,
                                               @Field("bankOpen") String bankOpen,
                                               @Field("bankAccount") String bankAccount,
                                               @Field("number") double number);

    /**
     * Card list with no arguments. addBankCard returns a BankEntity, and deleteBankCard takes the
     * numeric id.
     */
    @GET("/news-server/v1/a/bank/get")
    Observable<Root<List<CardEntity>>> getMyCard();

    @FormUrlEncoded
    @POST("/news-server/v1/a/bank/add")
    Observable<Root<BankEntity>> addBankCard(@Field("bankName") String bankName,
                                               @Field("bankAccount") String bankAccount,
                                               @Field("openName") String openName,
                                               @Field("openBankName") String openBankName);

    @FormUrlEncoded
    @POST("/news-server/v1/a/bank/del")
    Observable<Root<String>> deleteBankCard(@Field("id") int id);

    /**
     * Sends assetsId and intentionType as ints and method as free text, together with
     * contactMobile and username.
     */
    @FormUrlEncoded
    @POST("/news-server/v1/a/assets/intention")
    Observable<Root<String>> intention(@Field("contactMobile") String contactMobile,
                                       @Field("intentionType") int intentionType,
                                       @Field("username") String username,
                                       @Field("assetsId") int assetsId,
                                       @Field("method") String method);

    /**
     * Here assetsId is a query parameter, whereas applyAssets sends the asset id under the
     * assetsOrActivityId form key.
     */
    @GET("/news-server/v1/a/assets/detail")
    Observable<Root<AssetsDetailsEntity>> getAssetsDetails(@Query("assetsId") int assetsId);

    @GET("/news-server/v1/a/contract/view")
    Observable<Root<ContractEntity>> getContractDetail(@Query("id") int id);

    /**
     * Paged contract list with an optional name filter; a null name is omitted. getContractDetail
     * fetches one contract by id.
     */
    @GET("/news-server/v1/a/contract/page")
    Observable<Root<List<ContractEntity>>> getMyContract(@Query("page") int page, @Query("limit") int limit, @Query("name") String name);

    /**
     * Reads the verification status. The two add endpoints below submit company or personal data.
     */
    @GET("/news-server/v1/a/checkAuth/check/status")
    Observable<Root<CertificationEntity>> certification();

    /**
     * Takes a raw RequestBody, which Retrofit sends without any converter, so the caller chooses
     * both the bytes and the media type. certificationPersonal works the same way on its own path.
     */
    @POST("/news-server/v1/a/checkAuth/addCo")
    Observable<Root<CertificationResultEntity>> certificationCompany(@Body RequestBody requestBody);

    @POST("/news-server/v1/a/checkAuth/addPersonal")
    Observable<Root<CertificationResultEntity>> certificationPersonal(@Body RequestBody requestBody);

    /**
     * Same AssetsItemEntity list shape as getAssetsList, filtered by planId, the same key that
     * submitTicket sends.
     */
    @GET("/news-server/v1/a/assets/pay/plan/list")
    Observable<Root<List<AssetsItemEntity>>> getAssetsPlanList(@Query("planId") int planId);

    /**
     * A GET with no arguments that yields a bare Integer payload.
     */
    @GET("/news-server/v1/a/my/news")
    Observable<Root<Integer>> newsToggle();

    /**
     * Lists every MessageEntity. readMessage and deleteMessage each address one message by its int
     * id.
     */
    @GET("/news-server/v1/a/message/get/all")
    Observable<Root<List<MessageEntity>>> getAllMessage();

    @GET("/news-server/v1/a/message/get")
    Observable<Root<MessageEntity>> readMessage(@Query("id") int id);

    /**
     * A POST with neither form encoding nor parameters, so Retrofit attaches an empty request
     * body.
     */
    @POST("/news-server/v1/a/message/clear/all")
    Observable<Root<String>> clearNoRead();

    @FormUrlEncoded
    @POST("/news-server/v1/a/message/del")
    Observable<Root<String>> deleteMessage(@Field("id") int id);

    /**
     * Creates a board entry from title and content. getMessageList pages ResponseEntity items from
     * the same board path.
     */
    @FormUrlEncoded
    @POST("/news-server/v1/a/messageBoard/create")
    Observable<Root<String>> addMessageBoard(@Field("title") String title,
                                            @Field("content") String content);

    @GET("/news-server/v1/a/messageBoard/page")
    Observable<Root<List<ResponseEntity>>> getMessageList(@Query("page") int page, @Query("limit") int limit);

    /**
     * Account list filtered by an int type, which is always sent.
     */
    @GET("/news-server/v1/a/sbank/list")
    Observable<Root<List<AccountEntity>>> getAccountList(@Query("type") int type);

    /**
     * Places a price for one bidding list. The price is a double, so 98000 is sent as "98000.0".
     */
    @FormUrlEncoded
    @POST("/news-server/v1/a/firm/add")
    Observable<Root<String>> quote(@Field("biddingListId") int biddingListId, @Field("price") double price);

    /**
     * Uses the same biddingListId key as quote, the detail calls and the watch pair. getSignState
     * queries a Boolean by that id.
     */
    @FormUrlEncoded
    @POST("/news-server/v1/a/assets/sign")
    Observable<Root<SignEntity>> sign(@Field("biddingListId") int biddingListId);

    /**
     * The detail, view and viewNew calls each take one biddingListId query.
     */
    @GET("/news-server/v1/a/assets/bidding")
    Observable<Root<AuctionDetailsEntity>> getAuctionDetails(@Query("biddingListId") int biddingListId);

    @GET("/news-server/v1/a/assets/view")
    Observable<Root<AnnouncementDetailsEntity>> getAnnouncementDetails(@Query("biddingListId") int biddingListId);

    /**
     * Same parameter and result type as getAnnouncementDetails, but on the viewNew path.
     */
    @GET("/news-server/v1/a/assets/viewNew")
    Observable<Root<AnnouncementDetailsEntity>> getAnnouncementDetailsNew(@Query("biddingListId") int biddingListId);

    /**
     * The Java names differ from the form keys: img goes as attachment, banckNumber as
     * backBankAccount and assetsId as assetsOrActivityId.
     */
    @FormUrlEncoded
    @POST("/news-server/v1/a/assets/apply")
    Observable<Root<String>>  applyAssets(@Field("attachment") String img,
                                         @Field("creditedAccountName") String creditedAccountName,
                                         @Field("phone") String phone,
                                         @Field("backBankAccount") String banckNumber,
                                         @Field("name") String name,
                                         @Field("creditedAccountId") int creditedAccountId,
                                         @Field("userName") String userName,
                                         @Field("creditedAccountBank") String creditedAccountBank,
                                         @Field("assetsOrActivityId") int assetsId,
                                         @Field("creditedAccount") String creditedAccount);


    /**
     * Shares the assetsOrActivityId key with applyAssets, filled here with an activity id.
     */
    @FormUrlEncoded
    @POST("/news-server/v1/a/entrepreneurship/activity/apply") //企业招商报名
    Observable<Root<String>>  applyActivity(@Field("phone") String phone,
                                         @Field("companyName") String companyName,
                                         @Field("userName") String userName,
                                         @Field("title") String title,
                                         @Field("email") String email,
                                         @Field("assetsOrActivityId") int activityId);

    /**
     * Watch and unwatch send the same biddingListId. getAssetsCollectedStatus queries a Boolean by
     * that id.
     */
    @FormUrlEncoded
    @POST("/news-server/v1/a/assets/watch") //资产信息收藏
    Observable<Root<String>>  collected(@Field("biddingListId") int biddingListId);

    @FormUrlEncoded
    @POST("/news-server/v1/a/assets/unwatch") //资产信息收藏-取消
    Observable<Root<String>>  unCollected(@Field("biddingListId") int biddingListId);

    /**
     * Activity watch pair keyed by articleId; the Java name activityId is not sent.
     * getActivityCollectedStatus uses the same key.
     */
    @FormUrlEncoded
    @POST("/news-server/v1/a/attention/activity/watch") //企业招商收藏
    Observable<Root<String>>  attentionActivity(@Field("articleId") int activityId);

    @FormUrlEncoded
    @POST("/news-server/v1/a/attention/activity/unwatch") //企业招商取消收藏
    Observable<Root<String>>  disAttentionActivity(@Field("articleId") int activityId);

    /**
     * Nine form fields, one of them the int type. Null strings are dropped, and the reply is a
     * CooperationEntity.
     */
    @FormUrlEncoded
    @POST("/news-server/v1/a/cooperation/save") //新增合作
    Observable<Root<CooperationEntity>>  addCooperation(@Field("type") int type,
                                                  @Field("username") String username,
                                                  @Field("title") String title,
                                                  @Field("phone") String phone,
                                                  @Field("coName") String coName,
                                                  @Field("email") String email,
                                                  @Field("content") String content,
                                                  @Field("name") String name,
                                                  @Field("img") String img);

    /**
     * Repair request with five string fields. img is sent as a plain form field, not as a file
     * part.
     */
    @FormUrlEncoded
    @POST("/news-server/v1/a/properties/add") //物业报修
    Observable<Root<String>>  submitFix(@Field("phone") String phone,
                                          @Field("assetsName") String assetsName,
                                          @Field("content") String content,
                                          @Field("username") String username,
                                          @Field("img") String img);

    /**
     * Paged repair history, with page and limit as the only parameters.
     */
    @GET("/news-server/v1/a/properties/history")
    Observable<Root<List<FixEntity>>> getFixHistory(@Query("page") int page, @Query("limit") int limit);

    /**
     * Paged owned assets with an optional name filter.
     */
    @GET("/news-server/v1/a/my/assets")
    Observable<Root<List<MyAssetsEntity>>> getMyAssets(@Query("page") int page, @Query("limit") int limit, @Query("name") String name);

    /**
     * Returns one string selected by the int pair type and id.
     */
    @GET("/news-server/v1/a/rtv")
    Observable<Root<String>> getHtml(@Query("type") int type, @Query("id") int id);

    /**
     * client is an int sent as a query parameter, and the reply is one VersionEntity.
     */
    @GET("/news-server/v1/a/my/appversion")
    Observable<Root<VersionEntity>> checkUpdate(@Query("client") int client);

    @GET("/news-server/v1/a/cooperation/page")
    Observable<Root<List<CooperationEntity>>> getCooperationList(@Query("page") int page, @Query("limit") int limit);

    /**
     * page3, page4 and page5 share one signature: page, limit and an optional keyword. The same
     * three lists reappear below under /watched and /applied suffixes.
     */
    @GET("/news-server/v1/a/assets/page3")
    Observable<Root<List<AuctionItemEntity>>> getAssets(@Query("page") int page, @Query("limit") int limit, @Query("keyword") String keyword);

    @GET("/news-server/v1/a/assets/page4")
    Observable<Root<List<AuctionItemEntity>>> getAssetsDoing(@Query("page") int page, @Query("limit") int limit, @Query("keyword") String keyword);

    @GET("/news-server/v1/a/assets/page5")
    Observable<Root<List<AuctionItemEntity>>> getAssetsComplete(@Query("page") int page, @Query("limit") int limit, @Query("keyword") String keyword);

    /**
     * Adds sort and assetsUseType to the paging parameters. Both are ints, so they are always sent
     * and cannot be left out.
     */
    @GET("/news-server/v1/a/assets/coassets")
    Observable<Root<List<AuctionItemEntity>>> getCooperativeAssets(@Query("page") int page, @Query("limit") int limit, @Query("keyword") String keyword,@Query("sort") int sort,@Query("assetsUseType") int assetsUseType);

    /**
     * Map list bounded by two doubles sent as areaLeft and areaRight, alongside pointName and
     * assetsUseType.
     */
    @GET("/news-server/v1/a/assets/maplist")
    Observable<Root<List<AuctionItemEntity>>> getAssetsMapList(@Query("pointName") String pointName, @Query("assetsUseType") int assetsUseType,
                                                               @Query("areaLeft") double left, @Query("areaRight") double right);

    /**
     * Watched variants of the page3, page4 and page5 lists, with identical parameters.
     */
    @GET("/news-server/v1/a/assets/page3/watched")
    Observable<Root<List<AuctionItemEntity>>> getMyAttentionAssets(@Query("page") int page, @Query("limit") int limit, @Query("keyword") String keyword);

    @GET("/news-server/v1/a/assets/page4/watched")
    Observable<Root<List<AuctionItemEntity>>> getMyAttentionAssetsDoing(@Query("page") int page, @Query("limit") int limit, @Query("keyword") String keyword);

    @GET("/news-server/v1/a/assets/page5/watched")
    Observable<Root<List<AuctionItemEntity>>> getMyAttentionAssetsComplete(@Query("page") int page, @Query("limit") int limit, @Query("keyword") String keyword);

    /**
     * Unlike getCooperativeAssets, this watched list takes no sort or assetsUseType.
     */
    @GET("/news-server/v1/a/assets/coassert/watched")
    Observable<Root<List<AuctionItemEntity>>> getMyAttentionAssetsPromotion(@Query("page") int page, @Query("limit") int limit, @Query("keyword") String keyword);

    /**
     * Applied variants of the same three lists; getMyBaomingAssets covers page3.
     */
    @GET("/news-server/v1/a/assets/page3/applied")
    Observable<Root<List<AuctionItemEntity>>> getMyBaomingAssets(@Query("page") int page, @Query("limit") int limit, @Query("keyword") String keyword);

    @GET("/news-server/v1/a/assets/page4/applied")
    Observable<Root<List<AuctionItemEntity>>> getMyAssetsDoing(@Query("page") int page, @Query("limit") int limit, @Query("keyword") String keyword);

    @GET("/news-server/v1/a/assets/page5/applied")
    Observable<Root<List<AuctionItemEntity>>> getMyAssetsComplete(@Query("page") int page, @Query("limit") int limit, @Query("keyword") String keyword);

    /**
     * Boolean lookup of the watched state by biddingListId. The next method does the same for an
     * articleId.
     */
    @GET("/news-server/v1/a/assets/watched")
    Observable<Root<Boolean>> getAssetsCollectedStatus(@Query("biddingListId") int biddingListId);

    @GET("/news-server/v1/a/entrepreneurship/watched")
    Observable<Root<Boolean>> getActivityCollectedStatus(@Query("articleId") int articleId);

    /**
     * Map points for an int level, with assetsUseType and the same areaLeft and areaRight doubles
     * as getAssetsMapList.
     */
    @GET("/news-server/v1/a/assets/map")
    Observable<Root<List<LocationEntity>>> getAssetsMap(@Query("level") int level, @Query("assetsUseType") int assetsUseType, @Query("areaLeft") double left, @Query("areaRight") double right);

    /**
     * No arguments, and the reply is a UserInfo.
     */
    @GET("/news-server/v1/a/user/get/MUserInfo")
    Observable<Root<UserInfo>> getUserInfo();

    /**
     * Carousel list with no paging.
     */
    @GET("/news-server/v1/a/entrepreneurship/get/carousel")
    Observable<Root<List<BusinessBannerEntity>>> getCarousel();

    /**
     * The business, consult, policy and company dynamic feeds share page, limit and an optional
     * name, and each returns an ActivityEntity list.
     */
    @GET("/news-server/v1/a/entrepreneurship/start/business")
    Observable<Root<List<ActivityEntity>>> getBusinessNews(@Query("page") int page, @Query("limit") int limit, @Query("name") String name);

    @GET("/news-server/v1/a/entrepreneurship/consult")
    Observable<Root<List<ActivityEntity>>> getQuickNews(@Query("page") int page, @Query("limit") int limit, @Query("name") String name);

    @GET("/news-server/v1/a/entrepreneurship/policy")
    Observable<Root<List<ActivityEntity>>> getGovermentNews(@Query("page") int page, @Query("limit") int limit, @Query("name") String name);

    @GET("/news-server/v1/a/entrepreneurship/company/dynamic")
    Observable<Root<List<ActivityEntity>>> getCompanyNews(@Query("page") int page, @Query("limit") int limit, @Query("name") String name);

    /**
     * Same paging parameters plus an int type that is always sent.
     */
    @GET("/news-server/v1/a/entrepreneurship/company/activity")
    Observable<Root<List<ActivityEntity>>> getCompanyActivity(@Query("page") int page, @Query("limit") int limit, @Query("name") String name,@Query("type") int type);

    /**
     * Same paging shape, but it returns BusinessMenuEntity items.
     */
    @GET("/news-server/v1/a/entrepreneurship/directories")
    Observable<Root<List<BusinessMenuEntity>>> getDirectories(@Query("page") int page, @Query("limit") int limit, @Query("name") String name);

    /**
     * Paged list without a name filter.
     */
    @GET("/news-server/v1/a/entrepreneurship/choiceness")
    Observable<Root<List<ActivityEntity>>> getFeaturedActivity(@Query("page") int page, @Query("limit") int limit);

    /**
     * The activity/my and attention/page lists share the same paging parameters.
     */
    @GET("/news-server/v1/a/entrepreneurship/activity/my")
    Observable<Root<List<ActivityEntity>>> getMyActivity(@Query("page") int page, @Query("limit") int limit, @Query("name") String name);

    @GET("/news-server/v1/a/attention/page")
    Observable<Root<List<ActivityEntity>>> getAttentionActivity(@Query("page") int page, @Query("limit") int limit, @Query("name") String name);

    /**
     * The sign state and applied state each come back as a Boolean for one biddingListId.
     */
    @GET("/news-server/v1/a/assets/signState")
    Observable<Root<Boolean>> getSignState(@Query("biddingListId") int biddingListId);

    @GET("/news-server/v1/a/assets/applied")
    Observable<Root<Boolean>> getAssetsAppliedStatus(@Query("biddingListId") int biddingListId);

    /**
     * One ActivityEntity by id. getComment lists comments for an id sent under the same id query
     * key.
     */
    @GET("/news-server/v1/a/entrepreneurship/get/article/info")
    Observable<Root<ActivityEntity>> getActivityDetail(@Query("id") int id);

    @GET("/news-server/v1/a/comment/get")
    Observable<Root<List<CommentEntity>>> getComment(@Query("id") int id);

    /**
     * Sends the text under the key commertText exactly as spelled, with a biddingListId, and
     * returns a CommentEntity.
     */
    @FormUrlEncoded
    @POST("/news-server/v1/a/comment/save")
    Observable<Root<CommentEntity>>  comment(@Field("biddingListId") int biddingListId,
                                               @Field("commertText") String commertText);
}
