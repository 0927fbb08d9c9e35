/*
 * Maps forum row ids of the form forum-N to the URL of that forum's icon image. A static block
 * fills one shared HashMap once, when the class is loaded, and the single lookup method reads it
 * by exact key. An id with no entry, or a null id, gives null rather than an error.
 */
package com.belrotor.services.biggamehunt.utils;

import java.util.HashMap;

public class BigGameHuntImageMapper {

  /**
   * The key is a row id string such as forum-256 and the value is an absolute image URL. The map
   * is filled only in the static block below, and nothing in this class changes it afterwards.
   */
  private static HashMap<String, String> map = new HashMap<>();

  static {
    // The lookup depends only on the exact key text. Each id must be written with the forum-
    // prefix and no padding or spaces, or it will not be found.
    map.put("forum-256", "http://st3.biggamehunt.net/sites/all/themes/fusion_biggamehunt/images"
        + "/forum/icons/rocky_mtns_us.jpg");
    map.put("forum-258", "http://st3.biggamehunt.net/sites/all/themes/fusion_biggamehunt/images"
        + "/forum/icons/northwest_us.jpg");
    map.put("forum-252", "http://st3.biggamehunt.net/sites/all/themes/fusion_biggamehunt/images"
        + "/forum/icons/northeast_us.jpg");
    map.put("forum-253", "http://st1.biggamehunt.net/sites/all/themes/fusion_biggamehunt/images"
        + "/forum/icons/midwest_us.jpg");
    map.put("forum-255", "http://st1.biggamehunt.net/sites/all/themes/fusion_biggamehunt/images"
        + "/forum/icons/south_us.jpg");
    map.put("forum-254", "http://st3.biggamehunt.net/sites/all/themes/fusion_biggamehunt/images"
        + "/forum/icons/great_plains_us.jpg");
    map.put("forum-257", "http://st2.biggamehunt.net/sites/all/themes/fusion_biggamehunt/images"
        + "/forum/icons/southwest_us.jpg");
    map.put("forum-259", "http://st3.biggamehunt.net/sites/all/themes/fusion_biggamehunt/images"
        + "/forum/icons/alaska.jpg");
    map.put("forum-260", "http://st2.biggamehunt.net/sites/all/themes/fusion_biggamehunt/images"
        + "/forum/icons/hawaii.jpg");
    map.put("forum-250", "http://st2.biggamehunt.net/sites/all/themes/fusion_biggamehunt/images"
        + "/forum/icons/east_canada.jpg");
    map.put("forum-251", "http://st1.biggamehunt.net/sites/all/themes/fusion_biggamehunt/images"
        + "/forum/icons/west_canada.jpg");

    map.put("forum-198", "http://st1.biggamehunt.net/sites/all/themes/fusion_biggamehunt/images"
        + "/forum/icons/africa.jpg");

    // This entry points at a gif while the others are jpg, so callers should not assume one image
    // format.
    map.put("forum-199", "http://st3.biggamehunt.net/sites/all/themes/fusion_biggamehunt/images"
        + "/forum/icons/world.gif");

    map.put("forum-245", "http://st2.biggamehunt.net/sites/all/themes/fusion_biggamehunt/images"
        + "/forum/icons/whitetail.jpg");
    map.put("forum-246", "http://st2.biggamehunt.net/sites/all/themes/fusion_biggamehunt/images"
        + "/forum/icons/mule_deer.jpg");
    map.put("forum-247", "http://st1.biggamehunt.net/sites/all/themes/fusion_biggamehunt/images"
        + "/forum/icons/blacktail.jpg");
    map.put("forum-202", "http://st2.biggamehunt.net/sites/all/themes/fusion_biggamehunt/images"
        + "/forum/icons/elk_bugling.jpg");
    map.put("forum-248", "http://st1.biggamehunt.net/sites/all/themes/fusion_biggamehunt/images"
        + "/forum/icons/black_bear.jpg");
    map.put("forum-249", "http://st2.biggamehunt.net/sites/all/themes/fusion_biggamehunt/images"
        + "/forum/icons/bear.jpg");
    map.put("forum-203", "http://st3.biggamehunt.net/sites/all/themes/fusion_biggamehunt/images"
        + "/forum/icons/moose.jpg");
    map.put("forum-204", "http://st1.biggamehunt.net/sites/all/themes/fusion_biggamehunt/images"
        + "/forum/icons/mtn_goat.jpg");
    map.put("forum-205", "http://st3.biggamehunt.net/sites/all/themes/fusion_biggamehunt/images"
        + "/forum/icons/bighorn.jpg");
    map.put("forum-206", "http://st2.biggamehunt.net/sites/all/themes/fusion_biggamehunt/images"
        + "/forum/icons/caribou.jpg");
    map.put("forum-207", "http://st1.biggamehunt.net/sites/all/themes/fusion_biggamehunt/images"
        + "/forum/icons/antelope.jpg");


    // Ids between the listed ones, such as forum-208, have no entry here, so their lookup returns
    // null.
    map.put("forum-209", "http://st1.biggamehunt.net/sites/all/themes/fusion_biggamehunt/images"
        + "/forum/icons/exotics.jpg");


    map.put("forum-212", "http://st2.biggamehunt.net/sites/all/themes/fusion_biggamehunt/images"
        + "/forum/icons/mtn_lion.jpg");
    map.put("forum-213", "http://st1.biggamehunt.net/sites/all/themes/fusion_biggamehunt/images"
        + "/forum/icons/wolf.jpg");
    map.put("forum-214", "http://st1.biggamehunt.net/sites/all/themes/fusion_biggamehunt/images"
        + "/forum/icons/snowshoe_hare.jpg");


    // Entries need not be added in key order, because a HashMap keeps no order of its own.
    map.put("forum-218", "http://st2.biggamehunt.net/sites/all/themes/fusion_biggamehunt/images"
        + "/forum/icons/lab_duck.jpg");
    map.put("forum-215", "http://st1.biggamehunt.net/sites/all/themes/fusion_biggamehunt/images"
        + "/forum/icons/turkey.jpg");
    map.put("forum-216", "http://st1.biggamehunt.net/sites/all/themes/fusion_biggamehunt/images"
        + "/forum/icons/pheasant.jpg");
    map.put("forum-217", "http://st1.biggamehunt.net/sites/all/themes/fusion_biggamehunt/images"
        + "/forum/icons/geese.jpg");


    // Each URL is two string literals joined with +, which the compiler folds into one constant,
    // so the joining costs nothing when the class loads.
    map.put("forum-219", "http://st3.biggamehunt.net/sites/all/themes/fusion_biggamehunt/images"
        + "/forum/icons/firearms.jpg");
    map.put("forum-225", "http://st3.biggamehunt.net/sites/all/themes/fusion_biggamehunt/images"
        + "/forum/icons/reloading.jpg");
    map.put("forum-220", "http://st2.biggamehunt.net/sites/all/themes/fusion_biggamehunt/images"
        + "/forum/icons/optics.jpg");
    map.put("forum-221", "http://st1.biggamehunt.net/sites/all/themes/fusion_biggamehunt/images"
        + "/forum/icons/longrange.jpg");
    map.put("forum-222", "http://st2.biggamehunt.net/sites/all/themes/fusion_biggamehunt/images"
        + "/forum/icons/handguns.jpg");
    map.put("forum-224", "http://st3.biggamehunt.net/sites/all/themes/fusion_biggamehunt/images"
        + "/forum/icons/muzzleloading.jpg");
    map.put("forum-223", "http://st2.biggamehunt.net/sites/all/themes/fusion_biggamehunt/images"
        + "/forum/icons/archery.jpg");

    // A second put with a key already present would replace the earlier URL without any warning.
    // Each key in this block appears only once, so 45 distinct ids are mapped.
    map.put("forum-226", "http://st3.biggamehunt.net/sites/all/themes/fusion_biggamehunt/images"
        + "/forum/icons/anything_goes.jpg");
    map.put("forum-231", "http://st3.biggamehunt.net/sites/all/themes/fusion_biggamehunt/images"
        + "/forum/icons/politics.jpg");
    map.put("forum-227", "http://st3.biggamehunt.net/sites/all/themes/fusion_biggamehunt/images"
        + "/forum/icons/gear.jpg");
    map.put("forum-230", "http://st2.biggamehunt.net/sites/all/themes/fusion_biggamehunt/images"
        + "/forum/icons/fishing.jpg");
    map.put("forum-229", "http://st2.biggamehunt.net/sites/all/themes/fusion_biggamehunt/images"
        + "/forum/icons/jokes.jpg");
    map.put("forum-228", "http://st1.biggamehunt.net/sites/all/themes/fusion_biggamehunt/images"
        + "/forum/icons/feature.jpg");


  }

  /**
   * Returns the icon URL stored for rowId by exact, case-sensitive match. For example, forum-245
   * gives the whitetail.jpg URL on host st2. By contrast, forum-245 with a trailing space,
   * forum-208 and null all give null, so callers must handle a missing icon.
   */
  public static String getForumImageUrlByRowId(String rowId) {
    return map.get(rowId);
  }

}
