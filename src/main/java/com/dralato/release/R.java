package com.dralato.release;

public final class R {

    private R(){}

    public static final class id{

        private id(){}

        public static final int text2 = 2131034476;
        public static final int role_name = 2131034446;
        public static final int changeAddiction = 2131034140;
        public static final int customPaytEdit = 2131034161;
        public static final int doneCusompay = 2131034210;
        public static final int exit = 2131034225;
        public static final int init = 2131034285;
        public static final int item_begin = 2131034287;
        public static final int item_create = 2131034288;
        public static final int item_levelRoleUpdate = 2131034309;
        public static final int log = 2131034362;
        public static final int login = 2131034363;
        public static final int logout = 2131034364;
        public static final int time = 2131034487;

        public static final int title =    2131034488;
    }


    public static final class drawable{

        private drawable(){}

        public static final int l_l_l =    2130968635;

        public static final int yy_release_sdk_h = 2130968909;

        public static final int yy_release_sdk_s = 2130968910;
    }

    public static final class layout{

        private layout(){}

        public static final int t_t_t =    2131099717;
    }



}
