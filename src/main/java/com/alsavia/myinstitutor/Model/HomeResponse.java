/*
 * Holds the decoded home-screen reply. Gson fills each field from the JSON key named in its
 * @SerializedName, and callers then read the values through getters. Top-level int flags sit
 * beside nested objects and lists. The nested objects include the user, app details, exam,
 * what's-new and QR book list. The lists include announcements, banners, news, promos and current
 * affairs. Base-path strings arrive as their own keys next to the lists they accompany. Only
 * status and payment_status have setters, so every other value stays as parsed.
 */
package com.alsavia.myinstitutor.Model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HomeResponse {

    /**
     * A boxed Boolean, so a reply without this key leaves it null rather than false. Unboxing it
     * into a boolean then throws NullPointerException.
     */
    @SerializedName("status")
    private Boolean status;

    @SerializedName("user")
    private HomeUser homeUsers;

    /**
     * Announcements reuse HomeNews, the same element type as news and news_new. Code that handles
     * one can handle all three.
     */
    @SerializedName("announcement")
    private List<HomeNews> announcementsResults;

    @SerializedName("troll")
    private List<TrollsResult> trollsResults;

    /**
     * Sent as its own string key beside banner. It is not stored inside the banner list elements.
     */
    @SerializedName("banner_path")
    private String banner_path;

    @SerializedName("banner")
    private List<HomeBanner> homeBanners;

    @SerializedName("news_path")
    private String news_path;

    @SerializedName("news")
    private List<HomeNews> homeNews;

    @SerializedName("news_new")
    private List<HomeNews> homeNewsNew;

    @SerializedName("exp_date")
    private String expiryDate;

    /**
     * The int status fields default to 0 when their key is absent, so a 0 here cannot be told
     * apart from a missing key.
     */
    @SerializedName("active_exam_status")
    private int examStatus;

    @SerializedName("omr_status")
    private int omrStatus;

    @SerializedName("ldc_attend_status")
    private int ldcAttendStatus;

    @SerializedName("preli_attend_status")
    private int preliAttendStatus;

    @SerializedName("psc_exam_status")
    private int psc_exam_status;

    /**
     * Unlike the ldc and preli attend-status keys, which map to ints, practice_attend_status maps
     * to a whole ExamStatusModel object.
     */
    @SerializedName("practice_attend_status")
    private ExamStatusModel practiceExamStatus;

    @SerializedName("psc_exam")
    private PscExamResult pscExam;

    @SerializedName("achievements")
    private List<AchievementsResult> achievementsResults;

    @SerializedName("version")
    private int version;

    @SerializedName("currentaffair_path")
    private String currentaffair_path;

    @SerializedName("currentaffair")
    private List<HomeCurrentAffairResult> homeCurrentAffairResults;

    @SerializedName("video_status")
    private int videoStatus;

    @SerializedName("payment_status")
    private int payment_status;

    @SerializedName("app_details")
    private Home_Appdetails app_details;

    /**
     * The key book_list fills a single QrDetailsModel, not a List. A JSON array under this key
     * makes Gson fail the whole parse.
     */
    @SerializedName("book_list")
    private QrDetailsModel qrDetails;

    @SerializedName("y_key")
    private String yKey;

    @SerializedName("qr_status")
    private int qrStatus;

    @SerializedName("promo")
    private List<PromoResult> promoResults;

    @SerializedName("subscription_status")
    private int subScriptionStatus;

    /**
     * institute_news is a single string, while the other news keys map to lists of HomeNews.
     */
    @SerializedName("institute_news")
    private String institute_news;

    @SerializedName("whats_new")
    private WhatsNewModel whatsNew;

    @SerializedName("allkerala_link")
    private String allkerala_link;

    @SerializedName("allkerala_thumb")
    private String allkerala_thumb;

    @SerializedName("institute_path")
    private String institute_path;

    @SerializedName("admob")
    private AdStatusModel admob;

    public AdStatusModel getAdmob() {
        return admob;
    }

    public String getInstitute_path() {
        return institute_path;
    }

    public String getAllkerala_link() {
        return allkerala_link;
    }

    public String getAllkerala_thumb() {
        return allkerala_thumb;
    }

    public WhatsNewModel getWhatsNew() {
        return whatsNew;
    }

    public String getInstitute_news() {
        return institute_news;
    }

    public int getSubScriptionStatus() {
        return subScriptionStatus;
    }

    public List<PromoResult> getPromoResults() {
        return promoResults;
    }

    public int getQrStatus() {
        return qrStatus;
    }

    public String getyKey() {
        return yKey;
    }

    /**
     * Replaces the parsed flag, and accepts null. getStatus then returns whatever was set last.
     */
    public void setStatus(Boolean status) {
        this.status = status;
    }

    public QrDetailsModel getQrDetails() {
        return qrDetails;
    }

    public Home_Appdetails getApp_details() {
        return app_details;
    }

    public List<AchievementsResult> getAchievementsResults() {
        return achievementsResults;
    }

    public int getVersion() {
        return version;
    }

    public List<HomeBanner> getHomeBanners() {
        return homeBanners;
    }

    public List<HomeNews> getHomeNews() {
        return homeNews;
    }

    public List<HomeNews> getHomeNewsNew() {
        return homeNewsNew;
    }

    public List<TrollsResult> getTrollsResults() {
        return trollsResults;
    }

    public Boolean getStatus() {
        return status;
    }

    public int getExamStatus() {
        return examStatus;
    }

    public List<HomeNews> getAnnouncementsResults() {
        return announcementsResults;
    }

    public String getBanner_path() {
        return banner_path;
    }

    public String getNews_path() {
        return news_path;
    }

    public int getPayment_status() {
        return payment_status;
    }

    /**
     * One of only two setters. A change is seen by every holder of this same response object.
     */
    public void setPayment_status(final int payment_status) {
        this.payment_status = payment_status;
    }

    public int getOmrStatus() {
        return omrStatus;
    }

    public HomeUser getHomeUsers() {
        return homeUsers;
    }

    public String getExpiryDate() {
        return expiryDate;
    }

    public PscExamResult getPscExam() {
        return pscExam;
    }

    public int getLdcAttendStatus() {
        return ldcAttendStatus;
    }

    public String getCurrentaffair_path() {
        return currentaffair_path;
    }

    public List<HomeCurrentAffairResult> getHomeCurrentAffairResults() {
        return homeCurrentAffairResults;
    }

    public int getVideoStatus() {
        return videoStatus;
    }

    public int getPsc_exam_status() {
        return psc_exam_status;
    }

    public int getPreliAttendStatus() {
        return preliAttendStatus;
    }

    public ExamStatusModel getPracticeExamStatus() {
        return practiceExamStatus;
    }
}
