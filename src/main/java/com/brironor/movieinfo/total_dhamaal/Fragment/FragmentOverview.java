/*
 * Shows an overview of the movie as a list, with an interstitial ad prepared alongside it.
 * onViewCreated initialises Mobile Ads and loads an interstitial that reloads itself whenever it
 * is closed. It then binds the adapter to the shared list behind a progress dialog the user can't
 * cancel. If Config gave a URL, a background task downloads that page with Jsoup and adds one
 * image item followed by the page's text paragraphs. Otherwise the fixed strings from Config are
 * added at once on the main thread.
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
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brironor.movieinfo.total_dhamaal.Adapters.RecyclerViewAdapterOverview;
import com.brironor.movieinfo.total_dhamaal.Config;
import com.brironor.movieinfo.total_dhamaal.Models.Overview;
import com.brironor.movieinfo.total_dhamaal.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import java.io.IOException;
import java.util.ArrayList;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;

public class FragmentOverview extends Fragment {

    private RecyclerViewAdapterOverview adapter;
    Document htmlDocument;
    ProgressDialog progressDialog;
    InterstitialAd mInterstitialAd;
    /**
     * Read once, when the fragment object is built; an empty value selects the fixed text in
     * onViewCreated.
     */
    String mainURL = Config.getOverviewUrl();

    private ArrayList<Overview> values = new ArrayList<>();
    private RecyclerView recyclerView;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_overview, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        //Mobile ad initialization
        MobileAds.initialize(getContext(), getString(R.string.app_unit_id));
        mInterstitialAd = new InterstitialAd(getContext());
        mInterstitialAd.setAdUnitId(getString(R.string.InterstitialAdID));
        // Each close requests a fresh ad, so a loaded one is ready for the next showing.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                requestNewInterstitial();
            }
        });
        // Loads the first ad now; every later load comes from onAdClosed.
        requestNewInterstitial();


        // A rebuilt view fills the list again, so it starts empty.
        values.clear();
        adapter = new RecyclerViewAdapterOverview(getContext(), values);
        progressDialog = new ProgressDialog(getContext());
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        // Setting Message
        progressDialog.setMessage("Loading ...");
        progressDialog.show();
        recyclerView = view.findViewById(R.id.RecyclerView_Overview);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);

        if(!"".equals(mainURL)){
            // The task takes no arguments; doInBackground reads mainURL directly.
            new JsoupAsyncTask().execute();
        }
        else {
            // The fixed strings are added in order, one Overview each, with no network use, so the
            // dialog shown above is dismissed right away.
            String[] fixedOverview = Config.getFixedOverview();
            for (int i=0; i<fixedOverview.length; i++) {
                Overview overviewText = new Overview(fixedOverview[i]);
                values.add(overviewText);
            }
            adapter.notifyDataSetChanged();
            progressDialog.dismiss();
        }

    }

    /**
     * Builds a default request and starts loading it into mInterstitialAd, which must already have
     * been created in onViewCreated.
     */
    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);
    }

    private class JsoupAsyncTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... params) {
            try {
                htmlDocument = Jsoup.connect(mainURL).get();
                String baseURL = "http:";
                String imageURL = baseURL + htmlDocument.select(".image .thumbborder").attr("src");
                // The image item goes first in the list, ahead of every paragraph.
                Overview imageOverview = new Overview(1,imageURL,1L);
                values.add(imageOverview);
                // Counts the paragraphs in the page's content area. Each pass of the loop reruns
                // the same query and takes the i-th match.
                int size = htmlDocument.select("#mw-content-text .mw-parser-output p").size();
                int i = 0;
                while(i<size){
                    String paragraphTemp = htmlDocument.select("#mw-content-text .mw-parser-output p").eq(i).text();
                    // Paragraphs of 5 characters or fewer, such as empty ones, are skipped.
                    if(paragraphTemp.length()>5){
                        // Strip footnote markers such as [1]
                        String paragraph = paragraphTemp.replaceAll("\\[\\d{1,}\\]","");
                        Overview paragraphText = new Overview(paragraph);
                        values.add(paragraphText);
                    }
                    i++;
                }

                // Logs the whole list for debugging.
                Log.i("JSOUP Testing p",values.toString());
            } catch (IOException e) {
                e.printStackTrace();
                progressDialog.dismiss();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            // Runs on the main thread once doInBackground has returned, whether the fetch
            // succeeded or not.
            adapter.notifyDataSetChanged();
            progressDialog.dismiss();

        }
    }
}
