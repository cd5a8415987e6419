/*
 * Drives MfProvider through the application's ContentResolver under Robolectric. It covers the API
 * cache, where a row is keyed by its full URL and rewriting a page of a paged transaction listing
 * can drop that listing's later pages. It also covers the app settings, manual input and news
 * paths, the all-caches delete, getType and change notifications. Helpers build URIs under the
 * app's authority, and cached ContentValues carry a URL that matches the URI they are inserted
 * into.
 */
package com.bralator.android.provider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import com.bralator.android.app.BuildConfig;
import com.bralator.android.provider.MfDatabase.API_CACHES;
import com.bralator.android.provider.MfDatabase.APP_SETTINGS;
import com.bralator.android.provider.MfDatabase.MANUAL_INPUT;
import com.bralator.android.provider.MfDatabase.NEWS;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;

import java.util.ArrayList;
import java.util.List;

/** The provider as the manifest declares it, reached through ContentResolver. */
@RunWith(RobolectricTestRunner.class)
public class MfProviderTest {

    private static final String BASE = "content://" + BuildConfig.APPLICATION_ID + "/";
    /**
     * Exactly 15 characters long, the length of the tail the provider compares; pages that end in
     * it count as unchanged whatever comes before.
     */
    private static final String TAIL = "-tail-of-15-chr";

    private final ContentResolver resolver =
            RuntimeEnvironment.getApplication().getContentResolver();

    private static Uri uri(String path) {
        return Uri.parse(BASE + path);
    }

    /**
     * Stores data under the same URL as the insert URI with a fixed updated_at of 1, and returns
     * whatever URI the insert gives back.
     */
    private Uri cache(String path, String data) {
        final ContentValues values = new ContentValues();
        values.put(API_CACHES.URL.name(), BASE + path);
        values.put(API_CACHES.DATA.name(), data);
        values.put(API_CACHES.UPDATED_AT.name(), 1L);
        return resolver.insert(uri(path), values);
    }

    /** The DATA column of every row the query returns. */
    private List<String> read(Uri uri, String column, String selection, String... args) {
        // Reads the named column, which is not always data; try-with-resources closes the cursor
        // whether the loop ends or throws.
        final List<String> data = new ArrayList<>();
        try (Cursor cursor = resolver.query(uri, null, selection, args, null)) {
            while (cursor.moveToNext()) {
                data.add(cursor.getString(cursor.getColumnIndexOrThrow(column)));
            }
        }
        return data;
    }

    /**
     * Reads back the cached payload for a path; the result is empty when nothing is cached there.
     */
    private List<String> cached(String path) {
        return read(uri(path), API_CACHES.DATA.name, null);
    }

    @Test
    public void apiCacheStoresReplacesReadsUpdatesAndDeletesOneRow() {
        // Caching the same path twice leaves one row with the newer payload, and the other URL is
        // untouched.
        cache("api/accounts", "first");
        cache("api/accounts", "second");
        cache("api/user", "other");
        assertEquals(List.of("second"), cached("api/accounts"));

        assertEquals(1, resolver.delete(uri("api/accounts"), null, null));
        assertEquals(List.of(), cached("api/accounts"));
        assertEquals(List.of("other"), cached("api/user"));

        // The empty path is the provider's root URI, which is cached and updated like any other
        // URL.
        cache("", "root");
        final ContentValues values = new ContentValues();
        values.put(API_CACHES.DATA.name(), "rewritten");
        assertEquals(1, resolver.update(uri(""), values, null, null));
        assertEquals(List.of("rewritten"), cached(""));
        assertEquals(List.of("other"), cached("api/user"));
    }

    @Test
    public void changedTailDropsTheListingsPagesFromTheNewPageOn() {
        // Three pages of one listing plus a page at offset 40 of another listing, all with the
        // same 15-character tail.
        cache("transactions/2026/12/0", "page 0" + TAIL);
        cache("transactions/2026/12/20", "page 20" + TAIL);
        cache("transactions/2026/12/40", "page 40" + TAIL);
        cache("transactions/2026/11/40", "other listing" + TAIL);

        // Only the last 15 characters count: a new head alone is no change.
        cache("transactions/2026/12/20", "new head" + TAIL);
        assertEquals(List.of("page 40" + TAIL), cached("transactions/2026/12/40"));

        // The last 15 characters now differ, so this listing's pages beyond offset 20 are dropped,
        // while page 0, the rewritten page and the other listing stay.
        cache("transactions/2026/12/20", "page 20, new tail");
        assertEquals(List.of("page 0" + TAIL), cached("transactions/2026/12/0"));
        assertEquals(List.of("page 20, new tail"), cached("transactions/2026/12/20"));
        assertEquals(List.of(), cached("transactions/2026/12/40"));
        assertEquals(List.of("other listing" + TAIL), cached("transactions/2026/11/40"));

        // Nothing cached under the new page's URL yet: nothing is dropped.
        cache("transactions/2026/11/20", "first fetch, new tail");
        assertEquals(List.of("other listing" + TAIL), cached("transactions/2026/11/40"));

        // Payloads shorter than 15 characters, such as an empty list, compare whole.
        cache("transactions/2026/11/20", "[]");
        assertEquals(List.of(), cached("transactions/2026/11/40"));
        cache("transactions/2026/11/20", "[]");
        assertEquals(List.of("[]"), cached("transactions/2026/11/20"));
    }

    @Test
    public void categorizedAndNewTransactionsDropTheirOwnLaterPages() {
        // Two five-segment listings that differ in one segment, a four-segment listing, and two
        // new_transactions pages.
        cache("categorized_transactions/1/2/2026/12/0", "page 0" + TAIL);
        cache("categorized_transactions/1/2/2026/12/20", "page 20" + TAIL);
        cache("categorized_transactions/1/3/2026/12/20", "other listing" + TAIL);
        cache("categorized_transactions/1/2026/12/20", "four segments" + TAIL);
        cache("new_transactions/30/0", "new page 0" + TAIL);
        cache("new_transactions/30/20", "new page 20" + TAIL);

        // Only page 20 under this exact prefix is dropped: the listing with 3 in its second
        // segment and the four-segment listing differ before the offset.
        cache("categorized_transactions/1/2/2026/12/0", "page 0, new tail");
        assertEquals(List.of(), cached("categorized_transactions/1/2/2026/12/20"));
        assertEquals(List.of("other listing" + TAIL), cached("categorized_transactions/1/3/2026/12/20"));
        assertEquals(List.of("four segments" + TAIL), cached("categorized_transactions/1/2026/12/20"));

        // The first write finds nothing cached at offset 0 of the four-segment listing, so nothing
        // is dropped; the second write changes the tail and drops that listing's page 20.
        cache("categorized_transactions/1/2026/12/0", "four segments, changed");
        cache("categorized_transactions/1/2026/12/0", "four segments, changed again");
        assertEquals(List.of(), cached("categorized_transactions/1/2026/12/20"));

        cache("new_transactions/30/0", "new page 0, new tail");
        assertEquals(List.of(), cached("new_transactions/30/20"));
        assertEquals(List.of("new page 0, new tail"), cached("new_transactions/30/0"));
    }

    @Test
    public void appSettingsActOnTheRowOfTheirKey() {
        // Each key's row is addressed as app_settings/<key>, with the key also stored in
        // setting_key.
        final Uri theme = uri("app_settings/theme");
        resolver.insert(theme, setting("theme", "dark"));
        resolver.insert(uri("app_settings/lang"), setting("lang", "ja"));

        final ContentValues values = new ContentValues();
        values.put(APP_SETTINGS.SETTING_VALUE.name(), "light");
        assertEquals(1, resolver.update(theme, values, null, null));
        assertEquals(List.of("light"), read(theme, APP_SETTINGS.SETTING_VALUE.name, null));
        // Unlike the home query, a settings query comes back with no notification URI.
        try (Cursor cursor = resolver.query(theme, null, null, null, null)) {
            assertNull(cursor.getNotificationUri());
        }

        assertEquals(1, resolver.delete(theme, null, null));
        assertEquals(List.of(), read(theme, APP_SETTINGS.SETTING_VALUE.name, null));
        assertEquals(List.of("ja"), read(uri("app_settings/lang"), APP_SETTINGS.SETTING_VALUE.name, null));
    }

    private static ContentValues setting(String key, String value) {
        final ContentValues values = new ContentValues();
        values.put(APP_SETTINGS.SETTING_KEY.name(), key);
        values.put(APP_SETTINGS.SETTING_VALUE.name(), value);
        return values;
    }

    @Test
    public void manualInputDeletesOneRowByIdAndAllWithout() {
        final Uri all = uri("manual_input");
        final Uri lunch = resolver.insert(all, entry("lunch"));
        resolver.insert(all, entry("train"));
        // The returned URI is the manual_input path with the new row's id appended.
        assertEquals(BASE + "manual_input/" + ContentUris.parseId(lunch), lunch.toString());
        final String data = MANUAL_INPUT.DATA.name;
        assertEquals(List.of("lunch"), read(all, data, data + "=?", "lunch"));

        assertEquals(1, resolver.delete(lunch, null, null));
        assertEquals(List.of("train"), read(all, data, null));
        resolver.insert(all, entry("dinner"));
        // Without an id the delete clears every entry and returns their count, here dinner and
        // train.
        assertEquals(2, resolver.delete(all, null, null));
        assertEquals(List.of(), read(all, data, null));
    }

    private static ContentValues entry(String data) {
        final ContentValues values = new ContentValues();
        values.put(MANUAL_INPUT.DATA.name(), data);
        return values;
    }

    @Test
    public void newsReplacesOnItsKeyAndActsByTheCallersSelection() {
        final Uri news = uri("news");
        // Inserting news id 1 again replaces the old row, so only the rows first and second
        // remain.
        resolver.insert(news, article(1, "old"));
        resolver.insert(news, article(1, "first"));
        resolver.insert(news, article(2, "second"));
        final String data = NEWS.DATA.name;
        final String byId = NEWS.NEWS_ID.name + "=?";
        assertEquals(List.of("first", "second"), read(news, data, null));

        final ContentValues values = new ContentValues();
        values.put(NEWS.DATA.name(), "updated");
        // Update and delete on the bare news path act only on the rows that the caller's selection
        // picks.
        assertEquals(1, resolver.update(news, values, byId, new String[]{"2"}));
        assertEquals(1, resolver.delete(news, byId, new String[]{"1"}));
        assertEquals(List.of("updated"), read(news, data, null));
    }

    private static ContentValues article(int id, String data) {
        final ContentValues values = new ContentValues();
        values.put(NEWS.NEWS_ID.name(), id);
        values.put(NEWS.DATA.name(), data);
        return values;
    }

    @Test
    public void deletingAllApiCachesRemovesEveryRowAndCountsThem() {
        cache("api/accounts", "a");
        cache("home", "b");
        // The all_api_caches path deletes every cached row whatever its URL and returns how many
        // it removed.
        assertEquals(2, resolver.delete(uri(MfContract.AllApiCaches.NAME), null, null));
        assertEquals(List.of(), cached("home"));
    }

    @Test
    public void getTypeGivesListedTypesAndThrowsForOthers() {
        assertEquals(MfContract.Home.CONTENT_DIR_TYPE, resolver.getType(uri("home")));
        // Extra path segments after asset_detail are accepted and still give the item type.
        assertEquals(MfContract.AssetDetail.CONTENT_ITEM_TYPE,
                resolver.getType(uri("asset_detail/bank/1/2")));
        // Calls the provider object itself, so its exception reaches assertThrows directly;
        // neither news nor api/x has a listed type.
        final MfProvider provider = (MfProvider) resolver
                .acquireContentProviderClient(BuildConfig.APPLICATION_ID).getLocalContentProvider();
        assertThrows(UnsupportedOperationException.class, () -> provider.getType(uri("news")));
        assertThrows(UnsupportedOperationException.class, () -> provider.getType(uri("api/x")));
    }

    @Test
    public void homeQueryReadsTheRowCachedUnderItsUriAndWatchesIt() {
        cache("home", "home payload");
        try (Cursor cursor = resolver.query(uri("home"), null, null, null, null)) {
            assertTrue(cursor.moveToFirst());
            assertEquals("home payload",
                    cursor.getString(cursor.getColumnIndexOrThrow(API_CACHES.DATA.name)));
            // The cursor is registered for changes at the URI that was queried.
            assertEquals(uri("home"), cursor.getNotificationUri());
        }
    }

    @Test
    public void insertsAndUpdatesNotifyTheirUri() {
        final ShadowContentResolver shadow = shadowOf(resolver);
        cache("api/accounts", "a");
        final Uri lunch = resolver.insert(uri("manual_input"), entry("lunch"));
        resolver.insert(uri("app_settings/theme"), setting("theme", "dark"));
        final ContentValues values = new ContentValues();
        values.put(API_CACHES.DATA.name(), "root");
        resolver.update(uri(""), values, null, null);
        resolver.delete(uri("api/accounts"), null, null);

        final List<Uri> notified = new ArrayList<>();
        for (ShadowContentResolver.NotifiedUri notifiedUri : shadow.getNotifiedUris()) {
            notified.add(notifiedUri.uri);
        }
        // Expects exactly three notifications, in call order: the cache insert, the manual-input
        // insert at the returned row URI and the root update; the settings insert and the cache
        // delete notify nothing.
        assertEquals(List.of(uri("api/accounts"), lunch, uri("")), notified);
    }
}
