/*
 * Lets the user request shipment of a doll they own. It shows the item passed in the launching
 * intent, lets them pick a quantity up to what they hold, and charges postage in doll coins unless
 * the count reaches the free-shipping threshold. initData asks the presenter for the saved
 * addresses, and the presenter reports back through onSucceed or onFailed. The address picker
 * returns its choice through onActivityResult. The confirm dialog sends the shipment request,
 * whose reply also arrives in onSucceed and closes the screen on success.
 */
package com.aldera.wwyyz.activity;

import android.app.Dialog;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.mrj.framworklib.utils.OkHttpCallBack;
import com.mrj.framworklib.utils.ToastUtilsBase;
import com.aldera.wwyyz.R;
import com.aldera.wwyyz.config.Api;
import com.aldera.wwyyz.config.ResponseMessage;
import com.aldera.wwyyz.entity.ReceiptInfo;
import com.aldera.wwyyz.entity.ToyDetailInfo;
import com.aldera.wwyyz.framework.BaseFragmentActivity;
import com.aldera.wwyyz.model.IPayToShipments;
import com.aldera.wwyyz.presenter.PayToShipmentsPresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PayToShipmentsActivity extends BaseFragmentActivity implements OkHttpCallBack {

    @BindView(R.id.toy_img)
    ImageView toyImg;
    @BindView(R.id.toy_name)
    TextView toyName;
    @BindView(R.id.total_count)
    TextView totalCount;
    @BindView(R.id.reduce)
    ImageView reduce;
    @BindView(R.id.choose_count)
    TextView chooseCount;
    @BindView(R.id.add)
    ImageView add;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.phone)
    TextView phone;
    @BindView(R.id.address)
    TextView address;
    @BindView(R.id.postage)
    TextView postage;
    @BindView(R.id.remark)
    EditText remark;
    @BindView(R.id.add_remark)
    Button addRemark;
    @BindView(R.id.coins)
    TextView coins;
    @BindView(R.id.address_rl)
    RelativeLayout addressRl;
    @BindView(R.id.choose_address)
    TextView chooseAddress;
    /**
     * Addresses returned by the address-list request; only the first entry is used, as the default
     * choice.
     */
    private List<ReceiptInfo.ModelsBean> list = new ArrayList<>();

    private ToyDetailInfo info;
    /**
     * The address the shipment goes to: null until the address list yields an entry or the picker
     * returns one, and the confirm handler refuses to send while it is null.
     */
    private ReceiptInfo.ModelsBean modelsBean;
    private IPayToShipments model;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_pay_to_shipments;
    }

    @Override
    protected void initView() {
        setTitle("我的娃娃");
        initListener();
    }

    @Override
    protected void initData() {
        // The owned item comes in as a serializable extra under INFO; if it is missing, the item
        // fields below are not filled.
        info = (ToyDetailInfo) getIntent().getSerializableExtra("INFO");
        model = new PayToShipmentsPresenter(this);

        // Starts the address request; the loading dialog shown next is dismissed in onSucceed or
        // onFailed.
        model.getReceiptList();

        dialogUtil.showDialog("加载中...");


        if (info != null) {
            toyName.setText(info.getProductInfo().getName());
            Glide.with(this).asBitmap().load(info.getProductInfo().getProductImg()).into(toyImg);
            totalCount.setText(info.getQuantity() + "个");
            coins.setText((int) info.getCurrency() + "");
            // The chosen count starts at the full quantity held, so adding is not possible at
            // first.
            chooseCount.setText(info.getQuantity() + "");
            // With one item or fewer both buttons are disabled; otherwise only add is, since the
            // count already equals the maximum, e.g. a quantity of 3 greys out add and leaves
            // reduce alone.
            if (Integer.valueOf(chooseCount.getText().toString()) <= 1) {
                add.setImageResource(R.drawable.ic_add_unable);
                add.setClickable(false);
                reduce.setImageResource(R.drawable.ic_reduce_unable);
                reduce.setClickable(false);
            } else {
                add.setImageResource(R.drawable.ic_add_unable);
                add.setClickable(false);
            }
            // Postage is free once the count reaches the product's free-shipping count; otherwise
            // the freight of the chosen address is shown, if one is already set.
            if (Integer.valueOf(chooseCount.getText().toString()) >= info.getProductInfo().getFreeShippingCounts()) {
                postage.setText("免邮费");
            } else if(modelsBean!=null){
                postage.setText((int) modelsBean.getFreight() + "个娃娃币");
            }

        }
    }

    /**
     * Keeps the add and reduce buttons and the postage line in step with the count text, so
     * addCount and reduceCount only need to change the text.
     */
    private void initListener() {
        chooseCount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (Integer.valueOf(s.toString()) <= 1) {
                    reduce.setImageResource(R.drawable.ic_reduce_unable);
                    reduce.setClickable(false);
                } else {
                    reduce.setImageResource(R.drawable.ic_reduce);
                    reduce.setClickable(true);
                }
                // Add stays enabled only below the quantity held; with 3 held, a count of 2
                // enables it and 3 disables it.
                if (Integer.valueOf(s.toString()) < info.getQuantity()) {
                    add.setImageResource(R.drawable.ic_add);
                    add.setClickable(true);
                } else {
                    add.setImageResource(R.drawable.ic_add_unable);
                    add.setClickable(false);
                }
                // Same postage rule as in initData, re-run on every count change; with a
                // free-shipping count of 5, moving from 4 to 5 swaps the freight for the free
                // label.
                if (Integer.valueOf(s.toString()) >= info.getProductInfo().getFreeShippingCounts()) {
                    postage.setText("免邮费");
                } else if(modelsBean!=null){
                    postage.setText((int) modelsBean.getFreight() + "个娃娃币");
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 999 is the request code used when opening the address picker in onViewClicked; a null
        // result, as when the picker is left without choosing, changes nothing.
        if (requestCode == 999) {
            if (data != null) {
                // The address block is hidden when the list came back empty, so a picked address
                // first makes it visible and hides the prompt to choose one.
                if (addressRl.getVisibility() != View.VISIBLE) {
                    addressRl.setVisibility(View.VISIBLE);
                    chooseAddress.setVisibility(View.GONE);
                }
                modelsBean = (ReceiptInfo.ModelsBean) data.getSerializableExtra("INFO");
                name.setText(modelsBean.getConsignee());
                phone.setText(modelsBean.getPhone());
                address.setText(modelsBean.getAddress());
            }
        }
    }

    /**
     * Both the change and the choose links open the same address picker; pay only asks for
     * confirmation, and the request itself is sent from the dialog.
     */
    @OnClick({R.id.add, R.id.change_address,R.id.add_remark, R.id.pay, R.id.reduce,R.id.choose_address})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.add:
                addCount();
                break;
            case R.id.add_remark:
                addRemark.setVisibility(View.GONE);
                remark.setVisibility(View.VISIBLE);
                break;
            case R.id.pay:
                showDialog("确认申请发货吗？");
                break;
            case R.id.reduce:
                reduceCount();
                break;
            case R.id.change_address:
            case R.id.choose_address:
                startActivityForResult(new Intent(this, ChooseReceiptPlaceActivity.class), 999);
                break;
            default:
                break;
        }
    }

    /**
     * Builds a confirmation dialog from the shared dialog layout; cancel just closes it, and
     * confirm checks for an address and then sends the shipment request.
     */
    private void showDialog(String msg) {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_common, null);
        TextView content = view.findViewById(R.id.content);
        TextView title = view.findViewById(R.id.title);
        TextView cancel = view.findViewById(R.id.dialog_cancel);
        TextView sure = view.findViewById(R.id.dialog_sure);
        Dialog dialog = new Dialog(this);
        dialog.setContentView(view);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        WindowManager windowManager = getWindowManager();
        DisplayMetrics outMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(outMetrics);
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        // The dialog is sized to 80% of the screen width after it is shown, e.g. 864 px on a 1080
        // px wide screen.
        params.width = (int) (outMetrics.widthPixels * 0.8);
        dialog.getWindow().setAttributes(params);
        content.setText(msg);
        title.setText("申请提示");
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // With no address in the list and none picked, there is nowhere to ship to.
                if (modelsBean == null) {
                    ToastUtilsBase.showToastCenter(PayToShipmentsActivity.this, "请选择收货地址");
                    return;
                }
                // Request body: product id, the chosen count parsed from the count text, the
                // delivery id of the chosen address, and the remark.
                Map<String, Object> param = new HashMap<>(4);
                param.put("Pid", info.getProductInfo().getPid());
                param.put("ApplyQuantity", Integer.valueOf(chooseCount.getText().toString()));
                param.put("DeliveryId", modelsBean.getDeliveryId());
                // The remark is sent as an empty string when the field is hidden or blank, so the
                // key is present in every request.
                if (remark != null && !remark.getText().toString().isEmpty()) {
                    param.put("Remark", remark.getText().toString());
                } else {
                    param.put("Remark", "");
                }
                // The reply arrives in onSucceed under a URL other than the address list, and the
                // sending dialog is dismissed there or in onFailed.
                model.payToShipments(param);
                dialogUtil.showDialog("发送中...");
            }
        });
    }

    /**
     * No bounds check here: the upper limit is kept by the watcher disabling the add button at the
     * quantity held, and the lower limit by it disabling reduce.
     */
    private void addCount() {
        int num = Integer.valueOf(chooseCount.getText().toString()) + 1;
        chooseCount.setText(String.valueOf(num));
    }

    private void reduceCount() {
        int num = Integer.valueOf(chooseCount.getText().toString()) - 1;
        chooseCount.setText(String.valueOf(num));
    }

    /**
     * Handles both requests, told apart by URL: the address list fills in the default address and
     * postage, and any other URL is treated as the shipment reply. The loading dialog is closed
     * first in either case.
     */
    @Override
    public void onSucceed(String requestUrl, String response) {

        Log.d("shipments", "onSucceed: ]" + response);
        dialogUtil.dismissDialog();
        if (Api.GET_MY_ADDRESS_URL.equals(requestUrl)) {
            ResponseMessage<ReceiptInfo> responseMessage = new Gson().fromJson(response, new TypeToken<ResponseMessage<ReceiptInfo>>() {
            }.getType());
            if (responseMessage.isResult()) {
                if (responseMessage.getInnerData().getModels() != null && responseMessage.getInnerData().getModels().size() != 0) {
                    list = responseMessage.getInnerData().getModels();
                    modelsBean = list.get(0);
                    name.setText(modelsBean.getConsignee());
                    phone.setText(modelsBean.getPhone());
                    address.setText(modelsBean.getAddress());
                    chooseAddress.setVisibility(View.GONE);
                    // Postage is worked out again here because the address, and with it the
                    // freight, becomes known only now.
                    if (Integer.valueOf(chooseCount.getText().toString()) >= info.getProductInfo().getFreeShippingCounts()) {
                        postage.setText("免邮费");
                    } else {
                        postage.setText((int) modelsBean.getFreight() + "个娃娃币");
                    }
                } else {
                    // With no saved address the address block is hidden and the choose prompt
                    // stays, so the user must pick one before confirming.
                    addressRl.setVisibility(View.GONE);
                }
            } else {
                ToastUtilsBase.showToastCenter(this, responseMessage.getMessage());
            }
        } else {
            // The server message is shown either way; a successful shipment request closes the
            // screen.
            ResponseMessage responseMessage = new Gson().fromJson(response, ResponseMessage.class);
            ToastUtilsBase.showToastCenter(this, responseMessage.getMessage());
            if(responseMessage.isResult()){
                finish();
            }
        }

    }

    @Override
    public void onFailed() {
        // Only the loading dialog is closed; nothing else on the screen changes.
        dialogUtil.dismissDialog();
    }
}
