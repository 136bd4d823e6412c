/*
 * Shows a list of news items scraped from the URL Config supplies. onViewCreated empties the
 * shared list and starts a background task. It then builds the adapter over that list, a progress
 * dialog the user can't cancel, and the RecyclerView. The task downloads the page with Jsoup,
 * picks a branch by the domain string from Config.getDomainName, and appends one News per matched
 * entry. onPostExecute closes the dialog and refreshes the adapter; errors are only printed and
 * leave the list as filled so far.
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

import com.brironor.movieinfo.total_dhamaal.Adapters.RecyclerViewAdapterNews;
import com.brironor.movieinfo.total_dhamaal.Config;
import com.brironor.movieinfo.total_dhamaal.Models.News;
import com.brironor.movieinfo.total_dhamaal.R;

import java.io.IOException;
import java.net.URISyntaxException;
import java.util.ArrayList;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.select.Elements;

public class FragmentNews extends Fragment {

    private RecyclerViewAdapterNews adapter;
    private Document htmlDocument;
    ProgressDialog progressDialog;
    /**
     * Shared by reference with the adapter built in onViewCreated; after the clear, only the
     * background task adds to it.
     */
    private ArrayList<News> values = new ArrayList<>();
    private RecyclerView recyclerView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_news, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // A rebuilt view fetches again, so the list starts empty.
        values.clear();
        String newsUrl = Config.getNewsUrl();
        // onPostExecute is posted to the main thread, so it can't run before this method returns
        // and has assigned the adapter and dialog that onPostExecute uses.
        new JsoupAsyncTask().execute(newsUrl);

        adapter = new RecyclerViewAdapterNews(getContext(), values);
        progressDialog = new ProgressDialog(getContext());
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        // Setting Message
        progressDialog.setMessage("Loading ...");
        progressDialog.show();
        recyclerView = view.findViewById(R.id.RecyclerView_News);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);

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
                htmlDocument = Jsoup.connect(searchUrl).get();
                // Each branch calls getDomainName on its own, and each call may throw
                // URISyntaxException, which is caught below. An unmatched domain adds nothing.
                if (Config.getDomainName(searchUrl).equals("news18.com")) {
                    // Each li is one result. The fields below take the i-th match of per-field
                    // lists drawn from all results, so those lists must line up by position; a
                    // missing match gives an empty string.
                    Elements lists = htmlDocument.select(".search-listing > ul > li");
                    int listSize = lists.size();
                    for (int i = 0; i < listSize; i++) {
                        String ImageUrl;
                        String title;
                        String summary;
                        String url;

                        // Get Title of News
                        ImageUrl = (lists.select("a > img")).eq(i).attr("src");
                        title = lists.select("h2 > a").eq(i).text();
                        // The summary text and the article link both come from the same paragraph
                        // link.
                        Elements summarynews = lists.select("p > a").eq(i);
                        summary = summarynews.text();
                        url = summarynews.attr("href");

                        // The constructor order is title, summary, url, then image URL.
                        News news = new News(title, summary, url, ImageUrl);
                        values.add(news);
                    }

                }
                else if (Config.getDomainName(searchUrl).equals("screenrant.com")) {

                    // Each article is one related-news entry. Its image is read from the
                    // data-srcset attribute of the fifth source element inside its picture
                    // element.
                    Elements lists = htmlDocument.select(".related-news article.browse-clip");
                    int listSize = lists.size();
                    for (int i = 0; i < listSize; i++) {
                        String ImageUrl;
                        String title;
                        String summary;
                        String url;

                        // Get Title of News
                        ImageUrl = (lists.select("a picture source:nth-child(5)")).eq(i).attr("data-srcset");
                        // The title is read from the link's title attribute, not from its text;
                        // the link's href is used below.
                        Elements titleList = lists.select(".bc-info .bc-title a").eq(i);
                        title = titleList.attr("title");

                        summary = lists.select(".bc-excerpt").eq(i).text();
                        url = titleList.attr("href");
                        url = "https://screenrant.com" + url;

                        News news = new News(title, summary, url, ImageUrl);
                        values.add(news);
                    }
                }
            } catch (IOException e) {
                // A failed download is only printed; onPostExecute still dismisses the dialog and
                // shows what was added.
                e.printStackTrace();
            } catch (URISyntaxException e) {
                e.printStackTrace();
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            progressDialog.dismiss();
            adapter.notifyDataSetChanged();
        }
    }
}
