package com.brironor.movieinfo.total_dhamaal;

import android.support.v4.view.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The README's start command: runs the app against the sample pages of the web sites stand-in and
 * prints what each screen shows. Surefire's default includes leave it out of mvn test.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() throws Exception {
        Screens.useSamplePages();
        MainActivity activity = Screens.launch();
        ViewPager pager = activity.findViewById(R.id.pager);
        for (int page = 0; page < pager.getAdapter().getCount(); page++) {
            System.out.println("== " + pager.getAdapter().getPageTitle(page) + " ==");
            for (String row : Screens.show(activity, page)) {
                System.out.println(row);
            }
            System.out.println("(Loading ... dialog " + (Screens.loading() ? "still showing" : "gone") + ")");
        }
    }
}
