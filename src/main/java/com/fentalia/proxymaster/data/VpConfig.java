/*
 * Models a JSON response made of a status code, a message and a Data object of five string values,
 * each mapped by Gson through its @SerializedName key. Getters and setters only read and write
 * fields. No value is decoded, checked or defaulted, so any key missing from the JSON reads back
 * as null.
 */
package com.fentalia.proxymaster.data;

import com.google.gson.annotations.SerializedName;

public class VpConfig {

    @SerializedName("code")
    private Integer code;

    @SerializedName("data")
    private Data data;

    @SerializedName("msg")
    private String msg;

    /**
     * The keys use a lower-case first letter followed by an upper-case second, as in oKey, so the
     * annotations must stay exact for Gson to match them.
     */
    public static class Data {

        @SerializedName("oKey")
        private String oKey;

        @SerializedName("tId")
        private String tId;

        @SerializedName("tKey")
        private String tKey;

        @SerializedName("tName")
        private String tName;

        @SerializedName("tPwd")
        private String tPwd;

        public String getOKey() {
            return this.oKey;
        }

        public String getTId() {
            return this.tId;
        }

        public String getTKey() {
            return this.tKey;
        }

        public String getTName() {
            return this.tName;
        }

        public String getTPwd() {
            return this.tPwd;
        }

        public void setOKey(String str) {
            this.oKey = str;
        }

        public void setTId(String str) {
            this.tId = str;
        }

        public void setTKey(String str) {
            this.tKey = str;
        }

        public void setTName(String str) {
            this.tName = str;
        }

        public void setTPwd(String str) {
            this.tPwd = str;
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
