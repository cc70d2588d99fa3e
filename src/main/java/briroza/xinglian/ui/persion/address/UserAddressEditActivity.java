/*
 * Edits an existing contact address or creates a new one, and saves or deletes it on the server.
 * onCreate binds the views, then initData fetches the province/city/county tree and the address
 * types. For a new address it hides the delete row; otherwise it fills the form from the
 * EmployeeAddress parcelable. The address picker, the map screen's result and the default switch
 * all write into the shared employeeAddress object. saveAddress validates the form, copies the
 * text fields into that object, wraps it in a CustomerAddressForm and posts it as JSON. Delete and
 * save both close the screen with result code 1 when they succeed.
 */
package briroza.xinglian.ui.persion.address;

import android.content.Context;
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
import briroza.xinglian.logic.model.home.address.CityVO;
import briroza.xinglian.logic.model.home.address.CustomerAddressForm;
import briroza.xinglian.logic.model.home.address.EmployeeAddressVO;
import briroza.xinglian.logic.model.home.address.ProvinceVO;
import briroza.xinglian.logic.model.home.order.AddressType;
import briroza.xinglian.ui.home.order.BaiDuMapActivity;
import briroza.xinglian.utils.ActivityStackManager;
import briroza.xinglian.utils.DialogUtils;
import briroza.xinglian.utils.StringUtils;

public class UserAddressEditActivity extends AppCompatActivity {

    @Bind(R.id.order_back)
    LinearLayout orderBack;
    @Bind(R.id.order_sumit)
    LinearLayout orderSumit;
    @Bind(R.id.comaddressedit_address_null_text)
    TextView comaddresseditAddressNullText;
    @Bind(R.id.comaddressedit_tip)
    TextView comaddresseditTip;
    @Bind(R.id.comaddressedit_address)
    TextView comaddresseditAddress;
    @Bind(R.id.comaddressedit_address_layout_c)
    RelativeLayout comaddresseditAddressLayoutC;
    @Bind(R.id.comaddressedit_dital_address_null)
    TextView comaddresseditDitalAddressNull;
    @Bind(R.id.comaddressedit_dital_address_tip)
    TextView comaddresseditDitalAddressTip;
    @Bind(R.id.comaddressedit_dital_address)
    EditText comaddresseditDitalAddress;
    @Bind(R.id.comaddressedit_select_map_c)
    LinearLayout comaddresseditSelectMapC;
    @Bind(R.id.comaddressedit_contact_name_null_tv)
    TextView comaddresseditContactNameNullTv;
    @Bind(R.id.comaddressedit_contact_name_tip)
    TextView comaddresseditContactNameTip;
    @Bind(R.id.comaddressedit_contact_name)
    EditText comaddresseditContactName;
    @Bind(R.id.comaddress_phone_null_tv)
    TextView comaddressPhoneNullTv;
    @Bind(R.id.comaddress_phone_tip)
    TextView comaddressPhoneTip;
    @Bind(R.id.comaddress_phone)
    EditText comaddressPhone;
    @Bind(R.id.comaddress_addresstype)
    TextView comaddressAddresstype;
    @Bind(R.id.comaddressedit_type_none_img)
    ImageView comaddresseditTypeNoneImg;
    @Bind(R.id.comaddress_addresstype_layout_c)
    RelativeLayout comaddressAddresstypeLayoutC;
    @Bind(R.id.comaddress_default_switch)
    Switch comaddressDefaultSwitch;
    @Bind(R.id.comaddress_deleate_address_c)
    RelativeLayout comaddressDeleateAddressC;
    @Bind(R.id.deleate_line)
    LinearLayout deleateLine;


    /**
     * Holds the dialog shown by the last showLoading(true) call, so that showLoading(false), the
     * timeout and onDestroy can dismiss it.
     */
    private LoadingDialog loadingDialog;
    private OptionsPickerView pickerView;
    /**
     * provinces, cityNames and countyNames are parallel: for province i, cityNames.get(i).get(j)
     * is its j-th city and countyNames.get(i).get(j).get(k) is that city's k-th county. Both
     * pickers index them with the same positions.
     */
    private ArrayList<ProvinceVO> provinces = new ArrayList<>();
    private ArrayList<ArrayList<String>> cityNames = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> countyNames = new ArrayList<ArrayList<ArrayList<String>>>();

    /**
     * Collects the address being edited. On the edit path it is replaced by the intent's
     * parcelable; otherwise it starts as a fresh object that the pickers and saveAddress fill in.
     */
    private EmployeeAddressVO employeeAddress = new EmployeeAddressVO();

    /**
     * Rebuilt from employeeAddress on each save and serialized with Gson as the request body.
     */
    private CustomerAddressForm customerAddressForm = new CustomerAddressForm();
    /**
     * Filled by loadAddressTypes and used twice: as the type picker's wheel, and in saveAddress to
     * map the shown description back to its key.
     */
    private List<AddressType> addressTypes = new ArrayList<>();

    private boolean isNewAddress = false;

    /**
     * ButterKnife.bind has to run before initListeners and initData, since both use the bound
     * fields. The activity is pushed onto ActivityStackManager here and removed again in
     * onDestroy.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comaddressedit);
        ButterKnife.bind(this);
        ActivityStackManager.getInstance().pushActivity(this);
        initViews();
        initListeners();
        initData();
    }

    protected void initViews() {

    }

    protected void initListeners() {
        // Keeps employeeAddress's default flag in step with the switch, including the setChecked
        // call made on the edit path. saveAddress reads the switch again in any case.
        comaddressDefaultSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    employeeAddress.setDefaultAddress(true);
                } else {
                    employeeAddress.setDefaultAddress(false);
                }
            }
        });
    }

    protected void initData() {
        // Both requests start before the new/edit branch and complete later in their callbacks, so
        // the form is filled before the picker lists or types arrive.
        loadAddressList();
        loadAddressTypes();
        // The launching intent must carry extras. A missing "new" key reads as false, and the edit
        // path then runs.
        if (getIntent().getExtras().getBoolean("new")) {
            isNewAddress = true;
            comaddressDeleateAddressC.setVisibility(View.GONE);
            deleateLine.setVisibility(View.GONE);
        } else {
            // On the edit path the parcelable replaces employeeAddress entirely, so its addressId,
            // uid, postcode and posttime go through unchanged into the saved form.
            employeeAddress = getIntent().getParcelableExtra("EmployeeAddress");

            // The three parts are joined with no separator, e.g. "A" + "B" + "C" gives "ABC".
            // saveAddress checks only that this text is not empty; the parts themselves stay in
            // employeeAddress.
            comaddresseditAddress.setText(employeeAddress.getProvince() + employeeAddress.getCity() + employeeAddress.getCounty());
            comaddresseditDitalAddress.setText(employeeAddress.getDetailAddress());
            comaddresseditContactName.setText(employeeAddress.getContactName());
            comaddressPhone.setText(employeeAddress.getPhoneNumber());
            // The type's description is shown as text. saveAddress later looks that text up in
            // addressTypes to recover the key.
            comaddressAddresstype.setText(employeeAddress.getAddressType().getDesc());
            comaddressDefaultSwitch.setChecked(employeeAddress.isDefaultAddress());


        }
    }

    @OnClick({R.id.order_back, R.id.order_sumit, R.id.comaddressedit_address_layout_c,
            R.id.comaddressedit_select_map_c, R.id.comaddress_addresstype_layout_c, R.id.comaddress_deleate_address_c})
    public void onClick(View v) {
        // Only the six ids bound in the view binder reach this switch, and each one maps to a
        // single action.
        switch (v.getId()) {
            case R.id.order_back:
                onBackPressed();
                break;
            case R.id.order_sumit:
                saveAddress();
                break;
            case R.id.comaddressedit_address_layout_c:
                showAddressPicker(comaddresseditAddress);
                break;
            case R.id.comaddressedit_select_map_c:
                Intent intent = new Intent();
                intent.setClass(UserAddressEditActivity.this, BaiDuMapActivity.class);
                // Request code 0 is the one onActivityResult checks before it reads the chosen
                // location.
                startActivityForResult(intent, 0);
                break;
            case R.id.comaddress_addresstype_layout_c:
                // the type picker only exists once the address types have loaded
                if (pickerView != null) {
                    pickerView.show();
                }
                break;
            case R.id.comaddress_deleate_address_c:
                // On confirm the dialog is dismissed and then deleteAddress runs; cancel only
                // dismisses.
                DialogUtils.showDialog(this, "是否要删除该常用地址", "确定",
                        new BasicDialog.OnButtonClickListener() {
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

    public void showLoading(boolean flag) {
        this.toggleLoading(flag, "加载中,请稍后...");
    }

    /**
     * Each true call creates a new LoadingDialog and starts timeoutTimer. A false call dismisses
     * the current dialog, if any, and cancels the timer, so a response within 8 seconds prevents
     * the error alert.
     */
    public void toggleLoading(boolean flag, String msg) {
        if (flag) {
            this.loadingDialog = new LoadingDialog(this, msg);
            this.loadingDialog.showDialog();
            timeoutTimer.start();
        } else {
            if (this.loadingDialog != null) {
                this.loadingDialog.dismissDialog();
            }
            timeoutTimer.cancel();
        }

    }

    /**
     * Runs for 8000 ms and ticks every 1000 ms. onTick does nothing, so only the timeout matters.
     */
    private CountDownTimer timeoutTimer = new CountDownTimer(8000, 1000) {
        public void onTick(long millisUntilFinished) {
        }

        // Reached only if no showLoading(false) cancelled the timer within 8 seconds. It closes
        // the spinner and shows the network-failure alert.
        public void onFinish() {
            loadingDialog.dismissDialog();
            showNetworkError();
        }
    };

    private void showNetworkError() {
        // Both buttons have null listeners, so either one just closes the alert.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("加载失败，请检测网络!");
        builder.setNegativeButton("取消", null);
        builder.setPositiveButton("确定", null);
        builder.show();
    }

    //加载省 市 区地址
    private void loadAddressList() {
        // The request uses the login token. The callback runs on success or failure and always
        // calls showLoading(false) first, which also stops the timeout.
        showLoading(true);
        OkHttpUtils.get()
                .addParams("token", StarLinkApplication.loginInfo.getToken())
                .url("https://api.example/app/inquiry/booking/getAddressList?")
                .build()
                .execute(new ModelCallback(AddressVo.class, true, new ResultCallback<AddressVo>() {
                    @Override
                    public void onSuccess(AddressVo addressVo) {
                        showLoading(false);
                        // The server's provinces are appended, and the loop then builds one city
                        // list and one county list per province in the same order. Example: a
                        // province whose cities are A with counties [x, y] and B with none adds
                        // [A, B] to cityNames and [[x, y], [""]] to countyNames.
                        provinces.addAll(addressVo.getAddressList());
                        for (int j = 0; j < provinces.size(); j++) {
                            ArrayList<String> cityList = new ArrayList<>();//市级单位列表（单个省份）

                            ArrayList<ArrayList<String>> areaArrArr = new ArrayList<>();//县级单位列表（单个省份）
                            for (int c = 0; c < provinces.get(j).getCityList().size(); c++) {
                                String cityName = provinces.get(j).getCityList().get(c).getName();
                                cityList.add(cityName);
                                ArrayList<String> cityAreaList = new ArrayList<>();
                                // A city with a null or empty county list gets a single "" entry,
                                // so the third wheel always has an index 0 and the joined text
                                // simply ends with the city name.
                                if (provinces.get(j).getCityList().get(c).getCountryList() == null || provinces.get(j).getCityList().get(c).getCountryList().size() == 0) {
                                    cityAreaList.add("");
                                } else {
                                    for (int k = 0; k < provinces.get(j).getCityList().get(c).getCountryList().size(); k++) {
                                        String areaName = provinces.get(j).getCityList().get(c).getCountryList().get(k);
                                        cityAreaList.add(areaName);
                                    }
                                }
                                areaArrArr.add(cityAreaList);
                            }
                            cityNames.add(cityList);
                            countyNames.add(areaArrArr);
                        }
                    }

                    @Override
                    public void onFailure(String msg, int statusCode) {
                        showLoading(false);
                        Toast.makeText(UserAddressEditActivity.this, msg, Toast.LENGTH_SHORT).show();
                    }
                }));
    }

    /**
     * A new picker is built on each click from whatever the lists hold at that moment. Before the
     * address list has loaded, the lists are empty and any selection is ignored.
     */
    private void showAddressPicker(final TextView textView) {
        OptionsPickerView addressPicker = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                if (provinces.isEmpty()) {
                    return;
                }
                // The three indices pick one entry from each parallel list. Example: with the
                // province above, (0, 0, 1) gives province + "A" + "y", and (0, 1, 0) gives
                // province + "B" + "".
                String tx = provinces.get(options1).getPickerViewText()
                        + cityNames.get(options1).get(options2)
                        + countyNames.get(options1).get(options2).get(options3);
                textView.setText(tx);

                // The parts are stored separately, because the form sends province, city and
                // county as separate fields.
                employeeAddress.setProvince(provinces.get(options1).getPickerViewText());
                employeeAddress.setCity(cityNames.get(options1).get(options2));
                employeeAddress.setCounty(countyNames.get(options1).get(options2).get(options3));
            }
        })
                .setSubmitText("完成")
                .setCancelText(" ")
                .setDividerColor(0xFFCCD9E0)
                .setSubmitColor(0xFF279CF5)
                .setContentTextSize(17)
                .setSelectOptions(1)
                .setOutSideCancelable(false)
                .setBackgroundId(0xFFFFFF)
                .isDialog(false)
                .build();

        // The three parallel lists fill the linked wheels, so the city wheel follows the chosen
        // province and the county wheel follows the chosen city.
        addressPicker.setPicker(provinces, cityNames, countyNames);//三级选择器
        addressPicker.show();
    }

    /**
     * Deletes by employeeAddress's addressId together with the login token.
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
                        // The screen closes only when the server's boolean is true. Otherwise the
                        // spinner is hidden and the form stays open with no message.
                        if (baseBoolean.isData()) {
                            // Result code 1 is returned with the launching intent, and the screen
                            // then finishes.
                            setResult(1, getIntent());
                            finish();
                        }
                    }

                    @Override
                    public void onFailure(String msg, int statusCode) {
                        showLoading(false);
                        Toast.makeText(UserAddressEditActivity.this, msg, Toast.LENGTH_SHORT).show();
                    }
                }));


    }


    private void saveAddress() {
        // The checks run in order and stop at the first failure, each with its own toast. The
        // phone format is checked only after all five fields are non-empty.
        if (StringUtils.isEmpty(comaddresseditAddress.getText().toString())) {
            Toast.makeText(this, "省市区地址不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        if (StringUtils.isEmpty(comaddresseditDitalAddress.getText().toString())) {
            Toast.makeText(this, "地址不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        if (StringUtils.isEmpty(comaddresseditContactName.getText().toString())) {
            Toast.makeText(this, "联系人不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        if (StringUtils.isEmpty(comaddressPhone.getText().toString())) {
            Toast.makeText(this, "联系号码不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        if (StringUtils.isEmpty(comaddressAddresstype.getText().toString())) {
            Toast.makeText(this, "地址类型不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        if (!StringUtils.isPhoneNumber(comaddressPhone.getText().toString())) {
            Toast.makeText(this, "联系号码格式错误", Toast.LENGTH_SHORT).show();
            return;
        }

        // The typed fields go into employeeAddress only here. The picker fields and the map result
        // were stored there when they were chosen.
        employeeAddress.setDetailAddress(comaddresseditDitalAddress.getText().toString());
        employeeAddress.setContactName(comaddresseditContactName.getText().toString());
        employeeAddress.setPhoneNumber(comaddressPhone.getText().toString());
        employeeAddress.setDefaultAddress(comaddressDefaultSwitch.isChecked());
        // The loop does not break, so if several types share the shown description the last one's
        // key wins. If none matches, for example because the types failed to load, the key stays
        // null.
        String addressTypeKey = null;
        for (AddressType item : addressTypes) {
            if (item.getDesc().equals(comaddressAddresstype.getText().toString())) {
                addressTypeKey = item.getKey();
            }
        }

        // Built field by field from employeeAddress plus the resolved type key, with an empty
        // string in the twelfth position.
        customerAddressForm = new CustomerAddressForm(employeeAddress.getAddressId(), employeeAddress.getProvince(), employeeAddress.getCity(),
                employeeAddress.getCounty(), employeeAddress.getDetailAddress(), employeeAddress.getContactName(), employeeAddress.getPhoneNumber(),
                employeeAddress.getPostcode(), employeeAddress.isDefaultAddress(), employeeAddress.getUid(),
                addressTypeKey, "", employeeAddress.getPosttime());
        showLoading(true);
        OkHttpUtils.post()
                .url("https://api.example/app/customer/address/save?")
                .addParams("token", StarLinkApplication.loginInfo.getToken())
                .addParams("requestBody", new Gson().toJson(this.customerAddressForm))
                .build()
                .execute(new ModelCallback(BaseString.class, false, new ResultCallback<BaseString>() {
                    @Override
                    public void onSuccess(BaseString baseString) {
                        showLoading(false);
                        // Any successful response closes the screen with result code 1; the
                        // returned string is not inspected.
                        setResult(1, getIntent());
                        finish();
                    }

                    @Override
                    public void onFailure(String msg, int statusCode) {
                        showLoading(false);
                        Toast.makeText(UserAddressEditActivity.this, msg, Toast.LENGTH_SHORT).show();
                    }
                }));
    }

    /**
     * Fetched without the loading dialog or timeout, so a failure shows only a toast, and the type
     * row then stays inert because pickerView remains null.
     */
    private void loadAddressTypes() {
        OkHttpUtils
                .get().url("https://api.example/enum/addressType?")
                .addParams("token", StarLinkApplication.loginInfo.getToken())
                .build()
                .execute(new ModelCallback(AddressTypeList.class, false, new ResultCallback<AddressTypeList>() {
                    @Override
                    public void onSuccess(AddressTypeList addressTypeList) {
                        // The list is cleared before it is refilled, so a repeated load cannot
                        // duplicate entries. The type picker is then built from the same list.
                        addressTypes.clear();
                        addressTypes.addAll(addressTypeList.getData());
                        initTypePicker(addressTypes, comaddressAddresstype);
                    }

                    @Override
                    public void onFailure(String msg, int statusCode) {
                        Toast.makeText(UserAddressEditActivity.this, msg, Toast.LENGTH_SHORT).show();
                    }
                }));
    }

    /**
     * The picker's listener reads the list it was given, so the index it reports maps straight to
     * an AddressType. Only the description is shown here; the key is looked up at save time.
     */
    private void initTypePicker(final List<AddressType> addressTypes, final TextView textView) {

        pickerView = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                String tx = addressTypes.get(options1).getPickerViewText();
                textView.setText(tx);
            }
        })
                .setSubmitText("完成")
                .setCancelText(" ")
                .setDividerColor(0xFFCCD9E0)
                .setSubmitColor(0xFF279CF5)
                .setContentTextSize(17)
                .setSelectOptions(1)
                .setOutSideCancelable(false)
                .setBackgroundId(0xFFFFFF)
                .isDialog(false)
                .build();

        pickerView.setPicker(addressTypes);
    }


    @Override
    protected void onActivityResult(int requestCode, int responseCode, Intent data) {
        super.onActivityResult(requestCode, responseCode, data);

        // Reads the map screen's result only for request 0 with result code 1. The chosen
        // province, city and district are joined for display and stored separately, while the
        // detail text goes only into the EditText.
        if (requestCode == 0 && responseCode == 1) {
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

    /**
     * On a touch-down outside the focused EditText this hides the soft keyboard, then lets normal
     * dispatch continue. Other events follow the same window-then-onTouchEvent path as Activity's
     * own dispatch.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (shouldHideKeyboard(v, ev)) {
                InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (inputMethodManager != null) {
                    inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
            // 必不可少，否则所有的组件都不会有TouchEvent了
            return super.dispatchTouchEvent(ev);
        }
        // 必不可少，否则所有的组件都不会有TouchEvent了
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        return onTouchEvent(ev);
    }

    /**
     * Returns true only when the focused view is an EditText and the touch falls outside its
     * bounds. Any other focused view, or no focus at all, returns false.
     */
    public boolean shouldHideKeyboard(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {
            int[] l = {0, 0};
            v.getLocationInWindow(l);
            int left = l[0],
                    top = l[1],
                    bottom = top + v.getHeight(),
                    right = left + v.getWidth();
            // The bounds use window coordinates and strict comparisons. Example: an EditText at
            // (100, 200) sized 300x50 keeps the keyboard for touches with 100 < x < 400 and 200 <
            // y < 250; a touch exactly on an edge counts as outside.
            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom) {
                // 点击EditText的事件，忽略它。
                return false;
            } else {
                // Making the view unfocusable clears its focus, and the two following calls
                // restore focusability so that a later tap can focus it again.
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
        // The timer is cancelled only when a dialog exists, and the dialog reference is cleared so
        // that no later call reuses it.
        if (loadingDialog != null) {
            loadingDialog.dismissDialog();
            timeoutTimer.cancel();
            loadingDialog = null;
        }
        ActivityStackManager.getInstance().finishActivity(this);
    }
}
