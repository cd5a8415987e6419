/*
 * Builds one static app group config at class load and hands it out through getAppGroup. The
 * static block calls initAppGroup, which wraps the list from createAppConfigs under the app name.
 * That list holds the single config from createAppConfigForTsukuba, whose builder chain registers
 * services, a home card link and logo, and three preregistration groups. Nothing shown rebuilds or
 * replaces the group after class load.
 */
package com.bralator.android.common;

import com.bralator.android.app.R;
import com.bralator.android.ui.activity.CorporateMenuActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Every member shown is static, so callers use the class directly and never need an instance.
 */
public class ForXAppConfigManager extends BaseForXAppConfigManager {

    /**
     * Assigned exactly once by the static block; every later read sees that same object.
     */
    private static ForXAppGroupConfig groupModel;
    public static final int FORX_APP_TYPE = 10018;
    /**
     * Used as the group name, the app config name, the main service name, the home card link label
     * and the first preregistration entry's name.
     */
    public static final String FORX_APP_NAME = "筑波銀行";

    static {
        // Static initializers run in textual order, but the constants used during this call are
        // compile-time constants and are inlined, so FORX_APP_SERVICE_ID declared further down is
        // already usable here.
        groupModel = initAppGroup();
    }

    /**
     * Returns the shared field itself, so all callers receive one identical instance rather than a
     * copy.
     */
    public static ForXAppGroupConfig getAppGroup() {
        return groupModel;
    }

    /*** ForX対応アプリグループを生成 */
    private static ForXAppGroupConfig initAppGroup() {
        return new ForXAppGroupConfig(FORX_APP_NAME, createAppConfigs());
    }

    /***ForX対応アプリリスト*/
    private static List<ForXAppConfig> createAppConfigs() {
        // Wrapping in ArrayList yields a resizable list; the bare Arrays.asList view has a fixed
        // size and would reject adds.
        return new ArrayList<>(Arrays.asList(
            createAppConfigForTsukuba()
        ));
    }

    /**
     * Shared by the main target service and the first preregistration entry, so changing it here
     * updates both.
     */
    public static final int FORX_APP_SERVICE_ID = 1859;

    private static ForXAppConfig createAppConfigForTsukuba() {
        // This one instance is passed to the target, shown, unlimited and ordered registrations
        // below.
        ForXAppConfig.TargetServiceModel tsukubaTargetService =
            new ForXAppConfig.TargetServiceModel(FORX_APP_SERVICE_ID, FORX_APP_NAME, "B_TSUKUBA");
        // Registered only as the second ordered service. Its ID 1802 and name are literals
        // repeated in the first preregistration group, so edit both places together.
        ForXAppConfig.TargetServiceModel tsukubaBankCardTargetService =
            new ForXAppConfig.TargetServiceModel(1802, "つくばバンクカード","C_VISA_TSUKUBA_BANK");

        // The chain ends with get(), while each nested group ends with build(). Groups use IDs 1,
        // 2 and 3. In each title, "\n" forces a line break. Only the first entry of group 1 passes
        // true as its last argument; every other entry passes false. Groups 1 and 2 hold six
        // entries each, and group 3 holds three.
        return ForXAppConfig.Builder
            .newInstance(FORX_APP_TYPE, FORX_APP_NAME)
            .addTargetService(tsukubaTargetService)
            .addShowService(tsukubaTargetService)

            .addUnlimitedService(tsukubaTargetService)
            .addOrderedService(tsukubaTargetService)
            .addOrderedService(tsukubaBankCardTargetService)
            // 表示名をアプリ名に設定
            .setHomeAggregationCardLinkInfo(
                new ForXAppConfig.ActivityLinkInfoModel(FORX_APP_NAME, CorporateMenuActivity.class))
            .setHomeAggregationCardLogoImageResId(R.drawable.home_logo_icon)
            .addPreRegGroup(
                new ForXAppConfig.PreRegistrationServiceGroupModel.Builder()
                    .setGroupId(1)
                    .setTitle("よく使う茨城県の金融機関・\nカードをチェックしてみよう")
                    .setSubTitle("ここにないサービスは後から追加可能です")
                    .setUiType(ForXAppConfig.PreRegistrationServiceGroupModel.UiType.SIMPLE_LIST)
                    .addPreregistration(
                        new ForXAppConfig.PreRegistrationServiceModel(FORX_APP_SERVICE_ID, FORX_APP_NAME, "bank", true))
                    .addPreregistration(
                        new ForXAppConfig.PreRegistrationServiceModel(1802, "つくばバンクカード", "card", false))
                    .addPreregistration(
                        new ForXAppConfig.PreRegistrationServiceModel(1479, "常陽銀行", "bank", false))
                    .addPreregistration(
                        new ForXAppConfig.PreRegistrationServiceModel(1155, "水戸信用金庫", "bank", false))
                    .addPreregistration(
                        new ForXAppConfig.PreRegistrationServiceModel(1156, "結城信用金庫", "bank", false))
                    .addPreregistration(
                        new ForXAppConfig.PreRegistrationServiceModel(1001, "茨城県信用組合", "bank", false))
                    .build()
            )
            .addPreRegGroup(
                new ForXAppConfig.PreRegistrationServiceGroupModel.Builder()
                    .setGroupId(2)
                    .setTitle("よく使う銀行を\nチェックしてみよう")
                    .setSubTitle("ここにないサービスは後から追加可能です")
                    .setUiType(ForXAppConfig.PreRegistrationServiceGroupModel.UiType.SIMPLE_LIST)
                    .addPreregistration(
                        new ForXAppConfig.PreRegistrationServiceModel(4046, "三菱東京UFJ銀行", "bank", false))
                    .addPreregistration(
                        new ForXAppConfig.PreRegistrationServiceModel(7, "みずほ銀行", "bank", false))
                    .addPreregistration(
                        new ForXAppConfig.PreRegistrationServiceModel(9, "三井住友銀行", "bank", false))
                    .addPreregistration(
                        new ForXAppConfig.PreRegistrationServiceModel(15, "ゆうちょ銀行", "bank", false))
                    .addPreregistration(
                        new ForXAppConfig.PreRegistrationServiceModel(8, "楽天銀行", "bank", false))
                    .addPreregistration(
                        new ForXAppConfig.PreRegistrationServiceModel(43, "セブン銀行", "bank", false))
                    .build()
            )
            .addPreRegGroup(
                new ForXAppConfig.PreRegistrationServiceGroupModel.Builder()
                    .setGroupId(3)
                    .setTitle("よく使うサービスを\nチェックしてみよう")
                    .setSubTitle("ここにないサービスは後から追加可能です")
                    .setUiType(ForXAppConfig.PreRegistrationServiceGroupModel.UiType.SIMPLE_LIST)
                    .addPreregistration(
                        new ForXAppConfig.PreRegistrationServiceModel(97, "Amazon.co.jp", "ecom", false))
                    .addPreregistration(
                        new ForXAppConfig.PreRegistrationServiceModel(1473, "楽天市場(my Rakuten)", "ecom", false))
                    .addPreregistration(
                        new ForXAppConfig.PreRegistrationServiceModel(3801, "LOHACO", "ecom", false))
                    .build()
            )
            .get();
    }
}
