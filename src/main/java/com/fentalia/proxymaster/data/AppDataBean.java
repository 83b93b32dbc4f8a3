/*
 * Models the JSON response that carries the app's remote settings, which Gson fills by the names
 * in each @SerializedName. The outer object is a status envelope of code, data and msg. Data holds
 * ad groups with their packs, a list of strategies with their info entries, an update dialog and a
 * set of scalar switches and limits. Every field is boxed or a reference, so anything absent from
 * the JSON reads back as null and callers must check before unboxing. The only derived value is
 * getPacks, which turns the comma-separated package string into a set.
 */
package com.fentalia.proxymaster.data;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class AppDataBean {

    @SerializedName("code")
    private Integer code;

    @SerializedName("data")
    private Data data;

    @SerializedName("msg")
    private String msg;

    /**
     * Payload of the response. Every getter returns the stored value with no default, so an
     * omitted key gives null, not 0 or false.
     */
    public static class Data {

        @SerializedName("advertisements")
        private List<Advertisements> advertisements;

        /**
         * Integers such as animTime, maxClick, reLoadMinute, useMinute and useSize are passed
         * through with no unit conversion or bounds. Their units are not defined in this class.
         */
        @SerializedName("animTime")
        private Integer animTime;

        /**
         * The Boolean switches have three states: true, false, or null when the key is missing.
         */
        @SerializedName("backSwitch")
        private Boolean backSwitch;

        @SerializedName("finishBackSwitch")
        private Boolean finishBackSwitch;

        @SerializedName("locationBackSwitch")
        private Boolean locationBackSwitch;

        @SerializedName("locationBottomSwitch")
        private Boolean locationBottomSwitch;

        @SerializedName("maxClick")
        private Integer maxClick;

        /**
         * Raw comma-separated package names; getPacks returns the parsed set.
         */
        @SerializedName("noVpnPackage")
        private String noVpnPackage;

        @SerializedName("reLoadMinute")
        private Integer reLoadMinute;

        @SerializedName("serverBackSwitch")
        private Boolean serverBackSwitch;

        /**
         * Strategies in JSON array order. This is null if the key is missing and empty if the
         * array is empty.
         */
        @SerializedName("strategy")
        private List<Strategy> strategy;

        @SerializedName("topTag")
        private String topTag;

        /**
         * Nested object that is null when the response omits it, so callers of getUpdateDialog
         * need a null check.
         */
        @SerializedName("updateDialog")
        private UpdateDialog updateDialog;

        @SerializedName("useMinute")
        private Integer useMinute;

        @SerializedName("useSize")
        private Integer useSize;

        /**
         * One ad group keyed by tag. open is a Boolean, so a missing key leaves it null rather
         * than false.
         */
        public static class Advertisements {

            @SerializedName("open")
            private Boolean open;

            @SerializedName("pack")
            private List<Pack> pack;

            @SerializedName("tag")
            private String tag;

            /**
             * A single entry inside an ad group, holding its from, height, maxSize and tag values
             * exactly as received.
             */
            public static class Pack {

                @SerializedName("from")
                private String from;

                @SerializedName("height")
                private Integer height;

                @SerializedName("maxSize")
                private Integer maxSize;

                @SerializedName("tag")
                private String tag;

                public String getFrom() {
                    return this.from;
                }

                /**
                 * Returned as stored. Unlike NormalServer.getHeight, no 0 is substituted for null.
                 */
                public Integer getHeight() {
                    return this.height;
                }

                public Integer getMaxSize() {
                    return this.maxSize;
                }

                public String getTag() {
                    return this.tag;
                }

                public void setFrom(String str) {
                    this.from = str;
                }

                public void setHeight(Integer num) {
                    this.height = num;
                }

                public void setMaxSize(Integer num) {
                    this.maxSize = num;
                }

                public void setTag(String str) {
                    this.tag = str;
                }
            }

            public Boolean getOpen() {
                return this.open;
            }

            public List<Pack> getPack() {
                return this.pack;
            }

            public String getTag() {
                return this.tag;
            }

            public void setOpen(Boolean bool) {
                this.open = bool;
            }

            public void setPack(List<Pack> list) {
                this.pack = list;
            }

            public void setTag(String str) {
                this.tag = str;
            }
        }

        /**
         * A strategy keyed by an Integer tag, holding a list of Info entries in JSON array order.
         */
        public static class Strategy {

            @SerializedName("info")
            private List<Info> info;

            @SerializedName("tag")
            private Integer tag;

            /**
             * Each entry carries a model number, a max time and a string, and no ranges are
             * enforced on any of them.
             */
            public static class Info {

                @SerializedName("maxTime")
                private Integer maxTime;

                @SerializedName("model")
                private Integer model;

                @SerializedName("string")
                private String string;

                public Integer getMaxTime() {
                    return this.maxTime;
                }

                public Integer getModel() {
                    return this.model;
                }

                public String getString() {
                    return this.string;
                }

                public void setMaxTime(Integer num) {
                    this.maxTime = num;
                }

                public void setModel(Integer num) {
                    this.model = num;
                }

                public void setString(String str) {
                    this.string = str;
                }
            }

            public List<Info> getInfo() {
                return this.info;
            }

            public Integer getTag() {
                return this.tag;
            }

            /**
             * Keeps the caller's list by reference, as the other list setters do.
             */
            public void setInfo(List<Info> list) {
                this.info = list;
            }

            public void setTag(Integer num) {
                this.tag = num;
            }
        }

        /**
         * Settings for an update dialog: title, body, whether it can be closed, a target package,
         * and a start tag and an end tag.
         */
        public static class UpdateDialog {

            @SerializedName("canClose")
            private Boolean canClose;

            @SerializedName("dialogBody")
            private String dialogBody;

            @SerializedName("dialogTitle")
            private String dialogTitle;

            @SerializedName("endTag")
            private Integer endTag;

            @SerializedName("nextPkg")
            private String nextPkg;

            @SerializedName("startTag")
            private Integer startTag;

            public Boolean getCanClose() {
                return this.canClose;
            }

            public String getDialogBody() {
                return this.dialogBody;
            }

            public String getDialogTitle() {
                return this.dialogTitle;
            }

            public Integer getEndTag() {
                return this.endTag;
            }

            public String getNextPkg() {
                return this.nextPkg;
            }

            public Integer getStartTag() {
                return this.startTag;
            }

            public void setCanClose(Boolean bool) {
                this.canClose = bool;
            }

            public void setDialogBody(String str) {
                this.dialogBody = str;
            }

            public void setDialogTitle(String str) {
                this.dialogTitle = str;
            }

            public void setEndTag(Integer num) {
                this.endTag = num;
            }

            public void setNextPkg(String str) {
                this.nextPkg = str;
            }

            public void setStartTag(Integer num) {
                this.startTag = num;
            }
        }

        public List<Advertisements> getAdvertisements() {
            return this.advertisements;
        }

        public Integer getAnimTime() {
            return this.animTime;
        }

        public Boolean getBackSwitch() {
            return this.backSwitch;
        }

        public Boolean getFinishBackSwitch() {
            return this.finishBackSwitch;
        }

        public Boolean getLocationBackSwitch() {
            return this.locationBackSwitch;
        }

        public Boolean getLocationBottomSwitch() {
            return this.locationBottomSwitch;
        }

        public Integer getMaxClick() {
            return this.maxClick;
        }

        public String getNoVpnPackage() {
            return this.noVpnPackage;
        }

        /**
         * Builds a new HashSet on each call by splitting noVpnPackage on commas. No trimming is
         * done, so "a, b" gives "a" and " b". Duplicates collapse, so "a,a" gives one entry. An
         * inner empty item is kept, so "a,,b" gives "a", "" and "b", but String.split drops
         * trailing empties, so "a,b," gives two entries. Null or empty input gives an empty set,
         * never null.
         */
        public Set<String> getPacks() {
            HashSet hashSet = new HashSet();
            String str = this.noVpnPackage;
            if (str != null && !TextUtils.isEmpty(str)) {
                // Collections.addAll adds items in split order, but the HashSet keeps no order, so
                // callers cannot rely on iteration order.
                Collections.addAll(hashSet, this.noVpnPackage.split(","));
            }
            return hashSet;
        }

        public Integer getReLoadMinute() {
            return this.reLoadMinute;
        }

        public Boolean getServerBackSwitch() {
            return this.serverBackSwitch;
        }

        public List<Strategy> getStrategy() {
            return this.strategy;
        }

        public String getTopTag() {
            return this.topTag;
        }

        public UpdateDialog getUpdateDialog() {
            return this.updateDialog;
        }

        public Integer getUseMinute() {
            return this.useMinute;
        }

        public Integer getUseSize() {
            return this.useSize;
        }

        /**
         * Stores the given list itself, so later changes by the caller show through
         * getAdvertisements.
         */
        public void setAdvertisements(List<Advertisements> list) {
            this.advertisements = list;
        }

        public void setAnimTime(Integer num) {
            this.animTime = num;
        }

        public void setBackSwitch(Boolean bool) {
            this.backSwitch = bool;
        }

        public void setFinishBackSwitch(Boolean bool) {
            this.finishBackSwitch = bool;
        }

        public void setLocationBackSwitch(Boolean bool) {
            this.locationBackSwitch = bool;
        }

        public void setLocationBottomSwitch(Boolean bool) {
            this.locationBottomSwitch = bool;
        }

        public void setMaxClick(Integer num) {
            this.maxClick = num;
        }

        public void setNoVpnPackage(String str) {
            this.noVpnPackage = str;
        }

        public void setReLoadMinute(Integer num) {
            this.reLoadMinute = num;
        }

        public void setServerBackSwitch(Boolean bool) {
            this.serverBackSwitch = bool;
        }

        public void setStrategy(List<Strategy> list) {
            this.strategy = list;
        }

        public void setTopTag(String str) {
            this.topTag = str;
        }

        public void setUpdateDialog(UpdateDialog updateDialog) {
            this.updateDialog = updateDialog;
        }

        public void setUseMinute(Integer num) {
            this.useMinute = num;
        }

        public void setUseSize(Integer num) {
            this.useSize = num;
        }
    }

    /**
     * Returns null when the response has no code key, so null-check or compare with equals before
     * unboxing.
     */
    public Integer getCode() {
        return this.code;
    }

    /**
     * Null when the JSON has no data object, so check it before reading any setting.
     */
    public Data getData() {
        return this.data;
    }

    public String getMsg() {
        return this.msg;
    }

    public void setCode(Integer num) {
        this.code = num;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public void setMsg(String str) {
        this.msg = str;
    }
}
