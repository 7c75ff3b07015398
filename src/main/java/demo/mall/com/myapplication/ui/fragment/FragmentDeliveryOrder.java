/*
 * Builds a form for picking up goods, for either a single order or a merged order, depending on
 * the "type" argument. initView parses the "content" JSON into an entity, shows its goods name,
 * quantity and freight, and wires the four input fields. Tapping confirm validates the fields with
 * doCheck, opens a loading dialog and hands a post entity to DeliveryOrderPresenter. The presenter
 * answers through showResult, which clears the in-flight flag and either refreshes the order list
 * or shows the error. The touch, focus and text listeners together control which field can take
 * focus and when each field's clear icon shows.
 */
package demo.mall.com.myapplication.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.jakewharton.rxbinding.view.RxView;

import demo.mall.com.myapplication.R;
import demo.mall.com.myapplication.base.BaseFragment;
import demo.mall.com.myapplication.base.DataSynEvent;
import demo.mall.com.myapplication.mvp.Iview.IDeliveryOrderFragment;
import demo.mall.com.myapplication.mvp.entity.DeliveryOrderPostContentEntity;
import demo.mall.com.myapplication.mvp.entity.MergeOrderResultEntity;
import demo.mall.com.myapplication.mvp.entity.MuliDeliveryOrderPostEntity;
import demo.mall.com.myapplication.mvp.entity.MyOrderListResultContentItem;
import demo.mall.com.myapplication.mvp.presenter.DeliveryOrderPresenter;
import demo.mall.com.myapplication.util.CommonUtils;
import demo.mall.com.myapplication.util.DialogManager;
import demo.mall.com.myapplication.util.VerifyUtil;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

import rx.Subscription;
import rx.functions.Action1;

public class FragmentDeliveryOrder extends BaseFragment implements IDeliveryOrderFragment, View.OnTouchListener {
    /**
     * Mode codes compared against the "type" argument; SINGLE_ORDER also equals the default of 1
     * read in initView.
     */
    public static int SINGLE_ORDER = 1;
    public static int MERGE_ORDER = 2;//合并提货
    @BindView(R.id.btn_left)
    TextView btnLeft;
    @BindView(R.id.txt_left)
    TextView txtLeft;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.ll_delivery)
    LinearLayout ll_delivery;
    @BindView(R.id.txt_good_name)
    TextView txtGoodName;
    @BindView(R.id.txt_good_num)
    TextView txtGoodNum;
    @BindView(R.id.txt_delivery_money)
    TextView txtDeliveryMoney;
    @BindView(R.id.edt_name)
    EditText edtName;
    @BindView(R.id.img_del_name)
    ImageView imgDelName;
    @BindView(R.id.edt_tel)
    EditText edtTel;
    @BindView(R.id.img_del_tel)
    ImageView imgDelTel;
    @BindView(R.id.edt_address)
    EditText edtAddress;
    @BindView(R.id.img_del_address)
    ImageView imgDelAddress;
    @BindView(R.id.edt_remark)
    EditText edtRemark;
    @BindView(R.id.img_del_remark)
    ImageView imgDelRemark;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;
    @BindView(R.id.txt_back_no_delivery)
    TextView txtBackNoDelivery;
    /**
     * Holds a focus subscription so onDestroyView can unsubscribe it; each onFocousChang call
     * overwrites it with the newest one.
     */
    private Subscription fouceSub;
    /**
     * Filled only in single mode; its order ID goes into the post entity.
     */
    private MyOrderListResultContentItem data;
    private DeliveryOrderPresenter presenter;
    /**
     * 提货类型，1，单个提货，2，合并提货
     */
    private int type = SINGLE_ORDER;
    /**
     * Filled only in merge mode; its id becomes the delivery id of the merged post.
     */
    private MergeOrderResultEntity mergeOrderResultEntity;

    /**
     * The bundle is expected to carry an int "type" (1 or 2) and a "content" JSON string matching
     * that mode's entity.
     */
    public static FragmentDeliveryOrder newInstance(Bundle bundle) {
        FragmentDeliveryOrder fragmentFive = new FragmentDeliveryOrder();
        fragmentFive.setArguments(bundle);
        return fragmentFive;
    }

    @Override
    public int setLayout() {
        return R.layout.fragment_delivery_order;
    }

    @Override
    public void initView() {
        // Binding has to come first: every view field used below stays null until ButterKnife
        // fills it.
        ButterKnife.bind(this, root);
        // A missing "type" falls back to 1, the single-order mode; any value other than 1 or 2
        // leaves the title and goods rows unset.
        type = getArguments().getInt("type", 1);
        if (type == SINGLE_ORDER) {
            txtTitle.setText("提货单");
            data = new Gson().fromJson(bundle.getString("content"), MyOrderListResultContentItem.class);
            txtGoodName.setText(data.getGoodsName());
            txtGoodNum.setText("" + data.getGoodsNumber());
            txtDeliveryMoney.setText("" + data.getFreight());
        } else if (type == MERGE_ORDER) {
            txtTitle.setText("合并提货");
            mergeOrderResultEntity = new Gson().fromJson(getArguments().getString("content"), MergeOrderResultEntity.class);
            txtGoodName.setText(mergeOrderResultEntity.getGoodsName());
            txtGoodNum.setText("" + mergeOrderResultEntity.getGoodsNumber());
            txtDeliveryMoney.setText("" + mergeOrderResultEntity.getFreight());
        }
        // The back button and the "back without pickup" text share one exit listener.
        btnLeft.setOnClickListener(ExitClickListener);
        btnConfirm.setOnClickListener(onClickListener);
        txtBackNoDelivery.setOnClickListener(ExitClickListener);
        // Each call adds one focus subscription, and these drive the clear icons and keyboard
        // hiding.
        onFocousChang(edtAddress);
        onFocousChang(edtName);
        onFocousChang(edtRemark);
        onFocousChang(edtTel);
        setTextWatch();

        // Touch listeners decide which field may take focus; the container is included so a tap
        // outside the fields drops focus.
        edtAddress.setOnTouchListener(this);
        edtRemark.setOnTouchListener(this);
        edtTel.setOnTouchListener(this);
        edtName.setOnTouchListener(this);
        ll_delivery.setOnTouchListener(this);
        imgDelRemark.setOnClickListener(onClickListener);
        imgDelName.setOnClickListener(onClickListener);
        imgDelAddress.setOnClickListener(onClickListener);
        imgDelTel.setOnClickListener(onClickListener);
        // The presenter is created last and registered with the fragment lifecycle; it calls back
        // into showResult.
        presenter = new DeliveryOrderPresenter(this);
        addLifeCircle(presenter);
    }

    @Override
    public void initData() {

    }

    @Override
    public void doMainCallBack(DataSynEvent event) {

    }

    /**
     * Guards against double submission: set when a request starts, cleared only in showResult, so
     * it stays false when validation fails.
     */
    private boolean isDelivery = false;
    View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                // Making all four fields unfocusable first drops focus from the active field, so
                // its focus-lost handler hides the keyboard.
                case R.id.btn_confirm:
                    if (edtTel != null) {
                        edtTel.setFocusable(false);
                    }
                    if (edtRemark != null) {
                        edtRemark.setFocusable(false);
                    }
                    if (edtAddress != null) {
                        edtAddress.setFocusable(false);
                    }
                    if (edtName != null) {
                        edtName.setFocusable(false);
                    }
                    // A tap while a request is pending only shows a toast and sends nothing.
                    if (isDelivery == false) {
                        if (doCheck()) {
                            // The flag is set before the dialog and the request, so a second tap
                            // arriving during the call is already blocked.
                            isDelivery = true;
                            DialogManager.getInstance().showLoadingDialog(_mActivity, "正在提货...");
                            // Both branches send the same four trimmed field values and differ
                            // only in the identifier: the merged entity's id, or the single
                            // order's ID.
                            if (type == MERGE_ORDER) {
                                /**
                                 * 合并提货
                                 */
                                MuliDeliveryOrderPostEntity postEntity = new MuliDeliveryOrderPostEntity();
                                postEntity.setReceiver(edtName.getText().toString().trim());
                                postEntity.setReceiverPhone(edtTel.getText().toString().trim());
                                postEntity.setReceiverAddress(edtAddress.getText().toString().trim());
                                postEntity.setReceiverRemark(edtRemark.getText().toString().trim());
                                postEntity.setDeliveryId(mergeOrderResultEntity.getId());
                                presenter.postMuliDelivery(postEntity);
                            } else {
                                DeliveryOrderPostContentEntity entity = new DeliveryOrderPostContentEntity();
                                entity.setReceiver(edtName.getText().toString().trim());
                                entity.setReceiverPhone(edtTel.getText().toString().trim());
                                entity.setReceiverAddress(edtAddress.getText().toString().trim());
                                entity.setReceiverRemark(edtRemark.getText().toString().trim());
                                entity.setOrderId(data.getOrderID());
                                presenter.postDeliveryData(entity);
                            }
                        }
                    } else {
                        CommonUtils.ToastS(_mActivity, "正在提交请求...");
                    }
                    break;
                // Each clear icon empties its own field, and that field's text watcher then hides
                // the icon.
                case R.id.img_del_name:
                    edtName.setText("");
                    break;
                case R.id.img_del_tel:
                    edtTel.setText("");
                    break;
                case R.id.img_del_address:
                    edtAddress.setText("");
                    break;
                case R.id.img_del_remark:
                    edtRemark.setText("");
                    break;
            }
        }
    };

    /**
     * Checks run in a fixed order and stop at the first failure, which gets its own toast. Name
     * and phone are required; address and remark may be empty and are only capped in length.
     * Lengths are measured after trimming, so "  Li  " counts as 2 characters.
     */
    private boolean doCheck() {
        if (edtName.getText().toString().trim().isEmpty()) {
            CommonUtils.ToastS(mContext, "姓名为空");
            return false;
        } else if (edtName.getText().toString().trim().length() > 50) {
            CommonUtils.ToastS(mContext, "姓名不能超过50个字");
            return false;
        } else if (edtTel.getText().toString().trim().isEmpty()) {
            CommonUtils.ToastS(mContext, "手机号码为空");
            return false;
        } else if (!VerifyUtil.isMobileNO(edtTel.getText().toString().trim())) {
            CommonUtils.ToastS(mContext, "手机号码不正确");
            return false;
        } else if (edtAddress.getText().toString().trim().length() > 100) {
            CommonUtils.ToastS(mContext, "地址不能超过100个字");
            return false;
        } else if (edtRemark.getText().toString().trim().length() > 100) {
            CommonUtils.ToastS(mContext, "备注不能超过100个字");
            return false;
        }
        return true;
    }

    @Override
    public void showResult(boolean flag, String msg) {
        // The flag is reset and the dialog cleared for success and failure alike, so the user can
        // submit again after an error.
        isDelivery = false;
        DialogManager.getInstance().clearLoadDialog();
        if (flag) {
            DataSynEvent dataSynEvent = new DataSynEvent();
            // On success an event carrying the refresh_order_list command is posted on the default
            // EventBus for subscribers to reload, then this fragment pops itself.
            dataSynEvent.setCommand(_mActivity.getString(R.string.refresh_order_list));
            EventBus.getDefault().post(dataSynEvent);
            CommonUtils.ToastS(_mActivity, "提货成功");
            pop();
        } else {
            // On failure the presenter's message is shown unchanged and the form stays open.
            CommonUtils.ToastS(_mActivity, msg);
        }
    }

    /**
     * Subscribes to a field's focus changes and maps them to clear-icon visibility and keyboard
     * hiding.
     */
    private void onFocousChang(final View view) {
        fouceSub = RxView.focusChanges(view)
                .throttleFirst(200, TimeUnit.MILLISECONDS)
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean aBoolean) {

                        switch (view.getId()) {
                            case R.id.edt_tel:
                                // On gaining focus the icon shows only if the field already has
                                // text; the untrimmed length is used, so spaces alone count.
                                if (aBoolean) {
                                    if (edtTel.getText().toString().length() > 0) {
                                        imgDelTel.setVisibility(View.VISIBLE);
                                    }
                                } else {
                                    // On losing focus the soft keyboard is hidden for that field's
                                    // window.
                                    InputMethodManager imm = (InputMethodManager) _mActivity
                                            .getSystemService(Context.INPUT_METHOD_SERVICE);
                                    imm.hideSoftInputFromWindow(edtTel.getWindowToken(), 0);
                                    // Hides every clear icon, then marks this field's icon
                                    // INVISIBLE, so it keeps its layout space rather than
                                    // collapsing.
                                    setDelGone();
                                    imgDelTel.setVisibility(View.INVISIBLE);
                                }
                                break;
                            case R.id.edt_name:
                                if (aBoolean) {
                                    if (edtName.getText().toString().length() > 0) {
                                        imgDelName.setVisibility(View.VISIBLE);
                                    }
                                } else {
                                    InputMethodManager imm = (InputMethodManager) _mActivity
                                            .getSystemService(Context.INPUT_METHOD_SERVICE);
                                    imm.hideSoftInputFromWindow(edtName.getWindowToken(), 0);
                                    setDelGone();
                                    imgDelName.setVisibility(View.INVISIBLE);
                                }
                                break;
                            case R.id.edt_address:
                                if (aBoolean) {
                                    if (edtAddress.getText().toString().length() > 0) {
                                        imgDelAddress.setVisibility(View.VISIBLE);
                                    }
                                } else {
                                    InputMethodManager imm = (InputMethodManager) _mActivity
                                            .getSystemService(Context.INPUT_METHOD_SERVICE);
                                    imm.hideSoftInputFromWindow(edtAddress.getWindowToken(), 0);
                                    setDelGone();
                                    imgDelAddress.setVisibility(View.INVISIBLE);
                                }
                                break;
                            case R.id.edt_remark:
                                if (aBoolean) {
                                    if (edtRemark.getText().toString().length() > 0) {
                                        imgDelRemark.setVisibility(View.VISIBLE);
                                    }
                                } else {
                                    InputMethodManager imm = (InputMethodManager) _mActivity
                                            .getSystemService(Context.INPUT_METHOD_SERVICE);
                                    imm.hideSoftInputFromWindow(edtRemark.getWindowToken(), 0);
                                    setDelGone();
                                    imgDelRemark.setVisibility(View.INVISIBLE);
                                }
                                break;
                        }
                    }
                });

    }


    /**
     * Only the touched field is left focusable and is given focus; the other fields become
     * unfocusable, which drops any focus they held.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // 点击时获取焦点
        switch (v.getId()) {
            case R.id.edt_tel:
                if (edtName != null) {
                    edtName.setFocusable(false);
                }
                if (edtRemark != null) {
                    edtRemark.setFocusable(false);
                }
                if (edtAddress != null) {
                    edtAddress.setFocusable(false);
                }
                if (edtTel != null) {
                    edtTel.setFocusable(true);
                    edtTel.setFocusableInTouchMode(true);
                    edtTel.requestFocus();
                }
                break;
            case R.id.edt_name:
                if (edtTel != null) {
                    edtTel.setFocusable(false);
                }
                if (edtRemark != null) {
                    edtRemark.setFocusable(false);
                }
                if (edtAddress != null) {
                    edtAddress.setFocusable(false);
                }
                if (edtName != null) {
                    edtName.setFocusable(true);
                    edtName.setFocusableInTouchMode(true);
                    edtName.requestFocus();
                }
                break;
            // A tap on the container makes every field unfocusable, so no field keeps focus and
            // the open one's focus-lost handler runs.
            case R.id.ll_delivery:
                if (edtTel != null) {
                    edtTel.setFocusable(false);
                }
                if (edtRemark != null) {
                    edtRemark.setFocusable(false);
                }
                if (edtAddress != null) {
                    edtAddress.setFocusable(false);
                }
                if (edtName != null) {
                    edtName.setFocusable(false);
                }
                break;
            case R.id.edt_address:
                if (edtTel != null) {
                    edtTel.setFocusable(false);
                }
                if (edtRemark != null) {
                    edtRemark.setFocusable(false);
                }
                if (edtName != null) {
                    edtName.setFocusable(false);
                }
                if (edtAddress != null) {
                    edtAddress.setFocusable(true);
                    edtAddress.setFocusableInTouchMode(true);
                    edtAddress.requestFocus();
                }
                break;
            case R.id.edt_remark:
                if (edtTel != null) {
                    edtTel.setFocusable(false);
                }
                if (edtName != null) {
                    edtName.setFocusable(false);
                }
                if (edtAddress != null) {
                    edtAddress.setFocusable(false);
                }
                if (edtRemark != null) {
                    edtRemark.setFocusable(true);
                    edtRemark.setFocusableInTouchMode(true);
                    edtRemark.requestFocus();
                }
                break;
        }
        // Returning false leaves the event unconsumed, so the touched field still handles it
        // normally.
        return false;
    }

    /**
     * One watcher per field shows its clear icon while the text is non-empty and removes it with
     * GONE once it is empty; the text is not trimmed, so "  " keeps the icon visible.
     */
    private void setTextWatch() {
        edtName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!s.toString().isEmpty()) {
                    imgDelName.setVisibility(View.VISIBLE);
                } else {
                    imgDelName.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        edtTel.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!s.toString().isEmpty()) {
                    imgDelTel.setVisibility(View.VISIBLE);
                } else {
                    imgDelTel.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        edtAddress.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!s.toString().isEmpty()) {
                    imgDelAddress.setVisibility(View.VISIBLE);
                } else {
                    imgDelAddress.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        edtRemark.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!s.toString().isEmpty()) {
                    imgDelRemark.setVisibility(View.VISIBLE);
                } else {
                    imgDelRemark.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Removes all four clear icons from the layout; the focus-lost handler calls it before
     * restoring its own icon as INVISIBLE.
     */
    private void setDelGone() {
        imgDelName.setVisibility(View.GONE);
        imgDelTel.setVisibility(View.GONE);
        imgDelAddress.setVisibility(View.GONE);
        imgDelRemark.setVisibility(View.GONE);
    }

    @Override
    public void onDestroyView() {
        // The focus subscription is released before the superclass tears the view down.
        unsubscribe(fouceSub);
        super.onDestroyView();
    }
}
