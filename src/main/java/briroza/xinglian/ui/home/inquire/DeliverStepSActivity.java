/*
 * Second step of a booking form: it shows and edits the origin, destination, customer and receiver
 * parts of the booking held in the static DeliverStepFActivity.booking, then validates and posts
 * it. onCreate binds the views, fills them from that booking and fetches the province, city and
 * county tree behind two region pickers; the saved-address screen can also fill either address
 * through onActivityResult. submitInquiry copies the form back into the booking, sends it as JSON
 * with the login token and, on success, stores the returned id and opens PreviewActivity. A shared
 * loading dialog with an 8-second timeout covers both network calls, and a FinishEvent on EventBus
 * closes the screen.
 */
package briroza.xinglian.ui.home.inquire;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

import briroza.xinglian.R;
import briroza.xinglian.common.event.FinishEvent;
import briroza.xinglian.framework.base.StarLinkApplication;
import briroza.xinglian.framework.widget.loadingdialog.LoadingDialog;
import briroza.xinglian.logic.http.ModelCallback;
import briroza.xinglian.logic.http.ResultCallback;
import briroza.xinglian.logic.model.base.BaseString;
import briroza.xinglian.logic.model.home.address.AddressVo;
import briroza.xinglian.logic.model.home.address.EmployeeAddressVO;
import briroza.xinglian.logic.model.home.address.ProvinceVO;
import briroza.xinglian.logic.model.home.inquiry.CustomerVO;
import briroza.xinglian.logic.model.home.inquiry.ReceiverVO;
import briroza.xinglian.logic.model.home.order.AddressVO;
import briroza.xinglian.ui.home.order.CommonAddressActivity;
import briroza.xinglian.utils.ActivityStackManager;
import briroza.xinglian.utils.FormatUtils;
import briroza.xinglian.utils.StringUtils;

/**
 * Registered with ActivityStackManager and EventBus for its whole life; onCreate and onDestroy
 * make the matching register and unregister calls.
 */
public class DeliverStepSActivity extends AppCompatActivity {

    @Bind(R.id.order_back)
    LinearLayout orderBack;
    @Bind(R.id.order_sumit)
    LinearLayout orderSumit;
    /**
     * The dd views edit the origin; their values go into originAddress on submit.
     */
    @Bind(R.id.dd_select_address_c)
    RelativeLayout ddSelectAddressC;
    @Bind(R.id.dd_address_null_tv)
    TextView ddAddressNullTv;
    @Bind(R.id.dd_address_tip)
    TextView ddAddressTip;
    @Bind(R.id.dd_address)
    TextView ddAddress;
    @Bind(R.id.dd_address_c)
    RelativeLayout ddAddressC;
    @Bind(R.id.comaddressedit_dital_address_null)
    TextView comaddresseditDitalAddressNull;
    @Bind(R.id.dd_ditaladdress_tip)
    TextView ddDitaladdressTip;
    @Bind(R.id.dd_ditaladdress)
    EditText ddDitaladdress;
    @Bind(R.id.dd_contactname_null_tv)
    TextView ddContactnameNullTv;
    @Bind(R.id.dd_contactname)
    EditText ddContactname;
    @Bind(R.id.dd_phone_null_tv)
    TextView ddPhoneNullTv;
    @Bind(R.id.dd_phone)
    EditText ddPhone;
    @Bind(R.id.dd_defaultaddress)
    CheckBox ddDefaultaddress;
    /**
     * The dr views mirror the dd block for the destination and feed destinationAddress.
     */
    @Bind(R.id.dr_select_address_c)
    RelativeLayout drSelectAddressC;
    @Bind(R.id.dr_address_null_tv)
    TextView drAddressNullTv;
    @Bind(R.id.dr_address_tip)
    TextView drAddressTip;
    @Bind(R.id.dr_address)
    TextView drAddress;
    @Bind(R.id.dr_address_c)
    RelativeLayout drAddressC;
    @Bind(R.id.dr_comaddressedit_dital_address_null)
    TextView drComaddresseditDitalAddressNull;
    @Bind(R.id.dr_ditaladdress_tip)
    TextView drDitaladdressTip;
    @Bind(R.id.dr_ditaladdress)
    EditText drDitaladdress;
    @Bind(R.id.dr_contactname_null_tv)
    TextView drContactnameNullTv;
    @Bind(R.id.dr_contactname)
    EditText drContactname;
    @Bind(R.id.dr_phone_null_tv)
    TextView drPhoneNullTv;
    @Bind(R.id.dr_phone)
    EditText drPhone;
    @Bind(R.id.dr_defaultaddress)
    CheckBox drDefaultaddress;
    /**
     * The rp views fill the receiver object. Only rpCorname is required, with at least two
     * characters, and rpPhone is format-checked only when non-empty.
     */
    @Bind(R.id.rp_corname_null)
    TextView rpCornameNull;
    @Bind(R.id.rp_corname_tip)
    TextView rpCornameTip;
    @Bind(R.id.rp_corname)
    EditText rpCorname;
    @Bind(R.id.rp_contactname_null)
    TextView rpContactnameNull;
    @Bind(R.id.rp_contactname)
    EditText rpContactname;
    @Bind(R.id.rp_phone_null)
    TextView rpPhoneNull;
    @Bind(R.id.rp_phone)
    EditText rpPhone;
    @Bind(R.id.rp_address_null)
    TextView rpAddressNull;
    @Bind(R.id.rp_address)
    EditText rpAddress;
    /**
     * The dp views fill the customer object. dpCorname needs at least two characters, and dpPhone
     * is required and must pass the phone check.
     */
    @Bind(R.id.dp_corname_null)
    TextView dpCornameNull;
    @Bind(R.id.dp_corname_tip)
    TextView dpCornameTip;
    @Bind(R.id.dp_corname)
    EditText dpCorname;
    @Bind(R.id.dp_contactname_null)
    TextView dpContactnameNull;
    @Bind(R.id.dp_contactname)
    EditText dpContactname;
    @Bind(R.id.textView)
    TextView textView;
    @Bind(R.id.dp_phone_tip)
    TextView dpPhoneTip;
    @Bind(R.id.dp_phone)
    EditText dpPhone;
    @Bind(R.id.dp_address_null)
    TextView dpAddressNull;
    @Bind(R.id.dp_address)
    EditText dpAddress;
    /**
     * Replaced by a new instance on every showLoadingDialog(true); it is null until the first load
     * starts, which onDestroy checks for.
     */
    private LoadingDialog loadingDialog;
    /**
     * Filled once, by the address-list response. It stays empty until then, and both pickers
     * refuse to open while it is empty.
     */
    private ArrayList<ProvinceVO> provinces = new ArrayList<>();
    /**
     * Parallel to provinces: cities.get(i) holds the city names of provinces.get(i).
     */
    private ArrayList<ArrayList<String>> cities = new ArrayList<>();
    /**
     * counties.get(i).get(j) lists the counties of city j in province i, always with at least one
     * entry, so the picker's third column has a value.
     */
    private ArrayList<ArrayList<ArrayList<String>>> counties = new ArrayList<>();
    /**
     * Replaced by the booking's own origin object in loadInquiryData, so picker edits change that
     * object directly; choosing a saved address swaps in a fresh object instead.
     */
    private AddressVO originAddress = new AddressVO();
    private AddressVO destinationAddress = new AddressVO();
    /**
     * Stay new empty objects unless the booking already carries a customer or receiver. In that
     * case the booking's objects are reused and overwritten on submit.
     */
    private CustomerVO customer = new CustomerVO();
    private ReceiverVO receiver = new ReceiverVO();

    // Closes the loading dialog and reports a failure if loading takes longer than 8 seconds
    private CountDownTimer timeoutTimer = new CountDownTimer(8000, 1000) {

        @Override
        public void onTick(long millisUntilFinished) {
        }

        @Override
        public void onFinish() {
            // Reached only if showLoading(false) did not cancel the timer within 8 seconds of the
            // last showLoading(true). The network callback may still arrive later and dismiss
            // again.
            loadingDialog.dismissDialog();
            showLoadFailedDialog();
        }
    };

    /**
     * ButterKnife.bind must follow setContentView because it looks the views up in the inflated
     * layout. It must also come before loadInquiryData, which writes into those views.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_deliversteps);
        ButterKnife.bind(this);
        ActivityStackManager.getInstance().pushActivity(this);
        registerEventBus();
        initListeners();
        loadInquiryData();
    }

    protected void registerEventBus() {
        // Subscribes this activity so that onEventMainThread(FinishEvent) receives posts;
        // onDestroy unregisters it.
        EventBus.getDefault().register(this);
    }

    protected void initListeners() {

    }

    /**
     * The address-list request is only started here and completes later, while the form is filled
     * at once from the booking, so the pickers stay unusable until the response arrives.
     */
    protected void loadInquiryData() {
        loadAddressList();
        // The region text is province, city and county joined with no separator; for example,
        // parts A, B and C show as ABC. submitInquiry only checks that this text is non-empty.
        ddAddress.setText(DeliverStepFActivity.booking.getOrigin().getProvince()+DeliverStepFActivity.booking.getOrigin().getCity()+DeliverStepFActivity.booking.getOrigin().getCounty());
        ddDitaladdress.setText(FormatUtils.stringOrEmpty(DeliverStepFActivity.booking.getOrigin().getDetailAddress()));
        ddContactname.setText(FormatUtils.stringOrEmpty(DeliverStepFActivity.booking.getOrigin().getContactName()));
        ddPhone.setText(FormatUtils.stringOrEmpty(DeliverStepFActivity.booking.getOrigin().getPhoneNumber()));
        ddDefaultaddress.setChecked(DeliverStepFActivity.booking.getOrigin().isCommonAddress());
        drAddress.setText(DeliverStepFActivity.booking.getDestination().getProvince()+DeliverStepFActivity.booking.getDestination().getCity()+DeliverStepFActivity.booking.getDestination().getCounty());
        drDitaladdress.setText(FormatUtils.stringOrEmpty(DeliverStepFActivity.booking.getDestination().getDetailAddress()));
        drContactname.setText(FormatUtils.stringOrEmpty(DeliverStepFActivity.booking.getDestination().getContactName()));
        drPhone.setText(FormatUtils.stringOrEmpty(DeliverStepFActivity.booking.getDestination().getPhoneNumber()));
        drDefaultaddress.setChecked(DeliverStepFActivity.booking.getDestination().isCommonAddress());
        // Customer and receiver may be absent on the booking. Their fields then stay as the layout
        // defines them, and the empty objects created with the fields are used.
        if (DeliverStepFActivity.booking.getCustomer()!=null) {
            dpCorname.setText(FormatUtils.stringOrEmpty(DeliverStepFActivity.booking.getCustomer().getCompanyName()));
            dpContactname.setText(FormatUtils.stringOrEmpty(DeliverStepFActivity.booking.getCustomer().getContactName()));
            dpPhone.setText(FormatUtils.stringOrEmpty(DeliverStepFActivity.booking.getCustomer().getPhoneNumber()));
            dpAddress.setText(FormatUtils.stringOrEmpty(DeliverStepFActivity.booking.getCustomer().getAddress()));
            customer=DeliverStepFActivity.booking.getCustomer();
        }
        if (DeliverStepFActivity.booking.getReceiver()!=null) {
            rpCorname.setText(FormatUtils.stringOrEmpty(DeliverStepFActivity.booking.getReceiver().getCompanyName()));
            rpContactname.setText(FormatUtils.stringOrEmpty(DeliverStepFActivity.booking.getReceiver().getContactName()));
            rpPhone.setText(FormatUtils.stringOrEmpty(DeliverStepFActivity.booking.getReceiver().getPhoneNumber()));
            rpAddress.setText(FormatUtils.stringOrEmpty(DeliverStepFActivity.booking.getReceiver().getAddress()));
            receiver=DeliverStepFActivity.booking.getReceiver();
        }
        // These assignments share the booking's objects rather than copying them, so later setters
        // on originAddress and destinationAddress already change the booking before submit sets
        // them back.
        originAddress=DeliverStepFActivity.booking.getOrigin();
        destinationAddress=DeliverStepFActivity.booking.getDestination();
    }

    @OnClick({R.id.order_back, R.id.order_sumit,R.id.dd_select_address_c, R.id.dd_address_c, R.id.dr_select_address_c, R.id.dr_address_c})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.order_back:
                onBackPressed();
                break;
            case R.id.order_sumit:
                submitInquiry();
                break;
            case R.id.dd_select_address_c:
                Intent orgIntent = new Intent();
                // Request code 0 marks an origin pick and 1 a destination pick; onActivityResult
                // uses the same codes to decide which address block to overwrite.
                orgIntent.putExtra("addressType", StarLinkApplication.SEND_TYPE);
                orgIntent.setClass(DeliverStepSActivity.this, CommonAddressActivity.class);
                startActivityForResult(orgIntent, 0);
                break;
            case R.id.dd_address_c:
                showOriginPicker(ddAddress);
                break;
            case R.id.dr_select_address_c:
                Intent desIntent = new Intent();
                desIntent.putExtra("addressType", StarLinkApplication.RECEIVE_TYPE);
                desIntent.setClass(DeliverStepSActivity.this, CommonAddressActivity.class);
                startActivityForResult(desIntent, 1);
                break;
            case R.id.dr_address_c:
                showDestinationPicker(drAddress);
                break;
            default:
                break;
        }
    }

    /**
     * Fetches the region tree with the login token and flattens it into the three picker lists. A
     * second call would append another copy, since provinces is only ever added to.
     */
    private void loadAddressList() {
        showLoading(true);
        OkHttpUtils.get().addParams("token", StarLinkApplication.loginInfo.getToken())
                .url("https://transport.example/app/inquiry/booking/getAddressList?")
                .build()
                .execute(new ModelCallback(AddressVo.class, true, new ResultCallback<AddressVo>() {
                    @Override
                    public void onSuccess(AddressVo data) {
                        showLoading(false);
                        // The loops build lists indexed the same way as provinces. For example, a
                        // province with cities X and Y adds [X, Y] to cities and two county lists
                        // to counties.
                        provinces.addAll(data.getAddressList());
                        for (int i = 0; i < provinces.size(); i++) {
                            ArrayList<String> subCities = new ArrayList<>();
                            ArrayList<ArrayList<String>> subCounties = new ArrayList<>();
                            for (int j = 0; j < provinces.get(i).getCityList().size(); j++) {
                                subCities.add(provinces.get(i).getCityList().get(j).getName());
                                ArrayList<String> subSubCounties = new ArrayList<>();
                                // A city with a null or empty county list gets a single empty
                                // string, so index 0 exists for the picker and the composed
                                // address ends with the city name.
                                if (provinces.get(i).getCityList().get(j).getCountryList() == null || provinces.get(i).getCityList().get(j).getCountryList().size() == 0) {
                                    subSubCounties.add("");
                                } else {
                                    for (int k = 0; k < provinces.get(i).getCityList().get(j).getCountryList().size(); k++) {
                                        subSubCounties.add(provinces.get(i).getCityList().get(j).getCountryList().get(k));
                                    }
                                }
                                subCounties.add(subSubCounties);
                            }
                            cities.add(subCities);
                            counties.add(subCounties);
                        }
                    }

                    @Override
                    public void onFailure(String error, int code) {
                        // Failure closes the dialog and cancels the timeout, so only a toast with
                        // the callback's message appears, not the load-failed dialog.
                        showLoading(false);
                        Toast.makeText(DeliverStepSActivity.this, error, Toast.LENGTH_SHORT).show();
                    }
                }));
    }

    /**
     * Does nothing until the region tree has loaded. The picker reports three indexes (province,
     * city and county), which index provinces, cities and counties together.
     */
    private void showOriginPicker(final TextView target) {
        if (provinces.isEmpty()) {
            return;
        }
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // For example, indexes (2, 0, 1) read provinces[2], cities[2][0] and
                // counties[2][0][1], and the three are shown joined without separators.
                String address = provinces.get(options1).getPickerViewText() + cities.get(options1).get(options2) + counties.get(options1).get(options2).get(options3);
                target.setText(address);
                // Writes the parts into originAddress too, keeping the text shown and the object
                // submitted in step.
                originAddress.setProvince(provinces.get(options1).getPickerViewText());
                originAddress.setCity(cities.get(options1).get(options2));
                originAddress.setCounty(counties.get(options1).get(options2).get(options3));
            }
        }).setSubmitText("完成").setCancelText(" ").setDividerColor(0xffccd9e0).setSubmitColor(0xff279cf5).setContentTextSize(17).setSelectOptions(1).setOutSideCancelable(false).setBackgroundId(0xffffff).isDialog(false).build();
        pvOptions.setPicker(provinces, cities, counties);
        pvOptions.show();

    }

    /**
     * Same as showOriginPicker but writes into destinationAddress; keep the two in step when
     * changing the picker setup.
     */
    private void showDestinationPicker(final TextView target) {
        if (provinces.isEmpty()) {
            return;
        }
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                String address = provinces.get(options1).getPickerViewText() + cities.get(options1).get(options2) + counties.get(options1).get(options2).get(options3);
                target.setText(address);
                destinationAddress.setProvince(provinces.get(options1).getPickerViewText());
                destinationAddress.setCity(cities.get(options1).get(options2));
                destinationAddress.setCounty(counties.get(options1).get(options2).get(options3));
            }
        }).setSubmitText("完成").setCancelText(" ").setDividerColor(0xffccd9e0).setSubmitColor(0xff279cf5).setContentTextSize(17).setSelectOptions(1).setOutSideCancelable(false).setBackgroundId(0xffffff).isDialog(false).build();
        pvOptions.setPicker(provinces, cities, counties);
        pvOptions.show();

    }

    public void showLoading(boolean show) {
        showLoadingDialog(show, "加载中,请稍后...");
    }

    /**
     * Every show builds a new dialog and restarts the 8-second timer. Every hide dismisses the
     * latest dialog and cancels the timer, so calls must come in show and hide pairs.
     */
    public void showLoadingDialog(boolean show, String string) {
        if (show) {
            loadingDialog = new LoadingDialog(DeliverStepSActivity.this, string);
            loadingDialog.showDialog();
            timeoutTimer.start();
        } else {
            if (loadingDialog != null) {
                loadingDialog.dismissDialog();
            }
            timeoutTimer.cancel();
        }
    }

    /**
     * Informational only: both buttons just close the dialog, and nothing retries the request.
     */
    private void showLoadFailedDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(DeliverStepSActivity.this);
        builder.setMessage("加载失败，请检测网络!");
        builder.setNegativeButton("取消", null);
        builder.setPositiveButton("确定", null);
        builder.show();
    }

    /**
     * Checks run in a fixed order, and the first failure shows its toast and returns, so the user
     * sees one problem at a time and nothing is sent until all checks pass.
     */
    public void submitInquiry() {
        if (StringUtils.isEmpty(ddAddress.getText().toString())) {
            Toast.makeText(DeliverStepSActivity.this, "发货地省市区不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        if (StringUtils.isEmpty(ddDitaladdress.getText().toString())) {
            Toast.makeText(DeliverStepSActivity.this, "发货地详细地址不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        if (StringUtils.isEmpty(drAddress.getText().toString())) {
            Toast.makeText(DeliverStepSActivity.this, "收货地省市区不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        if (StringUtils.isEmpty(drDitaladdress.getText().toString())) {
            Toast.makeText(DeliverStepSActivity.this, "收货地详细地址不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        // Company names need at least two characters: a one-character name fails here, while two
        // characters pass.
        if (StringUtils.isEmpty(rpCorname.getText().toString()) || rpCorname.getText().toString().length() < 2) {
            Toast.makeText(DeliverStepSActivity.this, "收货方公司名称不能少于2个字", Toast.LENGTH_SHORT).show();
            return;
        }
        if (StringUtils.isEmpty(dpCorname.getText().toString()) || dpCorname.getText().toString().length() < 2) {
            Toast.makeText(DeliverStepSActivity.this, "委托方公司名称不能少于2个字", Toast.LENGTH_SHORT).show();
            return;
        }
        // The customer phone is the only required phone; the other three phones are validated only
        // when filled in.
        if (StringUtils.isEmpty(dpPhone.getText().toString())) {
            Toast.makeText(DeliverStepSActivity.this, "委托方联系电话不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        if (!StringUtils.isEmpty(ddPhone.getText().toString()) && !StringUtils.isPhoneNumber(ddPhone.getText().toString())) {
            Toast.makeText(DeliverStepSActivity.this, "发货地联系电话格式错误", Toast.LENGTH_SHORT).show();
            return;
        }
        if (!StringUtils.isEmpty(drPhone.getText().toString()) && !StringUtils.isPhoneNumber(drPhone.getText().toString())) {
            Toast.makeText(DeliverStepSActivity.this, "收货地联系电话格式错误", Toast.LENGTH_SHORT).show();
            return;
        }
        if (!StringUtils.isEmpty(rpPhone.getText().toString()) && !StringUtils.isPhoneNumber(rpPhone.getText().toString())) {
            Toast.makeText(DeliverStepSActivity.this, "收货方联系电话格式错误", Toast.LENGTH_SHORT).show();
            return;
        }
        if (!StringUtils.isEmpty(dpPhone.getText().toString()) && !StringUtils.isPhoneNumber(dpPhone.getText().toString())) {
            Toast.makeText(DeliverStepSActivity.this, "委托方联系电话格式错误", Toast.LENGTH_SHORT).show();
            return;
        }

        // Form values are copied into the four objects and stored on the booking only after
        // validation passes. An aborted submit therefore leaves the booking unchanged, apart from
        // picker edits already made through the shared objects.
        originAddress.setDetailAddress(ddDitaladdress.getText().toString());
        originAddress.setContactName(ddContactname.getText().toString());
        originAddress.setPhoneNumber(ddPhone.getText().toString());
        originAddress.setCommonAddress(ddDefaultaddress.isChecked());
        DeliverStepFActivity.booking.setOrigin(originAddress);
        destinationAddress.setDetailAddress(drDitaladdress.getText().toString());
        destinationAddress.setContactName(drContactname.getText().toString());
        destinationAddress.setPhoneNumber(drPhone.getText().toString());
        destinationAddress.setCommonAddress(drDefaultaddress.isChecked());
        DeliverStepFActivity.booking.setDestination(destinationAddress);
        customer.setCompanyName(dpCorname.getText().toString());
        customer.setContactName(dpContactname.getText().toString());
        customer.setPhoneNumber(dpPhone.getText().toString());
        customer.setAddress(dpAddress.getText().toString());
        DeliverStepFActivity.booking.setCustomer(customer);
        receiver.setCompanyName(rpCorname.getText().toString());
        receiver.setContactName(rpContactname.getText().toString());
        receiver.setPhoneNumber(rpPhone.getText().toString());
        receiver.setAddress(rpAddress.getText().toString());
        DeliverStepFActivity.booking.setReceiver(receiver);
        showLoading(true);
        // The whole booking object, not just this screen's fields, is serialized with Gson and
        // sent as one string in the requestBody parameter.
        OkHttpUtils.post()
                .url("https://transport.example/app/inquiry/send/save?")
                .addParams("token", StarLinkApplication.loginInfo.getToken())
                .addParams("requestBody", new Gson().toJson(DeliverStepFActivity.booking))
                .build()
                .execute(new ModelCallback(BaseString.class, false, new ResultCallback<BaseString>() {
                    @Override
                    public void onSuccess(BaseString data) {
                        showLoading(false);
                        // The returned id is stored on the shared booking before PreviewActivity
                        // opens, and this screen stays on the back stack.
                        DeliverStepFActivity.booking.setInquiryId(data.getData());
                        Intent intent = new Intent(DeliverStepSActivity.this, PreviewActivity.class);
                        startActivity(intent);
                    }

                    @Override
                    public void onFailure(String error, int code) {
                        showLoading(false);
                        Toast.makeText(DeliverStepSActivity.this, error, Toast.LENGTH_SHORT).show();
                    }
                }));
    }

    /**
     * Only result code 1 counts as a pick; any other code, including backing out, leaves the form
     * untouched. The chosen address arrives as an EmployeeAddressVO under the commonAddress extra.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 0:
                if (resultCode == 1) {
                    EmployeeAddressVO employeeAddressVO = data.getParcelableExtra("commonAddress");
                    // A new AddressVO replaces originAddress, so the booking keeps its old origin
                    // until submitInquiry sets it.
                    originAddress = new AddressVO(employeeAddressVO.getAddressId(), employeeAddressVO.getProvince(),
                            employeeAddressVO.getCity(), employeeAddressVO.getCounty(), employeeAddressVO.getDetailAddress(),
                            employeeAddressVO.getContactName(), employeeAddressVO.getPhoneNumber(), employeeAddressVO.getPostcode(),
                            employeeAddressVO.isDefaultAddress(), true);
                    // The form is refilled from the new object the same way loadInquiryData fills
                    // it from the booking.
                    ddAddress.setText(originAddress.getProvince()+originAddress.getCity()+originAddress.getCounty());
                    ddDitaladdress.setText(FormatUtils.stringOrEmpty(originAddress.getDetailAddress()));
                    ddContactname.setText(FormatUtils.stringOrEmpty(originAddress.getContactName()));
                    ddPhone.setText(FormatUtils.stringOrEmpty(originAddress.getPhoneNumber()));
                    ddDefaultaddress.setChecked(originAddress.isCommonAddress());
                }
                break;
            case 1:
                if (resultCode == 1) {
                    EmployeeAddressVO employeeAddressVO = data.getParcelableExtra("commonAddress");
                     destinationAddress = new AddressVO(employeeAddressVO.getAddressId(), employeeAddressVO.getProvince(),
                            employeeAddressVO.getCity(), employeeAddressVO.getCounty(), employeeAddressVO.getDetailAddress(),
                            employeeAddressVO.getContactName(), employeeAddressVO.getPhoneNumber(), employeeAddressVO.getPostcode(),
                            employeeAddressVO.isDefaultAddress(), true);
                    drAddress.setText(destinationAddress.getProvince()+destinationAddress.getCity()+destinationAddress.getCounty());
                    drDitaladdress.setText(FormatUtils.stringOrEmpty(destinationAddress.getDetailAddress()));
                    drContactname.setText(FormatUtils.stringOrEmpty(destinationAddress.getContactName()));
                    drPhone.setText(FormatUtils.stringOrEmpty(destinationAddress.getPhoneNumber()));
                    drDefaultaddress.setChecked(destinationAddress.isCommonAddress());
                }
                break;
            default:
                break;
        }
    }

    /**
     * The loading dialog and timer are cleaned up only if a dialog was ever created. The activity
     * is then removed from the stack manager and unsubscribed from EventBus, matching the calls in
     * onCreate.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (loadingDialog != null) {
            loadingDialog.dismissDialog();
            timeoutTimer.cancel();
            loadingDialog = null;
        }
        ActivityStackManager.getInstance().finishActivity(this);
        EventBus.getDefault().unregister(this);
    }

    /**
     * EventBus calls this on the main thread for every FinishEvent posted while the activity is
     * registered, closing this screen.
     */
    public void onEventMainThread(FinishEvent event) {
        finish();
    }

    // Hides the soft keyboard when the user touches outside the focused EditText
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN checks the keyboard, and it still passes the event on normally, so the
        // touched view receives it.
        boolean ret = false;
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (shouldHideKeyboard(v, ev)) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
            ret = super.dispatchTouchEvent(ev);
        } else {
            // For other actions this repeats the platform's own dispatch: the window's views get
            // the event first, and onTouchEvent runs only when none of them consumed it.
            if (getWindow().superDispatchTouchEvent(ev)) {
                ret = true;
            } else {
                ret = onTouchEvent(ev);
            }
        }
        return ret;
    }

    /**
     * Returns true and drops focus when v is a focused EditText and the touch lies outside its
     * bounds in window coordinates. For a 300x60 field at (40, 200), a touch at (100, 230) is
     * inside and returns false, while (100, 300) is below it and returns true. Edges count as
     * outside because the comparisons are strict.
     */
    public boolean shouldHideKeyboard(View v, MotionEvent event) {
        if (v != null && v instanceof EditText) {
            int[] l = {0, 0};
            v.getLocationInWindow(l);
            int left = l[0];
            int top = l[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom) {
                return false;
            } else {
                // Turning focusable off makes the view lose focus, and turning it back on lets the
                // user tap into it again.
                v.setFocusable(false);
                v.setFocusable(true);
                v.setFocusableInTouchMode(true);
                return true;
            }
        }
        return false;
    }
}
