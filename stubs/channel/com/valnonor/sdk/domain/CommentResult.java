package com.valnonor.sdk.domain;

import java.io.Serializable;
import java.util.List;

/** Stand-in for the Valnonor channel SDK: a page of comments. */
public class CommentResult {
    private CBean c;

    public CommentResult(CBean c) {
        this.c = c;
    }

    public CBean getC() {
        return c;
    }

    public static class CBean {
        private List<ListsBean> lists;
        private int now_page;
        private int total_page;

        public CBean(List<ListsBean> lists, int now_page, int total_page) {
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

        public static class ListsBean implements Serializable {
            private int id;
            private String full_name;
            private String content;
            private String createtime;
            private String avatar = "";
            private int isgood;
            private int good;
            private int level;
            private String goldcoin = "0";
            private String vippic = "";
            private PaypicBean paypic;

            public ListsBean(int id, String full_name, String content, String createtime) {
                this.id = id;
                this.full_name = full_name;
                this.content = content;
                this.createtime = createtime;
            }

            public int getId() {
                return id;
            }

            public String getFull_name() {
                return full_name;
            }

            public String getContent() {
                return content;
            }

            public String getCreatetime() {
                return createtime;
            }

            public String getAvatar() {
                return avatar;
            }

            public int getIsgood() {
                return isgood;
            }

            public void setIsgood(int isgood) {
                this.isgood = isgood;
            }

            public int getGood() {
                return good;
            }

            public void setGood(int good) {
                this.good = good;
            }

            public int getLevel() {
                return level;
            }

            public String getGoldcoin() {
                return goldcoin;
            }

            public String getVippic() {
                return vippic;
            }

            public PaypicBean getPaypic() {
                return paypic;
            }
        }

        public static class PaypicBean implements Serializable {
            private String pic;

            public String getPic() {
                return pic;
            }
        }
    }
}
