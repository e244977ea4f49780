/*
 * Response body carrying a single Date, lastestTime, which stays null until set. The getter
 * returns the stored Date object itself, so a caller who mutates it changes this body too.
 */
package com.ixtelin.client.model.message;

import java.util.Date;

public class LastestTiddingTimeRespBody extends RespBody {
    private Date lastestTime;

    public LastestTiddingTimeRespBody() {
        super();
    }

    public Date getLastestTime() {
        return lastestTime;
    }

    public void setLastestTime(Date lastestTime) {
        this.lastestTime = lastestTime;
    }

    @Override
    public String toString() {
        return "[LastestTiddingTimeRespBody]--lastestTime = " + lastestTime;
    }
}
