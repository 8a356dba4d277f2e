/*
 * A Gson model of a Giphy list response, holding the page's GIFs under data and its pagination
 * block. count is the number of GIFs in this page, and offset is the index of its first GIF in the
 * full result.
 */
package com.mad.giphy.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One page of GIFs and where the page lies in the whole result.
 */
public class GifResponse {
    @SerializedName("data")
    private List<Gif> data;

    @SerializedName("pagination")
    private Page page;

    public List<Gif> getData() {
        return data;
    }

    public Page getPage() {
        return page;
    }

    public static class Page {
        @SerializedName("count")
        private int count;

        @SerializedName("offset")
        private int offset;

        public int getCount() {
            return count;
        }

        public int getOffset() {
            return offset;
        }
    }
}
