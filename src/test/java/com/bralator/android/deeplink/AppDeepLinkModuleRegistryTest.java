/*
 * Checks only that the deep-link module registry can be constructed without throwing.
 */
package com.bralator.android.deeplink;

import static org.junit.Assert.assertNotNull;

import org.junit.Test;

public class AppDeepLinkModuleRegistryTest {

    @Test
    public void registryBuildsFromItsEmptyMatchIndex() {
        assertNotNull(new AppDeepLinkModuleRegistry());
    }
}
