package com.zennonia.bids.trade;

import android.app.Activity;

import com.zennonia.bids.AppTestBase;
import com.zennonia.bids.R;

/** Steps shared by the trade-info and collected-project tests. */
abstract class TradeTestBase extends AppTestBase {

    /** From the main screen opens 应用 → 交易信息. */
    protected Activity tradeInfo(Activity main) throws Exception {
        click(main.findViewById(R.id.rb_apply));
        click(main.findViewById(R.id.tv_apply_information1));
        return next(main);
    }

    /** Types into the screen's search box and submits. */
    protected static void search(Activity activity, String text) {
        search(activity, R.id.searchView, text);
    }

}
