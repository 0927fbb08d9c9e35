/*
 * Holds the CSS selectors the topic-parsing code applies to a forum page, both per row and
 * page-wide for the pager and the title. They are static constants on an enum that declares no
 * values.
 */
package com.belrotor.services.biggamehunt.connector;

public enum ForumTopicCssMark {
	;
	public static final String LIST_OF_TOPICS = ".forum-table-topics tr";
	public static final String FIRST_PAGE_INDEX = "li.pager-current";
	/**
	 * Shares its selector with FIRST_PAGE_INDEX. The connector reads the current page from it and
	 * sets the first index to a fixed 0.
	 */
	public static final String CURRENT_PAGE_INDEX = "li.pager-current";
	public static final String LAST_PAGE_INDEX = "li.pager-last a";
	/**
	 * Passed to getElementsByTag as a tag name, not used as a CSS query.
	 */
	public static final String FORUM_TITLE = "title";
	public static final String TOPIC_TITLE = ".forum-topic-title";
	public static final String CREATED_INFO = ".views-field.views-field-title";
	/**
	 * The .active class is required, so only a cell carrying it matches.
	 */
	public static final String UPDATED_INFO = ".views-field.views-field-last-updated.active";
	public static final String REPLIES = ".views-field.views-field-comment-count";
	public static final String VIEWS = ".views-field.views-field-totalcount";
}
