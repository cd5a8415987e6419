/*
 * Holds one white-label app's configuration as public final fields, filled in by the nested
 * Builder: callers start with newInstance(type, name), chain add and set calls, then call get().
 * The config takes the builder's own list objects, not copies, so items added to the builder after
 * get() also show in the config, and every config got from one builder shares those lists. The
 * nested models are plain value holders; pre-registration groups come from their own Builder and
 * are added to the app's Builder one at a time.
 */
package com.bralator.android.common;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * One white-label app's configuration: its services, its home aggregation card and the service
 * groups offered at pre-registration. Lists keep the order in which their items were added.
 */
public class ForXAppConfig {

    public final int type;
    public final String name;
    public final List<TargetServiceModel> targetServices;
    public final List<TargetServiceModel> showServices;
    public final List<TargetServiceModel> unlimitedServices;
    public final List<TargetServiceModel> orderedServices;
    public final ActivityLinkInfoModel homeAggregationCardLinkInfo;
    public final int homeAggregationCardLogoImageResId;
    public final List<PreRegistrationServiceGroupModel> preRegGroups;

    /**
     * Takes each field's reference from the builder; a link info never set stays null and a logo
     * resource id never set stays 0.
     */
    private ForXAppConfig(Builder builder) {
        type = builder.type;
        name = builder.name;
        targetServices = builder.targetServices;
        showServices = builder.showServices;
        unlimitedServices = builder.unlimitedServices;
        orderedServices = builder.orderedServices;
        homeAggregationCardLinkInfo = builder.homeAggregationCardLinkInfo;
        homeAggregationCardLogoImageResId = builder.homeAggregationCardLogoImageResId;
        preRegGroups = builder.preRegGroups;
    }

    /**
     * The private constructor leaves newInstance as the only way in from outside ForXAppConfig;
     * type and name are fixed there, while everything else is optional and may be set or added in
     * any order.
     */
    public static class Builder {
        private final int type;
        private final String name;
        /**
         * Each list starts empty, so a config whose builder never adds to it has an empty list,
         * never null.
         */
        private final List<TargetServiceModel> targetServices = new ArrayList<>();
        private final List<TargetServiceModel> showServices = new ArrayList<>();
        private final List<TargetServiceModel> unlimitedServices = new ArrayList<>();
        private final List<TargetServiceModel> orderedServices = new ArrayList<>();
        /**
         * Calling a setter again replaces the earlier value, whereas the add methods append and
         * keep duplicates.
         */
        private ActivityLinkInfoModel homeAggregationCardLinkInfo;
        private int homeAggregationCardLogoImageResId;
        private final List<PreRegistrationServiceGroupModel> preRegGroups = new ArrayList<>();

        private Builder(int type, String name) {
            this.type = type;
            this.name = name;
        }

        /**
         * Returns a fresh builder on each call; nothing is shared between builders.
         */
        public static Builder newInstance(int type, String name) {
            return new Builder(type, name);
        }

        public Builder addTargetService(TargetServiceModel service) {
            targetServices.add(service);
            return this;
        }

        public Builder addShowService(TargetServiceModel service) {
            showServices.add(service);
            return this;
        }

        public Builder addUnlimitedService(TargetServiceModel service) {
            unlimitedServices.add(service);
            return this;
        }

        public Builder addOrderedService(TargetServiceModel service) {
            orderedServices.add(service);
            return this;
        }

        public Builder setHomeAggregationCardLinkInfo(ActivityLinkInfoModel linkInfo) {
            homeAggregationCardLinkInfo = linkInfo;
            return this;
        }

        public Builder setHomeAggregationCardLogoImageResId(int resId) {
            homeAggregationCardLogoImageResId = resId;
            return this;
        }

        public Builder addPreRegGroup(PreRegistrationServiceGroupModel group) {
            preRegGroups.add(group);
            return this;
        }

        public ForXAppConfig get() {
            return new ForXAppConfig(this);
        }
    }

    /**
     * One service as id, display name and code; this same model fills all four service lists of a
     * config.
     */
    public static class TargetServiceModel {
        public final int id;
        public final String name;
        public final String code;

        public TargetServiceModel(int id, String name, String code) {
            this.id = id;
            this.name = name;
            this.code = code;
        }
    }

    /** A link shown under a title that opens an activity of the app. */
    public static class ActivityLinkInfoModel {
        public final String title;
        public final Class<? extends Activity> activityClass;

        public ActivityLinkInfoModel(String title, Class<? extends Activity> activityClass) {
            this.title = title;
            this.activityClass = activityClass;
        }
    }

    public static class PreRegistrationServiceModel {
        public final int id;
        public final String name;
        public final String category;
        /** Whether the service starts out checked. */
        public final boolean checked;

        public PreRegistrationServiceModel(int id, String name, String category, boolean checked) {
            this.id = id;
            this.name = name;
            this.category = category;
            this.checked = checked;
        }
    }

    public static class PreRegistrationServiceGroupModel {
        /**
         * SIMPLE_LIST is the only UI type declared.
         */
        public enum UiType {
            SIMPLE_LIST
        }

        public final int groupId;
        public final String title;
        public final String subTitle;
        public final UiType uiType;
        public final List<PreRegistrationServiceModel> preregistrations;

        /**
         * Takes the builder's list directly, as the outer config does; fields never set stay 0 for
         * groupId and null for the strings and uiType.
         */
        private PreRegistrationServiceGroupModel(Builder builder) {
            groupId = builder.groupId;
            title = builder.title;
            subTitle = builder.subTitle;
            uiType = builder.uiType;
            preregistrations = builder.preregistrations;
        }

        /**
         * Unlike the outer Builder it has a public no-argument constructor and no required fields,
         * so build() succeeds even when nothing was set.
         */
        public static class Builder {
            private int groupId;
            private String title;
            private String subTitle;
            private UiType uiType;
            private final List<PreRegistrationServiceModel> preregistrations = new ArrayList<>();

            public Builder setGroupId(int groupId) {
                this.groupId = groupId;
                return this;
            }

            public Builder setTitle(String title) {
                this.title = title;
                return this;
            }

            public Builder setSubTitle(String subTitle) {
                this.subTitle = subTitle;
                return this;
            }

            public Builder setUiType(UiType uiType) {
                this.uiType = uiType;
                return this;
            }

            /**
             * Appends, so preregistrations keep the order of these calls.
             */
            public Builder addPreregistration(PreRegistrationServiceModel preregistration) {
                preregistrations.add(preregistration);
                return this;
            }

            public PreRegistrationServiceGroupModel build() {
                return new PreRegistrationServiceGroupModel(this);
            }
        }
    }
}
