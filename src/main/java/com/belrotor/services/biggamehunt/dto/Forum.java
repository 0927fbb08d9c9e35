/*
 * Carries the values read for one forum of a section listing as a serializable bean with one
 * getter and one setter per field. It holds no logic, so every value is exactly what the last
 * setter stored.
 */
package com.belrotor.services.biggamehunt.dto;

import java.io.Serializable;

/**
 * One forum of a section listing on the forum index.
 */
public class Forum implements Serializable {

    /**
     * Kept fixed so that serialized forms stay readable while the fields keep their shape; a
     * different id makes Java deserialization fail with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;
    private String name;
    private String homeUrl;
    private String description;
    /**
     * The topic count is held as text while the post count below is an int, so only posts can be
     * used as a number without parsing.
     */
    private String topics;
    private int posts;
    private String lastPost;
    /**
     * Defaults to false until set; its getter is named isHasNewPost after the field.
     */
    private boolean hasNewPost;
    private String imageUrl;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getHomeUrl() {
        return homeUrl;
    }

    public void setHomeUrl(String homeUrl) {
        this.homeUrl = homeUrl;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getTopics() {
        return topics;
    }

    public void setTopics(String topics) {
        this.topics = topics;
    }

    public int getPosts() {
        return posts;
    }

    public void setPosts(int posts) {
        this.posts = posts;
    }

    public String getLastPost() {
        return lastPost;
    }

    public void setLastPost(String lastPost) {
        this.lastPost = lastPost;
    }

    public boolean isHasNewPost() {
        return hasNewPost;
    }

    public void setHasNewPost(boolean hasNewPost) {
        this.hasNewPost = hasNewPost;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

}
