package com.valnonor.sdk.domain;

import java.util.List;

/** Stand-in for the Valnonor channel SDK: a category's gift list. */
public class GiftResult {
    private List<JarrayBean> jarray;

    public GiftResult(List<JarrayBean> jarray) {
        this.jarray = jarray;
    }

    public List<JarrayBean> getJarray() {
        return jarray;
    }

    public static class JarrayBean {
        private int id;
        private String name;
        private String excerpt;
        private String end_time;
        private String code;
        /** "1" once claimed */
        public String status = "0";

        public JarrayBean(int id, String name, String excerpt, String end_time, String code) {
            this.id = id;
            this.name = name;
            this.excerpt = excerpt;
            this.end_time = end_time;
            this.code = code;
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getExcerpt() {
            return excerpt;
        }

        public String getEnd_time() {
            return end_time;
        }

        public String getStatus() {
            return status;
        }

        public String getCode() {
            return code;
        }
    }
}
