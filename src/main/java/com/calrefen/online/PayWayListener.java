/*
 * Starts payment for the settlement total once a pay way is chosen in the dialog. The WeChat
 * choice receives the amount in hundredths as a whole number; any other choice goes to Alipay with
 * the plain decimal value.
 */
package com.calrefen.online;

import java.math.BigDecimal;

import com.calrefen.online.util.DialogUtils;

class PayWayListener implements DialogUtils.OnSourceSelectListener {
    final SettlementActivity activity;

    PayWayListener(SettlementActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSourceSelected(boolean isAlbum, String payTypeId) {
        if ("PAY_WAY_FROM_WX".equals(payTypeId)) {
            // For example, totalPrice 12.34 gives "1234". intValue drops any fraction, so 12.345
            // also gives "1234".
            activity.payByWeChat(new StringBuilder().append(activity.totalPrice.multiply(new
                    BigDecimal(100))
                    .intValue()).toString());
        } else {
            activity.payByAlipay(new StringBuilder().append(activity.totalPrice.doubleValue())
                    .toString());
        }
    }
}
