/*
 * Turns forum pages, once jsoup has parsed them, into Forum, ForumTopic and ForumPost objects.
 * createDocument fetches and parses a page. Each create method selects rows with the caller's CSS
 * query and builds one object per row through private field helpers, which use the selectors in
 * ForumTopicCssMark and ForumPostCssMark. The forum listing throws when a cell is missing, whereas
 * most topic and post helpers catch the failure and fall back to "" or 0. Page indexes and the
 * forum name are read once per document and copied onto every topic.
 */
package com.belrotor.services.biggamehunt.connector;

import com.belrotor.services.biggamehunt.dto.Forum;
import com.belrotor.services.biggamehunt.dto.ForumPost;
import com.belrotor.services.biggamehunt.dto.ForumTopic;
import com.belrotor.services.biggamehunt.utils.BigGameHuntImageMapper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class BigGameHuntConnectorImpl implements BigGameHuntConnector {

	@Override
	public List<Forum> createForumListing(Document doc, String cssQueryString) throws Exception {

		List<Forum> forumList = new ArrayList<>();
		Forum forum;
		Element name, desc, topics, posts, lastPost, forumRow, hasNewPost;
		// Every matched element must contain the name, description, count, last-reply and
		// .forum-row children. Otherwise first() returns null and the next call throws a
		// NullPointerException, which aborts the whole listing.
		Elements forumElements = doc.select(cssQueryString);

		for (Element element : forumElements) {

			forum = new Forum();

			name = element.select(".forum-name a").first();
			forum.setName(name.text());
			forum.setHomeUrl(name.attr("href"));

			desc = element.select(".forum-description").first();
			forum.setDescription(desc.text());

			topics = element.select(".forum-number-topics").first();
			forum.setTopics(topics.text());
			
			posts = element.select(".forum-number-posts").first();
			// Digit separators are dropped: "1,543" gives 1543. A count that is still not numeric
			// throws NumberFormatException.
			forum.setPosts(Integer.parseInt(posts.text().replace(",", "")));

			lastPost = element.select(".forum-last-reply").first();
			forum.setLastPost(lastPost.text());

			hasNewPost = element.select(".forum-folder-new-posts").first();
			// Only the presence of the new-posts folder marker sets the flag; its content is
			// ignored.
			forum.setHasNewPost(hasNewPost != null);

			forumRow = element.select(".forum-row").first();
			String rowId = forumRow.id();
			// The id attribute of the row element, not the forum name, chooses the image URL.
			String imageUrl = BigGameHuntImageMapper.getForumImageUrlByRowId(rowId);
			forum.setImageUrl(imageUrl);

			forumList.add(forum);
		}
		return forumList;
	}

	@Override
	public List<ForumTopic> createForumTopic(Document doc, String cssQueryString) {

		List<ForumTopic> forumTopicList = new ArrayList<>();
		// The first matched element is dropped as a header row, so a query that matches n rows
		// yields n-1 topics, and an empty match yields an empty list.
		boolean skipHeaderRecords = true;
		Elements topicElements = doc.select(cssQueryString);

		final int firstPageIndex = 0;
		// These values are computed once per page and shared by every topic. The current index is
		// zero-based (a pager showing "3" gives 2), while the last index is taken unshifted from
		// the link's query value.
		final int currentPageIndex = getTopicCurrentPageIndex(doc);
		final int lastPageIndex = getTopicLastPageIndex(doc);
		final String forumName = getTopicForumName(doc);
		for (Element topicElement : topicElements) {
			// skip elements on header
			if (skipHeaderRecords) {
				skipHeaderRecords = false;
				continue;
			}
			
			ForumTopic forumTopic = getForumTopic(topicElement);
		
			forumTopic.setForumName(forumName);
			forumTopic.setFirstPageIndex(firstPageIndex);
			forumTopic.setCurrentPageIndex(currentPageIndex);
			forumTopic.setLastPageIndex(lastPageIndex);
			
			forumTopicList.add(forumTopic);
		}

		return forumTopicList;
	}

	/**
	 * Each helper catches its own failure, so a missing cell leaves that one field empty rather
	 * than dropping the topic row.
	 */
	private ForumTopic getForumTopic(Element topicElement) {
		
		ForumTopic forumTopic = new ForumTopic();
		forumTopic.setTopicTitle(getTopicTitle(topicElement));
		forumTopic.setUrl(getTopicUrl(topicElement));
		forumTopic.setReplies(getTopicReplies(topicElement));
		forumTopic.setViews(getTopicViews(topicElement));
		forumTopic.setCreatedBy(getTopicCreatedBy(topicElement));
		forumTopic.setCreatedOn(getTopicCreatedOn(topicElement));
		forumTopic.setLastUpdatedBy(getTopicLastUpdatedBy(topicElement));
		forumTopic.setLastUpdatedOn(getTopicLastUpdatedOn(topicElement));
		return forumTopic;
	}

	private String getTopicViews(Element topicElement) {
		String views = "";
		try {
			// When the cell is absent, first() is null and text() throws. The exception is
			// swallowed and views stays "".
			Element firstElement = topicElement.select(ForumTopicCssMark.VIEWS).first();
			views = firstElement.text();
		} catch (Exception e) {
		}
		return views;
	}

	private String getTopicReplies(Element topicElement) {
		String replies = "";
		try {
			Element firstElement = topicElement.select(ForumTopicCssMark.REPLIES).first();
			replies = firstElement.text();
		} catch (Exception e) {
		}
		return replies;
	}

	private String getTopicCreatedOn(Element topicElement) {
		String createdOn = "";
		try {
			Element firstElement = topicElement.select(ForumTopicCssMark.CREATED_INFO).first();

			// Keeps text after the last word "on": "Title by sam on Monday" gives "Monday".
			if (firstElement != null) {
				createdOn = firstElement.text();
				int onIndex = createdOn.lastIndexOf(" on ");
				if (onIndex != -1) {
					createdOn = createdOn.substring(onIndex + 4).trim();
				}
			}
		} catch (Exception e) {
			createdOn = "";
		}
		return createdOn;
	}

	private String getTopicCreatedBy(Element topicElement) {
		String createdBy = "";
		try {
			Element firstElement = topicElement.select(ForumTopicCssMark.CREATED_INFO).first();

			if (firstElement != null) {
				createdBy = firstElement.text();
				int byIndex = createdBy.lastIndexOf(" by ");
				int onIndex = createdBy.lastIndexOf(" on ");
				// Takes text between the last words "by" and "on": "Title by sam on Monday"
				// gives "sam". If "on" comes before "by", substring throws and the result is "".
				if (byIndex != -1 && onIndex != -1) {
					createdBy = createdBy.substring(byIndex + 4, onIndex).trim();
				}
			}
		} catch (Exception e) {
			createdBy = "";
		}
		return createdBy;
	}

	private String getTopicLastUpdatedBy(Element topicElement) {
		String lastUpdatedBy = "";
		try {
			Element firstElement = topicElement.select(ForumTopicCssMark.UPDATED_INFO).first();
			if (firstElement != null) {
				lastUpdatedBy = firstElement.text();
				// The first '/' marks the date: the name runs from the third character up to two
				// characters before it. For "by sam 12/3", '/' is at 9, so substring(2, 7) is "
				// sam ", which trims to "sam". A slash before index 4 makes substring throw, and
				// the result is "".
				int index = lastUpdatedBy.indexOf('/');
				if (index != -1) {
					lastUpdatedBy = lastUpdatedBy.substring(2, index - 2).trim();
				}
			}
		} catch (Exception e) {
			lastUpdatedBy = "";
		}
		return lastUpdatedBy;
	}

	private String getTopicLastUpdatedOn(Element topicElement) {
		String lastUpdatedOn = "";
		try {
			Element firstElement = topicElement.select(ForumTopicCssMark.UPDATED_INFO).first();

			if (firstElement != null) {
				lastUpdatedOn = firstElement.text();
				int index = lastUpdatedOn.indexOf('/');
				if (index != -1) {
					// Keeps the text from two characters before the first '/'. "by sam 12/3" gives
					// "12/3", and a slash at index 0 or 1 throws, which gives "".
					lastUpdatedOn = lastUpdatedOn.substring(index - 2).trim();
				}
			}
		} catch (Exception e) {
			lastUpdatedOn = "";
		}
		return lastUpdatedOn;
	}

	private String getTopicUrl(Element topicElement) {

		String topicUrl = "";
		try {
			// parents() lists ancestors closest first, so the href comes from the title's
			// immediate parent; the title must sit directly inside the link. A parent without an
			// href yields "".
			Elements parentElements = topicElement.select(ForumTopicCssMark.TOPIC_TITLE).parents();
			if (parentElements != null) {
				Element firstElement = parentElements.first();

				if (firstElement != null) {
					topicUrl = firstElement.attr("href");
				}
			}

		} catch (Exception e) {
			
		}
		return topicUrl;
	}

	private String getTopicTitle(Element topicElement) {

		String topicTitle = "";
		try {
			Element firstElement = topicElement.select(ForumTopicCssMark.TOPIC_TITLE).first();

			if (firstElement != null) {
				topicTitle = firstElement.text();
			}
		} catch (Exception e) {

		}
		return topicTitle;
	}

	private String getTopicForumName(Document doc) {
		String forumName = "";
		try {
			// FORUM_TITLE is used as a tag name, so this reads the page's title element. For "Deer
			// Hunting | Site", the pipe is at 13, so substring(0, 12) gives "Deer Hunting". That
			// end index also drops the character just before the pipe. A pipe at position 0
			// throws, and the result is "".
			Element firstElement = doc.getElementsByTag(ForumTopicCssMark.FORUM_TITLE).first();
			if (firstElement != null) {
				forumName = firstElement.text();
				int indexPipeSign = forumName.indexOf("|");
				if (indexPipeSign != -1) {
					forumName = forumName.substring(0, indexPipeSign - 1).trim();
				}
			}
		} catch (Exception e) {
			forumName = "";
		}
		return forumName;
	}

	private int getTopicCurrentPageIndex(Document doc) {
		int currentPageIndex = 0;
		try {
			Element currentPageElement = doc.select(ForumTopicCssMark.CURRENT_PAGE_INDEX).first();
			if (currentPageElement != null) {
				String currentPage = currentPageElement.text();
				// The pager shows a one-based number, so one is subtracted. A missing or
				// non-numeric value leaves 0, which is the same as the first page.
				currentPageIndex = Integer.parseInt(currentPage) - 1;
			}
		} catch (Exception e) {

		}
		return currentPageIndex;
	}

	private int getTopicLastPageIndex(Document doc) {
		int lastPageIndex = 0;
		try {
			Element lastPageElement = doc.select(ForumTopicCssMark.LAST_PAGE_INDEX).first();
			if (lastPageElement != null) {
				String lastPage = lastPageElement.attr("href");
				// The number after the last '=' in the last-page link is used as is: an href
				// ending "?page=7" gives 7. A missing link or a non-numeric tail leaves 0.
				int index = lastPage.lastIndexOf('=');
				if (index != -1) {
					lastPageIndex = Integer.parseInt(lastPage.substring(index + 1));
				}
			}
		} catch (Exception e) {

		}
		return lastPageIndex;
	}

	@Override
	public List<ForumPost> createForumPost(Document doc, String cssQueryString)
	{ 

		List<ForumPost> forumPostList = new ArrayList<>();
		// Unlike topics, no header row is skipped, so every matched element becomes a post.
		Elements postElements = doc.select(cssQueryString);
		
		for (Element postElement : postElements) {
			
			ForumPost forumPost = getForumPost(postElement);
			forumPostList.add(forumPost);
		}
		
		return forumPostList;
	}

	private ForumPost getForumPost(Element element) {
		
		ForumPost forumPost = new ForumPost();
		forumPost.setTitle(getPostTitle(element));
		forumPost.setContent(getPostContents(element));
		forumPost.setUserName(getPostUserName(element));
		forumPost.setUserProfile(getPostUserProfile(element));
		forumPost.setPostedOn(getPostedOn(element));
		forumPost.setJoinedOn(getJoinedOn(element));
		forumPost.setUserTotalPosts(getUserTotalPost(element));
		forumPost.setUserStatus(getUserOnlineStatus(element));
		forumPost.setUserLocation(getUserLocation(element));
		return forumPost;
	}
	
	/**
	 * There is no try/catch here, and an absent cell gives null rather than "". The text after the
	 * first colon is kept: "Location: Ohio" gives "Ohio". With no colon, indexOf is -1 and the
	 * whole text is kept.
	 */
	private static String getUserLocation(Element postElement) {
		String location = null;
		Element locationElement = postElement.select(ForumPostCssMark.USER_LOCATION).first();
		if (locationElement != null) {
			location = locationElement.text();
			location = location.substring(location.indexOf(':') + 1).trim();
		}
		return location;
	}
	
	private static String getUserOnlineStatus(Element postElement) {
		String onlineStatus = "";
		try {
			Element firstElement = postElement.select(ForumPostCssMark.USER_ONLINE_STATUS).first();
			if (firstElement != null) {
				onlineStatus = firstElement.text();
			}
		} catch (Exception e) {

		}
		return onlineStatus;
	}

	private String getUserTotalPost(Element postElement) {
		String totalPost = "";
		try {
			Element firstElement = postElement.select(ForumPostCssMark.TOTAL_POSTS).first();
			if (firstElement != null) {
				totalPost = firstElement.text();
				// "Posts: 1,234" gives "1,234"; the count stays a string and is not parsed.
				int index = totalPost.indexOf(':');
				if (index != -1) {
					totalPost = totalPost.substring(index + 1).trim();
				}
			}
		}catch (Exception e) {
			totalPost = "";
		}
		return totalPost;
	}

	private String getJoinedOn(Element postElement) {
		String joinedOn = "";
		try {
			Element firstElement = postElement.select(ForumPostCssMark.JOINED_ON).first();
			if (firstElement != null) {
				joinedOn = firstElement.text();
				int index = joinedOn.indexOf(':');
				if (index != -1) {
					joinedOn = joinedOn.substring(index + 1).trim();
				}
			}
		}catch (Exception e) {
			joinedOn = "";
		}
		return joinedOn;
	}

	private String getPostedOn(Element postElement) {
		String postedOn = "";
		try {
			Element firstElement = postElement.select(ForumPostCssMark.FORUM_POSTED_ON).first();
			if (firstElement != null) {
				postedOn = firstElement.text();
			}
		} catch (Exception e) {

		}
		return postedOn;
	}

	private String getPostUserName(Element postElement) {
		String postedBy = "";
		try {
			Element firstElement = postElement.select(ForumPostCssMark.POSTED_BY).first();
			if (firstElement != null) {
				postedBy = firstElement.text();
			}
		} catch (Exception e) {

		}
		return postedBy;
	}

	private String getPostUserProfile(Element postElement) {

		String userProfile = "";
		try {
			// Uses the same author-name link as the user name and returns its href as the profile.
			Element firstElement = postElement.select(ForumPostCssMark.POSTED_BY).first();
			if (firstElement != null) {
				userProfile = firstElement.attr("href");
			}
		} catch (Exception e) {

		}
		return userProfile;
	}

	private String getPostContents(Element postElement) {

		String postContents = "";
		try {
			Element firstElement = postElement.select(ForumPostCssMark.POST_CONTENT).first();
			if (firstElement != null) {
				// html() keeps the inner markup of the post body, while every other field is
				// reduced to plain text.
				postContents = firstElement.html();
			}
		} catch (Exception e) {

		}
		return postContents;
	}

	private String getPostTitle(Element postElement) {

		String postTitle = "";
		try {
			Element firstElement = postElement.select(ForumPostCssMark.POST_TITLE).first();
			if (firstElement != null) {
				postTitle = firstElement.text();
			}
		} catch (Exception e) {

		}
		return postTitle;
	}

	public static Document createDocument(String url) throws IOException {

		// Sends a fixed user agent and cookie with a ten-second timeout. Connection and HTTP
		// failures surface as IOException to the caller instead of being swallowed.
		Document document = Jsoup.connect(url).userAgent("Mozilla").cookie("auth", "token").timeout(10 * 1000).get();
		return document;

	}
}
