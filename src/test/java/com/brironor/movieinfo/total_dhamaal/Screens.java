package com.brironor.movieinfo.total_dhamaal;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import stubs.SitesServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app as a person would under Robolectric: launches it, turns the pager to a page, waits
 * for its rows and reads what each row shows and the address a tap on it opens.
 */
class Screens {

    static final int[] LISTS = {R.id.RecyclerView_Overview, R.id.RecyclerView_Cast, R.id.RecyclerView_News, R.id.RecyclerView_Wallpaper};

    private static boolean started;

    /** Starts the web sites stand-in and points the four address settings at its sample pages. */
    static void useSamplePages() throws IOException {
        if (!started) {
            SitesServer.start();
            started = true;
        }
        System.setProperty("overview.url", "http://en.wikipedia.org/wiki/Total_Dhamaal");
        System.setProperty("cast.url", "http://www.rottentomatoes.com/m/total_dhamaal");
        System.setProperty("news.url", "http://www.news18.com/newstopics/total-dhamaal.html");
        System.setProperty("wallpaper.url", "http://wallpapercave.com/total-dhamaal-wallpapers");
    }

    static Intent launchIntent() {
        Application app = RuntimeEnvironment.getApplication();
        return app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    }

    static MainActivity launch() {
        return Robolectric.buildActivity(MainActivity.class, launchIntent()).setup().get();
    }

    /** Turns to the page and returns what its rows show once its "Loading ..." dialog is gone. */
    static List<String> show(MainActivity activity, int page) {
        ViewPager pager = activity.findViewById(R.id.pager);
        pager.setCurrentItem(page, false);
        long deadline = System.currentTimeMillis() + 10000;
        while (loading() && System.currentTimeMillis() < deadline) {
            idle();
        }
        RecyclerView list = activity.findViewById(LISTS[page]);
        RecyclerView.Adapter adapter = list.getAdapter();
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            rows.add(describe(holder.itemView));
        }
        return rows;
    }

    static boolean loading() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                return true;
            }
        }
        return false;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        try {
            Thread.sleep(20);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }

    /** The row's visible texts (or [picture]), then the address its tap opens, if any. */
    private static String describe(View row) {
        List<String> texts = new ArrayList<>();
        collect(row, texts);
        String shown = texts.isEmpty() ? "[picture]" : String.join(" | ", texts);
        if (row.hasOnClickListeners()) {
            row.performClick();
            shown += " -> " + shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString();
        }
        return shown;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
