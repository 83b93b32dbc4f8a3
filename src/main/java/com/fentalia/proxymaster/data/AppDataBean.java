package com.fentalia.proxymaster.data;

import android.text.TextUtils;

import c8.b_2;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Top-level response with code, msg and data. Every field uses a wrapper type, so an absent value
 * stays null. For example, getCode().intValue() throws NullPointerException when code is missing.
 */
public class AppDataBean {

    @b_2("code")
    private Integer code;

    @b_2("data")
    private Data data;

    @b_2("msg")
    private String msg;

    /**
     * Configuration block. All Boolean and Integer getters can return null. Compare Booleans with
     * Boolean.TRUE.equals(...) rather than unboxing them.
     */
    public static class Data {

        @b_2("advertisements")
        private List<Advertisements> advertisements;

        @b_2("animTime")
        private Integer animTime;

        @b_2("backSwitch")
        private Boolean backSwitch;

        @b_2("finishBackSwitch")
        private Boolean finishBackSwitch;

        @b_2("locationBackSwitch")
        private Boolean locationBackSwitch;

        @b_2("locationBottomSwitch")
        private Boolean locationBottomSwitch;

        @b_2("maxClick")
        private Integer maxClick;

        /**
         * Comma-separated text, read as a set through getPacks().
         */
        @b_2("noVpnPackage")
        private String noVpnPackage;

        @b_2("reLoadMinute")
        private Integer reLoadMinute;

        @b_2("serverBackSwitch")
        private Boolean serverBackSwitch;

        @b_2("strategy")
        private List<Strategy> strategy;

        @b_2("topTag")
        private String topTag;

        @b_2("updateDialog")
        private UpdateDialog updateDialog;

        @b_2("useMinute")
        private Integer useMinute;

        @b_2("useSize")
        private Integer useSize;

        /**
         * One entry of the advertisements list, holding an open flag, a tag string and its own
         * list of Pack entries.
         */
        public static class Advertisements {

            @b_2("open")
            private Boolean open;

            @b_2("pack")
            private List<Pack> pack;

            @b_2("tag")
            private String tag;

            /**
             * Nested under Advertisements. height and maxSize are Integers with no default, so
             * they are null when absent.
             */
            public static class Pack {

                @b_2("from")
                private String from;

                @b_2("height")
                private Integer height;

                @b_2("maxSize")
                private Integer maxSize;

                @b_2("tag")
                private String tag;

                public String getFrom() {
                    return this.from;
                }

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

            /**
             * Returns the held list itself. Changes made by a caller show up in this object.
             */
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
         * The tag here is an Integer, while the tag in Advertisements and Pack is a String.
         */
        public static class Strategy {

            @b_2("info")
            private List<Info> info;

            /**
             * An absent tag stays null, so an equality check against an int would throw while
             * unboxing.
             */
            @b_2("tag")
            private Integer tag;

            /**
             * Nested under Strategy. maxTime and model have no default and are null when absent.
             */
            public static class Info {

                @b_2("maxTime")
                private Integer maxTime;

                @b_2("model")
                private Integer model;

                @b_2("string")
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

            public void setInfo(List<Info> list) {
                this.info = list;
            }

            public void setTag(Integer num) {
                this.tag = num;
            }
        }

        /**
         * Every field is nullable, including canClose. Treat a null canClose explicitly rather
         * than unboxing it.
         */
        public static class UpdateDialog {

            @b_2("canClose")
            private Boolean canClose;

            @b_2("dialogBody")
            private String dialogBody;

            @b_2("dialogTitle")
            private String dialogTitle;

            @b_2("endTag")
            private Integer endTag;

            @b_2("nextPkg")
            private String nextPkg;

            @b_2("startTag")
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

        /**
         * Lists are returned and stored as the same reference, with no copy in either direction.
         */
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
         * Builds a new mutable set on each call. A null or empty string gives an empty set. Parts
         * are not trimmed and duplicates collapse. For example, "a,b,a" gives {a, b}, and "a, b"
         * gives {"a", " b"}. A trailing comma adds nothing, since split drops trailing empty
         * parts, but ",a" gives {"", "a"}.
         */
        public Set<String> getPacks() {
            HashSet hashSet = new HashSet();
            String str = this.noVpnPackage;
            if (str != null && !TextUtils.isEmpty(str)) {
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

    public Integer getCode() {
        return this.code;
    }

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
