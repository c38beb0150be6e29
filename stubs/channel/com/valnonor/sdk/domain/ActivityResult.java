package com.valnonor.sdk.domain;

import java.util.List;

/** Stand-in for the Valnonor channel SDK: a page of activities. */
public class ActivityResult {
    private List<ListsBean> lists;
    private int now_page;
    private int total_page;

    public ActivityResult(List<ListsBean> lists, int now_page, int total_page) {
        this.lists = lists;
        this.now_page = now_page;
        this.total_page = total_page;
    }

    public List<ListsBean> getLists() {
        return lists;
    }

    public int getNow_page() {
        return now_page;
    }

    public int getTotal_page() {
        return total_page;
    }

    public static class ListsBean {
        private String flag;
        private String flag_color;
        private String post_title;
        private String post_date;
        private String pic1;
        private String openurl;

        public ListsBean(String flag, String flag_color, String post_title, String post_date, String pic1, String openurl) {
            this.flag = flag;
            this.flag_color = flag_color;
            this.post_title = post_title;
            this.post_date = post_date;
            this.pic1 = pic1;
            this.openurl = openurl;
        }

        public String getFlag() {
            return flag;
        }

        public String getFlag_color() {
            return flag_color;
        }

        public String getPost_title() {
            return post_title;
        }

        public String getPost_date() {
            return post_date;
        }

        public String getPic1() {
            return pic1;
        }

        public String getOpenurl() {
            return openurl;
        }
    }
}
