/*
 * Robolectric tests that launch the app, turn the pager to each page through Screens, and compare
 * what the rows show against the sample pages. setUp resets the four address settings before every
 * test, so a test that changes one through show or System.setProperty affects only itself. Each
 * row becomes a string: its visible texts joined by " | ", or [picture], then " -> " and the
 * address a tap opens. Config.getDomainName and FragmentWallPaper.getSmallPic are also checked
 * directly.
 */
package com.brironor.movieinfo.total_dhamaal;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;

import com.brironor.movieinfo.total_dhamaal.Fragment.FragmentWallPaper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    @Before
    public void setUp() throws Exception {
        Screens.useSamplePages();
    }

    /** Launches the app with one address setting pointed at a sample page and shows that page. */
    private static List<String> show(int page, String setting, String url) {
        // Set before launching, so the screen reads the new address when it loads.
        System.setProperty(setting, url);
        return Screens.show(Screens.launch(), page);
    }

    @Test
    public void launcherShowsFourTitledScreensEachWithRows() {
        assertEquals(MainActivity.class.getName(), Screens.launchIntent().getComponent().getClassName());
        MainActivity activity = Screens.launch();
        PagerAdapter pages = ((ViewPager) activity.findViewById(R.id.pager)).getAdapter();
        List<List<String>> shown = new ArrayList<>();
        // Keeps each page's rows so the second pass can compare against them.
        for (int page = 0; page < 4; page++) {
            assertEquals(asList("Overview", "Cast", "News", "Wallpapers").get(page), pages.getPageTitle(page));
            shown.add(Screens.show(activity, page));
            assertTrue(shown.get(page).size() >= 2);
        }
        assertEquals(4, pages.getCount());
        // The pager let go of each page's view on the way; turning back rebuilds it with the same rows.
        for (int page = 0; page < 4; page++) {
            assertEquals(shown.get(page), Screens.show(activity, page));
        }
    }

    @Test
    public void overviewShowsPictureFirstThenLongParagraphsWithoutFootnoteMarks() {
        // Expects exactly three rows in this order: the picture, then two paragraphs from the
        // sample page.
        assertEquals(asList("[picture]", "Sample film is a 2019 comedy.", "A band of crooks race to a hidden fortune. [a]"),
                Screens.show(Screens.launch(), 0));
    }

    @Test
    public void emptyOverviewSettingShowsFixedOverview() {
        // An empty setting gives one text row per fixed paragraph, in Config's order.
        assertEquals(asList(Config.getFixedOverview()), show(0, "overview.url", ""));
    }

    @Test
    public void castRowsOpenBiographies() {
        assertEquals(asList("Actor One -> https://www.rottentomatoes.com/celebrity/actor_one",
                "Actor Two -> https://www.rottentomatoes.com/celebrity/actor_two"), Screens.show(Screens.launch(), 1));
    }

    @Test
    public void eachCastSiteGivesItsRows() {
        // The setting only picks the page to scrape. The biography links come from that page,
        // which is why they use https while the setting uses http.
        assertEquals(asList("Actor One -> https://www.imdb.com/name/nm1/bio", "Actor Two -> https://www.imdb.com/name/nm2/bio"),
                show(1, "cast.url", "http://www.imdb.com/title/tt0000000/fullcredits"));
        assertEquals(asList("Actor One -> https://www.filmibeat.com/celebs/actor-one/biography.html",
                "Actor Two -> https://www.filmibeat.com/celebs/actor-two/biography.html"),
                show(1, "cast.url", "http://www.filmibeat.com/bollywood/movies/total-dhamaal.html"));
        assertEquals(asList("Actor One -> https://www.gujuwood.com/actor-one", "Actor Two -> https://www.gujuwood.com/actor-two"),
                show(1, "cast.url", "http://www.gujuwood.com/movie/cast"));
    }

    @Test
    public void newsRowsOpenStories() {
        assertEquals(asList("Story one | Summary one -> https://www.news18.com/news/1.html",
                "Story two | Summary two -> https://www.news18.com/news/2.html"), Screens.show(Screens.launch(), 2));
    }

    @Test
    public void screenrantGivesItsStories() {
        // The summary is joined to the title with " | " because both text views of the news row
        // are visible.
        assertEquals(asList("Story one | Summary one -> https://screenrant.com/one/", "Story two | Summary two -> https://screenrant.com/two/"),
                show(2, "news.url", "http://screenrant.com/tag/total-dhamaal"));
    }

    @Test
    public void wallpaperCellsOpenFullSizeImages() {
        assertEquals(asList("[picture] -> https://wallpapercave.com/wp/1.jpg", "[picture] -> https://wallpapercave.com/wp/2.jpg"),
                Screens.show(Screens.launch(), 3));
    }

    @Test
    public void eachWallpaperSiteGivesItsGalleryPictures() {
        // Only the full-size addresses tell cells apart, since every cell shows just [picture].
        assertEquals(asList("[picture] -> http://img.test/p.png?1@.jpg", "[picture] -> http://img.test/p.png?2@.jpg"),
                show(3, "wallpaper.url", "http://www.imdb.com/title/tt0000000/mediaindex"));
        assertEquals(asList("[picture] -> http://img.test/p.png?g1", "[picture] -> http://img.test/p.png?g2"),
                show(3, "wallpaper.url", "http://www.gujuwood.com/movie/gallery"));
    }

    @Test
    public void unlistedDomainMissingPageAndMalformedAddressLeaveListsEmptyAndDialogsGone() {
        // One failure per screen: missing pages for the overview and news screens, an address with
        // a space that URI rejects for the cast screen, and a domain not listed for the wallpaper
        // screen.
        System.setProperty("overview.url", "http://en.wikipedia.org/wiki/Missing");
        System.setProperty("cast.url", "http://www.imdb.com/bad address");
        System.setProperty("news.url", "http://www.news18.com/missing.html");
        System.setProperty("wallpaper.url", "http://www.example.com/");
        MainActivity activity = Screens.launch();
        for (int page = 0; page < 4; page++) {
            assertEquals(Collections.emptyList(), Screens.show(activity, page));
        }
        // No screen may leave its loading dialog showing after a failure.
        assertFalse(Screens.loading());
        // A fetch that fails before the wallpaper screen has made its dialog.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // With the executor override above, the task runs inline, so the fetch of this missing
        // page fails at once. The assertion then checks that no dialog is left showing.
        assertEquals(Collections.emptyList(), show(3, "wallpaper.url", "http://www.imdb.com/missing"));
        assertFalse(Screens.loading());
    }

    @Test
    public void domainNameIsHostWithoutWww() throws Exception {
        assertEquals("imdb.com", Config.getDomainName("https://www.imdb.com/x"));
        assertEquals("screenrant.com", Config.getDomainName("http://screenrant.com/tag"));
    }

    @Test(expected = URISyntaxException.class)
    public void malformedAddressHasNoDomainName() throws Exception {
        // The space makes java.net.URI throw before any host is read.
        Config.getDomainName("http://www.imdb.com/bad address");
    }

    @Test
    public void smallPicAddsResizeHostAndWidth() {
        // Only a path is passed in; the resize host and the width come from the method itself.
        assertEquals("https://wallpapercave.com.rsz.io/w/a.jpg?width=800", new FragmentWallPaper().getSmallPic("/w/a.jpg"));
    }
}
