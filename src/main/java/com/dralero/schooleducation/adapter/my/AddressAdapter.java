/*
 * Shows saved addresses from AddressBean: shr, phones, and shdz after a fixed label, with the
 * select icon marked from ismr. Taps on the delete, edit and select icons go to one
 * OnAddressEditListener as the row's layout position.
 */
package com.dralero.schooleducation.adapter.my;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralero.schooleducation.R;
import com.dralero.schooleducation.bean.my.AddressBean;

public class AddressAdapter extends BaseQuickAdapter<AddressBean, BaseViewHolder> {
    public AddressAdapter(int layoutResId) {
        super(layoutResId);
    }

    public void clear() {
        getData().clear();
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, AddressBean s) {
        // The position is read once at bind time and captured by all three click listeners below.
        int position = baseViewHolder.getLayoutPosition();
        baseViewHolder.setText(R.id.tv_address_name, s.getShr());
        baseViewHolder.setText(R.id.tv_address_tel, s.getPhones());
        baseViewHolder.setText(R.id.tv_address_location, "收货地址：" + s.getShdz());
        ImageView iv_select = baseViewHolder.getView(R.id.iv_select);
        ImageView iv_address_edit = baseViewHolder.getView(R.id.iv_address_edit);
        ImageView iv_address_del = baseViewHolder.getView(R.id.iv_address_del);
        // ismr is parsed as an int: 1 marks the icon selected, any other number leaves it
        // unselected, and non-numeric or null text throws NumberFormatException.
        iv_select.setSelected(Integer.parseInt(s.getIsmr()) == 1);
        iv_address_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onAddressEditListener.onDelAddress(position);
            }
        });
        iv_address_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onAddressEditListener.onEditAddress(position);
            }
        });
        iv_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onAddressEditListener.onSetMoren(position);
            }
        });
    }

    /**
     * Receives all three icon actions; the handlers call it without a null check, so it has to be
     * set before any icon is tapped.
     */
    private OnAddressEditListener onAddressEditListener;

    public void setOnAddressEditListener(OnAddressEditListener onAddressEditListener) {
        this.onAddressEditListener = onAddressEditListener;
    }

    /**
     * Each callback gets the row's layout position captured at bind time, not the AddressBean
     * itself.
     */
    public interface OnAddressEditListener {
        void onDelAddress(int position);

        void onEditAddress(int position);

        void onSetMoren(int position);
    }
}
