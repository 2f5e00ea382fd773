/*
 * Wraps one shipping address data object from MyShippingAddressEntity; both constructors leave it
 * null, so getAddress returns null until setAddress is called.
 */
package app.entity;

import com.cyrofen.base.entity.wallet.MyShippingAddressEntity;

public class ShippingAddressHolder {
    public MyShippingAddressEntity.MyShippingAddressData address;

    public ShippingAddressHolder() {
    }

    public MyShippingAddressEntity.MyShippingAddressData getAddress() {
        return address;
    }

    public void setAddress(MyShippingAddressEntity.MyShippingAddressData address) {
        this.address = address;
    }

    public ShippingAddressHolder(int i) {
    }
}
