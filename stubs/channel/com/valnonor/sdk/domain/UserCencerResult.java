package com.valnonor.sdk.domain;


/** Stand-in for the Valnonor channel SDK: the user centre's reply: the user and the coupon summary. */
public class UserCencerResult {
    private CBean c;

    public UserCencerResult(CBean c) {
        this.c = c;
    }

    public CBean getC() {
        return c;
    }

    public static class CBean {
        private Uinfo uinfo;
        private Coupon coupon;

        public CBean(Uinfo uinfo, Coupon coupon) {
            this.uinfo = uinfo;
            this.coupon = coupon;
        }

        public Uinfo getUinfo() {
            return uinfo;
        }

        public Coupon getCoupon() {
            return coupon;
        }
    }

    public static class Uinfo {
        public String avatar = "";
        public String nicename = "";
        public String user_login = "";
        public String vippic = "";
        public String paypic = "";
        public String djq = "0";
        public String money = "0";
        public String starcoin = "0";
        public String id_card = "0";
        public String ismobile = "0";
        public String mobile = "";
        public String weidu = "0";

        public String getAvatar() {
            return avatar;
        }

        public String getNicename() {
            return nicename;
        }

        public String getUser_login() {
            return user_login;
        }

        public String getVippic() {
            return vippic;
        }

        public String getPaypic() {
            return paypic;
        }

        public String getDjq() {
            return djq;
        }

        public String getMoney() {
            return money;
        }

        public String getStarcoin() {
            return starcoin;
        }

        public String getId_card() {
            return id_card;
        }

        public String getIsmobile() {
            return ismobile;
        }

        public String getMobile() {
            return mobile;
        }

        public String getWeidu() {
            return weidu;
        }
    }

    public static class Coupon {
        private String money;
        private int count;

        public Coupon(String money, int count) {
            this.money = money;
            this.count = count;
        }

        public String getMoney() {
            return money;
        }

        public int getCount() {
            return count;
        }
    }
}
