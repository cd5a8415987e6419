/*
 * Names the paths MfProvider serves and builds their MIME types from the Android cursor dir or
 * item base type, a slash, a vendor prefix and the path name. It also pulls parts back out of a
 * URI: setting keys and manual-input ids from the second path segment, and, for the paged
 * transaction listings, a listing prefix and a page offset. The prefix is the URL up to and
 * including its last slash, so every page of one listing shares it, while listings that differ in
 * an earlier segment do not.
 */
package com.bralator.android.provider;

import android.content.ContentResolver;
import android.net.Uri;

import com.bralator.android.app.BuildConfig;

/**
 * The paths that MfProvider matches, one nested class each, with their MIME types and the parts
 * read back from their URIs.
 */
public final class MfContract {

    /**
     * DIR_TYPE is for paths that return any number of rows and ITEM_TYPE for paths that return one
     * item; each class appends its NAME, so Home's type ends in the vendor prefix followed by
     * home.
     */
    private static final String DIR_TYPE = ContentResolver.CURSOR_DIR_BASE_TYPE + "/vnd.bralator.";
    private static final String ITEM_TYPE = ContentResolver.CURSOR_ITEM_BASE_TYPE + "/vnd.bralator.";

    private MfContract() {
    }

    /** The pages of one listing differ only in their last segment, the offset: the URL before it. */
    private static String getListingPrefix(Uri uri) {
        final String url = uri.toString();
        return url.substring(0, url.lastIndexOf('/') + 1);
    }

    private static int getPageOffset(Uri uri) {
        // The last segment must be a decimal integer; for any other text Integer.parseInt throws
        // NumberFormatException.
        return Integer.parseInt(uri.getLastPathSegment());
    }

    /**
     * Names the path that addresses the whole API cache; it declares no MIME type.
     */
    public static final class AllApiCaches {
        public static final String NAME = "all_api_caches";
    }

    public static final class AnalysisMobile {
        public static final String NAME = "analysis_mobile";
        public static final String CONTENT_DIR_TYPE = DIR_TYPE + NAME;
    }

    public static final class AnalysisMobileDetail {
        public static final String NAME = "analysis_mobile_detail";
        public static final String CONTENT_ITEM_TYPE = ITEM_TYPE + NAME;
    }

    public static final class AnnualSumByCategory {
        public static final String NAME = "annual_sum_by_category";
    }

    public static final class AppSettings {
        public static final String NAME = "app_settings";

        /** app_settings/&lt;key&gt;: the setting's key. */
        public static String getKey(Uri uri) {
            // Segment 0 is app_settings itself; a URI with no second segment throws
            // IndexOutOfBoundsException.
            return uri.getPathSegments().get(1);
        }
    }

    public static final class Asset {
        public static final String NAME = "asset";
        public static final String CONTENT_DIR_TYPE = DIR_TYPE + NAME;
    }

    public static final class AssetDetail {
        public static final String NAME = "asset_detail";
        public static final String CONTENT_ITEM_TYPE = ITEM_TYPE + NAME;
    }

    public static final class AssetHistory {
        public static final String NAME = "asset_history";
        public static final String CONTENT_DIR_TYPE = DIR_TYPE + NAME;
    }

    public static final class AssetRangeHistory {
        public static final String NAME = "asset_range_history";
    }

    public static final class AssetSummary {
        public static final String NAME = "asset_summary";
    }

    public static final class BudgetProgress {
        public static final String NAME = "budget_progress";
    }

    public static final class BudgetProgressDetail {
        public static final String NAME = "budget_progress_detail";
    }

    /** Pages: categorized_transactions/a/b/c[/d]/&lt;offset&gt;. */
    public static final class CategorizedTransactions {
        public static final String NAME = "categorized_transactions";
        public static final String CONTENT_DIR_TYPE = DIR_TYPE + NAME;

        /**
         * Only the offset is cut, so listings that differ in any earlier segment, or in their
         * number of segments, get different prefixes.
         */
        public static String getLikeString(Uri uri) {
            return getListingPrefix(uri);
        }

        public static int getOffset(Uri uri) {
            return getPageOffset(uri);
        }
    }

    public static final class Category {
        public static final String NAME = "category";
    }

    public static final class CfMonthlySummaryByLargeCategories {
        public static final String NAME = "cf_monthly_summary_by_large_categories";
        public static final String CONTENT_DIR_TYPE = DIR_TYPE + NAME;
    }

    public static final class CfMonthlySummaryByMiddleCategory {
        public static final String NAME = "cf_monthly_summary_by_middle_category";
        public static final String CONTENT_DIR_TYPE = DIR_TYPE + NAME;
    }

    public static final class CfMonthlySummaryByMiddleCategoryByAnnual {
        public static final String NAME = "cf_monthly_summary_by_middle_category_by_annual";
        public static final String CONTENT_DIR_TYPE = DIR_TYPE + NAME;
    }

    public static final class CfSummaryByLargeCategoriesByAnnual {
        public static final String NAME = "cf_summary_by_large_categories_by_annual";
        public static final String CONTENT_DIR_TYPE = DIR_TYPE + NAME;
    }

    public static final class Home {
        public static final String NAME = "home";
        public static final String CONTENT_DIR_TYPE = DIR_TYPE + NAME;
    }

    /** manual_input addresses every entry, manual_input/&lt;id&gt; one. */
    public static final class ManualInput {
        public static final String NAME = "manual_input";

        /**
         * True for manual_input/<id> and false for bare manual_input; check it before getId, which
         * needs the second segment.
         */
        public static boolean hasId(Uri uri) {
            return uri.getPathSegments().size() > 1;
        }

        public static String getId(Uri uri) {
            return uri.getPathSegments().get(1);
        }
    }

    /** Pages: new_transactions/a/&lt;offset&gt;, all of one listing. */
    public static final class NewTransactions {
        public static final String NAME = "new_transactions";
        public static final String CONTENT_DIR_TYPE = DIR_TYPE + NAME;

        /**
         * Takes no URI: the prefix ends right after new_transactions/, so it covers every
         * new_transactions page whatever its middle segment. It uses BuildConfig.APPLICATION_ID as
         * the authority, which must match the provider's URIs for the prefix to match them.
         */
        public static String getLikeString() {
            return "content://" + BuildConfig.APPLICATION_ID + "/" + NAME + "/";
        }

        public static int getOffset(Uri uri) {
            return getPageOffset(uri);
        }
    }

    public static final class News {
        public static final String NAME = "news";
    }

    public static final class PhoneAnalysis {
        public static final String NAME = "phone_analysis";
    }

    public static final class PhoneDetailAnalysis {
        public static final String NAME = "phone_detail_analysis";
    }

    public static final class SearchTransactions {
        public static final String NAME = "search_transactions";
        public static final String CONTENT_DIR_TYPE = DIR_TYPE + NAME;
    }

    public static final class Service {
        public static final String NAME = "service";
    }

    public static final class ServiceSummaries {
        public static final String NAME = "service_summaries";
    }

    public static final class SummaryByTerm {
        public static final String NAME = "summary_by_term";
    }

    public static final class TieUpPresent {
        public static final String NAME = "tie_up_present";
    }

    public static final class TimelineCategory {
        public static final String NAME = "timeline_category";
    }

    public static final class TransactionNew {
        public static final String NAME = "transaction_new";
        public static final String CONTENT_DIR_TYPE = DIR_TYPE + NAME;
    }

    /**
     * Pages: transactions/a/b/&lt;offset&gt;. The bare transactions listing has no offset: its
     * URL prefixes every paged listing, so a change to it drops every cached page.
     */
    public static final class Transactions {
        public static final String NAME = "transactions";
        public static final String CONTENT_DIR_TYPE = DIR_TYPE + NAME;

        public static String getLikeString(Uri uri) {
            return isBare(uri) ? uri.toString() : getListingPrefix(uri);
        }

        public static int getOffset(Uri uri) {
            // The bare listing counts as offset 0, so it ranks with the first page of a listing;
            // it has no offset segment to parse.
            return isBare(uri) ? 0 : getPageOffset(uri);
        }

        private static boolean isBare(Uri uri) {
            // One segment means the path is just transactions; any deeper path is treated as a
            // paged listing.
            return uri.getPathSegments().size() == 1;
        }
    }
}
