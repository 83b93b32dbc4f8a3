/*
 * Models a JSON server-list response: a code, a message, and Data holding two lists of
 * NormalServer entries plus an Integer tag. Each NormalServer carries a server's address, country
 * names, ports as strings, load rate and tag as received. It also has two local fields, timeout
 * and isClick, which start at 0 and false. NormalServer can be shallow-cloned, and changing those
 * fields on a clone leaves the original entry unchanged.
 */
package com.fentalia.proxymaster.data;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class VpsData {

    @SerializedName("code")
    private Integer code;

    @SerializedName("data")
    private Data data;

    @SerializedName("msg")
    private String msg;

    public static class Data {
        private List<NormalServer> fastServers;

        @SerializedName("normalServer")
        private List<NormalServer> normalServer;

        @SerializedName("vpTag")
        private Integer vpTag;

        public static class NormalServer implements Cloneable {

            @SerializedName("address")
            private String address;

            @SerializedName("country")
            private String country;

            @SerializedName("country_full")
            private String countryFull;

            @SerializedName("height")
            private Integer height;

            @SerializedName("iPortString")
            private String iPortString;

            @SerializedName("listName")
            private String listName;

            @SerializedName("loadRate")
            private Integer loadRate;

            @SerializedName("tag")
            private String tag;

            @SerializedName("tcpPortString")
            private String tcpPortString;

            @SerializedName("udpPortString")
            private String udpPortString;
            /**
             * Without annotations, Gson still fills these fields if the JSON has timeout or
             * isClick keys. Otherwise the defaults set by the implicit no-arg constructor stay: 0
             * and false.
             */
            private Integer timeout = 0;
            private boolean isClick = false;

            /**
             * super.clone copies each field value, so the copy shares the same String, Integer and
             * List objects. Setting a field on the copy does not affect the original. The catch
             * cannot run while the class implements Cloneable.
             */
            @Override
            public Object clone() {
                try {
                    return (NormalServer) super.clone();
                } catch (CloneNotSupportedException e) {
                    throw new AssertionError(e);
                }
            }

            public String getAddress() {
                return this.address;
            }

            public String getCountry() {
                return this.country;
            }

            public String getCountryFull() {
                return this.countryFull;
            }

            /**
             * Substitutes 0 for a missing height, so callers can unbox safely. getTimeout has no
             * such guard and returns null after setTimeout(null).
             */
            public Integer getHeight() {
                Integer num = this.height;
                return num == null ? 0 : num;
            }

            public String getIPortString() {
                return this.iPortString;
            }

            public String getListName() {
                return this.listName;
            }

            /**
             * Null when the JSON lacks loadRate, since unlike getHeight no default applies.
             */
            public Integer getLoadRate() {
                return this.loadRate;
            }

            public String getTag() {
                return this.tag;
            }

            public String getTcpPortString() {
                return this.tcpPortString;
            }

            public Integer getTimeout() {
                return this.timeout;
            }

            public String getUdpPortString() {
                return this.udpPortString;
            }

            public boolean isClick() {
                return this.isClick;
            }

            public void setAddress(String str) {
                this.address = str;
            }

            public void setClick(boolean isClick) {
                this.isClick = isClick;
            }

            public void setCountry(String str) {
                this.country = str;
            }

            public void setCountryFull(String str) {
                this.countryFull = str;
            }

            public void setHeight(Integer num) {
                this.height = num;
            }

            public void setIPortString(String str) {
                this.iPortString = str;
            }

            public void setListName(String str) {
                this.listName = str;
            }

            public void setLoadRate(Integer num) {
                this.loadRate = num;
            }

            public void setTag(String str) {
                this.tag = str;
            }

            public void setTcpPortString(String str) {
                this.tcpPortString = str;
            }

            public void setTimeout(Integer num) {
                this.timeout = num;
            }

            public void setUdpPortString(String str) {
                this.udpPortString = str;
            }
        }

        public List<NormalServer> getFastServers() {
            return this.fastServers;
        }

        public List<NormalServer> getNormalServer() {
            return this.normalServer;
        }

        public Integer getVpTag() {
            return this.vpTag;
        }

        public void setFastServers(List<NormalServer> list) {
            this.fastServers = list;
        }

        public void setNormalServer(List<NormalServer> list) {
            this.normalServer = list;
        }

        public void setVpTag(Integer num) {
            this.vpTag = num;
        }
    }

    /**
     * Gson can use this no-arg constructor, and all fields start null.
     */
    public VpsData() {
    }

    /**
     * Builds a response with only a code set. data and msg stay null, so getData on it returns
     * null.
     */
    public VpsData(int code) {
        this.code = Integer.valueOf(code);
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
