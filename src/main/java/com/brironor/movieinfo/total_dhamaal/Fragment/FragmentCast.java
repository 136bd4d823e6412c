/*
 * Shows a movie's cast as a vertical list. Each time the view is created it empties the shared
 * list, binds a RecyclerViewAdapterCast to it, shows a progress dialog and starts a background
 * task with the URL from Config. The task downloads that page with Jsoup, picks a scraping branch
 * by the domain string Config derives from the URL, and appends one Cast (name, image URL, bio
 * URL) per matched entry. onPostExecute then runs on the main thread, closes the dialog and tells
 * the adapter to redraw; errors are only printed, and whatever rows were added before them are
 * shown.
 */
package com.brironor.movieinfo.total_dhamaal.Fragment;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brironor.movieinfo.total_dhamaal.Adapters.RecyclerViewAdapterCast;
import com.brironor.movieinfo.total_dhamaal.Config;
import com.brironor.movieinfo.total_dhamaal.Models.Cast;
import com.brironor.movieinfo.total_dhamaal.R;

import java.io.IOException;
import java.net.URISyntaxException;
import java.util.ArrayList;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.select.Elements;

public class FragmentCast extends Fragment {

    private RecyclerViewAdapterCast adapter;
    /**
     * The same list object is handed to the adapter, so rows the background task adds here appear
     * once notifyDataSetChanged is called.
     */
    private ArrayList<Cast> values = new ArrayList<>();

    private Document htmlDocument;
    private ProgressDialog progressDialog;

    private RecyclerView recyclerView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_cast, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // A rebuilt view fetches again, so the list starts empty.
        values.clear();
        adapter = new RecyclerViewAdapterCast(getContext(), values);
        progressDialog = new ProgressDialog(getContext());
        // Back presses and outside taps can't close the dialog, and onPostExecute is the only
        // place it is dismissed, so it stays up until the task ends.
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        // Setting Message
        progressDialog.setMessage("Loading ...");
        progressDialog.show();
        recyclerView = view.findViewById(R.id.RecyclerView_Cast);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // The adapter is attached while the list is still empty; rows appear only after the task's
        // onPostExecute notifies it.
        recyclerView.setAdapter(adapter);

        String castUrl = Config.getCastListUrl();
        // Each new view starts its own task; the single URL passed here is read in doInBackground
        // as params[0].
        new JsoupAsyncTask().execute(castUrl);

    }

    private class JsoupAsyncTask extends AsyncTask<String, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(String... params) {
            try {
                String mainUrl = params[0];
                // getDomainName may throw URISyntaxException, which is caught below; a domain that
                // matches none of the branches adds no rows.
                String domainName = Config.getDomainName(mainUrl);
                htmlDocument = Jsoup.connect(mainUrl).get();
                if (domainName.equals("imdb.com")) {
                    // Takes every row of the cast table, and the loop skips row 0, so 5 rows give
                    // at most 4 Cast entries.
                    Elements casts = htmlDocument.select("table.cast_list tr");
                    int castSize = casts.size();
                    for (int i = 0; i < castSize; i++) {
                        if (i != 0) {
                            String ImageUrl;
                            String castName;
                            String bioUrl;
                            // Each field comes from its own match list across the cast rows, which
                            // start after row 0, so row i's fields are at position i - 1. These
                            // lists must line up by position; a missing match gives an empty
                            // string.
                            ImageUrl = (casts.select("td.primary_photo > a > img")).eq(i - 1).attr("src");
                            // The name link sits in each row's second cell, and both its text and
                            // its href come from this one element.
                            Elements castNameTemp = casts.select("td:nth-child(2) > a").eq(i - 1);
                            castName = castNameTemp.text();
                            bioUrl = "https://www.imdb.com" + castNameTemp.attr("href");
                            bioUrl = bioUrl.split("\\?")[0] + "bio";
                            Cast cast = new Cast(castName, ImageUrl, bioUrl);
                            values.add(cast);
                        }
                    }
                }
                else if (domainName.equals("filmibeat.com")) {
                    // Each li is one entry and no header row is skipped, so index i reads the i-th
                    // match of each per-field list directly. A missing match yields an empty
                    // string.
                    Elements casts = htmlDocument.select(".filmibeat-db-cast-content ul li");
                    int castSize = casts.size();
                    for (int i = 0; i < castSize; i++) {
                        String ImageUrl;
                        String castName;
                        String bioUrl;
                        ImageUrl = (casts.select("a > span.filmibeat-db-cast-thumbimg > img")).eq(i).attr("src");
                        castName = casts.select("a > div.filmibeat-db-castdet span.filmibeat-db-cast-name").eq(i).text();
                        bioUrl = casts.select("a").eq(i).attr("href");
                        // replace acts on every occurrence: "/celebs/x.html" becomes
                        // "/celebs/x/biography.html".
                        bioUrl = bioUrl.replace(".html","/biography.html");
                        Cast cast = new Cast(castName, ImageUrl, bioUrl);
                        values.add(cast);
                    }
                }
                else if (domainName.equals("rottentomatoes.com")) {
                    Elements casts = htmlDocument.select(".castSection .cast-item.media");
                    int castSize = casts.size();
                    String baseUrl = "https://www.rottentomatoes.com";
                    for (int i = 0; i < castSize; i++) {
                        String ImageUrl;
                        String castName;
                        String bioUrl;
                        ImageUrl = (casts.select("a.pull-left > img")).eq(i).attr("src");
                        castName = casts.select(".media-body > a > span").eq(i).text();
                        bioUrl = baseUrl + casts.select("a.pull-left").eq(i).attr("href");
                        Cast cast = new Cast(castName, ImageUrl, bioUrl);
                        values.add(cast);
                    }
                }
                else if (domainName.equals("gujuwood.com")) {
                    Elements casts = htmlDocument.select("ul.cast li.cast-member");
                    int castSize = casts.size();
                    for (int i = 0; i < castSize; i++) {
                        String ImageUrl;
                        String castName;
                        String bioUrl;
                        ImageUrl = (casts.select(".section-meta .meta-tumbnail img.img-responsive")).eq(i).attr("src");
                        Elements castNameTemp = casts.select(".section-meta .more-meta .meta-author a").eq(i);
                        castName = castNameTemp.text();
                        // Here the href is used as found, with no base prefix or rewrite.
                        bioUrl = castNameTemp.attr("href");
                        Cast cast = new Cast(castName, ImageUrl, bioUrl);
                        values.add(cast);
                    }
                }
            } catch (IOException e) {
                // A failed download or parse is only printed; onPostExecute still runs and shows
                // the rows added before the failure.
                e.printStackTrace();
            } catch (URISyntaxException e) {
                e.printStackTrace();
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            progressDialog.dismiss();
            // This runs on the main thread after doInBackground has returned, so the list is no
            // longer being written when the adapter is told.
            adapter.notifyDataSetChanged();
        }
    }
}
