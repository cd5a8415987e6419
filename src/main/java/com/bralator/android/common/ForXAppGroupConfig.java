package com.bralator.android.common;

import java.util.List;

/**
 * A named group of white-label app configurations.
 */
public class ForXAppGroupConfig {

    public final String name;
    public final List<ForXAppConfig> appConfigs;

    public ForXAppGroupConfig(String name, List<ForXAppConfig> appConfigs) {
        this.name = name;
        this.appConfigs = appConfigs;
    }
}
