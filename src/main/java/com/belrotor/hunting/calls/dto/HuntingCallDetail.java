/*
 * Serializable data holder for one entry under a hunting call. It holds a title, a category name
 * and whether that category is shown, information text, and the resource name of its track. It
 * also holds the analytics screen, category and label that the details audio listener sends when
 * it starts that track.
 */
package com.belrotor.hunting.calls.dto;

import java.io.Serializable;

public class HuntingCallDetail implements Serializable {

    private static final long serialVersionUID = 1L;
    private String title;
    private String categoryName;
    /**
     * Boxed, so it is null after the no-argument constructor and isCategoryVisible then returns
     * null rather than false.
     */
    private Boolean categoryVisible;
    private String information;
    /**
     * The details audio listener passes this to getIdentifier with no default type, so the name
     * must include its resource type or playback cannot resolve it.
     */
    private String soundTrack;
    private String gaScreenName;
    private String gaCategoryName;
    private String gaLabel;

    public HuntingCallDetail() {

    }

    /**
     * Delegates to the five-argument constructor with categoryVisible set to FALSE. Neither
     * constructor sets the analytics fields; they stay null until set through their setters, and a
     * null value is what gets sent when the track plays.
     */
    public HuntingCallDetail(final String title, final String categoryName, final String information, final String soundTrack) {
        this(title, categoryName, Boolean.FALSE, information, soundTrack);
    }

    public HuntingCallDetail(final String title, final String categoryName, final Boolean categoryVisible, final String information, final String soundTrack) {
        this.title = title;
        this.categoryName = categoryName;
        this.categoryVisible = categoryVisible;
        this.information = information;
        this.soundTrack = soundTrack;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public Boolean isCategoryVisible() {
        return categoryVisible;
    }

    public void setCategoryVisible(Boolean categoryVisible) {
        this.categoryVisible = categoryVisible;
    }

    public String getInformation() {
        return information;
    }

    public void setInformation(String information) {
        this.information = information;
    }

    public String getSoundTrack() {
        return soundTrack;
    }

    public void setSoundTrack(String soundTrack) {
        this.soundTrack = soundTrack;
    }

    public String getGaScreenName() {
        return gaScreenName;
    }

    public void setGaScreenName(String gaScreenName) {
        this.gaScreenName = gaScreenName;
    }

    public String getGaCategoryName() {
        return gaCategoryName;
    }

    public void setGaCategoryName(String gaCategoryName) {
        this.gaCategoryName = gaCategoryName;
    }

    public String getGaLabel() {
        return gaLabel;
    }

    public void setGaLabel(String gaLabel) {
        this.gaLabel = gaLabel;
    }


}
