/*
 * Sets activity_main as the layout and gives its pager a FragmentPagerAdapter that builds one
 * fragment per page. TITLES fixes both the page count and each tab's title. getItem maps positions
 * 0 to 2 to the overview, cast and news fragments, and any other position to the wallpaper
 * fragment.
 */
package com.brironor.movieinfo.total_dhamaal;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import com.brironor.movieinfo.total_dhamaal.Fragment.FragmentCast;
import com.brironor.movieinfo.total_dhamaal.Fragment.FragmentNews;
import com.brironor.movieinfo.total_dhamaal.Fragment.FragmentOverview;
import com.brironor.movieinfo.total_dhamaal.Fragment.FragmentWallPaper;

/**
 * Shows the four screens in a pager, titled by the tab strip.
 */
public class MainActivity extends FragmentActivity {

    /**
     * The order must match the cases in getItem. Adding a title adds a page, which the default
     * case would fill with another wallpaper fragment.
     */
    private static final String[] TITLES = {"Overview", "Cast", "News", "Wallpapers"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ViewPager viewPager = findViewById(R.id.pager);
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                switch (position) {
                    case 0:
                        return new FragmentOverview();
                    case 1:
                        return new FragmentCast();
                    case 2:
                        return new FragmentNews();
                    default:
                        return new FragmentWallPaper();
                }
            }

            @Override
            public int getCount() {
                return TITLES.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return TITLES[position];
            }
        });
    }
}
