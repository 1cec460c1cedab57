/*
 * Institute home reply holding the status, the institute object, banners, current affairs and
 * news_events, all settable. Each list is null when its key is absent.
 */
package com.alsavia.myinstitutor.Model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MyInstiResponse {

    @SerializedName("status")
    private boolean status;

    @SerializedName("institute")
    private InstituteDetails myInsti_infos;

    /**
     * Reuses HomeBanner and, for news_events, HomeNews, the element types of the home reply. Code
     * handling those types can take either source.
     */
    @SerializedName("banner")
    private List<HomeBanner> myInsti_banners;

    /**
     * The key current_affair here uses MyInsti_CurrentAffair, not the HomeCurrentAffairResult type
     * that HomeResponse reads under currentaffair.
     */
    @SerializedName("current_affair")
    private List<MyInsti_CurrentAffair> myInsti_currentAffairs;

    @SerializedName("news_events")
    private List<HomeNews> myInsti_newsList;

    public boolean getStatus() {
        return status;
    }

    public InstituteDetails getMyInsti_infos() {
        return myInsti_infos;
    }

    public List<MyInsti_CurrentAffair> getMyInsti_currentAffairs() {
        return myInsti_currentAffairs;
    }

    public List<HomeNews> getMyInsti_newsList() {
        return myInsti_newsList;
    }

    public List<HomeBanner> getMyInsti_banners() {
        return myInsti_banners;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public void setMyInsti_infos(InstituteDetails myInsti_infos) {
        this.myInsti_infos = myInsti_infos;
    }

    public void setMyInsti_currentAffairs(List<MyInsti_CurrentAffair> myInsti_currentAffairs) {
        this.myInsti_currentAffairs = myInsti_currentAffairs;
    }

    public void setMyInsti_newsList(List<HomeNews> myInsti_newsList) {
        this.myInsti_newsList = myInsti_newsList;
    }

    public void setMyInsti_banners(List<HomeBanner> myInsti_banners) {
        this.myInsti_banners = myInsti_banners;
    }
}
