/*
 * Shows wallpaper images in a two-column grid. onViewCreated empties two parallel lists, binds
 * both to the adapter, shows a progress dialog the user can't cancel, and starts a background task
 * with the URL from Config. The task picks a scraping branch by the URL's domain string and
 * downloads the page with Jsoup only for a domain it knows. It appends each image to both lists at
 * the same index: a display URL and a full-size URL. onPostExecute refreshes the adapter and
 * closes the dialog.
 */
package com.brironor.movieinfo.total_dhamaal.Fragment;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brironor.movieinfo.total_dhamaal.Adapters.RecyclerViewAdapterWallPaper;
import com.brironor.movieinfo.total_dhamaal.Config;
import com.brironor.movieinfo.total_dhamaal.R;

import java.io.IOException;
import java.net.URISyntaxException;
import java.util.ArrayList;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.select.Elements;

public class FragmentWallPaper extends Fragment {
    private RecyclerViewAdapterWallPaper adapter;
    private ArrayList<String> values = new ArrayList<>();
    /**
     * Parallel to values: index i holds the full-size URL for the image at index i of values, so
     * every branch adds to both lists together.
     */
    private ArrayList<String> valuesFullImage = new ArrayList<>();

    private Document htmlDocument;
    ProgressDialog progressDialog;
    private RecyclerView recyclerView;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.wallpaper_grid, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // A rebuilt view fetches again, so the lists start empty.
        values.clear();
        valuesFullImage.clear();
        adapter = new RecyclerViewAdapterWallPaper(getContext(), values, valuesFullImage);
        progressDialog = new ProgressDialog(getContext());
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        // Setting Message
        progressDialog.setMessage("Loading ...");
        progressDialog.show();
        recyclerView = view.findViewById(R.id.RecyclerView_Wallpaper);
        // Two columns per row.
        RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(getContext(), 2);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);

        String wallpaperURL = Config.getWallpaperURL();
        // The adapter and dialog are set up before the task starts, since a failed fetch dismisses
        // the dialog.
        new JsoupAsyncTask().execute(wallpaperURL);
    }

    public String getSmallPic(String Url){
        String baseUrl = "https://wallpapercave.com.rsz.io";
        String size = "?width=800";
        return baseUrl+Url+size;
    }

    private class JsoupAsyncTask extends AsyncTask<String, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(String... params) {
            try {
                String searchUrl = params[0];
                // May throw URISyntaxException, which is caught below before any download. An
                // unmatched domain fetches nothing and leaves both lists empty.
                String domainName = Config.getDomainName(searchUrl);
                if (domainName.equals("imdb.com")) {
                    htmlDocument = Jsoup.connect(searchUrl).get();
                    Elements lists = htmlDocument.select("#media_index_thumbnail_grid a");
                    int listSize = lists.size();
                    for (int i = 0; i < listSize; i++) {
                        String ImageUrl;
                        ImageUrl = (lists.select("img")).eq(i).attr("src");
                        String ImageUrlFullSize = ImageUrl.split("@")[0]+"@.jpg";
                        values.add(ImageUrl);
                        valuesFullImage.add(ImageUrlFullSize);
                    }
                }
                else if (domainName.equals("wallpapercave.com")) {
                    htmlDocument = Jsoup.connect(searchUrl).get();
                    // The same query is run again for each index below. The src is a site path, so
                    // the base URL is prefixed, and the result is used for both lists.
                    int listSize = htmlDocument.select("div[class*='wallpaper'] a img[class*='wpimg']").size();
                    for (int i = 0; i < listSize; i++) {
                        String ImageUrl;
                        String baseURL = "https://wallpapercave.com";
                        ImageUrl = baseURL+htmlDocument.select("div[class*='wallpaper'] a img[class*='wpimg']").eq(i).attr("src");
                        values.add(ImageUrl);
                        valuesFullImage.add(ImageUrl);
                    }
                }
                else if (domainName.equals("gujuwood.com")) {
                    htmlDocument = Jsoup.connect(searchUrl).get();
                    // The loop count comes from the gallery links, while the image query below may
                    // match a different number of img elements.
                    int listSize = htmlDocument.select("#javo-item-detail-image-section a.link-display").size();
                    for (int i = 0; i < listSize; i++) {
                        String ImageUrl;
                        // Loops once per gallery link and reads the i-th img of the gallery.
                        ImageUrl = htmlDocument.select("#javo-item-detail-image-section img").eq(i).attr("src");
                        // Skips src values of 10 characters or fewer. An index past the last img
                        // yields an empty string, which this check also skips; adding to both
                        // lists together keeps them aligned.
                        if(ImageUrl.length()>10) {
                            values.add(ImageUrl);
                            valuesFullImage.add(ImageUrl);
                        }
                    }
                }

                // Logs the display URLs for debugging.
                Log.i("JSOUP Testing p", values.toString());

            } catch (IOException e) {
                e.printStackTrace();
                progressDialog.dismiss();
            } catch (URISyntaxException e) {
                // A URI error is only printed; onPostExecute still dismisses the dialog.
                e.printStackTrace();
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            // Runs on the main thread after doInBackground returns, so the lists are no longer
            // being written.
            adapter.notifyDataSetChanged();
            progressDialog.dismiss();

        }
    }

}
