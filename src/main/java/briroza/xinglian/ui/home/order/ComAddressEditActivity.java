/*
 * Lets the user create a new saved address or edit an existing one. It loads a
 * province–city–county tree and an address-type list from the server, fills the form blank or from
 * an address passed in the intent, and posts the result back. employeeAddress is the shared state:
 * the region picker, the map result and the default switch write into it, and saveAddress copies
 * the text inputs into it before sending it as JSON. Each request started through
 * showLoading(true) also starts a shared 8-second timer; unless showLoading(false) cancels it
 * first, the timer closes the loading dialog and shows a failure alert. onCreate binds the views
 * before initListeners and initData, because both of those touch them.
 */
package briroza.xinglian.ui.home.order;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import briroza.xinglian.R;
import briroza.xinglian.framework.base.BasicDialog;
import briroza.xinglian.framework.base.StarLinkApplication;
import briroza.xinglian.framework.widget.loadingdialog.LoadingDialog;
import briroza.xinglian.logic.http.ModelCallback;
import briroza.xinglian.logic.http.ResultCallback;
import briroza.xinglian.logic.model.base.BaseBoolean;
import briroza.xinglian.logic.model.base.BaseString;
import briroza.xinglian.logic.model.home.address.AddressTypeList;
import briroza.xinglian.logic.model.home.address.AddressVo;
import briroza.xinglian.logic.model.home.address.CustomerAddressForm;
import briroza.xinglian.logic.model.home.address.EmployeeAddressVO;
import briroza.xinglian.logic.model.home.address.ProvinceVO;
import briroza.xinglian.logic.model.home.order.AddressType;
import briroza.xinglian.utils.ActivityStackManager;
import briroza.xinglian.utils.DialogUtils;
import briroza.xinglian.utils.StringUtils;

public class ComAddressEditActivity extends AppCompatActivity {

    @Bind(R.id.order_back)
    LinearLayout orderBack;
    @Bind(R.id.order_sumit)
    LinearLayout orderSumit;
    @Bind(R.id.comaddressedit_address)
    TextView comaddresseditAddress;
    @Bind(R.id.comaddressedit_address_layout_c)
    RelativeLayout comaddresseditAddressLayoutC;
    @Bind(R.id.comaddressedit_dital_address)
    EditText comaddresseditDitalAddress;
    @Bind(R.id.comaddressedit_select_map_c)
    LinearLayout comaddresseditSelectMapC;
    @Bind(R.id.comaddressedit_contact_name)
    EditText comaddresseditContactName;
    @Bind(R.id.comaddress_phone)
    EditText comaddressPhone;
    @Bind(R.id.comaddress_addresstype)
    TextView comaddressAddresstype;
    @Bind(R.id.comaddress_addresstype_layout_c)
    RelativeLayout comaddressAddresstypeLayoutC;
    @Bind(R.id.comaddressedit_type_none_img)
    ImageView comaddressedit_type_none_img;
    @Bind(R.id.comaddress_default_switch)
    Switch comaddressDefaultSwitch;
    @Bind(R.id.comaddress_deleate_address_c)
    RelativeLayout comaddressDeleateAddressC;

    private LoadingDialog loadingDialog;
    @Bind(R.id.deleate_line)
    LinearLayout deleateLine;

    /**
     * Holds the address-type picker, which is rebuilt each time the type list arrives.
     */
    private OptionsPickerView pickerView;
    /**
     * These three parallel lists feed the three-column region picker. Entry i here matches
     * cityNames.get(i), and countyNames.get(i).get(j) holds the counties of city j in province i.
     */
    private ArrayList<ProvinceVO> provinceList = new ArrayList<>();
    private ArrayList<ArrayList<String>> cityNames = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> countyNames = new ArrayList<>();
    /**
     * Starts blank for a new address. In edit mode it is replaced by the intent's parcelable, and
     * that replacement object then collects every later change.
     */
    private EmployeeAddressVO employeeAddress = new EmployeeAddressVO();
    private CustomerAddressForm addressForm = new CustomerAddressForm();
    /**
     * Filled by loadAddressTypes, which clears it before each refill.
     */
    private List<AddressType> addressTypes = new ArrayList<>();
    private boolean isNewAddress = false;
    // 加载超时后关闭加载框并提示
    private CountDownTimer timeoutTimer = new CountDownTimer(8000L, 1000L) {
        @Override
        public void onTick(long millisUntilFinished) {
        }

        @Override
        public void onFinish() {
            // Dismisses whichever dialog loadingDialog refers to at that moment. loadAddressTypes
            // never calls showLoading, so its request is not covered by this timeout.
            loadingDialog.dismiss();
            showLoadFailedDialog();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comaddressedit);
        ButterKnife.bind(this);
        // Registered here and removed again by finishActivity in onDestroy.
        ActivityStackManager.getInstance().pushActivity(this);
        initViews();
        initListeners();
        initData();

    }

    protected void initViews() {

    }

    protected void initListeners() {
        // Mirrors the switch into employeeAddress's default flag. initListeners runs before
        // initData, so the setChecked call in edit mode also fires this listener. That only writes
        // the same value back into the address just read from the intent.
        comaddressDefaultSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked){
                    employeeAddress.setDefaultAddress(true);
                }else {
                    employeeAddress.setDefaultAddress(false);
                }
            }
        });
    }

    protected void initData() {
        // Both requests start before the mode check, so they run for new and edit alike.
        loadAddressList();
        loadAddressTypes();
        // The launching intent must carry extras. A missing "new" key reads as false and selects
        // edit mode.
        if (getIntent().getExtras().getBoolean("new")) {
            isNewAddress = true;
            // A new address has nothing to delete, so the delete row and its divider line are
            // hidden.
            comaddressDeleateAddressC.setVisibility(View.GONE);
            deleateLine.setVisibility(View.GONE);
            // The label follows the list screen's current type: the send type gives the
            // shipping-address label, and any other value gives the receiving-address label.
            if (CommonAddressActivity.addressType.equals(StarLinkApplication.SEND_TYPE)) {
                comaddressAddresstype.setText("发货地址");
            } else {
                comaddressAddresstype.setText("收货地址");
            }
        } else {
            comaddressedit_type_none_img.setVisibility(View.INVISIBLE);
            // Edit mode requires the "EmployeeAddress" parcelable and a non-null address type on
            // it. The region text shown below is province, city and county joined with no
            // separator.
            employeeAddress = getIntent().getParcelableExtra("EmployeeAddress");

            comaddresseditAddress.setText(employeeAddress.getProvince() + employeeAddress.getCity() + employeeAddress.getCounty());
            comaddresseditDitalAddress.setText(employeeAddress.getDetailAddress());
            comaddresseditContactName.setText(employeeAddress.getContactName());
            comaddressPhone.setText(employeeAddress.getPhoneNumber());
            comaddressAddresstype.setText(employeeAddress.getAddressType().getDesc());
            comaddressDefaultSwitch.setChecked(employeeAddress.isDefaultAddress());
        }
    }

    @OnClick({R.id.order_back, R.id.order_sumit, R.id.comaddressedit_address_layout_c,
            R.id.comaddressedit_select_map_c, R.id.comaddress_addresstype_layout_c,
            R.id.comaddress_deleate_address_c})
    public void onClick(View view) {
        // Handles the six ids that the binder attaches listeners to.
        switch (view.getId()) {
            case R.id.order_back://返回
                onBackPressed();
                break;
            case R.id.order_sumit://保存信息
                saveAddress();
                break;
            case R.id.comaddressedit_address_layout_c://选择省市县地址
                showProvincePicker(comaddresseditAddress);
                break;
            case R.id.comaddressedit_select_map_c://选择地图
                Intent intent = new Intent();
                intent.setClass(this, BaiDuMapActivity.class);
                // Request code 0 is the value that onActivityResult checks before reading the
                // picked location.
                startActivityForResult(intent, 0);
                break;
            case R.id.comaddress_addresstype_layout_c://选择地址类型

                break;
            case R.id.comaddress_deleate_address_c://删除地址
                // deleteAddress runs only from the confirm button. The cancel button just closes
                // the dialog.
                DialogUtils.showDialog(this, "是否要删除该常用地址", "确定", new BasicDialog.OnButtonClickListener() {
                    @Override
                    public void onButtonClick(BasicDialog dialog) {
                        dialog.dismiss();
                        deleteAddress();
                    }
                }, "取消", new BasicDialog.OnButtonClickListener() {
                    @Override
                    public void onButtonClick(BasicDialog dialog) {
                        dialog.dismiss();
                    }
                });
                break;
        }
    }

    public void showLoading(boolean isShow) {
        setLoading(isShow, "加载中,请稍后...");
    }

    /**
     * Showing creates a new LoadingDialog, overwrites the reference to any earlier one, and starts
     * the shared timer. Hiding dismisses the current dialog, if one was ever created, and cancels
     * the timer, so a request that completes in time never triggers the timeout alert.
     */
    public void setLoading(boolean isShow, String text) {
        if (isShow) {
            loadingDialog = new LoadingDialog(this, text);
            loadingDialog.show();
            timeoutTimer.start();
        } else {
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
            timeoutTimer.cancel();
        }
    }

    private void showLoadFailedDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("加载失败，请检测网络!");
        builder.setNegativeButton("取消", null);
        builder.setPositiveButton("确定", null);
        builder.show();
    }

    /**
     * Fetches the region tree and flattens it into the three parallel picker lists. addAll appends
     * to the existing lists, and initData calls this method once per screen.
     */
    private void loadAddressList() {
        showLoading(true);
        OkHttpUtils.get()
                .addParams("token", StarLinkApplication.loginInfo.getToken())
                .url("https://api.example/app/inquiry/booking/getAddressList?")
                .build()
                .execute(new ModelCallback(AddressVo.class, true, new ResultCallback<AddressVo>() {
                    @Override
                    public void onSuccess(AddressVo addressVo) {
                        // The loading dialog and timer are stopped before the lists are built, so
                        // the timeout cannot fire during the nested loops.
                        showLoading(false);
                        provinceList.addAll(addressVo.getAddressList());

                        for (int i = 0; i < provinceList.size(); i++) {
                            ArrayList<String> cityNamList = new ArrayList<String>();
                            ArrayList<ArrayList<String>> countyNameList = new ArrayList<>();
                            for (int j = 0; j < provinceList.get(i).getCityList().size(); j++) {
                                cityNamList.add(provinceList.get(i).getCityList().get(j).getName());
                                ArrayList<String > cc1 = new ArrayList<String>();
                                // A city with no counties, whether its list is null or empty, gets
                                // a one-item list holding "", so the third column still has an
                                // index 0. For example, province P with cities X (counties a and
                                // b) and Y (no counties) yields cityNames [X, Y] and countyNames
                                // [[a, b], [""]]. Picking Y then displays "P" + "Y" + "", which is
                                // "PY".
                                if (provinceList.get(i).getCityList().get(j).getCountryList()!=null&&provinceList.get(i).getCityList().get(j).getCountryList().size()!=0) {
                                    for (int k = 0; k < provinceList.get(i).getCityList().get(j).getCountryList().size(); k++) {
                                        cc1.add(provinceList.get(i).getCityList().get(j).getCountryList().get(k));
                                    }
                                }else {
                                    cc1.add("");
                                }
                                countyNameList.add(cc1);
                            }
                            cityNames.add(cityNamList);
                            countyNames.add(countyNameList);
                        }
                    }
                    @Override
                    public void onFailure(String message, int errorCode) {
                        showLoading(false);
                        Toast.makeText(ComAddressEditActivity.this, message, Toast.LENGTH_SHORT).show();
                    }
                }));
    }

    /**
     * Each tap builds a new picker from the current lists. The selection callback ignores the
     * choice if the region request has not filled provinceList yet.
     */
    private void showProvincePicker(final TextView addressView) {
        OptionsPickerView provincePicker = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                if (provinceList.isEmpty()) {
                    return;
                }
                // The three parts are concatenated with no separator for display. They are also
                // stored separately on employeeAddress, which is what saveAddress sends.
                String text = provinceList.get(options1).getPickerViewText()
                        + cityNames.get(options1).get(option2)
                        + countyNames.get(options1).get(option2).get(options3);
                addressView.setText(text);
                employeeAddress.setProvince(provinceList.get(options1).getPickerViewText());
                employeeAddress.setCity(cityNames.get(options1).get(option2));
                employeeAddress.setCounty(countyNames.get(options1).get(option2).get(options3));
            }
        })
                .setSubmitText("完成")
                .setCancelText(" ")
                .setDividerColor(0xffccd9e0)
                .setSubmitColor(0xff279cf5)
                .setContentTextSize(17)
                .setSelectOptions(1)
                .setOutSideCancelable(false)
                .setBackgroundId(0x00ffffff)
                .isDialog(false)
                .build();
        // Three linked columns: the city column follows the chosen province, and the county column
        // follows the chosen city.
        provincePicker.setPicker(provinceList, cityNames, countyNames);
        provincePicker.show();
    }

    /**
     * Posts the current addressId. The screen closes only when the server's data flag is true;
     * otherwise it stays open with the loading dialog hidden and no message shown.
     */
    private void deleteAddress() {
        showLoading(true);
        OkHttpUtils.post()
                .url("https://api.example/app/customer/address/delete?")
                .addParams("token", StarLinkApplication.loginInfo.getToken())
                .addParams("addressId", employeeAddress.getAddressId())
                .build()
                .execute(new ModelCallback(BaseBoolean.class, false, new ResultCallback<BaseBoolean>() {
                    @Override
                    public void onSuccess(BaseBoolean baseBoolean) {
                        showLoading(false);
                        if (baseBoolean.isData()) {
                            finish();
                        }
                    }
                    @Override
                    public void onFailure(String message, int errorCode) {
                        showLoading(false);
                        Toast.makeText(ComAddressEditActivity.this, message, Toast.LENGTH_SHORT).show();
                    }
                }));
    }

    private void saveAddress() {
        // The checks run in this order and only the first failure is shown: region, detail,
        // contact, empty phone, empty type, then phone format. An empty phone therefore never
        // reaches the format check.
        if (StringUtils.isEmpty(comaddresseditAddress.getText().toString())){
            Toast.makeText(this,"省市区地址不能为空", Toast.LENGTH_SHORT).show();
        }else if (StringUtils.isEmpty(comaddresseditDitalAddress.getText().toString())){
            Toast.makeText(this,"地址不能为空",Toast.LENGTH_SHORT).show();
        }else if (StringUtils.isEmpty(comaddresseditContactName.getText().toString())){
            Toast.makeText(this,"联系人不能为空",Toast.LENGTH_SHORT).show();
        }else if (StringUtils.isEmpty(comaddressPhone.getText().toString())){
            Toast.makeText(this,"联系号码不能为空",Toast.LENGTH_SHORT).show();
        }else if (StringUtils.isEmpty(comaddressAddresstype.getText().toString())){
            Toast.makeText(this,"地址类型不能为空",Toast.LENGTH_SHORT).show();
        }else if (!StringUtils.isPhoneNumber(comaddressPhone.getText().toString())){
            Toast.makeText(this,"联系号码格式错误",Toast.LENGTH_SHORT).show();
        }else {
            // Region parts are not read from the text view here. They come from employeeAddress as
            // set by the region picker, the map result or the address passed in for editing.
            employeeAddress.setDetailAddress(comaddresseditDitalAddress.getText().toString());
            employeeAddress.setContactName(comaddresseditContactName.getText().toString());
            employeeAddress.setPhoneNumber(comaddressPhone.getText().toString());
            employeeAddress.setDefaultAddress(comaddressDefaultSwitch.isChecked());
            for (AddressType addressType:addressTypes){
                if (addressType.getDesc().equals(comaddressAddresstype.getText().toString())){
                    addressType.getKey();
                }
            }
            // The type argument comes from CommonAddressActivity.addressType, so the type row's
            // text only matters for the emptiness check above. The twelfth argument is always an
            // empty string.
            addressForm = new CustomerAddressForm(
                    employeeAddress.getAddressId(),
                    employeeAddress.getProvince(),
                    employeeAddress.getCity(),
                    employeeAddress.getCounty(),
                    employeeAddress.getDetailAddress(),
                    employeeAddress.getContactName(),
                    employeeAddress.getPhoneNumber(),
                    employeeAddress.getPostcode(),
                    employeeAddress.isDefaultAddress(),
                    employeeAddress.getUid(),
                    CommonAddressActivity.addressType,//类型
                    "",
                    employeeAddress.getPosttime()
            );
            showLoading(true);
            // The whole form travels as one JSON string in the requestBody form parameter,
            // alongside the token.
            OkHttpUtils.post()
                    .url("https://api.example/app/customer/address/save?")
                    .addParams("token", StarLinkApplication.loginInfo.getToken())
                    .addParams("requestBody", new Gson().toJson(addressForm))
                    .build()
                    .execute(new ModelCallback(BaseString.class, false, new ResultCallback<BaseString>() {
                        @Override
                        public void onSuccess(BaseString baseString) {
                            showLoading(false);
                            // Result code 1 reuses the launching intent as the result data.
                            // putExtra returns that same intent, carrying the updated
                            // employeeAddress under "newAddress".
                            setResult(1,getIntent().putExtra("newAddress",employeeAddress));
                            finish();
                        }
                        @Override
                        public void onFailure(String message, int errorCode) {
                            showLoading(false);
                            Toast.makeText(ComAddressEditActivity.this, message, Toast.LENGTH_SHORT).show();
                        }
                    }));
        }
    }

    /**
     * Runs without the loading dialog or the timeout. On success it replaces the type list and
     * rebuilds the type picker.
     */
    private void loadAddressTypes () {

        OkHttpUtils.get()
                .url("https://api.example/enum/addressType")
                .addParams("token", StarLinkApplication.loginInfo.getToken())
                .build()
                .execute(new ModelCallback(AddressTypeList.class, false, new ResultCallback<AddressTypeList>() {
            @Override
            public void onSuccess(AddressTypeList addressTypeList) {
                addressTypes.clear();
                addressTypes.addAll(addressTypeList.getData());
                showAddressTypePicker(addressTypes, comaddressAddresstype);
            }
            @Override
            public void onFailure(String message, int errorCode) {
                Toast.makeText(ComAddressEditActivity.this, message, Toast.LENGTH_SHORT).show();
            }
        }));
    }

    /**
     * Builds the single-column picker and keeps it in pickerView; this method does not call show
     * on it. A selection only changes the text of the given view.
     */
    private void showAddressTypePicker(final List<AddressType> addressTypes, final TextView addressView) {
        pickerView = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {

            @Override
            public void onOptionsSelect(int options1,int option2, int options3, View v) {
                String text = addressTypes.get(options1).getPickerViewText();
                addressView.setText(text);
            }
        })
                .setSubmitText("完成")
                .setCancelText(" ")
                .setDividerColor(0xffccd9e0)
                .setSubmitColor(0xff279cf5)
                .setContentTextSize(17)
                .setSelectOptions(1)
                .setOutSideCancelable(false)
                .setBackgroundId(0x00ffffff)
                .isDialog(false)
                .build();
        pickerView.setPicker(addressTypes);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 0 with result code 1 is handled, and its data must carry extras. The detail
        // field is overwritten with the picked detail, and the three region parts go into
        // employeeAddress for saving.
        if (requestCode == 0 && resultCode == 1) {
            String province = data.getExtras().getString("province");
            String city = data.getExtras().getString("city");
            String district = data.getExtras().getString("district");
            String detail = data.getExtras().getString("detail");
            comaddresseditAddress.setText(province + city + district);
            comaddresseditDitalAddress.setText(detail);
            employeeAddress.setProvince(province);
            employeeAddress.setCity(city);
            employeeAddress.setCounty(district);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
       // On a press, hides the keyboard when the touch falls outside the focused EditText, then
       // dispatches the event normally. Other actions go to the window first and fall back to
       // onTouchEvent, the same sequence Activity follows by default.
       if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            //获取当前获得焦点的View
            View v = getCurrentFocus();
            if (isShouldHideInput(v, ev)) {
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
            return super.dispatchTouchEvent(ev);
        }
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        return onTouchEvent(ev);
    }

    /**
     * Compares the event position with the focused EditText's bounds in window coordinates. The
     * tests are strict, so edges count as outside. For example, a field at (0, 200) sized 1080×120
     * keeps the keyboard for a tap at y=250 but hides it for y=320 or y=200.
     */
    public boolean isShouldHideInput(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            if (!(event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom)) {
                // 点击输入框以外的区域时清除输入框焦点
                v.setFocusable(false);
                v.setFocusable(true);
                v.setFocusableInTouchMode(true);
                return true;
            }

        }
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The timer is cancelled only when a dialog was ever created. That is also the only case
        // where it could have been started, since only setLoading(true) starts it.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            timeoutTimer.cancel();
            loadingDialog = null;
        }
        // Paired with pushActivity in onCreate.
        ActivityStackManager.getInstance().finishActivity(this);

    }

}
