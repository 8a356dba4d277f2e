/*
 * Collects the Giphy base URL, the trending and search paths, the API key and the query-parameter
 * names used to build requests.
 */
package com.mad.giphy.api;

public class GifApiHelper {

    public static final String ENDPOINT = "http://api.giphy.com";

    public static final String SEARCH_PATH = "/v1/gifs/search";

    public static final String TREND_PATH = "/v1/gifs/trending";

    public static final String API_KEY = "YOUR_GIPHY_API_KEY";

    /**
     * Query-parameter names that ImplInteractor's service interface binds its request arguments
     * to.
     */
    public static class Fields {
        public static final String OFFSET = "offset";
        public static final String LIMIT = "limit";
        public static final String SEARCH_QUERY = "q";
        public static final String API_KEY = "api_key";
    }



}
