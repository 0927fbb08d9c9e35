/*
 * Holds CSS selector strings for a forum topic list page as constants on an enum with no values.
 * The selectors cover the topic rows, their columns, the page title and the pager.
 */
package com.belrotor.services.biggamehunt.marker;

public enum ForumTopicCssMark {
  ;

  public static final String CREATED_INFO = ".views-field.views-field-title";

  public static final String UPDATED_INFO = ".views-field.views-field-last-updated.active";

  public static final String REPLIES = ".views-field.views-field-comment-count";

  public static final String VIEWS = ".views-field.views-field-totalcount";

  public static final String FORUM_TITLE = "title";

  public static final String LIST_OF_TOPICS = ".forum-table-topics tr";

  public static final String TOPIC_TITLE = ".forum-topic-title";

  public static final String CURRENT_PAGE_INDEX = "li.pager-current";

  /**
   * This is the same selector as CURRENT_PAGE_INDEX, so both pick the pager's current item.
   */
  public static final String FIRST_PAGE_INDEX = "li.pager-current";

  public static final String LAST_PAGE_INDEX = "li.pager-last a";

}
