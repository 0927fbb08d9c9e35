/*
 * Holds the CSS selectors that the post helpers apply within each post element. They are static
 * constants on an enum that declares no values, so the enum is never instantiated.
 */
package com.belrotor.services.biggamehunt.connector;

public enum ForumPostCssMark {
	;
	public static final String REPLIES_COMMENTS = ".forum-post, #forum-comments .forum-post";
	public static final String FORUM_POSTED_ON = ".forum-posted-on";
	/**
	 * Matches the link inside the author-name line; both the user name text and the profile href
	 * are read from it.
	 */
	public static final String POSTED_BY = ".author-pane-line.author-name > a";
	public static final String JOINED_ON = ".author-pane-line.author-joined";
	public static final String TOTAL_POSTS = ".author-pane-line.author-posts";
	public static final String USER_LOCATION = ".author-pane-line.author-location";
	public static final String POST_TITLE = ".forum-post-title";
	public static final String POST_CONTENT = ".forum-post-content";
	public static final String USER_ONLINE_STATUS = ".author-pane-online-status";
}
