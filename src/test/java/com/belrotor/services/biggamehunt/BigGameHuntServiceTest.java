/*
 * Checks how BigGameHuntService and BigGameHuntConnectorImpl turn forum HTML into Forum,
 * ForumTopic and ForumPost lists. Pages under stubs/forum are served by a JDK HttpServer on the
 * loopback address, which is started once for the class and stopped after it, and every network
 * test builds its URL from the shared static base address. The later tests skip the server: they
 * hand inline HTML to the connector through Jsoup.parse to cover fallbacks and edge cases.
 */
package com.belrotor.services.biggamehunt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.belrotor.services.biggamehunt.connector.BigGameHuntConnectorImpl;
import com.belrotor.services.biggamehunt.dto.Forum;
import com.belrotor.services.biggamehunt.dto.ForumPost;
import com.belrotor.services.biggamehunt.dto.ForumTopic;
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

import org.jsoup.Jsoup;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Forum listings, topic lists and posts against the stand-in site of stubs/forum, served on
 * 127.0.0.1; then the rules.
 */
public class BigGameHuntServiceTest {
    private static HttpServer server;
    private static String site;

    @BeforeClass
    public static void serveTheStandInSite() throws Exception {
        // Port 0 lets the system pick a free port, and a backlog of 0 uses the system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // The request path is resolved against stubs/forum, relative to the working directory,
            // so the pages are found only when tests run from the directory that holds stubs.
            byte[] page = Files.readAllBytes(Paths.get("stubs/forum", exchange.getRequestURI().getPath()));
            exchange.getResponseHeaders().set("Content-Type", "text/html; charset=UTF-8");
            // Sending the known length gives a fixed-length response, and closing the body stream
            // below completes the exchange.
            exchange.sendResponseHeaders(200, page.length);
            try (OutputStream body = exchange.getResponseBody()) {
                body.write(page);
            }
        });
        server.start();
        // The base URL is built from the port the server actually bound, not from the 0 that was
        // requested.
        site = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @AfterClass
    public static void stop() {
        // A delay of 0 stops the server at once, without waiting for open exchanges.
        server.stop(0);
    }

    @Test
    public void theSevenSectionCallsListTheirForums() throws Exception {
        // All seven section methods parse this same index page, each picking its own section from
        // it.
        String index = site + "/index.html";
        List<Forum> regional = BigGameHuntService.getRegionalHuntingForum(index);
        assertEquals(2, regional.size());
        Forum rockies = regional.get(0);
        assertEquals("Rocky Mountains", rockies.getName());
        assertEquals("/forums/rocky-mountains", rockies.getHomeUrl());
        assertEquals("Elk, mule deer and sheep in the Rockies", rockies.getDescription());
        // The topic count comes back as text, while the post count is parsed into a number.
        assertEquals("120", rockies.getTopics());
        assertEquals(1543, rockies.getPosts());
        assertEquals("Elk calls that work by ridge_runner", rockies.getLastPost());
        assertTrue(rockies.isHasNewPost());
        // Only the suffix is compared, because the part in front depends on how the connector
        // builds the URL.
        assertTrue(rockies.getImageUrl().endsWith("/forum/icons/rocky_mtns_us.jpg"));
        assertFalse(regional.get(1).isHasNewPost());
        // The second row's id has no entry in the image mapping, so its image URL is null rather
        // than a default.
        assertNull("a row id the mapper doesn't know", regional.get(1).getImageUrl());

        assertEquals("Whitetail Deer", BigGameHuntService.getBigGameHuntingForum(index).get(0).getName());
        assertEquals("Mountain Lion", BigGameHuntService.getPredatorSmallGameForums(index).get(0).getName());
        assertEquals("Turkey", BigGameHuntService.getBirdHuntingForum(index).get(0).getName());
        assertEquals("Firearms", BigGameHuntService.getWeaponsFirearmsOpticsForum(index).get(0).getName());
        assertEquals("Anything Goes", BigGameHuntService.getGeneralForums(index).get(0).getName());
        assertEquals("Buy, Sell, Trade", BigGameHuntService.getClassifiedAdsBuySellTrade(index).get(0).getName());
    }

    @Test
    public void aForumPageListsItsTopicsPastTheHeaderRow() throws Exception {
        List<ForumTopic> topics = BigGameHuntService.getForumTopicList(site + "/whitetail.html");
        // The forum page has three table rows; the first is the header, which is skipped, so two
        // topics remain.
        assertEquals(2, topics.size());
        ForumTopic topic = topics.get(0);
        assertEquals("Whitetail Deer", topic.getForumName());
        assertEquals("First buck of the season", topic.getTopicTitle());
        assertEquals("/forums/whitetail/first-buck", topic.getUrl());
        assertEquals("hunter", topic.getCreatedBy());
        assertEquals("11/02/2026 - 06:15", topic.getCreatedOn());
        assertEquals("tracker", topic.getLastUpdatedBy());
        assertEquals("11/05/2026 - 18:40", topic.getLastUpdatedOn());
        assertEquals("2", topic.getReplies());
        assertEquals("340", topic.getViews());
        assertEquals(0, topic.getFirstPageIndex());
        // Page indexes are zero-based: the pager showing 2 gives index 1.
        assertEquals("pager shows 2", 1, topic.getCurrentPageIndex());
        // The last index is the page query value taken as it stands, so ?page=4 gives 4.
        assertEquals("last link ?page=4", 4, topic.getLastPageIndex());
    }

    @Test
    public void aTopicPageListsItsPosts() throws Exception {
        List<ForumPost> posts = BigGameHuntService.getForumPostList(site + "/first-buck.html");
        assertEquals(2, posts.size());
        ForumPost post = posts.get(0);
        assertEquals("First buck of the season", post.getTitle());
        // The content keeps the post body's inner HTML, tags included, rather than its plain text.
        assertEquals("<p>Took a <b>10-point</b> at first light.</p>", post.getContent());
        assertEquals("hunter", post.getUserName());
        assertEquals("/users/hunter", post.getUserProfile());
        assertEquals("November 2, 2026 - 6:15am", post.getPostedOn());
        assertEquals("03/14/2011", post.getJoinedOn());
        assertEquals("210", post.getUserTotalPosts());
        assertEquals("Online", post.getUserStatus());
        assertEquals("Montana", post.getUserLocation());
        assertEquals("tracker", posts.get(1).getUserName());
        // A post with no location line yields null, not an empty string.
        assertNull("no location line", posts.get(1).getUserLocation());
    }

    @Test
    public void aTopicPageWithoutPagerPipeOrMarkedColumnsFallsBack() {
        // The page has a header row and one topic row, and it has no pager. The title cell holds
        // plain text with no link, and the last-updated cell has no separator between user and
        // date.
        String page = "<title>Elk</title><table class='forum-table-topics'><tr><th>Topic</th></tr>"
                + "<tr><td class='views-field views-field-title'>Bugling</td>"
                + "<td class='views-field views-field-last-updated'>by sam 01/02/2026</td></tr></table>";
        List<ForumTopic> topics = new BigGameHuntConnectorImpl().createForumTopic(Jsoup.parse(page), ".forum-table-topics tr");
        assertEquals(1, topics.size());
        ForumTopic topic = topics.get(0);
        // With no forum name elsewhere on the page, the name falls back to the page's title
        // element.
        assertEquals("Elk", topic.getForumName());
        // With no pager, both the current and the last page index stay 0.
        assertEquals(0, topic.getCurrentPageIndex());
        assertEquals(0, topic.getLastPageIndex());
        // The title cell has text but no link, and both the title and the url come back empty
        // rather than holding the cell text.
        assertEquals("", topic.getTopicTitle());
        assertEquals("", topic.getUrl());
        // Without the separator, the last-updated text is not split, and both fields stay empty.
        assertEquals("", topic.getLastUpdatedBy());
        assertEquals("", topic.getLastUpdatedOn());
        // A selector that matches nothing gives an empty list, not null.
        assertTrue(new BigGameHuntConnectorImpl().createForumTopic(Jsoup.parse(page), ".none tr").isEmpty());
    }

    @Test
    public void aNameOrWeekdayHoldingByOrOnStillSplitsTheCreatedInfo() {
        // The user name contains "by" and the weekday contains "on". The split still has to cut at
        // the whole words "by" and "on", not at those letters inside the name or the weekday.
        String page = "<table class='forum-table-topics'><tr><th>Topic</th></tr>"
                + "<tr><td class='views-field views-field-title'>Calls by abby on Monday 01/02/2026</td></tr></table>";
        ForumTopic topic = new BigGameHuntConnectorImpl().createForumTopic(Jsoup.parse(page), ".forum-table-topics tr").get(0);
        assertEquals("abby", topic.getCreatedBy());
        assertEquals("Monday 01/02/2026", topic.getCreatedOn());
    }

    @Test
    public void aPostCountWithSeparatorsAboveAShortIsRead() throws Exception {
        // The post count 40,210 has a thousands separator and is larger than Short.MAX_VALUE
        // (32,767), so it is read correctly only if the comma is removed and the value is parsed
        // as an int.
        String page = "<div id='container-2'><table><tr id='forum-256' class='forum-row'><td>"
                + "<div class='forum-name'><a href='/f'>F</a></div><div class='forum-description'>D</div></td>"
                + "<td class='forum-number-topics'>1</td><td class='forum-number-posts'>40,210</td>"
                + "<td class='forum-last-reply'>L</td></tr></table></div>";
        assertEquals(40210, new BigGameHuntConnectorImpl().createForumListing(Jsoup.parse(page), "#container-2 .forum-row").get(0).getPosts());
    }
}
