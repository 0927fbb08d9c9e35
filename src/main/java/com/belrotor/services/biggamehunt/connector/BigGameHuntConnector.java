/*
 * Declares how to turn an already-parsed jsoup Document into lists of forums, forum posts and
 * forum topics, each method selecting rows with a CSS query the caller supplies. BASE_URL holds
 * the site root.
 */
package com.belrotor.services.biggamehunt.connector;

import com.belrotor.services.biggamehunt.dto.Forum;
import com.belrotor.services.biggamehunt.dto.ForumPost;
import com.belrotor.services.biggamehunt.dto.ForumTopic;

import java.util.List;

import org.jsoup.nodes.Document;

public interface BigGameHuntConnector {
	
	public static final String BASE_URL = "http://www.biggamehunt.net";

	List<Forum> createForumListing(Document doc, String cssQueryString) throws Exception;

	List<ForumPost> createForumPost(Document doc, String cssQueryString) throws Exception;

	List<ForumTopic> createForumTopic(Document doc, String cssQueryString) throws Exception;
 
}
