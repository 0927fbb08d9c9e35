/*
 * Carries one post of a topic page together with the author's details shown beside it, as a
 * serializable bean with a getter and setter per field. Every field is a String, so counts and
 * dates stay as the page text, and an unset field reads back as null.
 */
package com.belrotor.services.biggamehunt.dto;

import java.io.Serializable;

/**
 * One post of a topic page, with what the page tells of its author.
 */
public class ForumPost implements Serializable {

    /**
     * A fixed id, so serialized posts stay readable while the field list is unchanged.
     */
    private static final long serialVersionUID = 1L;
    private String title;
    private String content;
    private String userName;
    private String userProfile;
    /**
     * Posting time is kept as text and is not parsed into a date.
     */
    private String postedOn;
    private String joinedOn;
    /**
     * Unlike Forum's post count, the author's total is text and must be parsed before use as a
     * number.
     */
    private String userTotalPosts;
    private String userStatus;
    /**
     * ForumReader prints this after "from", so null prints as "from null".
     */
    private String userLocation;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserProfile() {
        return userProfile;
    }

    public void setUserProfile(String userProfile) {
        this.userProfile = userProfile;
    }

    public String getPostedOn() {
        return postedOn;
    }

    public void setPostedOn(String postedOn) {
        this.postedOn = postedOn;
    }

    public String getJoinedOn() {
        return joinedOn;
    }

    public void setJoinedOn(String joinedOn) {
        this.joinedOn = joinedOn;
    }

    public String getUserTotalPosts() {
        return userTotalPosts;
    }

    public void setUserTotalPosts(String userTotalPosts) {
        this.userTotalPosts = userTotalPosts;
    }

    public String getUserStatus() {
        return userStatus;
    }

    public void setUserStatus(String userStatus) {
        this.userStatus = userStatus;
    }

    public String getUserLocation() {
        return userLocation;
    }

    public void setUserLocation(String userLocation) {
        this.userLocation = userLocation;
    }

}
