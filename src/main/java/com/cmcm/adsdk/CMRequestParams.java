package com.cmcm.adsdk;

/** What an ad request asks for beyond the placement: how many Picks ads to load. */
public class CMRequestParams {
    private int picksLoadNum = 1;

    public CMRequestParams() {
    }

    public void setPicksLoadNum(int picksLoadNum) {
        this.picksLoadNum = picksLoadNum;
    }

    public int getPicksLoadNum() {
        return picksLoadNum;
    }
}
