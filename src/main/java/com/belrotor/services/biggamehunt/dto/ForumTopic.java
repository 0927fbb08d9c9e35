/*
 * Carries one topic of a forum's topic list, together with the page position of the list it came
 * from, as a serializable bean with a getter and setter per field. The topic's own data is all
 * text, while the three page indexes are ints. ForumReader reads the current and last index as
 * zero-based and adds one to each for display.
 */
package com.belrotor.services.biggamehunt.dto;

import java.io.Serializable;

/**
 * One topic of a forum's topic list, with the page indexes of that list.
 */
public class ForumTopic implements Serializable {

    /**
     * Fixed so serialized topics stay readable while the fields keep their shape.
     */
    private static final long serialVersionUID = 1L;
    /**
     * The forum's name is stored on each topic, so every topic of one list repeats it.
     */
    private String forumName;
    private String topicTitle;
    private String url;
    private String createdBy;
    private String createdOn;
    private String lastUpdatedBy;
    private String lastUpdatedOn;
    /**
     * Reply and view counts are text, as read, and need parsing for arithmetic.
     */
    private String replies;
    private String views;
    /**
     * The three indexes default to 0 until set, which ForumReader would show as "page 1 of 1".
     */
    private int firstPageIndex;
    private int currentPageIndex;
    private int lastPageIndex;

    public String getForumName() {
        return forumName;
    }

    public void setForumName(String forumName) {
        this.forumName = forumName;
    }

    public String getTopicTitle() {
        return topicTitle;
    }

    public void setTopicTitle(String topicTitle) {
        this.topicTitle = topicTitle;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public String getCreatedOn() {
        return createdOn;
    }

    public void setCreatedOn(String createdOn) {
        this.createdOn = createdOn;
    }

    public String getLastUpdatedBy() {
        return lastUpdatedBy;
    }

    public void setLastUpdatedBy(String lastUpdatedBy) {
        this.lastUpdatedBy = lastUpdatedBy;
    }

    public String getLastUpdatedOn() {
        return lastUpdatedOn;
    }

    public void setLastUpdatedOn(String lastUpdatedOn) {
        this.lastUpdatedOn = lastUpdatedOn;
    }

    public String getReplies() {
        return replies;
    }

    public void setReplies(String replies) {
        this.replies = replies;
    }

    public String getViews() {
        return views;
    }

    public void setViews(String views) {
        this.views = views;
    }

    public int getFirstPageIndex() {
        return firstPageIndex;
    }

    public void setFirstPageIndex(int firstPageIndex) {
        this.firstPageIndex = firstPageIndex;
    }

    public int getCurrentPageIndex() {
        return currentPageIndex;
    }

    public void setCurrentPageIndex(int currentPageIndex) {
        this.currentPageIndex = currentPageIndex;
    }

    public int getLastPageIndex() {
        return lastPageIndex;
    }

    public void setLastPageIndex(int lastPageIndex) {
        this.lastPageIndex = lastPageIndex;
    }

}
