/*
 * Shows one prize item looked up by the "Pid" intent extra and lets the user either pick a number
 * of items to exchange for coins or open the shipping screen. The activity is the OkHttpCallBack
 * for ToyDetailPresenter, so each request started in onResume or in the exchange dialog reports
 * back to onSucceed or onFailed. onSucceed stores the reply in info and fills the views. Setting
 * exchangeNum then fires the watcher from initListener, which keeps the add and reduce buttons and
 * the coin total in step with the chosen number. A reply from any other URL shows its message and
 * reloads the detail.
 */
package com.aldera.wwyyz.activity;

import android.app.Dialog;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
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
import com.aldera.wwyyz.entity.ToyDetailInfo;
import com.aldera.wwyyz.framework.BaseFragmentActivity;
import com.aldera.wwyyz.model.IToyDetail;
import com.aldera.wwyyz.presenter.ToyDetailPresenter;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class ToyDetailActivity extends BaseFragmentActivity implements OkHttpCallBack {

    @BindView(R.id.toy_img)
    ImageView toyImg;
    @BindView(R.id.toy_name)
    TextView toyName;
    @BindView(R.id.toy_count)
    TextView toyCount;
    @BindView(R.id.coin_count)
    TextView coinCount;
    @BindView(R.id.exchange_num)
    TextView exchangeNum;
    @BindView(R.id.count)
    TextView count;
    @BindView(R.id.state)
    TextView state;
    @BindView(R.id.reduce)
    ImageView reduce;
    @BindView(R.id.add)
    ImageView add;

    /**
     * Null until the first successful detail reply; the click handlers test for null, while the
     * watcher and the confirm button read it directly.
     */
    private ToyDetailInfo info;
    private IToyDetail model;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_toy_detail;
    }

    @Override
    protected void initView() {
        setTitle("我的娃娃");
        initListener();
    }

    @Override
    protected void initData() {
        model = new ToyDetailPresenter(this);
    }

    /**
     * Reloads on every resume, so the quantity is current again after returning from the shipping
     * screen.
     */
    @Override
    protected void onResume() {
        super.onResume();
        LinkedHashMap<String, Object> param = new LinkedHashMap<>(1);
        // Falls back to 0 when the extra is missing.
        param.put("Pid", getIntent().getIntExtra("Pid", 0));
        model.getToyDetail(param);
        dialogUtil.showDialog("加载中...");
    }

    @Override
    public void onSucceed(String requestUrl, String response) {
        dialogUtil.dismissDialog();
        if (Api.GET_TOY_DETAIL_URL.equals(requestUrl)) {
            // The TypeToken keeps the generic ToyDetailInfo type, so getInnerData returns a
            // ToyDetailInfo and not a plain map.
            ResponseMessage<ToyDetailInfo> responseMessage = new Gson().fromJson(response, new TypeToken<ResponseMessage<ToyDetailInfo>>() {
            }.getType());
            if (responseMessage.isResult()) {
                info = responseMessage.getInnerData();
                toyName.setText(info.getProductInfo().getName());
                toyCount.setText(info.getQuantity() + "个");
                count.setText(info.getQuantity() + "");
                Glide.with(this).asBitmap().load(info.getProductInfo().getProductImg()).into(toyImg);
                state.setText(info.getAwardStatusDescribe());
                // Starts at the full owned quantity. For example, 10 coins each times 3 owned
                // gives 30.
                coinCount.setText((info.getProductInfo().getExchangeCurrency() * info.getQuantity()) + "");
                // This setText runs the watcher's afterTextChanged, which updates the buttons and
                // coinCount from info set just above.
                exchangeNum.setText(info.getQuantity() + "");
                // The chosen number starts at the maximum, so add is always disabled here. Reduce
                // is also disabled at 1 or 0, so the count can't drop below 1 through the button.
                if (Integer.valueOf(exchangeNum.getText().toString()) <= 1) {
                    add.setImageResource(R.drawable.ic_add_unable);
                    add.setClickable(false);
                    reduce.setImageResource(R.drawable.ic_reduce_unable);
                    reduce.setClickable(false);
                } else {
                    add.setImageResource(R.drawable.ic_add_unable);
                    add.setClickable(false);
                }
            } else {
                ToastUtilsBase.showToastCenter(this, responseMessage.getMessage());
            }
        } else {
            // The only other request here is exchangeCoin. Its reply is parsed without a typed
            // body, and the detail is fetched again so that the new quantity shows.
            ResponseMessage responseMessage = new Gson().fromJson(response, ResponseMessage.class);
            ToastUtilsBase.showToastCenter(this, responseMessage.getMessage());
            LinkedHashMap<String, Object> param = new LinkedHashMap<>(1);
            param.put("Pid", getIntent().getIntExtra("Pid", 0));
            model.getToyDetail(param);
            dialogUtil.showDialog("加载中...");
        }
    }

    /**
     * Only hides the loading dialog. The views keep their last values.
     */
    @Override
    public void onFailed() {
        dialogUtil.dismissDialog();
    }

    @OnClick({R.id.add, R.id.consignment, R.id.exchange, R.id.reduce})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.add:
                add();
                break;
            case R.id.consignment:
                if (info != null) {
                    if (info.getQuantity() == 0) {
                        ToastUtilsBase.showToastCenter(this, "暂无待领取娃娃");
                    } else {
                        Intent intent = new Intent(this, PayToShipmentsActivity.class);
                        intent.putExtra("INFO", info);
                        startActivity(intent);
                    }
                }
                break;
            case R.id.exchange:
                // As for consignment, the tap does nothing while info is still null.
                if (info == null) {
                    break;
                }
                if (info.getQuantity() == 0) {
                    ToastUtilsBase.showToastCenter(this, "娃娃数量为0，不能兑换");
                } else {
                    // The message quotes coinCount, which the watcher keeps at unit price times
                    // the chosen number.
                    showDialog("确认兑换" + coinCount.getText().toString() + "娃娃币？");
                }
                break;
            case R.id.reduce:
                reduce();
                break;
            default:
                break;
        }
    }

    /**
     * Builds a confirm dialog sized to 80% of the screen width; a 1080 px wide screen gives 864
     * px. Confirming sends the exchange request.
     */
    private void showDialog(String msg) {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_common, null);
        TextView content = view.findViewById(R.id.content);
        TextView title = view.findViewById(R.id.title);
        TextView cancel = view.findViewById(R.id.dialog_cancel);
        TextView sure = view.findViewById(R.id.dialog_sure);
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(view);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        WindowManager windowManager = getWindowManager();
        DisplayMetrics outMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(outMetrics);
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = (int) (outMetrics.widthPixels * 0.8);
        dialog.getWindow().setAttributes(params);
        content.setText(msg);
        title.setText("兑换提示");
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Map<String, Object> param = new HashMap<>(2);
                // Uses the Pid from the product info in the reply, not the intent extra.
                param.put("Pid", info.getProductInfo().getPid());
                param.put("ExchangeQuantity", Integer.valueOf(exchangeNum.getText().toString()));
                model.exchangeCoin(param);
                dialogUtil.showDialog("兑换中...");
                dialog.dismiss();
            }
        });
    }

    /**
     * Gates the add and reduce buttons by the typed number. Disabling a button at a limit is what
     * stops add() and reduce() from going past the range 1 to the owned quantity.
     */
    private void initListener() {
        exchangeNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // At 1 or below, reduce is disabled so the number can't go under 1.
                if (Integer.valueOf(editable.toString()) <= 1) {
                    reduce.setImageResource(R.drawable.ic_reduce_unable);
                    reduce.setClickable(false);
                } else {
                    reduce.setImageResource(R.drawable.ic_reduce);
                    reduce.setClickable(true);
                }
                // Add stays enabled only while the chosen number is below the owned quantity. For
                // example, with 3 owned, 2 enables add and 3 disables it.
                if (Integer.valueOf(editable.toString()) < info.getQuantity()) {
                    add.setImageResource(R.drawable.ic_add);
                    add.setClickable(true);
                } else {
                    add.setImageResource(R.drawable.ic_add_unable);
                    add.setClickable(false);
                }
                // With 10 coins each, choosing 2 shows 20.
                coinCount.setText(String.valueOf(info.getProductInfo().getExchangeCurrency() * Integer.valueOf(editable.toString())));
            }
        });
    }

    /**
     * Writing the text runs the watcher, which rechecks both buttons and the coin total.
     */
    private void reduce() {
        int num = Integer.valueOf(exchangeNum.getText().toString()) - 1;
        exchangeNum.setText(String.valueOf(num));
    }

    private void add() {
        int num = Integer.valueOf(exchangeNum.getText().toString()) + 1;
        exchangeNum.setText(String.valueOf(num));
    }
}
