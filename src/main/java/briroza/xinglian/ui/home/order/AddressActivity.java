/*
 * Lets the user choose or edit a start or destination address and hands it back to the calling
 * screen. initListener reads the incoming form and whether it is a start address. onResume fetches
 * the province, city and county tree and the user's history addresses whenever those lists are
 * empty. The region picker, the three history rows, the common-address screen and the map screen
 * each write into the shared addressForm. The confirm button copies the detail text and the type
 * into the form, then finishes with result 1 under "startAddress" or "endAddress".
 */
package briroza.xinglian.ui.home.order;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;

import briroza.xinglian.R;
import briroza.xinglian.framework.base.BasicActivity;
import briroza.xinglian.framework.base.StarLinkApplication;
import briroza.xinglian.logic.http.ModelCallback;
import briroza.xinglian.logic.http.ResultCallback;
import briroza.xinglian.logic.model.home.address.AddressVo;
import briroza.xinglian.logic.model.home.address.CityVO;
import briroza.xinglian.logic.model.home.address.CustomerAddressForm;
import briroza.xinglian.logic.model.home.address.EmployeeAddressVO;
import briroza.xinglian.logic.model.home.address.HistoryAddress;
import briroza.xinglian.logic.model.home.address.HistoryAddressVo;
import briroza.xinglian.logic.model.home.address.ProvinceVO;
import briroza.xinglian.utils.StringUtils;

public class AddressActivity extends BasicActivity {

    @Bind(R.id.address_select_province_c)
    TextView addressSelectProvinceC;
    @Bind(R.id.address_detailed_edt)
    EditText addressDetailedEdt;
    @Bind(R.id.address_map_c)
    LinearLayout addressMapC;
    @Bind(R.id.address_common_c)
    RelativeLayout addressCommonC;
    @Bind(R.id.address_first_history)
    TextView addressFirstHistory;
    @Bind(R.id.address_second_history)
    TextView addressSecondHistory;
    @Bind(R.id.address_third_history)
    TextView addressThirdHistory;
    @Bind(R.id.firstline)
    LinearLayout firstline;
    @Bind(R.id.secondline)
    LinearLayout secondline;
    @Bind(R.id.history_layout)
    LinearLayout historyLayout;
    /**
     * These three lists run in parallel and must stay index-aligned for the picker: provinces[i],
     * then cityNames[i][j], then countyNames[i][j][k]. For example, picking province 2, city 0 and
     * county 3 reads countyNames.get(2).get(0).get(3).
     */
    private ArrayList<ProvinceVO> provinces = new ArrayList<>();
    private ArrayList<ArrayList<String>> cityNames = new ArrayList<ArrayList<String>>();
    private ArrayList<ArrayList<ArrayList<String>>> countyNames = new ArrayList<ArrayList<ArrayList<String>>>();
    /**
     * Holds history entries in server order. Only the first three have rows on screen.
     */
    private ArrayList<HistoryAddress> historyAddresses = new ArrayList<>();
    /**
     * The form returned on confirm. Choosing a history entry or a common address replaces it
     * wholesale, while the picker and the map only overwrite its province, city and county.
     */
    private CustomerAddressForm addressForm = new CustomerAddressForm();
    /**
     * Set in initListener from the start flag. It is sent with the history request and to the
     * common-address screen, and stamped on every form built here.
     */
    public String addressType;
    private boolean isStartAddress; //判断是否是起始地址

    @Override
    public int getLayoutId() {
        return R.layout.activity_address;
    }

    @Override
    protected void initView() {
        // Binding must happen before initListener, which writes into the bound text views.
        ButterKnife.bind(this);
        initToolbar("地址", true);
        setRightButton(1, "确认", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveAddressAndFinish();
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        // Both branches read the same "updateAddress" extra and differ only in the flag and the
        // type. A preset region is shown as province, city and county joined with no separator.
        if (getIntent().getExtras().getBoolean("isStartAddressin")) {
            isStartAddress = true;
            addressType = StarLinkApplication.SEND_TYPE;
            addressForm = getIntent().getParcelableExtra("updateAddress");
            addressDetailedEdt.setText(addressForm.getDetailAddress());
            // The region text is set only when the form already has a province. Otherwise the view
            // keeps its layout text.
            if (!StringUtils.isEmpty(addressForm.getProvince())) {
                addressSelectProvinceC.setText(addressForm.getProvince()
                        + addressForm.getCity()
                        + addressForm.getCounty());
            }
        } else {
            isStartAddress = false;
            addressType = StarLinkApplication.RECEIVE_TYPE;
            addressForm = getIntent().getParcelableExtra("updateAddress");
            addressDetailedEdt.setText(addressForm.getDetailAddress());
            if (!StringUtils.isEmpty(addressForm.getProvince())) {
                addressSelectProvinceC.setText(addressForm.getProvince()
                        + addressForm.getCity()
                        + addressForm.getCounty());
            }
        }

    }

    @OnClick({R.id.address_select_province_c, R.id.address_map_c, R.id.address_common_c, R.id.address_first_history,
            R.id.address_second_history, R.id.address_third_history
    })
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.address_select_province_c: // 所在省市地区
                showProvincePicker(addressSelectProvinceC);
                break;
            case R.id.address_map_c: //从地图添加
                Intent mapIntent = new Intent();
                mapIntent.setClass(this, BaiDuMapActivity.class);
                // Request code 1 marks the map result in onActivityResult.
                startActivityForResult(mapIntent, 1);
                break;
            case R.id.address_common_c: // 常用地址
                Intent commonAddress = new Intent();
                commonAddress.putExtra("addressType", addressType);
                commonAddress.setClass(this, CommonAddressActivity.class);
                // Request code 0 marks the common-address result. The address type is passed along
                // so that screen can show matching entries.
                startActivityForResult(commonAddress, 0);
                break;
            case R.id.address_first_history: //历史地址第一个条目
                // loadHistoryAddresses fills a row only for an index the list actually has. A
                // non-empty row text therefore means historyAddresses has an entry at 0.
                if (!StringUtils.isEmpty(addressFirstHistory.getText().toString())) {
                    // The new form copies the history entry but takes addressType from this screen
                    // and passes an empty string as the twelfth argument.
                    addressForm = new CustomerAddressForm(historyAddresses.get(0).getAddressId(), historyAddresses.get(0).getProvince(), historyAddresses.get(0).getCity(),
                            historyAddresses.get(0).getCounty(), historyAddresses.get(0).getDetailAddress(), historyAddresses.get(0).getContactName(),
                            historyAddresses.get(0).getPhoneNumber(), historyAddresses.get(0).getPostcode(), historyAddresses.get(0).isDefaultAddress(),
                            historyAddresses.get(0).getUid(), addressType, "", historyAddresses.get(0).getPosttime());
                    addressSelectProvinceC.setText(addressForm.getProvince() + addressForm.getCity() + addressForm.getCounty());
                    addressDetailedEdt.setText(addressForm.getDetailAddress());
                }
                break;
            case R.id.address_second_history: //历史地址第二个条目
                if (!StringUtils.isEmpty(addressSecondHistory.getText().toString())) {
                    addressForm = new CustomerAddressForm(historyAddresses.get(1).getAddressId(), historyAddresses.get(1).getProvince(), historyAddresses.get(1).getCity(),
                            historyAddresses.get(1).getCounty(), historyAddresses.get(1).getDetailAddress(), historyAddresses.get(1).getContactName(),
                            historyAddresses.get(1).getPhoneNumber(), historyAddresses.get(1).getPostcode(), historyAddresses.get(1).isDefaultAddress(),
                            historyAddresses.get(1).getUid(), addressType, "", historyAddresses.get(1).getPosttime());
                    addressSelectProvinceC.setText(addressForm.getProvince() + addressForm.getCity() + addressForm.getCounty());
                    addressDetailedEdt.setText(addressForm.getDetailAddress());
                }
                break;
            case R.id.address_third_history: //历史地址第三个条目
                if (!StringUtils.isEmpty(addressThirdHistory.getText().toString())) {
                    addressForm = new CustomerAddressForm(historyAddresses.get(2).getAddressId(), historyAddresses.get(2).getProvince(), historyAddresses.get(2).getCity(),
                            historyAddresses.get(2).getCounty(), historyAddresses.get(2).getDetailAddress(), historyAddresses.get(2).getContactName(),
                            historyAddresses.get(2).getPhoneNumber(), historyAddresses.get(2).getPostcode(), historyAddresses.get(2).isDefaultAddress(),
                            historyAddresses.get(2).getUid(), addressType, "", historyAddresses.get(2).getPosttime());
                    addressSelectProvinceC.setText(addressForm.getProvince() + addressForm.getCity() + addressForm.getCounty());
                    addressDetailedEdt.setText(addressForm.getDetailAddress());
                }
                break;
        }
    }

    /**
     * Fetches the region tree with the login token while showing the loading indicator, then
     * flattens it into the three parallel picker lists.
     */
    private void showNetworkError() {
        showLoading(true);
        OkHttpUtils.get().addParams("token", StarLinkApplication.loginInfo.getToken())
                .url("https://api.example/app/inquiry/booking/getAddressList?")
                .build().execute(new ModelCallback(AddressVo.class, true, new ResultCallback<AddressVo>() {
            @Override
            public void onSuccess(AddressVo vo) {
                showLoading(false);
                // addAll appends to the list. onResume only calls this when provinces is empty, so
                // repeated resumes do not duplicate regions.
                provinces.addAll(vo.getAddressList());
                for (int i = 0; i < provinces.size(); i++) {
                    ArrayList<String> cityItem = new ArrayList<>();
                    ArrayList<ArrayList<String>> countryItem = new ArrayList<ArrayList<String>>();
                    for (int j = 0; j < provinces.get(i).getCityList().size(); j++) {
                        cityItem.add(provinces.get(i).getCityList().get(j).getName());
                        ArrayList<String> countryList = new ArrayList<>();
                        // A city whose county list is null or empty gets a single "" entry, so the
                        // third column always has an item at index 0. For example, such a city
                        // produces [""] and the picked name ends with the city name.
                        if (provinces.get(i).getCityList().get(j).getCountryList() != null && provinces.get(i).getCityList().get(j).getCountryList().size() != 0) {
                            for (int k = 0; k < provinces.get(i).getCityList().get(j).getCountryList().size(); k++) {
                                countryList.add(provinces.get(i).getCityList().get(j).getCountryList().get(k));
                            }
                        } else {
                            countryList.add("");
                        }
                        countryItem.add(countryList);
                    }
                    cityNames.add(cityItem);
                    countyNames.add(countryItem);
                }
            }

            @Override
            public void onFailure(String failedMsg, int errorCode) {
                // Failure hides the indicator and only shows the server message, so provinces
                // stays empty and the next onResume retries the request.
                showLoading(false);
                Toast.makeText(AddressActivity.this, failedMsg, Toast.LENGTH_SHORT).show();
            }
        }));
    }

    /**
     * 地址选择器显示方法
     */
    private void showProvincePicker(final TextView textView) {
        // 条件选择器初始化
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                if (provinces.isEmpty()) {
                    // If the region list has not loaded, the selection is ignored so the index
                    // lookups below never run on empty lists.
                    return;
                }
                // The three indexes come from the picker's three columns and are used on the same
                // parallel lists given to setPicker.
                String name = provinces.get(options1).getPickerViewText()
                        + cityNames.get(options1).get(option2)
                        + countyNames.get(options1).get(option2).get(options3);
                textView.setText(name);
                // Only the region parts are stored here. The detail text is read from the edit box
                // at confirm time.
                addressForm.setProvince(provinces.get(options1).getPickerViewText());
                addressForm.setCity(cityNames.get(options1).get(option2));
                addressForm.setCounty(countyNames.get(options1).get(option2).get(options3));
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
        // The picker receives the lists' current contents. If the fetch has not finished, the
        // columns are empty, and a selection is then dropped by the check above.
        pvOptions.setPicker(provinces, cityNames, countyNames);  //三级选择器

        pvOptions.show();

    }

    private void loadHistoryAddresses() {
        // Requests history filtered by addressType, so initListener must have set the type before
        // onResume triggers this call.
        OkHttpUtils.get().addParams("token", StarLinkApplication.loginInfo.getToken())
                .addParams("addressType", addressType)
                .url("https://api.example/app/history/address/list?")
                .build().execute(new ModelCallback(HistoryAddressVo.class, false, new ResultCallback<HistoryAddressVo>() {
            @Override
            public void onSuccess(HistoryAddressVo vo) {
                historyAddresses.addAll(vo.getData());
                for (int i = 0; i < historyAddresses.size(); i++) {
                    // Only indexes 0 to 2 have rows. Entries beyond the third stay in the list but
                    // are never shown.
                    switch (i) {
                        case 0:
                            addressFirstHistory.setText(historyAddresses.get(i).getProvince() +
                                    historyAddresses.get(i).getCity() +
                                    historyAddresses.get(i).getCounty() +
                                    historyAddresses.get(i).getDetailAddress());
                            break;
                        case 1:
                            addressSecondHistory.setText(historyAddresses.get(i).getProvince() +
                                    historyAddresses.get(i).getCity() +
                                    historyAddresses.get(i).getCounty() +
                                    historyAddresses.get(i).getDetailAddress());
                            break;
                        case 2:
                            addressThirdHistory.setText(historyAddresses.get(i).getProvince() +
                                    historyAddresses.get(i).getCity() +
                                    historyAddresses.get(i).getCounty() +
                                    historyAddresses.get(i).getDetailAddress());
                            break;
                    }
                }
                // Hides whatever the data cannot fill. With 0 entries the whole section is hidden.
                // With 1, both dividers and rows two and three are hidden. With 2, the second
                // divider and row three are hidden. With 3 or more, everything stays visible.
                if (historyAddresses.size() == 0) {
                    historyLayout.setVisibility(View.GONE);
                } else if (historyAddresses.size() == 1) {
                    firstline.setVisibility(View.GONE);
                    secondline.setVisibility(View.GONE);
                    addressSecondHistory.setVisibility(View.GONE);
                    addressThirdHistory.setVisibility(View.GONE);
                } else if (historyAddresses.size() == 2) {
                    secondline.setVisibility(View.GONE);
                    addressThirdHistory.setVisibility(View.GONE);
                }

            }

            @Override
            public void onFailure(String failedMsg, int errorCode) {
                // No loading indicator was shown for this call, so failure only displays the
                // message, and the empty list triggers a retry on the next onResume.
                Toast.makeText(AddressActivity.this, failedMsg, Toast.LENGTH_SHORT).show();
            }
        }));
    }

    /**
     * 保存地址,关闭页面
     */
    private void saveAddressAndFinish() {
        // The detail is read at confirm time, so edits made after choosing a history or common
        // address are kept.
        addressForm.setDetailAddress(addressDetailedEdt.getText().toString());
        addressForm.setAddressType(addressType);
        // Both branches return result code 1 on this activity's own intent. The caller tells start
        // from destination by the extra's key.
        if (isStartAddress) {
            getIntent().putExtra("startAddress", addressForm);
            setResult(1, getIntent());
            AddressActivity.this.finish();
        } else {
            getIntent().putExtra("endAddress", addressForm);
            setResult(1, getIntent());
            AddressActivity.this.finish();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The lists are fetched only while empty. Coming back from the map or common-address
        // screen therefore neither re-requests nor appends duplicate data.
        if (provinces == null || provinces.isEmpty()) {
            showNetworkError();
        }
        if (historyAddresses == null || historyAddresses.isEmpty()) {
            loadHistoryAddresses();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 1 means the child screen returned a selection. Any other code leaves the
        // form and the fields untouched.
        if (requestCode == 0) {
            if (resultCode == 1) {
                EmployeeAddressVO commonAdd = data.getParcelableExtra("commonAddress");
                // A common address replaces the whole form and keeps this screen's addressType.
                addressForm = new CustomerAddressForm(commonAdd.getAddressId(), commonAdd.getProvince(),
                        commonAdd.getCity(), commonAdd.getCounty(), commonAdd.getDetailAddress(),
                        commonAdd.getContactName(), commonAdd.getPhoneNumber(), commonAdd.getPostcode(),
                        commonAdd.isDefaultAddress(), commonAdd.getUid(), addressType, "", commonAdd.getPosttime());
                addressSelectProvinceC.setText(commonAdd.getProvince() + commonAdd.getCity() + commonAdd.getCounty());
                addressDetailedEdt.setText(commonAdd.getDetailAddress());
            }
        } else if (requestCode == 1) {
            if (resultCode == 1) {
                // The map screen returns the region parts as separate strings. The county arrives
                // under the "district" key.
                String province = data.getExtras().getString("province");
                String city = data.getExtras().getString("city");
                String county = data.getExtras().getString("district");
                String detailedAddress = data.getExtras().getString("detail");
                addressSelectProvinceC.setText(province + city + county);
                addressDetailedEdt.setText(detailedAddress);

                // The map result only updates the region fields of the existing form. The detail
                // goes into the edit box and is copied into the form on confirm.
                addressForm.setProvince(province);
                addressForm.setCity(city);
                addressForm.setCounty(county);
            }
        }
    }
}
