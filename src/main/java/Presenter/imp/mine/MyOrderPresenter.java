/*
 * Builds the four order-list fragments for the "my orders" screen: to pay, to receive, to evaluate
 * and finished, in that order.
 */
package Presenter.imp.mine;

import android.content.Context;
import android.support.v4.app.Fragment;

import com.solderia.appforyou.goodfresh.fragment.mine_order.OrderFinish_Fragment;
import com.solderia.appforyou.goodfresh.fragment.mine_order.OrderToEveluate_Fragment;
import com.solderia.appforyou.goodfresh.fragment.mine_order.OrderToPay_Fragment;
import com.solderia.appforyou.goodfresh.fragment.mine_order.OrderToRecieve_Fragment;

import java.util.ArrayList;
import java.util.List;

public class MyOrderPresenter {
    private Context context;
    public MyOrderPresenter(Context context) {
        this.context = context;
    }

    /**
     * fragment
     * @return
     */
    public List<Fragment> initFragments() {
        // Each call creates fresh fragment instances, so no fragment is shared between two
        // returned lists.
        List<Fragment> fragments = new ArrayList<>();

        OrderToPay_Fragment orderToPay_fragment = new OrderToPay_Fragment();
        OrderToRecieve_Fragment orderToRecieve_fragment = new OrderToRecieve_Fragment();
        OrderToEveluate_Fragment orderToEveluate_fragment = new OrderToEveluate_Fragment();
        OrderFinish_Fragment orderFinish_fragment = new OrderFinish_Fragment();

        fragments.add(orderToPay_fragment);
        fragments.add(orderToRecieve_fragment);
        fragments.add(orderToEveluate_fragment);
        fragments.add(orderFinish_fragment);

        return fragments;
    }
}
