/*
 * Callback interface that receives SDK results: one success method per operation, plus onError,
 * which reports failures with an integer type and a message.
 */
package com.dralato.release;

import com.dralato.release.model.UserInfoModel;

public interface ICallback {

    /**
     * Operation codes 1 to 8. PAY_FINISH has no matching success method in this interface.
     */
    public static final int INIT = 1;
    public static final int LOGIN = 2;
    public static final int PAY = 3;
    public static final int CREATE_ROLE = 4;
    public static final int UPLOAD_GAME_INFO = 5;
    public static final int LOGOUT = 6;
    public static final int EXIT = 7;
    public static final int PAY_FINISH = 8;


    public void initSuccess();

    public void loginSuccess(UserInfoModel infoModel);

    public void logoutSuccess();

    public void exitSuccess();

    public void paySuccess(String data);

    /**
     *  上传扩展数据
     */
    public void setGameInfoSuccess(String data);


    public void createRoleSuccess();

    public void onError(int type, String msg);

}
