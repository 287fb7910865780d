/*
 * Collects a delivery address and saves it through the presenter, either as a new one or, when an
 * ADDRESS extra is given, as a change to that address. The area tree loads first. Filling the
 * province spinner makes it report a selection, which fills the city spinner, whose selection in
 * turn fills the district spinner, so the three levels stay consistent. In edit mode each level
 * preselects the stored name. Both the area load and the save reply arrive in onSucceed and are
 * told apart by the request URL.
 */
package com.aldera.wwyyz.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.ProvinceBean;
import com.mrj.framworklib.utils.OkHttpCallBack;
import com.mrj.framworklib.utils.ToastUtilsBase;
import com.aldera.wwyyz.R;
import com.aldera.wwyyz.config.Api;
import com.aldera.wwyyz.config.ResponseMessage;
import com.aldera.wwyyz.entity.AddressInfo;
import com.aldera.wwyyz.entity.ReceiptInfo;
import com.aldera.wwyyz.framework.BaseFragmentActivity;
import com.aldera.wwyyz.model.IAddAddress;
import com.aldera.wwyyz.presenter.AddAddressPresenter;
import com.aldera.wwyyz.utils.RegularUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Adds a delivery address, or with the extra ADDRESS changes that one: consignee, phone, the
 * province, city and district picked from the area list, and the street address.
 */
public class AddAddressActivity extends BaseFragmentActivity implements OkHttpCallBack, AdapterView.OnItemSelectedListener {
    @BindView(R.id.consignee)
    EditText consignee;
    @BindView(R.id.phone)
    EditText phone;
    @BindView(R.id.province)
    Spinner province;
    @BindView(R.id.city)
    Spinner city;
    @BindView(R.id.district)
    Spinner district;
    @BindView(R.id.address)
    EditText address;

    private IAddAddress model;
    /**
     * Null when adding; when set, its fields prefill the form, its area names drive preselection
     * and its id goes with the save.
     */
    private ReceiptInfo.ModelsBean modify;
    /**
     * Province tree from the server; null until the area load succeeds.
     */
    private List<ProvinceBean> areas;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_add_address;
    }

    @Override
    protected void initView() {
        // A caller may replace the default title through the Title extra.
        String title = getIntent().getStringExtra("Title");
        setTitle(title != null ? title : "新增邮寄地址");
        modify = (ReceiptInfo.ModelsBean) getIntent().getSerializableExtra("ADDRESS");
        if (modify != null) {
            consignee.setText(modify.getConsignee());
            phone.setText(modify.getPhone());
            address.setText(modify.getAddress());
        }
        province.setOnItemSelectedListener(this);
        city.setOnItemSelectedListener(this);
    }

    @Override
    protected void initData() {
        model = new AddAddressPresenter(this);
        model.getAddress();
        dialogUtil.showDialog("加载中...");
    }

    /**
     * Shows the items in the spinner, with the one of the address being changed selected.
     */
    private void fill(Spinner spinner, List<?> items, String selected) {
        spinner.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, items));
        // Compares each item's toString with the stored name. A null name matches nothing and
        // leaves the first item selected, and if several items match, the last one wins. Example:
        // cities A, B, C with stored name B select index 1.
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).toString().equals(selected)) {
                spinner.setSelection(i);
            }
        }
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Only the province and city spinners have this listener, so any other parent is the city
        // spinner.
        if (parent == province) {
            fill(city, areas.get(position).getCityList(), modify == null ? null : modify.getCity());
        } else {
            // The selected city's own list becomes the district choices.
            CityBean cityBean = (CityBean) city.getSelectedItem();
            fill(district, cityBean.getCityList(), modify == null ? null : modify.getDistrict());
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }

    @OnClick(R.id.sure)
    public void onViewClicked() {
        if (consignee.getText().toString().isEmpty()) {
            ToastUtilsBase.showToastCenter(this, "收货人不能为空");
        } else if (phone.getText().toString().isEmpty()) {
            ToastUtilsBase.showToastCenter(this, "手机号码不能为空");
        } else if (!RegularUtils.isMobileSimple(phone.getText().toString())) {
            ToastUtilsBase.showToastCenter(this, "手机号码格式不正确");
        } else if (district.getSelectedItem() == null) {
            ToastUtilsBase.showToastCenter(this, "请选择所在地区");
        } else if (address.getText().toString().isEmpty()) {
            ToastUtilsBase.showToastCenter(this, "详细地址不能为空");
        } else {
            // Seven slots: the six form fields plus DeliveryId, which is added only when changing
            // an existing address.
            Map<String, Object> param = new HashMap<>(7);
            if (modify != null) {
                param.put("DeliveryId", modify.getDeliveryId());
            }
            param.put("Consignee", consignee.getText().toString());
            param.put("Phone", phone.getText().toString());
            // Area values are the names shown in the spinners, taken from each item's toString.
            param.put("Province", province.getSelectedItem().toString());
            param.put("City", city.getSelectedItem().toString());
            param.put("District", district.getSelectedItem().toString());
            param.put("Address", address.getText().toString());
            model.saveAddress(param);
            dialogUtil.showDialog("保存中...");
        }
    }

    @Override
    public void onSucceed(String requestUrl, String response) {
        dialogUtil.dismissDialog();
        if (Api.GET_ADDRESS_URL.equals(requestUrl)) {
            ResponseMessage<AddressInfo> responseMessage = new Gson().fromJson(response, new TypeToken<ResponseMessage<AddressInfo>>() {
            }.getType());
            if (responseMessage.isResult()) {
                areas = responseMessage.getInnerData().getModels();
                // Starts the chain that fills the city and district spinners.
                fill(province, areas, modify == null ? null : modify.getProvince());
            } else {
                ToastUtilsBase.showToastCenter(this, responseMessage.getMessage());
            }
        } else {
            // Any other URL is the save reply; its message shows either way and the screen closes
            // only on success.
            ResponseMessage responseMessage = new Gson().fromJson(response, ResponseMessage.class);
            ToastUtilsBase.showToastCenter(this, responseMessage.getMessage());
            if (responseMessage.isResult()) {
                finish();
            }
        }
    }

    @Override
    public void onFailed() {
        dialogUtil.dismissDialog();
    }
}
