package com.brironor.movieinfo.total_dhamaal;

import java.net.URI;
import java.net.URISyntaxException;

/**
 * The addresses of the pages each screen scrapes. Each can be pointed elsewhere by the system
 * property named in its getter; an empty overview.url means the fixed overview.
 */
public class Config {

    public static String getOverviewUrl() {
        return System.getProperty("overview.url", "https://en.wikipedia.org/wiki/Total_Dhamaal");
    }

    public static String[] getFixedOverview() {
        return new String[]{
                "Total Dhamaal is a 2019 Hindi comedy film directed by Indra Kumar, the third film of the Dhamaal series.",
                "A band of crooks and a quarrelling couple race one another across the country to a hidden fortune of fifty crore rupees.",
                "Its cast includes Ajay Devgn, Anil Kapoor, Madhuri Dixit, Arshad Warsi, Riteish Deshmukh and Javed Jaffrey."
        };
    }

    public static String getCastListUrl() {
        return System.getProperty("cast.url", "https://www.rottentomatoes.com/m/total_dhamaal");
    }

    public static String getNewsUrl() {
        return System.getProperty("news.url", "https://www.news18.com/newstopics/total-dhamaal.html");
    }

    public static String getWallpaperURL() {
        return System.getProperty("wallpaper.url", "https://wallpapercave.com/total-dhamaal-wallpapers");
    }

    /** The address's host without a leading www., e.g. imdb.com for https://www.imdb.com/x. */
    public static String getDomainName(String url) throws URISyntaxException {
        String host = new URI(url).getHost();
        return host.startsWith("www.") ? host.substring(4) : host;
    }
}
