/*
 * Wraps one BaseResp in a public field with a getter and setter; both constructors leave it null
 * until setResponse is called.
 */
package app.entity;

import com.tencent.mm.opensdk.modelbase.BaseResp;

public class BaseRespHolder {

    public BaseResp response;

    public BaseRespHolder() {
    }

    public BaseResp getResponse() {
        return response;
    }

    public void setResponse(BaseResp response) {
        this.response = response;
    }

    public BaseRespHolder(int i) {
    }
}
