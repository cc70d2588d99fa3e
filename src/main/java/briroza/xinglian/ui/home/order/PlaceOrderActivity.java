/*
 * Collects a freight booking and posts it to the booking service: pickup and delivery addresses,
 * cargo figures, spec, container type, transport mode and clause, planned dates and remarks.
 * onCreate binds the views, registers for EventBus events and starts loadBookingEnum. That call's
 * success fills the lists that the option pickers and submitBooking's lookups share by reference.
 * Addresses and remarks are edited in other activities and come back through onActivityResult,
 * keyed by request code. submitBooking checks required fields, copies the form into booking, sends
 * it as Gson JSON and opens SelectSchemeActivity with the returned id; an OrderSubmitJumpEvent
 * closes this screen. Both requests share one loading dialog guarded by an eight-second timer.
 */
package briroza.xinglian.ui.home.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.InputFilter;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.TimePickerView;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;

import de.greenrobot.event.EventBus;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import briroza.xinglian.R;
import briroza.xinglian.common.event.OrderSubmitJumpEvent;
import briroza.xinglian.framework.base.StarLinkApplication;
import briroza.xinglian.framework.widget.ExpanLayout;
import briroza.xinglian.framework.widget.loadingdialog.LoadingDialog;
import briroza.xinglian.logic.http.ModelCallback;
import briroza.xinglian.logic.http.ResultCallback;
import briroza.xinglian.logic.model.base.BaseString;
import briroza.xinglian.logic.model.home.address.CustomerAddressForm;
import briroza.xinglian.logic.model.home.order.AddressVO;
import briroza.xinglian.logic.model.home.order.Booking;
import briroza.xinglian.logic.model.home.order.BookingEnumVO;
import briroza.xinglian.logic.model.home.order.BoxType;
import briroza.xinglian.logic.model.home.order.Spec;
import briroza.xinglian.logic.model.home.order.TransportClause;
import briroza.xinglian.logic.model.home.order.TransportType;
import briroza.xinglian.logic.model.home.order.TransportVO;
import briroza.xinglian.ui.home.inquire.SelectSchemeActivity;
import briroza.xinglian.utils.ActivityStackManager;
import briroza.xinglian.utils.DecimalInputFilter;
import briroza.xinglian.utils.FormatUtils;
import briroza.xinglian.utils.NumberRangeUtils;
import briroza.xinglian.utils.StringUtils;

/**
 * <p>下单页面</p>
 */
public class PlaceOrderActivity extends AppCompatActivity {

    @Bind(R.id.order_back)
    LinearLayout orderBack;
    @Bind(R.id.order_sumit)
    LinearLayout orderSumit;
    @Bind(R.id.start_address_contenttv)
    TextView startAddressContenttv;
    @Bind(R.id.start_address_layout)
    LinearLayout startAddressLayout;
    @Bind(R.id.end_address_contenttv)
    TextView endAddressContenttv;
    @Bind(R.id.end_address_layout)
    LinearLayout endAddressLayout;
    @Bind(R.id.goods_name_contentedt)
    EditText goodsNameContentedt;
    @Bind(R.id.goods_weights_contentedt)
    EditText goodsWeightsContentedt;
    /**
     * Receives selectLayout as its content in initExpandLayout.
     */
    @Bind(R.id.expand_layout)
    ExpanLayout expandLayout;
    @Bind(R.id.goods_quantitys_contentedt)
    EditText goodsQuantitysContentedt;
    @Bind(R.id.goods_volumes_contentedt)
    EditText goodsVolumesContentedt;
    @Bind(R.id.goods_specifications_contentedt)
    TextView goodsSpecificationsContentedt;
    @Bind(R.id.goods_specification_layout)
    RelativeLayout goodsSpecificationLayout;
    @Bind(R.id.transport_starttimes_contentedt)
    TextView transportStarttimesContentedt;
    @Bind(R.id.transport_starttime_layout)
    RelativeLayout transportStarttimeLayout;
    @Bind(R.id.transport_endtimes_contentedt)
    TextView transportEndtimesContentedt;
    @Bind(R.id.transport_endtime_layout)
    RelativeLayout transportEndtimeLayout;
    @Bind(R.id.transport_ways_contentedt)
    TextView transportWaysContentedt;
    @Bind(R.id.transport_way_layout)
    RelativeLayout transportWayLayout;
    @Bind(R.id.transport_clauses_contentedt)
    TextView transportClausesContentedt;
    @Bind(R.id.transport_clause_layout)
    RelativeLayout transportClauseLayout;
    @Bind(R.id.memo_infos_contentedt)
    TextView memoInfosContentedt;
    @Bind(R.id.memo_info_layout)
    RelativeLayout memoInfoLayout;
    @Bind(R.id.select_layout)
    LinearLayout selectLayout;
    @Bind(R.id.box_types_contentedt)
    TextView boxTypesContentedt;
    @Bind(R.id.box_type_layout)
    RelativeLayout boxTypeLayout;
    @Bind(R.id.box_tonnages_contentedt)
    EditText boxTonnagesContentedt;
    @Bind(R.id.box_tonvalues_contentedt)
    EditText boxTonvaluesContentedt;

    /**
     * Reference lists filled once, by appending, in loadBookingEnum's success callback; until then
     * they are empty. The pickers receive these same list objects, and submitBooking searches them
     * by the description text shown on screen.
     */
    private List<BoxType> boxTypes = new ArrayList<>();
    private List<Spec> specs = new ArrayList<>();
    /**
     * Each TransportVO pairs a transport type with its clause list. transportTypes holds those
     * types in the same order and backs the transport-type picker.
     */
    private List<TransportVO> transportVOs = new ArrayList<>();
    private List<TransportType> transportTypes = new ArrayList<>();
    /**
     * Rebuilt whenever a transport type is picked. It then holds only the clauses of the
     * TransportVO entries whose type description matches the choice.
     */
    private List<TransportClause> transportClauses = new ArrayList<>();

    /**
     * The first three pickers are built once in initViews. transportClausePicker is rebuilt and
     * shown on each tap of the clause row.
     */
    private OptionsPickerView specPicker;
    private OptionsPickerView boxTypePicker;
    private OptionsPickerView transportTypePicker;
    private OptionsPickerView transportClausePicker;


    /**
     * Both forms start empty and are replaced by the parcelable results of AddressActivity. Each
     * is also sent to that activity as its updateAddress extra, and is the source of the AddressVO
     * built on submit.
     */
    private CustomerAddressForm startAddressForm = new CustomerAddressForm();
    private CustomerAddressForm endAddressForm = new CustomerAddressForm();
    /**
     * Overwritten in submitBooking from the forms just before they are placed in booking.
     */
    private AddressVO startAddress = new AddressVO();
    private AddressVO endAddress = new AddressVO();
    /**
     * Replaced on each toggleLoading(true); it is null until the first load and again after
     * onDestroy.
     */
    private LoadingDialog loadingDialog;

    /**
     * One instance for the life of the screen: submitBooking writes onto it each time rather than
     * building a new one. Spec, box type and the planned dates are written only when a match or a
     * date exists.
     */
    public Booking booking = new Booking();

    /**
     * The order of steps matters. The layout must be inflated before ButterKnife.bind can find
     * views, and binding must finish before initExpandLayout and initViews use the fields.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_placeorder);
        ButterKnife.bind(this);
        // Recorded on the app's activity stack; onDestroy removes it again with finishActivity.
        ActivityStackManager.getInstance().pushActivity(this);
        // Needed for onEventMainThread to receive OrderSubmitJumpEvent; balanced by unregister in
        // onDestroy.
        registerEventBus();
        initExpandLayout();
        initViews();
    }

    protected void registerEventBus() {
        EventBus.getDefault().register(this);
    }

    protected void initExpandLayout() {
        expandLayout.setLayout(selectLayout);
    }

    protected void initViews() {
        // Asynchronous: it returns at once and the lists stay empty until its callback runs, so
        // the pickers built below start from empty lists.
        loadBookingEnum();
        // Weight, volume and box tonnage are bounded to 0..9999999.99, and box value to
        // 0..99999.99. setFilters replaces the EditText's whole filter array, leaving
        // DecimalInputFilter as the only input filter on each field.
        NumberRangeUtils.limitRange(goodsWeightsContentedt, 0, 9999999.99);
        goodsWeightsContentedt.setFilters(new InputFilter[]{new DecimalInputFilter()});
        NumberRangeUtils.limitRange(goodsVolumesContentedt, 0, 9999999.99);
        goodsVolumesContentedt.setFilters(new InputFilter[]{new DecimalInputFilter()});
        NumberRangeUtils.limitRange(boxTonnagesContentedt, 0, 9999999.99);
        boxTonnagesContentedt.setFilters(new InputFilter[]{new DecimalInputFilter()});
        NumberRangeUtils.limitRange(boxTonvaluesContentedt, 0, 99999.99);
        boxTonvaluesContentedt.setFilters(new InputFilter[]{new DecimalInputFilter()});
        // Each picker is handed the list object it will choose from and the TextView that shows
        // the choice.
        initSpecPicker(specs,goodsSpecificationsContentedt);
        initBoxTypePicker(boxTypes,boxTypesContentedt);
        initTransportTypePicker(transportTypes,transportWaysContentedt);
    }

    /**
     * Handles the eleven rows wired by the binder; the view id selects the action.
     */
    @OnClick({R.id.order_back, R.id.order_sumit, R.id.start_address_layout, R.id.end_address_layout, R.id.goods_specification_layout, R.id.box_type_layout, R.id.transport_starttime_layout, R.id.transport_endtime_layout, R.id.transport_way_layout, R.id.transport_clause_layout, R.id.memo_info_layout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.order_back:
                onBackPressed();
                break;
            case R.id.order_sumit:
                submitBooking();
                break;
            // Request code 1 is the start address and 2 the end address, matched in
            // onActivityResult. The current form goes along in the intent under updateAddress.
            case R.id.start_address_layout:
                Intent intent1 = new Intent();
                intent1.putExtra("isStartAddressin",true);
                intent1.putExtra("updateAddress",startAddressForm);
                intent1.setClass(this, AddressActivity.class);
                startActivityForResult(intent1, 1);
                break;
            case R.id.end_address_layout:
                Intent intent2 = new Intent();
                intent2.putExtra("isStartAddressin",false);
                intent2.putExtra("updateAddress",endAddressForm);
                intent2.setClass(this, AddressActivity.class);
                startActivityForResult(intent2, 2);
                break;
            case R.id.goods_specification_layout:
                specPicker.show();
                break;
            case R.id.box_type_layout:
                boxTypePicker.show();
                break;
            // Both date rows share one picker routine and differ only in the TextView that
            // receives the date.
            case R.id.transport_starttime_layout:
                showDatePicker(transportStarttimesContentedt);
                break;
            case R.id.transport_endtime_layout:
                showDatePicker(transportEndtimesContentedt);
                break;
            case R.id.transport_way_layout:
                transportTypePicker.show();
                break;
            case R.id.transport_clause_layout:
                // The clause list depends on the chosen transport type, so the clause picker is
                // refused until that text is filled.
                if (StringUtils.isEmpty(transportWaysContentedt.getText().toString())){
                    Toast.makeText(this,"请先选择运输方式",Toast.LENGTH_SHORT).show();
                }else{
                    initTransportClausePicker(transportClauses,transportClausesContentedt);
                }
                break;
            case R.id.memo_info_layout:
                // Uses request code 0. The current remark text is passed out under remarks, while
                // the result is read back under remark in onActivityResult.
                Intent intent =new Intent();
                intent.putExtra("remarks",memoInfosContentedt.getText().toString());
                intent.setClass(PlaceOrderActivity.this,RemarksActivity.class);
                startActivityForResult(intent,0);
                break;
        }
    }


    /**
     * Builds a fresh picker on each call, opening on today and limited by the startDate and
     * endDate calendars below.
     */
    private void showDatePicker(final TextView textView) {
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        // Calendar months are zero-based, so 0 here is January and 11 below is December.
        startDate.set(2017, 0, 1);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2057, 11, 30);
        // The setType flags show year, month and day and hide hour, minute and second. The cancel
        // button gets blank text.
        TimePickerView datePicker = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View view) {
                // The chosen date is written first. When both date fields then hold text, they are
                // parsed back and compared.
                textView.setText(formatDate(date));
                if (!StringUtils.isEmpty(transportStarttimesContentedt.getText().toString()) && (!StringUtils.isEmpty(transportEndtimesContentedt.getText().toString()))){
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                    Date startDate = null;
                    try {
                        startDate = simpleDateFormat.parse(transportStarttimesContentedt.getText().toString());
                        Date endDate =simpleDateFormat.parse(transportEndtimesContentedt.getText().toString());
                        // Counts whole days between the dates, truncated by integer division. An
                        // end two days before the start gives -172800000 / 86400000 = -2, which is
                        // rejected; equal dates give 0 and are kept.
                        long between = (endDate.getTime() - startDate.getTime())/(24*60*60*1000);
                        if (between < 0){
                            Toast.makeText(PlaceOrderActivity.this,"请输入正确的时间",Toast.LENGTH_SHORT).show();
                            // Clears the field that was just picked, which may be either the start
                            // or the end, and leaves the other value in place.
                            textView.setText("");
                        }
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
            }
        })
                .setSubmitText("完成").setCancelText(" ").setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "", "", "").isCenterLabel(false).setDividerColor(0xFFCCD9E0).setContentSize(17).setSubCalSize(17)
                .setSubmitColor(0xFF279CF5).setDate(selectedDate).setRangDate(startDate, endDate).setBackgroundId(0xFFFFFF)
                .setDecorView((ViewGroup) null).build();
        datePicker.show();
    }

    /**
     * Uses the same yyyy-MM-dd pattern that onTimeSelect and parseDate parse, so text written here
     * parses back.
     */
    private String formatDate(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd").format(date);
    }

    /**
     * Returns null when the text does not match yyyy-MM-dd. submitBooking calls it only for
     * non-empty fields, and those fields hold text written by formatDate.
     */
    private Date parseDate(String dateStr) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date date = null;
        try {
            date = sdf.parse(dateStr);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

    /**
     * Confirming writes the chosen spec's picker text into textView. With an empty list,
     * confirming does nothing, which covers a failed or unfinished enum load.
     */
    private void initSpecPicker(final List<Spec> specList,final TextView textView) {
        specPicker = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {

            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                if (specList.size() == 0) return;
                String tx = specList.get(options1).getPickerViewText();
                textView.setText(tx);
            }
        }).setSubmitText("完成").setCancelText(" ").setDividerColor(0xFFCCD9E0).setSubmitColor(0xFF279CF5).setContentTextSize(17).setSelectOptions(1).setOutSideCancelable(false).setBackgroundId(0xffffff).isDialog(false).build();
        specPicker.setPicker(specList);
    }

    private void initBoxTypePicker(final List<BoxType> boxTypeList,final TextView textView) {
        boxTypePicker = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                if (boxTypeList.size() == 0) return;
                String tx = boxTypeList.get(options1).getPickerViewText();
                textView.setText(tx);
            }
        }).setSubmitText("完成").setCancelText(" ").setDividerColor(0xFFCCD9E0).setSubmitColor(0xFF279CF5).setContentTextSize(17).setSelectOptions(1).setOutSideCancelable(false).setBackgroundId(0xffffff).isDialog(false).build();
        boxTypePicker.setPicker(boxTypeList);
    }

    /**
     * Besides showing the chosen type, confirming clears any shown clause and refills
     * transportClauses from every TransportVO whose type description equals the chosen text. If
     * two entries share a description, their clause lists are concatenated.
     */
    private void initTransportTypePicker(final List<TransportType> transportTypeList,final TextView textView) {
        transportTypePicker = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                if (transportTypeList.size() == 0) return;
                String tx = transportTypeList.get(options1).getPickerViewText();
                textView.setText(tx);
                // A clause chosen for the previous type is dropped so it cannot remain paired with
                // the new type.
                transportClausesContentedt.setText("");
                transportClauses.clear();
                for (TransportVO transportVO : transportVOs) {
                    if (tx.equals(transportVO.getTransportType().getDesc())){
                        transportClauses.addAll(transportVO.getTransportClauseList());
                    }
                }
            }
        }).setSubmitText("完成").setCancelText(" ").setDividerColor(0xFFCCD9E0).setSubmitColor(0xFF279CF5).setContentTextSize(17).setSelectOptions(1).setOutSideCancelable(false).setBackgroundId(0xffffff).isDialog(false).build();
        transportTypePicker.setPicker(transportTypeList);
    }

    /**
     * Built and shown on every call, so it reads transportClauses as it stands after the last type
     * choice. With no clauses, confirming shows a toast instead of a value. It opens on index 0,
     * whereas the other pickers use 1.
     */
    private void initTransportClausePicker(final List<TransportClause> transportClauseList, final TextView textView) {
        transportClausePicker = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                if (transportClauseList.size() == 0){
                    Toast.makeText(PlaceOrderActivity.this,"没有对应的运输条款",Toast.LENGTH_SHORT).show();
                }else{
                    String tx = transportClauseList.get(options1).getPickerViewText();
                    textView.setText(tx);
                }
            }
        }).setSubmitText("完成").setCancelText(" ").setDividerColor(0xFFCCD9E0).setSubmitColor(0xFF279CF5).setContentTextSize(17).setSelectOptions(0).setOutSideCancelable(false).setBackgroundId(0xffffff).isDialog(false).build();
        transportClausePicker.setPicker(transportClauseList);
        transportClausePicker.show();
    }

    /**
     * 预下单条件加载
     */
    private void loadBookingEnum() {
        // The loading dialog and its eight-second timeout start before the request, and both
        // callbacks hide them.
        showLoading(true);
        // The token comes from StarLinkApplication.loginInfo, which must already be set when this
        // screen opens.
        OkHttpUtils
                .get()
                .addParams("token", StarLinkApplication.loginInfo.getToken())
                .url("https://transportapp.example/app/inquiry/booking/getBookingEnum?")
                .build()
                .execute(new ModelCallback(BookingEnumVO.class,true, new ResultCallback<BookingEnumVO>() {
                    @Override
                    public void onSuccess(BookingEnumVO response) {
                        showLoading(false);
                        // Appends rather than replaces, so the lists gain one copy per successful
                        // load; loadBookingEnum runs once, from initViews.
                        boxTypes.addAll(response.getBoxTypeList());
                        specs.addAll(response.getSpecList());
                        transportVOs.addAll(response.getTransportList());
                        // Derives transportTypes in the same order as transportVOs.
                        for (TransportVO transportVO : transportVOs) {
                            transportTypes.add(transportVO.getTransportType());
                        }
                    }

                    @Override
                    public void onFailure(String message, int code) {
                        // On failure the lists stay empty and the server message is shown. The
                        // spec and box-type pickers then ignore confirmations.
                        showLoading(false);
                        Toast.makeText(PlaceOrderActivity.this, message,Toast.LENGTH_SHORT).show();
                    }
                }));
    }


    /**
     * 显示加载对话框
     *
     * @param isShow 是否显示
     */
    public void showLoading(boolean isShow) {
        toggleLoading(isShow, "加载中,请稍后...");
    }

    /**
     * 切换显示加载框
     *
     * @param isShow  是否显示
     * @param message 消息提示
     */
    public void toggleLoading(boolean isShow, String message) {
        // Showing creates a new LoadingDialog and starts the timeout. Hiding dismisses the current
        // dialog if there is one and cancels the timer, so a reply within eight seconds prevents
        // the error dialog.
        if (isShow) {
            loadingDialog = new LoadingDialog(this, message);
            loadingDialog.show();
            timeoutTimer.start();
        } else {
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
            timeoutTimer.cancel();
        }
    }

    /**
     * One 8000 ms countdown with 1000 ms ticks that are ignored. It is restarted by each show and
     * cancelled by each hide or by onDestroy.
     */
    private CountDownTimer timeoutTimer = new CountDownTimer(8000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
        }

        @Override
        public void onFinish() {
            // loadingDialog is set here because the timer only starts after toggleLoading(true)
            // assigns it.
            loadingDialog.dismiss();
            showNetworkErrorDialog();
        }
    };

    /**
     * 显示网络错误提示对话框
     */
    private void showNetworkErrorDialog() {
        // Both buttons have null listeners, so either one just closes the dialog and nothing is
        // retried.
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        alertDialog.setMessage("加载失败，请检测网络!");
        alertDialog.setNegativeButton("取消", null);
        alertDialog.setPositiveButton("确定", null);
        alertDialog.show();
    }

    /**
     * Checks the two addresses, then cargo name, then weight, stopping at the first empty one with
     * a toast. The other fields are optional, and empty numeric fields are sent as 0.
     */
    private void submitBooking(){
        if (StringUtils.isEmpty(startAddressContenttv.getText().toString())){
            Toast.makeText(this,"发货地址不能为空",Toast.LENGTH_SHORT).show();
            return;
        }
        if (StringUtils.isEmpty(endAddressContenttv.getText().toString())){
            Toast.makeText(this,"收货地址不能为空",Toast.LENGTH_SHORT).show();
            return;
        }
        if (StringUtils.isEmpty(goodsNameContentedt.getText().toString())){
            Toast.makeText(this,"货物名称不能为空",Toast.LENGTH_SHORT).show();
            return;
        }
        if (StringUtils.isEmpty(goodsWeightsContentedt.getText().toString())){
            Toast.makeText(this,"货物重量不能为空",Toast.LENGTH_SHORT).show();
            return;
        }
        // The AddressVO objects are rebuilt from the latest forms on every submit.
        startAddress = new AddressVO(startAddressForm.getAddressId(),startAddressForm.getProvince(),startAddressForm.getCity(),startAddressForm.getCounty(),startAddressForm.getDetailAddress(),startAddressForm.getContactName(),startAddressForm.getPhoneNumber(),startAddressForm.getPostcode(),startAddressForm.isDefaultAddress(),true);
        endAddress = new AddressVO(endAddressForm.getAddressId(),endAddressForm.getProvince(),endAddressForm.getCity(),endAddressForm.getCounty(),endAddressForm.getDetailAddress(),endAddressForm.getContactName(),endAddressForm.getPhoneNumber(),endAddressForm.getPostcode(),endAddressForm.isDefaultAddress(),true);
        booking.setUid(StarLinkApplication.loginInfo.getUid());
        booking.setOrigin(startAddress);
        booking.setDestination(endAddress);
        booking.setCargoName(goodsNameContentedt.getText().toString());
        booking.setWeight(Double.valueOf(goodsWeightsContentedt.getText().toString()));
        // Empty optional numbers become 0 or 0.0; filled ones are parsed with Integer.valueOf or
        // Double.valueOf.
        if (StringUtils.isEmpty(goodsQuantitysContentedt.getText().toString())){
            booking.setQuantity(0);
        }else{
            booking.setQuantity(Integer.valueOf(goodsQuantitysContentedt.getText().toString()));
        }
        if (StringUtils.isEmpty(goodsVolumesContentedt.getText().toString())){
            booking.setVolume(0.0);
        }else{
            booking.setVolume(Double.valueOf(goodsVolumesContentedt.getText().toString()));
        }
        // Matches the shown text against each description, and the last match wins. With no match,
        // the spec already on booking is left unchanged.
        for (Spec spec : specs) {
            if (spec.getDesc().equals(goodsSpecificationsContentedt.getText().toString())){
                booking.setSpec(spec);
            }
        }
        for (BoxType boxType : boxTypes) {
            if (boxType.getDesc().equals(boxTypesContentedt.getText().toString())){
                booking.setBoxType(boxType);
            }
        }
        if (StringUtils.isEmpty(boxTonnagesContentedt.getText().toString())){
            booking.setBoxWeight(0.0);
        }else{
            booking.setBoxWeight(Double.valueOf(boxTonnagesContentedt.getText().toString()));
        }
        if (StringUtils.isEmpty(boxTonvaluesContentedt.getText().toString())){
            booking.setWorth(0.0);
        }else{
            booking.setWorth(Double.valueOf(boxTonvaluesContentedt.getText().toString()));
        }
        // Type and clause are looked up through FormatUtils by their shown descriptions in the
        // loaded lists.
        booking.setTransportType(FormatUtils.findTransportTypeByDesc(transportTypes,transportWaysContentedt.getText().toString()));
        booking.setTransportClause(FormatUtils.findTransportClauseByDesc(transportClauses,transportClausesContentedt.getText().toString()));
        // Planned dates go out as epoch milliseconds of local midnight for the chosen day, since
        // yyyy-MM-dd parsing uses the default time zone. An empty field leaves the booking's date
        // untouched.
        if (!StringUtils.isEmpty(transportStarttimesContentedt.getText().toString())){
            booking.setPlanDeliverDate(parseDate(transportStarttimesContentedt.getText().toString()).getTime());
        }
        if (!StringUtils.isEmpty(transportEndtimesContentedt.getText().toString())){
            booking.setPlanArriveDate(parseDate(transportEndtimesContentedt.getText().toString()).getTime());
        }
        booking.setRemark(memoInfosContentedt.getText().toString());
        // Shows the loading dialog before posting. The booking travels as Gson JSON in the
        // requestBody form parameter alongside the token.
        showLoading(true);
        OkHttpUtils
                .post()
                .url("https://transportapp.example/app/inquiry/booking/save?")
                .addParams("token", StarLinkApplication.loginInfo.getToken())
                .addParams("requestBody", new Gson().toJson(booking))
                .build()
                .execute(new ModelCallback(BaseString.class,false, new ResultCallback<BaseString>() {
                    @Override
                    public void onSuccess(BaseString response) {
                        showLoading(false);
                        // The returned id is stored on booking and passed to SelectSchemeActivity
                        // as bookingId. This screen stays open until an OrderSubmitJumpEvent
                        // arrives.
                        booking.setBookingId(response.getData());
                        Intent intent = new Intent(PlaceOrderActivity.this, SelectSchemeActivity.class);
                        intent.putExtra("bookingId",response.getData());
                        startActivity(intent);
                    }

                    @Override
                    public void onFailure(String message, int code) {
                        showLoading(false);
                        Toast.makeText(PlaceOrderActivity.this, message,Toast.LENGTH_SHORT).show();
                    }
                }));
    }

    /**
     * The timer is cancelled only when a dialog exists, which matches the timer starting only
     * after a dialog is created. The screen then leaves the activity stack and EventBus.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            timeoutTimer.cancel();
            loadingDialog = null;
        }
        ActivityStackManager.getInstance().finishActivity(this);
        EventBus.getDefault().unregister(this);
    }

    /**
     * EventBus delivers to methods named onEventMainThread on the main thread; receiving
     * OrderSubmitJumpEvent closes this screen.
     */
    public void onEventMainThread(OrderSubmitJumpEvent event){
        finish();
    }

    /**
     * Only resultCode 1 is acted on, and other results leave the fields as they were. Request 0 is
     * remarks, 1 the start address and 2 the end address.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 0){
            if (resultCode == 1){
                String remarksStr = data.getStringExtra("remark");
                memoInfosContentedt.setText(remarksStr);
            }
        }  else if (requestCode == 1) {
            if (resultCode == 1){
                CustomerAddressForm updateStartAddress = data.getParcelableExtra("startAddress");
                startAddressForm = updateStartAddress;
                // The returned form replaces startAddressForm, and its parts are joined with no
                // separator for display.
                startAddressContenttv.setText(updateStartAddress.getProvince()+updateStartAddress.getCity()+updateStartAddress.getCounty()+updateStartAddress.getDetailAddress());
            }
        }else if (requestCode == 2){
            if (resultCode == 1){
                CustomerAddressForm updateEndAddress = data.getParcelableExtra("endAddress");
                endAddressForm = updateEndAddress;
                endAddressContenttv.setText(updateEndAddress.getProvince()+updateEndAddress.getCity()+updateEndAddress.getCounty()+updateEndAddress.getDetailAddress());
            }
        }
    }

    /**
     * On ACTION_DOWN the keyboard is hidden when the tap falls outside the focused EditText, then
     * the event is dispatched normally. Other actions go to the window first and fall back to
     * onTouchEvent, the same path Activity's default dispatch takes.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        boolean isDis = false;
        if (ev.getAction()==MotionEvent.ACTION_DOWN){
            View v = getCurrentFocus();
            if (isTouchOutside(v, ev)) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
            isDis = super.dispatchTouchEvent(ev);
        }else {
            isDis = (getWindow().superDispatchTouchEvent(ev)) ? true: onTouchEvent(ev);
        }
        return isDis;
    }
    /**
     * Returns true only when v is an EditText and the touch lies outside its rectangle in window
     * coordinates; a null or non-EditText focus returns false. The bounds are strict, so with left
     * 100 and width 200 a touch at x 300 counts as outside.
     */
    public boolean isTouchOutside(View v, MotionEvent ev) {
        boolean isOutSide = false;
        if (v != null && v instanceof EditText) {
            int[] leftTop = { 0, 0 };
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            if (ev.getX() > left && ev.getX() < right && ev.getY() > top && ev.getY() < bottom) {
                isOutSide = false;
            }else{
                // Turning focusability off and back on drops the field's focus, so the cursor
                // leaves it along with the keyboard.
                v.setFocusable(false);
                v.setFocusable(true);
                v.setFocusableInTouchMode(true);
                isOutSide = true;
            }
        }
        return isOutSide;
    }
}
