/*
 * Completes a game login once a session token arrives. onGetTokenListener stores the token as
 * sessionId and passes the same UserInfoModel to LoginSuccess; onError forwards its message to
 * LoginFail.
 */
package com.dralato.release.platform;

import com.dralato.release.model.UserInfoModel;
import com.dralato.release.service.ITokenListener;
import com.dralato.release.service.LoginService;

public class TokenListener implements ITokenListener {
    private UserInfoModel userInfoModel;
    private LoginService.GameLoginListener gameLoginListener;
    public TokenListener(UserInfoModel userInfoModel, LoginService.GameLoginListener gameLoginListener){
        this.userInfoModel = userInfoModel;
        this.gameLoginListener = gameLoginListener;
    }

    @Override
    public void onGetTokenListener(String data) {
        // The token is set before LoginSuccess is called, so the listener already sees it on the
        // model.
        userInfoModel.sessionId = data;
        gameLoginListener.LoginSuccess(userInfoModel);
    }

    @Override
    public void onError(String msg) {
        gameLoginListener.LoginFail(msg);
    }
}
