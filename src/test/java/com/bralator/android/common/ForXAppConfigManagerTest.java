/*
 * Checks, under Robolectric, the one app group the manager returns: its name, that it holds one
 * config, and that config's type, service lists, home card link and logo, and pre-registration
 * groups. Each group is flattened to one string, so the groups' order, ids, categories and checked
 * flags are compared in a single assertion.
 */
package com.bralator.android.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.bralator.android.app.R;
import com.bralator.android.common.ForXAppConfig.PreRegistrationServiceGroupModel;
import com.bralator.android.common.ForXAppConfig.PreRegistrationServiceModel;
import com.bralator.android.common.ForXAppConfig.TargetServiceModel;
import com.bralator.android.ui.activity.CorporateMenuActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ForXAppConfigManagerTest {

    /**
     * Reduces a service list to its ids in list order, so order is part of what the assertions
     * check.
     */
    private static List<Integer> ids(List<TargetServiceModel> services) {
        final List<Integer> ids = new ArrayList<>();
        services.forEach(service -> ids.add(service.id));
        return ids;
    }

    @Test
    public void appGroupHoldsTheAppConfigAsBuilt() {
        final ForXAppGroupConfig group = ForXAppConfigManager.getAppGroup();
        assertEquals("筑波銀行", group.name);
        assertEquals(1, group.appConfigs.size());

        final ForXAppConfig config = group.appConfigs.get(0);
        assertEquals(10018, config.type);
        assertEquals("筑波銀行", config.name);
        assertEquals(List.of(1859), ids(config.targetServices));
        assertEquals("B_TSUKUBA", config.targetServices.get(0).code);
        assertEquals(List.of(1859), ids(config.showServices));
        assertEquals(List.of(1859), ids(config.unlimitedServices));
        // The ordered list holds a second service that none of the other three lists have.
        assertEquals(List.of(1859, 1802), ids(config.orderedServices));
        assertEquals("筑波銀行", config.homeAggregationCardLinkInfo.title);
        assertEquals(CorporateMenuActivity.class, config.homeAggregationCardLinkInfo.activityClass);
        assertEquals(R.drawable.home_logo_icon, config.homeAggregationCardLogoImageResId);
        // Resolving the id through the application checks that it points at a drawable that loads,
        // not just that it equals the expected constant.
        assertNotNull(RuntimeEnvironment.getApplication()
                .getDrawable(config.homeAggregationCardLogoImageResId));

        final List<String> groups = new ArrayList<>();
        for (PreRegistrationServiceGroupModel preRegGroup : config.preRegGroups) {
            // Each line is the group id, the UI type and the subtitle, then, for each service, its
            // id joined to its category and a star when it starts checked; 1859bank* is checked
            // and 1802card is not.
            final StringBuilder line = new StringBuilder().append(preRegGroup.groupId)
                    .append(' ').append(preRegGroup.uiType).append(' ').append(preRegGroup.subTitle);
            for (PreRegistrationServiceModel service : preRegGroup.preregistrations) {
                line.append(' ').append(service.id).append(service.category)
                        .append(service.checked ? "*" : "");
            }
            groups.add(line.toString());
        }
        final String subTitle = " SIMPLE_LIST ここにないサービスは後から追加可能です";
        assertEquals(List.of(
                "1" + subTitle + " 1859bank* 1802card 1479bank 1155bank 1156bank 1001bank",
                "2" + subTitle + " 4046bank 7bank 9bank 15bank 8bank 43bank",
                "3" + subTitle + " 97ecom 1473ecom 3801ecom"), groups);
        assertEquals("よく使う銀行を\nチェックしてみよう", config.preRegGroups.get(1).title);
        assertEquals("つくばバンクカード", config.preRegGroups.get(0).preregistrations.get(1).name);
    }
}
