package com.valnonor.sdk.domain;

import java.util.List;

/** Stand-in for the Valnonor channel SDK: the welfare page's texts and VIP rows. */
public class FuLiResult {
    private CBean c;

    public FuLiResult(CBean c) {
        this.c = c;
    }

    public CBean getC() {
        return c;
    }

    public static class CBean {
        private String fanli;
        private String box_content;
        private List<VipListBean> vipList;

        public CBean(String fanli, String box_content, List<VipListBean> vipList) {
            this.fanli = fanli;
            this.box_content = box_content;
            this.vipList = vipList;
        }

        public String getFanli() {
            return fanli;
        }

        public String getBox_content() {
            return box_content;
        }

        public List<VipListBean> getVipList() {
            return vipList;
        }
    }

    public static class VipListBean {
        public final String vip;
        public final String content;

        public VipListBean(String vip, String content) {
            this.vip = vip;
            this.content = content;
        }
    }
}
