package com.bralator.android.common;

/**
 * Base of the white-label configuration managers; each app's manager builds its own group.
 */
public class BaseForXAppConfigManager {
}
