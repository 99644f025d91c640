/*
 * Reuses the order address presenter for the address settings screen; getDataResult only forwards
 * the data callback to the inherited getData.
 */
package Presenter.imp.recieveaddress;

import Presenter.imp.shoppingcar.OrderAddressPresenter;

import android.content.Context;
import android.os.Handler;

import com.solderia.appforyou.goodfresh.interutils.settings.ShippingAdresDataInter;

/**
 * 我的收货地址: 与选择收货地址相同(列表、侧滑删除、设为默认，handler what=0 刷新)
 */
public class ShippingAddressPresenter extends OrderAddressPresenter {

    public ShippingAddressPresenter(Context c, Handler h) {
        super(c, h);
    }

    public void getDataResult(ShippingAdresDataInter inter) {
        getData(inter);
    }
}
