/*
 * Fetches three pages of a forum site through BigGameHuntService and prints what each yields to
 * standard output: the section listing from index.html, the topic list from whitetail.html and the
 * posts of first-buck.html. Each address is the site argument with a page name appended, so the
 * argument should carry no trailing slash. The three fetches run one after another and share
 * nothing but that site string. Each forum, topic or post is printed on one line from its getters.
 */
import com.belrotor.services.biggamehunt.BigGameHuntService;
import com.belrotor.services.biggamehunt.dto.Forum;
import com.belrotor.services.biggamehunt.dto.ForumPost;
import com.belrotor.services.biggamehunt.dto.ForumTopic;

/**
 * Example of the forum reader: prints a section listing, a forum's topics and a topic's posts.
 * Its argument is the site's address, for example the stand-in site of stubs/forum (see the README).
 */
public class ForumReader {

    public static void main(String[] args) throws Exception {
        // With no argument this throws ArrayIndexOutOfBoundsException before any output.
        String site = args[0];
        System.out.println("Regional hunting forums:");
        for (Forum forum : BigGameHuntService.getRegionalHuntingForum(site + "/index.html")) {
            // Getters that were never set print as "null" in this concatenation, and the ", new
            // posts" part appears only when isHasNewPost is true.
            System.out.println("  " + forum.getName() + " (" + forum.getHomeUrl() + "): " + forum.getDescription()
                    + "; topics " + forum.getTopics() + ", posts " + forum.getPosts()
                    + (forum.isHasNewPost() ? ", new posts" : "") + "; last: " + forum.getLastPost()
                    + "; image " + forum.getImageUrl());
        }
        for (ForumTopic topic : BigGameHuntService.getForumTopicList(site + "/whitetail.html")) {
            // Page indexes are treated as zero-based and shown one-based: a current index of 0 and
            // a last index of 2 print as "page 1 of 3".
            System.out.println(topic.getForumName() + ", page " + (topic.getCurrentPageIndex() + 1) + " of "
                    + (topic.getLastPageIndex() + 1) + ": " + topic.getTopicTitle() + " (" + topic.getUrl()
                    + ") by " + topic.getCreatedBy() + " on " + topic.getCreatedOn() + ", last by "
                    + topic.getLastUpdatedBy() + " on " + topic.getLastUpdatedOn() + "; "
                    + topic.getReplies() + " replies, " + topic.getViews() + " views");
        }
        // Each post is printed with its author's details in brackets before the posting time and
        // content.
        for (ForumPost post : BigGameHuntService.getForumPostList(site + "/first-buck.html")) {
            System.out.println("Post \"" + post.getTitle() + "\" by " + post.getUserName() + " ("
                    + post.getUserProfile() + ", " + post.getUserStatus() + ", joined " + post.getJoinedOn()
                    + ", " + post.getUserTotalPosts() + " posts, from " + post.getUserLocation() + ") on "
                    + post.getPostedOn() + ": " + post.getContent());
        }
    }
}
