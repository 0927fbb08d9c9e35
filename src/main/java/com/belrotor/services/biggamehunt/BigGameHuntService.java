package com.belrotor.services.biggamehunt;

import com.belrotor.services.biggamehunt.connector.BigGameHuntConnector;
import com.belrotor.services.biggamehunt.connector.BigGameHuntConnectorImpl;
import com.belrotor.services.biggamehunt.connector.ForumPostCssMark;
import com.belrotor.services.biggamehunt.connector.ForumTopicCssMark;
import com.belrotor.services.biggamehunt.dto.Forum;
import com.belrotor.services.biggamehunt.dto.ForumPost;
import com.belrotor.services.biggamehunt.dto.ForumTopic;

import java.util.List;

import org.jsoup.nodes.Document;

/**
 * Invoke connector class which retrieves forum data.
 * 
 */
public class BigGameHuntService {
	/**
	 * Runs once at class load. The field is still null at that point, so the helper creates the
	 * only connector instance.
	 */
	private static BigGameHuntConnector connector = getBigGameHuntConnector();

	private BigGameHuntService() {
		// Does nothing.
	}

	/**
	 * Get Regional Hunting Forum.
	 * 
	 * @param url
	 * @return List<Forum> forum listing
	 * @throws Exception
	 */
	public static List<Forum> getRegionalHuntingForum(final String url) throws Exception {
		// Each call fetches and parses the page again, with no caching. Any fetch or parse
		// exception propagates to the caller.
		Document doc = BigGameHuntConnectorImpl.createDocument(url);
		// The container number selects one forum section on the page. Containers 2 to 8 map to the
		// getters in this class, and the selectors must match the site's markup.
		return connector.createForumListing(doc, "#container-2 .forum-row");
	}

	/**
	 * Biggame Hunting Forum.
	 * 
	 * @param url
	 * @return List<Forum> forum listing
	 * @throws Exception
	 */
	public static List<Forum> getBigGameHuntingForum(final String url) throws Exception {
		Document doc = BigGameHuntConnectorImpl.createDocument(url);
		return connector.createForumListing(doc, "#container-3 .forum-row");
	}

	/**
	 * Predator Smallgame Forums.
	 * 
	 * @param url
	 * @return List<Forum> forum listing
	 * @throws Exception
	 */
	public static List<Forum> getPredatorSmallGameForums(final String url) throws Exception {
		Document doc = BigGameHuntConnectorImpl.createDocument(url);
		return connector.createForumListing(doc, "#container-4 .forum-row");
	}

	/**
	 * Get Bird Hunting forum listing.
	 * 
	 * @param url
	 * @return List<Forum> forum listing
	 * @throws Exception
	 */
	public static List<Forum> getBirdHuntingForum(final String url) throws Exception {
		Document doc = BigGameHuntConnectorImpl.createDocument(url);
		return connector.createForumListing(doc, "#container-5 .forum-row");
	}

	/**
	 * Weapons / Firearms / Optics listing.
	 * 
	 * @param url
	 * @return List<Forum> forum listing
	 * @throws Exception
	 */
	public static List<Forum> getWeaponsFirearmsOpticsForum(final String url) throws Exception {
		Document doc = BigGameHuntConnectorImpl.createDocument(url);
		return connector.createForumListing(doc, "#container-6 .forum-row");
	}

	/**
	 * General forums.
	 * 
	 * @param url
	 * @return List<Forum> forum listing
	 * @throws Exception
	 */
	public static List<Forum> getGeneralForums(final String url) throws Exception {
		Document doc = BigGameHuntConnectorImpl.createDocument(url);
		return connector.createForumListing(doc, "#container-7 .forum-row");
	}

	/**
	 * Classified Ads / Buy-Sell-Trade forum listing.
	 * 
	 * @param url
	 * @return List<Forum> forum listing
	 * @throws Exception
	 */
	public static List<Forum> getClassifiedAdsBuySellTrade(final String url) throws Exception {
		Document doc = BigGameHuntConnectorImpl.createDocument(url);
		return connector.createForumListing(doc, "#container-8 .forum-row");
	}

	/**
	 * Get Forum Topic
	 * 
	 * @param url
	 * @return
	 * @throws Exception
	 */
	public static List<ForumTopic> getForumTopicList(final String url) throws Exception {
		Document doc = BigGameHuntConnectorImpl.createDocument(url);
		// Takes every table row of the topic table. Header rows are matched too, so the connector
		// must handle them.
		return connector.createForumTopic(doc, ForumTopicCssMark.LIST_OF_TOPICS);
	}

	/**
	 * Get Forum Post
	 * 
	 * @param url
	 * @return
	 * @throws Exception
	 */
	public static List<ForumPost> getForumPostList(final String url) throws Exception {
		Document doc = BigGameHuntConnectorImpl.createDocument(url);
		// The comma makes this one union selector. jsoup returns each matching element once, in
		// document order, even when both parts match it.
		return connector.createForumPost(doc, ForumPostCssMark.REPLIES_COMMENTS);
	}

	/**
	 * Lazily creates the BigGameHuntConnectorImpl connector.
	 * 
	 * @return
	 */
	private static BigGameHuntConnector getBigGameHuntConnector() {
		// The field is assigned only here and by the static initializer, so this branch runs a
		// single time, at class load.
		if (connector == null) {
			connector = new BigGameHuntConnectorImpl();
		}
		return connector;
	}

}
