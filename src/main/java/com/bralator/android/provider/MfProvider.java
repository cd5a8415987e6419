/*
 * Maps content URIs, through one static UriMatcher, onto SQLite tables in MfDatabase: an
 * app-settings table keyed by setting key, a manual-input table, a news table, and an API cache
 * table whose rows are keyed by the full URI string. Routes without their own branch read and
 * write the cache row whose URL column equals the request URI. Before storing a page, inserts for
 * the three transaction-list routes compare the new payload with the cached one. If it changed,
 * they delete cached pages at or past the incoming offset. Writes notify observers on some routes,
 * and most query routes register the URI on the cursor so loaders refresh.
 */
package com.bralator.android.provider;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.text.TextUtils;

import com.bralator.android.provider.MfContract.AllApiCaches;
import com.bralator.android.provider.MfContract.AnalysisMobile;
import com.bralator.android.provider.MfContract.AnalysisMobileDetail;
import com.bralator.android.provider.MfContract.AnnualSumByCategory;
import com.bralator.android.provider.MfContract.AppSettings;
import com.bralator.android.provider.MfContract.Asset;
import com.bralator.android.provider.MfContract.AssetDetail;
import com.bralator.android.provider.MfContract.AssetHistory;
import com.bralator.android.provider.MfContract.AssetRangeHistory;
import com.bralator.android.provider.MfContract.AssetSummary;
import com.bralator.android.provider.MfContract.BudgetProgress;
import com.bralator.android.provider.MfContract.BudgetProgressDetail;
import com.bralator.android.provider.MfContract.CategorizedTransactions;
import com.bralator.android.provider.MfContract.Category;
import com.bralator.android.provider.MfContract.CfMonthlySummaryByLargeCategories;
import com.bralator.android.provider.MfContract.CfMonthlySummaryByMiddleCategory;
import com.bralator.android.provider.MfContract.CfMonthlySummaryByMiddleCategoryByAnnual;
import com.bralator.android.provider.MfContract.CfSummaryByLargeCategoriesByAnnual;
import com.bralator.android.provider.MfContract.Home;
import com.bralator.android.provider.MfContract.ManualInput;
import com.bralator.android.provider.MfContract.NewTransactions;
import com.bralator.android.provider.MfContract.News;
import com.bralator.android.provider.MfContract.PhoneAnalysis;
import com.bralator.android.provider.MfContract.PhoneDetailAnalysis;
import com.bralator.android.provider.MfContract.SearchTransactions;
import com.bralator.android.provider.MfContract.Service;
import com.bralator.android.provider.MfContract.ServiceSummaries;
import com.bralator.android.provider.MfContract.SummaryByTerm;
import com.bralator.android.provider.MfContract.TieUpPresent;
import com.bralator.android.provider.MfContract.TimelineCategory;
import com.bralator.android.provider.MfContract.TransactionNew;
import com.bralator.android.provider.MfContract.Transactions;
import com.bralator.android.provider.MfDatabase.API_CACHES;
import com.bralator.android.util.SelectionBuilder;

import java.util.Locale;

public class MfProvider extends ContentProvider {

    /**
     * Built once at class load and shared with other code through getUriMatcher, so every route
     * resolves to the same codes everywhere.
     */
    private static final UriMatcher sUriMatcher = buildUriMatcher();
    /**
     * Created in onCreate and swapped in deleteDatabase. Each CRUD method fetches its database
     * from this helper on every call, so a swapped helper takes effect on the next call.
     */
    private MfDatabase mOpenHelper;

    /**
     * The switch statements below branch on these codes. Two patterns that share a code, such as
     * the two TRANSACTIONS patterns, are handled identically.
     */
    public static final int API = 100;
    public static final int ALL_API_CACHES = 200;

    public static final int CONSTANT_STEP = 1000;
    public static final int HOME = 1000;
    public static final int TIMELINE = 1100;
    public static final int ASSET = 1200;

    public static final int TRANSACTIONS = 4000;
    public static final int NEW_TRANSACTIONS = 4001;
    public static final int SEARCH_TRANSACTIONS = 4002;
    public static final int CATEGORIZED_TRANSACTIONS = 4003;
    public static final int CF_MONTHLY_SUMMARY_TRANSACTIONS_BY_MIDDLE_CATEGORY = 4004;
    public static final int CF_MONTHLY_SUMMARY_TRANSACTIONS_BY_MIDDLE_CATEGORY_BY_ANNUAL = 4101;
    public static final int ACCOUNT_TRANSACTIONS = 4006;
    public static final int CF_SUMMARY_BY_LARGE_CATEGORY_BY_ANNUAL = 4009;
    public static final int MONTHLY_SUMMARY_TRANSACTIONS = 4100;

    public static final int ASSET_HISTORY = 2000;
    public static final int ASSET_HISTORY_DETAIL = 2001;
    public static final int ASSET_RANGE_HISTORY = 2100;
    public static final int ASSET_SUMMARY = 2200;

    public static final int APP_SETTINGS_2 = 999000;

    public static final int MANUAL_INPUT_2 = 800000;
    public static final int TRANSACTION_NEW = 800001;
    public static final int NEWS = 800002;

    public static final int ASSOCIATED_SERVICE = 6000;
    public static final int ASSOCIATED_SERVICE_SUMMARIES = 6002;

    public static final int COUNT_PERIOD = 3000;

    public static final int TIEUP_PRESENT = 210000;

    public static final int LIABILITIES_SUMMARY = 2400;
    public static final int LIABILITIES_DETAIL = 2500;
    public static final int LIABILITY_HISTORY = 2450;

    public static final int ASSET_DETAIL = 2300;

    public static final int BANK_LIST = 2600;
    public static final int CARD_WITHDRAWAL = 2700;

    public static final int BUDGET_PROGRESS = 11000;
    public static final int BUDGET_PROGRESS_DETAIL = 11001;

    public static final int PHONE_ANALYSIS = 6100;
    public static final int PHONE_ANALYSIS_DETAIL = 6101;

    public static final int ANALYSIS_MOBILE = 10000;
    public static final int ANALYSIS_MOBILE_DETAIL = 10001;

    public static final int SUMMARY_BY_TERM = 7000;

    /**
     * Projection used by isRemoteDataUpdated to read the currently cached row for a URI before it
     * is replaced.
     */
    private final String[] mApiProjection = {
            API_CACHES.URL.name(), API_CACHES.DATA.name(), API_CACHES.UPDATED_AT.name()
    };

    public static final int SUB_ACCOUNT_GROUPS = 9000;
    public static final int MANUAL_TRANS_SRC_ACCOUNTS = 8000;

    public static final int CATEGORY = 300;

    public static final int ANNUAL_SUM_BY_CATEGORY = 5000;

    @Override
    public boolean onCreate() {
        // No database work happens here. Reads and writes reach the helper only when a CRUD call
        // arrives.
        mOpenHelper = new MfDatabase(getContext());
        return true;
    }

    @Override
    public String getType(Uri uri) {
        // Only the codes listed here have a MIME type. Any other match, including news, settings
        // and manual input, makes ContentResolver.getType fail with UnsupportedOperationException.
        switch (sUriMatcher.match(uri)) {
            case HOME:
                return Home.CONTENT_DIR_TYPE;
            case ASSET:
                return Asset.CONTENT_DIR_TYPE;
            case ASSET_DETAIL:
                return AssetDetail.CONTENT_ITEM_TYPE;
            case ASSET_HISTORY:
                return AssetHistory.CONTENT_DIR_TYPE;
            case TRANSACTION_NEW:
                return TransactionNew.CONTENT_DIR_TYPE;
            case TRANSACTIONS:
                return Transactions.CONTENT_DIR_TYPE;
            case NEW_TRANSACTIONS:
                return NewTransactions.CONTENT_DIR_TYPE;
            case SEARCH_TRANSACTIONS:
                return SearchTransactions.CONTENT_DIR_TYPE;
            case CATEGORIZED_TRANSACTIONS:
                return CategorizedTransactions.CONTENT_DIR_TYPE;
            case CF_MONTHLY_SUMMARY_TRANSACTIONS_BY_MIDDLE_CATEGORY:
                return CfMonthlySummaryByMiddleCategory.CONTENT_DIR_TYPE;
            case CF_MONTHLY_SUMMARY_TRANSACTIONS_BY_MIDDLE_CATEGORY_BY_ANNUAL:
                return CfMonthlySummaryByMiddleCategoryByAnnual.CONTENT_DIR_TYPE;
            case CF_SUMMARY_BY_LARGE_CATEGORY_BY_ANNUAL:
                return CfSummaryByLargeCategoriesByAnnual.CONTENT_DIR_TYPE;
            case MONTHLY_SUMMARY_TRANSACTIONS:
                return CfMonthlySummaryByLargeCategories.CONTENT_DIR_TYPE;
            case ANALYSIS_MOBILE:
                return AnalysisMobile.CONTENT_DIR_TYPE;
            case ANALYSIS_MOBILE_DETAIL:
                return AnalysisMobileDetail.CONTENT_ITEM_TYPE;
            default:
                throw new UnsupportedOperationException("Unknown uri: " + uri);
        }
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        final SQLiteDatabase db = mOpenHelper.getWritableDatabase();
        final int match = sUriMatcher.match(uri);

        final int count;
        // Settings and API updates use the expanded selection, which pins the row to the URI's
        // setting key or URL and ignores the caller's selection. The default path adds the
        // caller's selection to a table-only builder.
        switch (match) {
            case APP_SETTINGS_2:
            case API:
                count = buildExpandedSelection(uri, match)
                        .update(db, values);
                notifyChange(uri, false);
                return count;

            default:
                // buildSimpleSelection names a table only for news, API and manual-input codes, so
                // this path needs one of those codes.
                count = buildSimpleSelection(uri)
                        .where(selection, selectionArgs)
                        .update(db, values);
                notifyChange(uri, false);
                return count;
        }
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        final SQLiteDatabase db = mOpenHelper.getWritableDatabase();

        final int match = sUriMatcher.match(uri);
        // Only manual-input deletions notify their URI. Observers are not told about the others.
        final int count;
        // Unmatched and most matched codes fall to the default branch, which deletes the cache row
        // whose URL equals the URI string. clearCache relies on this to drop each stale page.
        switch (match) {
            case APP_SETTINGS_2:
                return buildExpandedSelection(uri, match)
                        .delete(db);

            case ALL_API_CACHES:
                // Empties the whole cache table and returns the number of rows removed.
                return clearAllApiCaches(db);

            case MANUAL_INPUT_2:
                // With an id segment only that row is deleted. A bare manual-input URI has no
                // where clause, so it removes every row in the table.
                count = buildExpandedSelection(uri, match)
                        .delete(db);
                notifyChange(uri, false);
                return count;

            case NEWS:
                // News is the only delete route that honours the caller's selection.
                return buildSimpleSelection(uri)
                        .where(selection, selectionArgs)
                        .delete(db);

            default:
                return buildExpandedSelection(uri, match)
                        .delete(db);
        }
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
                        String sortOrder) {
        final SQLiteDatabase db = mOpenHelper.getReadableDatabase();

        final int match = sUriMatcher.match(uri);

        // NO_MATCH is -1, so unknown URIs, such as a bare settings path without a key, still read
        // the cache table by URL string. The caller's selection is added, and no notification URI
        // is set.
        if (match < 0) {
            return buildExpandedSelection(uri, match)
                    .where(selection, selectionArgs)
                    .query(db, projection, sortOrder);
        } else {
            final Cursor cursor;
            switch (match) {
                case MANUAL_INPUT_2:
                case NEWS:
                    // These two tables use the caller's selection. The cursor watches the URI, so
                    // a later notifyChange on it triggers a requery.
                    cursor = buildSimpleSelection(uri)
                            .where(selection, selectionArgs)
                            .query(db, projection, sortOrder);
                    cursor.setNotificationUri(getContext().getContentResolver(), uri);
                    return cursor;

                case MONTHLY_SUMMARY_TRANSACTIONS:
                    // Like the default branch, this ignores the caller's selection and
                    // selectionArgs and returns only the cache row for this exact URI.
                    cursor = buildExpandedSelection(uri, match)
                            .query(db, projection, sortOrder);
                    cursor.setNotificationUri(getContext().getContentResolver(), uri);
                    return cursor;

                case APP_SETTINGS_2:
                    // Settings cursors get no notification URI, so observers are not refreshed by
                    // changes to settings rows.
                    return buildExpandedSelection(uri, match)
                            .query(db, projection, sortOrder);

                default:
                    // Cache reads match on the URI string alone. Because insert notifies the same
                    // URI, a cursor from here is refreshed when a new payload for it is stored.
                    cursor = buildExpandedSelection(uri, match)
                            .query(db, projection, sortOrder);
                    cursor.setNotificationUri(getContext().getContentResolver(), uri);
                    return cursor;
            }
        }
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        SQLiteDatabase db = mOpenHelper.getWritableDatabase();
        Uri ret;
        // Every branch uses SQLiteDatabase.replace, so a row that conflicts with an existing
        // unique key replaces it instead of failing.
        switch (sUriMatcher.match(uri)) {
            case NEWS:
                // News inserts do not notify observers, so open news cursors are not told about
                // the new row.
                db.replace(MfDatabase.NEWS.class.getSimpleName().toLowerCase(Locale.getDefault()), null, values);
                return uri;
            case API:
                db.replace(MfDatabase.API_CACHES.class.getSimpleName().toLowerCase(Locale.getDefault()), null, values);
                notifyChange(uri, false);
                return uri;
            case MANUAL_INPUT_2:
                // The returned URI ends in the new row id, for example ".../42". replace returns
                // -1 on error, which would end it in "/-1". Observers of that item URI are
                // notified.
                ret = ContentUris.withAppendedId(uri, db.replace(MfDatabase.MANUAL_INPUT.class.getSimpleName().toLowerCase(Locale.getDefault()), null, values));
                notifyChange(ret, false);
                return ret;
            case APP_SETTINGS_2:
                db.replace(MfDatabase.APP_SETTINGS.class.getSimpleName().toLowerCase(Locale.getDefault()), null, values);
                return uri;
            case TRANSACTIONS:
            case NEW_TRANSACTIONS:
            case CATEGORIZED_TRANSACTIONS:
                // The cached row for this same URI has to be read before the replace below
                // overwrites it, otherwise the old payload could not be compared.
                if (isRemoteDataUpdated(uri, values)) {
                    // Drops cached pages for this listing from the incoming offset onward.
                    // Example: cached offsets 0, 20 and 40 with an incoming offset of 20 leaves
                    // only page 0 before the new page 20 is written.
                    clearCache(uri, sUriMatcher.match(uri));
                }
                // falls through to store the new cache entry
            default:
                // The values must carry the cache columns, including URL, because later reads and
                // deletes locate the row by its URL matching the request URI.
                db.replace(API_CACHES.class.getSimpleName().toLowerCase(), null, values);
                notifyChange(uri, false);
                return uri;
        }
    }

    /**
     * The contract helpers supply a URL prefix and the page offset for the incoming URI. Any other
     * code returns without deleting anything.
     */
    private void clearCache(Uri uri, int match) {
        final int offset;
        String likeString;
        switch (match) {
            case CATEGORIZED_TRANSACTIONS:
                likeString = CategorizedTransactions.getLikeString(uri);
                offset = CategorizedTransactions.getOffset(uri);
                break;
            case TRANSACTIONS:
                likeString = Transactions.getLikeString(uri);
                offset = Transactions.getOffset(uri);
                break;
            case NEW_TRANSACTIONS:
                likeString = NewTransactions.getLikeString();
                offset = NewTransactions.getOffset(uri);
                break;
            default:
                return;
        }
        // SQL concatenation appends a '%' wildcard to the bound argument, making this a prefix
        // match. Any '%' or '_' inside the prefix also acts as a wildcard.
        final String selection =
                API_CACHES.URL.name + " LIKE ? || '%'";

        // Only reads happen through this handle. Each matching row is removed through delete(),
        // which gets its own writable database.
        final SQLiteDatabase db = mOpenHelper.getReadableDatabase();
        final Cursor cursor =
                db.query(API_CACHES.class.getSimpleName().toLowerCase(Locale.getDefault()),
                        new String[]{API_CACHES.URL.name},
                        selection, new String[]{likeString}, null, null, null);

        if (cursor != null) {
            while (cursor.moveToNext()) {
                // getColumnIndex returns -1 for a missing column. Clamping to 0 falls back to the
                // first column, which is the only column projected here.
                final int index =
                        Math.max(0, cursor.getColumnIndex(API_CACHES.URL.name));
                final Uri apiUri = Uri.parse(cursor.getString(index));
                // Each cached URL is parsed with the same contract helper as the incoming URI, so
                // both offsets are on one scale.
                final int offsetNumber = getOffsetFromUri(apiUri, match);
                if (offsetNumber < offset) {
                    continue;
                }
                // The cached URL re-enters delete and takes its default branch, removing exactly
                // the row whose URL equals it, without notifying observers.
                delete(apiUri, null, null);
            }
            cursor.close();
        }
    }

    /**
     * Returns 0 for codes outside the three transaction listings, so such rows would never be
     * skipped by the offset check.
     */
    private int getOffsetFromUri(Uri uri, int match) {
        int offset;
        switch (match) {
            case CATEGORIZED_TRANSACTIONS:
                offset = CategorizedTransactions.getOffset(uri);
                break;
            case TRANSACTIONS:
                offset = Transactions.getOffset(uri);
                break;
            case NEW_TRANSACTIONS:
                offset = NewTransactions.getOffset(uri);
                break;
            default:
                offset = 0;
                break;
        }
        return offset;
    }

    /**
     * The local row is read through query(), whose default branch matches URL = URI string. No
     * cached row returns false, so a first-time page never clears anything, and an empty cached
     * payload always returns true.
     */
    private boolean isRemoteDataUpdated(Uri uri, ContentValues values) {
        final String remoteData = values.getAsString(API_CACHES.DATA.name());
        // try-with-resources closes the cursor, including on the early returns inside.
        try (Cursor cursor = query(uri, mApiProjection, null, null, null)) {
            if (cursor.moveToNext()) {
                final int indexData = Math.max(0, cursor.getColumnIndex(API_CACHES.DATA.name));
                final String localData = cursor.getString(indexData);
                if (TextUtils.isEmpty(localData)) {
                    return true;
                }
                // A payload shorter than 15 characters is compared whole. A null DATA value in
                // the new values throws NullPointerException here.
                final String latestRemoteData =
                        remoteData.substring(Math.max(0, remoteData.length() - 15));
                final String latestLocalData =
                        localData.substring(Math.max(0, localData.length() - 15));
                // compareTo returning non-zero is equivalent to the two tails not being equal
                // strings.
                return latestRemoteData.compareTo(latestLocalData) != 0;
            }
            return false;
        }
    }

    /**
     * The helper is closed before the file is deleted so its open handle is released, then a new
     * helper is created for later calls.
     */
    private void deleteDatabase() {
        mOpenHelper.close();
        MfDatabase.deleteDatabase(getContext());
        mOpenHelper = new MfDatabase(getContext());
    }

    /**
     * Sets only the table and leaves the where clause to the caller. Codes other than news, API
     * and manual input return null.
     */
    private SelectionBuilder buildSimpleSelection(Uri uri) {
        final SelectionBuilder builder = new SelectionBuilder();
        final int match = sUriMatcher.match(uri);
        switch (match) {
            case NEWS:
                return builder
                        .table(MfDatabase.NEWS.class.getSimpleName().toLowerCase());
            case API:
                return builder
                        .table(API_CACHES.class.getSimpleName().toLowerCase());
            case MANUAL_INPUT_2:
                return builder
                        .table(MfDatabase.MANUAL_INPUT.class.getSimpleName().toLowerCase());
        }
        return null;
    }

    /**
     * The row is fixed from the URI itself: a manual-input id if present, the settings key, or
     * otherwise the entire URI string as the cache URL.
     */
    private SelectionBuilder buildExpandedSelection(Uri uri, int match) {
        String key;
        String value;
        SelectionBuilder builder = new SelectionBuilder();
        switch (match) {
            case MANUAL_INPUT_2:
                builder.table(MfDatabase.MANUAL_INPUT.class.getSimpleName().toLowerCase());
                if (ManualInput.hasId(uri)) {
                    key = MfDatabase.MANUAL_INPUT._ID.name + "=?";
                    value = ManualInput.getId(uri);
                    builder.where(key, value);
                }
                return builder;
            case APP_SETTINGS_2:
                value = AppSettings.getKey(uri);
                key = MfDatabase.APP_SETTINGS.SETTING_KEY.name + "=?";
                return builder.table(MfDatabase.APP_SETTINGS.class.getSimpleName().toLowerCase())
                        .where(key, value);
            default:
                key = API_CACHES.URL.name + "=?";
                // The whole string, query parameters included, is the key. URIs that differ only
                // in parameter order or encoding are therefore separate cache rows.
                value = uri.toString();
                return builder.table(API_CACHES.class.getSimpleName().toLowerCase())
                        .where(key, value);
        }
    }

    private int clearAllApiCaches(SQLiteDatabase db) {
        final String table =
                API_CACHES.class.getSimpleName().toLowerCase();
        // A null where clause makes SQLiteDatabase.delete remove all rows and return their count.
        return db.delete(table, null, null);
    }

    private static UriMatcher buildUriMatcher() {
        final UriMatcher matcher = new UriMatcher(UriMatcher.NO_MATCH);
        // Hard-coded authority. A URI built with a different authority never matches, so it falls
        // to the NO_MATCH paths above.
        final String auth = "com.bralator.android.app.tsukuba";

        matcher.addURI(auth, "/", API);
        matcher.addURI(auth, AllApiCaches.NAME, ALL_API_CACHES);

        matcher.addURI(auth, Home.NAME, HOME);
        // '#' matches a segment of digits only and '*' matches any segment text. The two TIMELINE
        // patterns make the trailing text segment optional.
        matcher.addURI(auth, TimelineCategory.NAME + "/#/#/#/*", TIMELINE);
        matcher.addURI(auth, TimelineCategory.NAME + "/#/#/#", TIMELINE);
        matcher.addURI(auth, CfSummaryByLargeCategoriesByAnnual.NAME + "/*",
                CF_SUMMARY_BY_LARGE_CATEGORY_BY_ANNUAL);
        matcher.addURI(auth, CfMonthlySummaryByLargeCategories.NAME + "/*/*/*",
                MONTHLY_SUMMARY_TRANSACTIONS);
        matcher.addURI(auth, CfMonthlySummaryByMiddleCategory.NAME + "/*/*/*/*",
                CF_MONTHLY_SUMMARY_TRANSACTIONS_BY_MIDDLE_CATEGORY);
        matcher.addURI(auth, CfMonthlySummaryByMiddleCategoryByAnnual.NAME + "/*/*/*",
                CF_MONTHLY_SUMMARY_TRANSACTIONS_BY_MIDDLE_CATEGORY_BY_ANNUAL);
        // A bare transactions path and one with three segments share a code. The contract's
        // getOffset and getLikeString have to handle both shapes when clearCache runs.
        matcher.addURI(auth, Transactions.NAME, TRANSACTIONS);
        matcher.addURI(auth, Transactions.NAME + "/*/*/*", TRANSACTIONS);
        matcher.addURI(auth, NewTransactions.NAME + "/*/*", NEW_TRANSACTIONS);
        matcher.addURI(auth, SearchTransactions.NAME + "/*", SEARCH_TRANSACTIONS);
        matcher.addURI(auth, CategorizedTransactions.NAME + "/*/*/*/*/*", CATEGORIZED_TRANSACTIONS);
        matcher.addURI(auth, CategorizedTransactions.NAME + "/*/*/*/*", CATEGORIZED_TRANSACTIONS);

        matcher.addURI(auth, Asset.NAME, ASSET);
        matcher.addURI(auth, AssetDetail.NAME + "/*/#/#", ASSET_DETAIL);
        matcher.addURI(auth, AssetHistory.NAME + "/*", ASSET_HISTORY);
        matcher.addURI(auth, AnnualSumByCategory.NAME + "/*", ANNUAL_SUM_BY_CATEGORY);
        matcher.addURI(auth, AssetRangeHistory.NAME + "/*", ASSET_RANGE_HISTORY);
        matcher.addURI(auth, AssetSummary.NAME, ASSET_SUMMARY);

        // A key segment is required. A bare settings path does not match, and its requests go to
        // the cache-table handling used for unmatched codes.
        matcher.addURI(auth, AppSettings.NAME + "/*", APP_SETTINGS_2);

        matcher.addURI(auth, ManualInput.NAME, MANUAL_INPUT_2);
        // The bare form lacks an id segment, which is why deletes through it clear the whole
        // manual-input table.
        matcher.addURI(auth, ManualInput.NAME + "/*", MANUAL_INPUT_2);

        matcher.addURI(auth, Service.NAME, ASSOCIATED_SERVICE);
        matcher.addURI(auth, ServiceSummaries.NAME, ASSOCIATED_SERVICE_SUMMARIES);

        matcher.addURI(auth, BudgetProgress.NAME + "/*", BUDGET_PROGRESS);
        matcher.addURI(auth, BudgetProgressDetail.NAME + "/*", BUDGET_PROGRESS_DETAIL);

        matcher.addURI(auth, PhoneAnalysis.NAME + "/*/*/*", PHONE_ANALYSIS);
        matcher.addURI(auth, PhoneDetailAnalysis.NAME + "/*/*/*/*", PHONE_ANALYSIS_DETAIL);

        matcher.addURI(auth, SummaryByTerm.NAME + "/*", SUMMARY_BY_TERM);

        matcher.addURI(auth, Category.NAME, CATEGORY);

        matcher.addURI(auth, TieUpPresent.NAME + "/#/#", TIEUP_PRESENT);

        matcher.addURI(auth, TransactionNew.NAME, TRANSACTION_NEW);

        matcher.addURI(auth, AnalysisMobile.NAME + "/*/*", ANALYSIS_MOBILE);
        matcher.addURI(auth, AnalysisMobileDetail.NAME + "/*/*/*/*", ANALYSIS_MOBILE_DETAIL);

        matcher.addURI(auth, News.NAME, NEWS);

        return matcher;
    }

    /**
     * Lets other code match URIs against exactly the patterns and codes the provider uses.
     */
    public static UriMatcher getUriMatcher() {
        return sUriMatcher;
    }

    /**
     * A null observer means no observer is excluded. Every call site in this provider passes false
     * for syncToNetwork.
     */
    private void notifyChange(Uri uri, boolean syncToNetwork) {
        getContext().getContentResolver().notifyChange(uri, null, syncToNetwork);
    }
}
