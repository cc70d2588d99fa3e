/*
 * Runs the first step of sending an inquiry. The activity loads the option lists, then loads the
 * booking or inquiry and shows it in the form. The user edits the form through pickers, dialogs
 * and sub-screens, and the form is written back into the static booking before
 * DeliverStepSActivity opens. Loading is chained: loadSendEnum calls loadBooking from both of its
 * callbacks. Pickers, dialogs and lookups all match items by desc text, so each TextView holds a
 * desc that nextStep maps back to an object. A FinishEvent on the EventBus closes the screen.
 */
package briroza.xinglian.ui.home.inquire;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.text.InputFilter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.TimePickerView;
import com.zhy.http.okhttp.OkHttpUtils;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import briroza.xinglian.R;
import briroza.xinglian.common.event.FinishEvent;
import briroza.xinglian.framework.base.BasicActivity;
import briroza.xinglian.framework.base.StarLinkApplication;
import briroza.xinglian.logic.http.ModelCallback;
import briroza.xinglian.logic.http.ResultCallback;
import briroza.xinglian.logic.model.base.KeyDesc;
import briroza.xinglian.logic.model.home.inquiry.ReleaseCargoType;
import briroza.xinglian.logic.model.home.inquiry.SendEnumVO;
import briroza.xinglian.logic.model.home.inquiry.SpecialType;
import briroza.xinglian.logic.model.home.order.Booking;
import briroza.xinglian.logic.model.home.order.BoxType;
import briroza.xinglian.logic.model.home.order.OrderOtherService;
import briroza.xinglian.logic.model.home.order.PlanFeeType;
import briroza.xinglian.logic.model.home.order.Spec;
import briroza.xinglian.logic.model.home.order.TransportClause;
import briroza.xinglian.logic.model.home.order.TransportType;
import briroza.xinglian.logic.model.home.order.TransportVO;
import briroza.xinglian.ui.home.order.RemarksActivity;
import briroza.xinglian.utils.DecimalInputFilter;
import briroza.xinglian.utils.FormatUtils;
import briroza.xinglian.utils.NumberRangeUtils;
import briroza.xinglian.utils.StringUtils;

/**
 * 发货 第一步: goods and transport of the inquiry. Opened with "bookingId" (and perhaps the
 * "transportType"/"transportClause" descs of a chosen scheme) or with the "inquiryId" of an
 * inquiry to continue. The loaded form lives in the static booking, which the goods and box
 * screens, DeliverStepSActivity and PreviewActivity read and fill in turn.
 */
public class DeliverStepFActivity extends BasicActivity {

    @Bind(R.id.goods_name_contentedt)
    EditText goodsNameContentedt;
    @Bind(R.id.goods_contenttv)
    TextView goodsContenttv;
    @Bind(R.id.goods_layout)
    RelativeLayout goodsLayout;
    @Bind(R.id.box_contenttv)
    TextView boxContenttv;
    @Bind(R.id.box_layout)
    RelativeLayout boxLayout;
    @Bind(R.id.goods_specifications_contentedt)
    TextView goodsSpecificationsContentedt;
    @Bind(R.id.goods_specification_layout)
    RelativeLayout goodsSpecificationLayout;
    @Bind(R.id.goods_grade_contentedt)
    EditText goodsGradeContentedt;
    @Bind(R.id.goods_brand_contentedt)
    EditText goodsBrandContentedt;
    @Bind(R.id.goods_worth_contentedt)
    EditText goodsWorthContentedt;
    @Bind(R.id.special_types_contentedt)
    TextView specialTypesContentedt;
    @Bind(R.id.special_type_layout)
    RelativeLayout specialTypeLayout;
    @Bind(R.id.release_types_contentedt)
    TextView releaseTypesContentedt;
    @Bind(R.id.release_type_layout)
    RelativeLayout releaseTypeLayout;
    @Bind(R.id.transport_ways_contentedt)
    TextView transportWaysContentedt;
    @Bind(R.id.transport_way_layout)
    RelativeLayout transportWayLayout;
    @Bind(R.id.transport_clauses_contentedt)
    TextView transportClausesContentedt;
    @Bind(R.id.transport_clause_layout)
    RelativeLayout transportClauseLayout;
    @Bind(R.id.transport_starttimes_contentedt)
    TextView transportStarttimesContentedt;
    @Bind(R.id.transport_starttime_layout)
    RelativeLayout transportStarttimeLayout;
    @Bind(R.id.transport_endtimes_contentedt)
    TextView transportEndtimesContentedt;
    @Bind(R.id.transport_endtime_layout)
    RelativeLayout transportEndtimeLayout;
    @Bind(R.id.other_services_contentedt)
    TextView otherServicesContentedt;
    @Bind(R.id.other_service_layout)
    RelativeLayout otherServiceLayout;
    @Bind(R.id.fee_includes_contentedt)
    TextView feeIncludesContentedt;
    @Bind(R.id.fee_include_layout)
    RelativeLayout feeIncludeLayout;
    @Bind(R.id.send_cargo_check)
    CheckBox sendCargoCheck;
    @Bind(R.id.memo_infos_contentedt)
    TextView memoInfosContentedt;
    @Bind(R.id.memo_info_layout)
    RelativeLayout memoInfoLayout;

    /**
     * Other screens read this static field without it being passed to them. It is reset in
     * initView and replaced wholesale when loadBooking succeeds, so a reference taken before
     * loading finishes points at an old object.
     */
    public static Booking booking = new Booking();
    /**
     * This list is static, so loadSendEnum clears it before refilling. onActivityResult maps the
     * box screen's "boxtype" desc back through it.
     */
    public static List<BoxType> boxTypes = new ArrayList<>();

    /**
     * The instance option lists start empty for each activity and are filled once by loadSendEnum.
     * A failed enum load leaves them empty.
     */
    private List<Spec> specs = new ArrayList<>();
    private List<SpecialType> specialTypes = new ArrayList<>();
    private List<ReleaseCargoType> releaseCargoTypes = new ArrayList<>();
    private List<OrderOtherService> otherServices = new ArrayList<>();
    private List<PlanFeeType> planFeeTypes = new ArrayList<>();
    /**
     * transportTypes is derived from transportVOs, one entry per transport in the same order.
     */
    private List<TransportVO> transportVOs = new ArrayList<>();
    private List<TransportType> transportTypes = new ArrayList<>();
    /**
     * This list holds only the clauses of the transport type currently shown. fillTransportClauses
     * rebuilds it, and it stays empty until a type's desc matches.
     */
    private List<TransportClause> transportClauses = new ArrayList<>();

    /**
     * These fields are read from the intent in initListener. When inquiryId is non-null,
     * loadBooking uses send/get instead of booking/get.
     */
    private String bookingId;
    private String inquiryId;
    /**
     * A non-empty transportTypeDesc makes showBooking show these two descs instead of the
     * booking's own.
     */
    private String transportTypeDesc;
    private String transportClauseDesc;

    @Override
    public int getLayoutId() {
        return R.layout.activity_deliverstepf;
    }

    @Override
    protected void initView() {
        // Binding comes first because every later line here, and every callback, uses the bound
        // fields.
        ButterKnife.bind(this);
        initToolbar("发货", true);
        setRightButton(1, "下一步", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                nextStep();
            }
        });
        // Registering here lets onEventMainThread receive FinishEvent. onDestroy undoes the
        // registration.
        EventBus.getDefault().register(this);
        // A new flow starts from an empty form until the booking or inquiry has loaded.
        booking = new Booking();
        // This limits the worth field to the range 0 to 99999.99, and the decimal filter then
        // governs what can be typed.
        NumberRangeUtils.limitRange(goodsWorthContentedt, 0, 99999.99);
        goodsWorthContentedt.setFilters(new InputFilter[]{new DecimalInputFilter()});
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        // The extras must be read before loadSendEnum starts the chain, because loadBooking's
        // choice of endpoint depends on inquiryId.
        bookingId = getIntent().getStringExtra("bookingId");
        inquiryId = getIntent().getStringExtra("inquiryId");
        transportTypeDesc = getIntent().getStringExtra("transportType");
        transportClauseDesc = getIntent().getStringExtra("transportClause");
        loadSendEnum();
    }

    @OnClick({R.id.goods_layout, R.id.box_layout, R.id.goods_specification_layout, R.id.special_type_layout, R.id.release_type_layout, R.id.transport_way_layout, R.id.transport_clause_layout, R.id.transport_starttime_layout, R.id.transport_endtime_layout, R.id.other_service_layout, R.id.fee_include_layout, R.id.memo_info_layout})
    public void onClick(View view) {
        // Request codes route the sub-screen results in onActivityResult: 0 is the remarks, 1 the
        // goods and 2 the boxes.
        switch (view.getId()) {
            case R.id.goods_layout:
                startActivityForResult(new Intent(this, DeliveryGoosActivity.class), 1);
                break;
            case R.id.box_layout:
                startActivityForResult(new Intent(this, DeliveryBoxActivity.class), 2);
                break;
            case R.id.goods_specification_layout:
                showPicker(specs, goodsSpecificationsContentedt);
                break;
            case R.id.special_type_layout:
                showPicker(specialTypes, specialTypesContentedt);
                break;
            case R.id.release_type_layout:
                showPicker(releaseCargoTypes, releaseTypesContentedt);
                break;
            case R.id.transport_way_layout:
                showPicker(transportTypes, transportWaysContentedt);
                break;
            case R.id.transport_clause_layout:
                // The clause list depends on the transport type text. An empty clause list means
                // no transport's desc equals the text shown.
                if (StringUtils.isEmpty(transportWaysContentedt.getText().toString())) {
                    Toast.makeText(this, "请先选择运输方式", Toast.LENGTH_SHORT).show();
                } else if (transportClauses.size() == 0) {
                    Toast.makeText(this, "没有对应的运输条款", Toast.LENGTH_SHORT).show();
                } else {
                    showPicker(transportClauses, transportClausesContentedt);
                }
                break;
            case R.id.transport_starttime_layout:
                showDatePicker(transportStarttimesContentedt);
                break;
            case R.id.transport_endtime_layout:
                showDatePicker(transportEndtimesContentedt);
                break;
            case R.id.other_service_layout:
                // The booking's own list is passed in, so confirming the dialog changes the
                // booking at once, before nextStep runs.
                showMultiChoice("其他增值服务", otherServices, booking.getOtherServiceList(), otherServicesContentedt);
                break;
            case R.id.fee_include_layout:
                showMultiChoice("费用包含", planFeeTypes, booking.getPlanFeeTypeList(), feeIncludesContentedt);
                break;
            case R.id.memo_info_layout:
                // The memo text goes out as the "remarks" extra. The result comes back in
                // onActivityResult under "remark".
                Intent intent = new Intent();
                intent.putExtra("remarks", memoInfosContentedt.getText().toString());
                intent.setClass(DeliverStepFActivity.this, RemarksActivity.class);
                startActivityForResult(intent, 0);
                break;
        }
    }

    /**
     * 发货条件加载; the booking or inquiry is loaded after it, so that its choices can be matched
     * against the option lists.
     */
    private void loadSendEnum() {
        // The loading indicator is hidden in both callbacks, and loadBooking then shows it again.
        showLoading(true);
        OkHttpUtils.get()
                .addParams("token", StarLinkApplication.loginInfo.getToken())
                .url("https://transportapp.example/app/inquiry/booking/getBookingEnum?")
                .build()
                .execute(new ModelCallback(SendEnumVO.class, true, new ResultCallback<SendEnumVO>() {
                    @Override
                    public void onSuccess(SendEnumVO response) {
                        showLoading(false);
                        // boxTypes is static and may still hold a previous visit's list, so it is
                        // cleared before being refilled. The instance lists are new for each
                        // activity.
                        boxTypes.clear();
                        boxTypes.addAll(response.getBoxTypeList());
                        specs.addAll(response.getSpecList());
                        specialTypes.addAll(response.getSpecialTypeList());
                        releaseCargoTypes.addAll(response.getReleaseCargoTypeList());
                        otherServices.addAll(response.getOrderOtherServiceList());
                        planFeeTypes.addAll(response.getPlanFeeTypeList());
                        transportVOs.addAll(response.getTransportList());
                        // Each transport contributes its type, which keeps transportTypes in step
                        // with transportVOs for the transport picker.
                        for (TransportVO transportVO : transportVOs) {
                            transportTypes.add(transportVO.getTransportType());
                        }
                        // loadBooking runs only after the lists exist, so showBooking's
                        // fillTransportClauses can match against transportVOs.
                        loadBooking();
                    }

                    @Override
                    public void onFailure(String message, int code) {
                        showLoading(false);
                        Toast.makeText(DeliverStepFActivity.this, message, Toast.LENGTH_SHORT).show();
                        // The booking still loads after a failure. The form is shown with empty
                        // option lists, and showPicker's size check keeps a pick on an empty list
                        // from doing anything.
                        loadBooking();
                    }
                }));
    }

    /**
     * An inquiry to continue is read from send/get, a new one starts from its booking.
     */
    private void loadBooking() {
        showLoading(true);
        // One callback serves both endpoints, because both return a Booking.
        ResultCallback<Booking> callback = new ResultCallback<Booking>() {
            @Override
            public void onSuccess(Booking response) {
                showLoading(false);
                // The loaded object replaces the static booking that other screens read.
                booking = response;
                // inquiryId is set on the booking only when this screen is continuing an inquiry.
                if (inquiryId != null) {
                    booking.setInquiryId(inquiryId);
                }
                showBooking();
            }

            @Override
            public void onFailure(String message, int code) {
                showLoading(false);
                Toast.makeText(DeliverStepFActivity.this, message, Toast.LENGTH_SHORT).show();
            }
        };
        // A non-null inquiryId chooses send/get. Otherwise bookingId goes to booking/get.
        if (inquiryId != null) {
            OkHttpUtils.get()
                    .addParams("token", StarLinkApplication.loginInfo.getToken())
                    .addParams("inquiryId", inquiryId)
                    .url("https://transportapp.example/app/inquiry/send/get?")
                    .build()
                    .execute(new ModelCallback(Booking.class, true, callback));
        } else {
            OkHttpUtils.get()
                    .addParams("token", StarLinkApplication.loginInfo.getToken())
                    .addParams("bookingId", bookingId)
                    .url("https://transportapp.example/app/inquiry/booking/get?")
                    .build()
                    .execute(new ModelCallback(Booking.class, true, callback));
        }
    }

    /**
     * Fills the form from the booking. A scheme's transport type and clause, when given, replace
     * the booking's own.
     */
    private void showBooking() {
        goodsNameContentedt.setText(FormatUtils.stringOrEmpty(booking.getCargoName()));
        showGoods();
        showBoxs();
        goodsSpecificationsContentedt.setText(FormatUtils.specDesc(booking.getSpec()));
        goodsGradeContentedt.setText(FormatUtils.stringOrEmpty(booking.getGrade()));
        goodsBrandContentedt.setText(FormatUtils.stringOrEmpty(booking.getBrand()));
        goodsWorthContentedt.setText(FormatUtils.formatNumberOrEmpty(booking.getWorth()));
        specialTypesContentedt.setText(FormatUtils.specialTypeDesc(booking.getSpecialType()));
        releaseTypesContentedt.setText(FormatUtils.releaseCargoTypeDesc(booking.getReleaseCargoType()));
        // A scheme's transport type, when given, wins. Its clause text is then shown even when it
        // is empty.
        if (StringUtils.isEmpty(transportTypeDesc)) {
            transportWaysContentedt.setText(FormatUtils.stringOrEmpty(FormatUtils.transportTypeDesc(booking.getTransportType())));
            transportClausesContentedt.setText(FormatUtils.stringOrEmpty(FormatUtils.transportClauseDesc(booking.getTransportClause())));
        } else {
            transportWaysContentedt.setText(transportTypeDesc);
            transportClausesContentedt.setText(FormatUtils.stringOrEmpty(transportClauseDesc));
        }
        // This call must come after the transport text is set, because it matches transports on
        // that text.
        fillTransportClauses();
        transportStarttimesContentedt.setText(FormatUtils.formatDate(booking.getPlanDeliverDate()));
        transportEndtimesContentedt.setText(FormatUtils.formatDate(booking.getPlanArriveDate()));
        // For example, a booking list with descs A and B shows as "A、B", and an empty list shows
        // as "".
        otherServicesContentedt.setText(joinDescs(booking.getOtherServiceList()));
        feeIncludesContentedt.setText(joinDescs(booking.getPlanFeeTypeList()));
        // The checkbox mirrors the booking's sendCargo flag and is written back in nextStep.
        sendCargoCheck.setChecked(booking.isSendCargo());
        memoInfosContentedt.setText(FormatUtils.stringOrEmpty(booking.getRemark()));
    }

    private void showGoods() {
        // The three parts are joined with two spaces each. trim strips only separators at the
        // ends, so an empty middle part still leaves four spaces between its neighbours.
        goodsContenttv.setText((FormatUtils.numberWithUnitOrEmpty(booking.getWeight(), "吨")
                + "  " + FormatUtils.intWithUnitOrEmpty(booking.getQuantity(), "件")
                + "  " + FormatUtils.numberWithUnitOrEmpty(booking.getVolume(), "m³")).trim());
    }

    private void showBoxs() {
        // This uses the same join and trim as showGoods: box type, count in 箱 and weight in 吨.
        boxContenttv.setText((FormatUtils.boxTypeDesc(booking.getBoxType())
                + "  " + FormatUtils.intWithUnitOrEmpty(booking.getBoxQuantity(), "箱")
                + "  " + FormatUtils.numberWithUnitOrEmpty(booking.getBoxWeight(), "吨")).trim());
    }

    /**
     * The clauses offered are those of the transport type shown.
     */
    private void fillTransportClauses() {
        // The list is cleared first so that switching types does not mix in the previous type's
        // clauses.
        transportClauses.clear();
        for (TransportVO transportVO : transportVOs) {
            // The match is exact string equality on desc. When several transports share a desc,
            // all of their clauses are added.
            if (transportWaysContentedt.getText().toString().equals(transportVO.getTransportType().getDesc())) {
                transportClauses.addAll(transportVO.getTransportClauseList());
            }
        }
    }

    private String joinDescs(List<? extends KeyDesc> items) {
        String text = "";
        // Only the first item goes without the 、 separator. For example, [A, B, C] gives "A、B、C".
        for (int i = 0; i < items.size(); i++) {
            if (i == 0) {
                text = text + items.get(i).getDesc();
            } else {
                text = text + "、" + items.get(i).getDesc();
            }
        }
        return text;
    }

    private void showPicker(final List<? extends KeyDesc> items, final TextView textView) {
        // options1 is the index into items. The other two wheels are unused because only one list
        // is set.
        OptionsPickerView picker = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // With an empty list there is nothing at options1, so the selection is ignored.
                if (items.size() > 0) {
                    textView.setText(items.get(options1).getPickerViewText());
                    // A new transport type takes its own clauses, so the clause is chosen again.
                    if (textView == transportWaysContentedt) {
                        transportClausesContentedt.setText("");
                        fillTransportClauses();
                    }
                }
            }
        }).setSubmitText("完成").setCancelText(" ").setDividerColor(0xFFCCD9E0).setSubmitColor(0xFF279CF5).setContentTextSize(17).setSelectOptions(0).setOutSideCancelable(false).setBackgroundId(0xffffff).isDialog(false).build();
        // setSelectOptions(0) starts the wheel at the first item.
        picker.setPicker(items);
        picker.show();
    }

    /**
     * Several choices at once: what is ticked replaces the booking's list in place, compared by
     * desc as the other lookups do.
     */
    private <T extends KeyDesc> void showMultiChoice(String title, final List<T> items, final List<T> selected, final TextView textView) {
        // Each option's initial tick is found by comparing its desc with every selected item. This
        // takes items times selected comparisons.
        String[] descs = new String[items.size()];
        // The dialog's listener updates this array, and the confirm button reads it. Nothing else
        // changes until confirm.
        final boolean[] checked = new boolean[items.size()];
        for (int i = 0; i < items.size(); i++) {
            descs[i] = items.get(i).getDesc();
            for (T item : selected) {
                if (descs[i].equals(item.getDesc())) {
                    checked[i] = true;
                }
            }
        }
        new AlertDialog.Builder(this)
                .setTitle(title)
                .setMultiChoiceItems(descs, checked, new DialogInterface.OnMultiChoiceClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which, boolean isChecked) {
                        checked[which] = isChecked;
                    }
                })
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The passed list is cleared and refilled in place, so a caller passing
                        // the booking's list sees the change. The new order follows items, not the
                        // order of ticking.
                        selected.clear();
                        for (int i = 0; i < items.size(); i++) {
                            if (checked[i]) {
                                selected.add(items.get(i));
                            }
                        }
                        // The row text is rebuilt from the new selection with the same 、 join used
                        // by showBooking.
                        textView.setText(joinDescs(selected));
                    }
                })
                .show();
    }

    private void showDatePicker(final TextView textView) {
        // The picker opens on today and is limited to the range between the two fixed calendars.
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        startDate.set(2017, 0, 1);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2057, 11, 30);
        TimePickerView datePicker = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View view) {
                // The picked date is written first, then both fields are parsed back to compare
                // them.
                textView.setText(FormatUtils.formatDate(date.getTime()));
                String start = transportStarttimesContentedt.getText().toString();
                String end = transportEndtimesContentedt.getText().toString();
                // The arrival may not come before the delivery.
                if (!StringUtils.isEmpty(start) && !StringUtils.isEmpty(end)
                        && FormatUtils.parseTimeMillis(end) < FormatUtils.parseTimeMillis(start)) {
                    Toast.makeText(DeliverStepFActivity.this, "请输入正确的时间", Toast.LENGTH_SHORT).show();
                    textView.setText("");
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
     * Writes the form into the booking and goes on to the addresses. Cargo name and weight are
     * required, as for a booking.
     */
    private void nextStep() {
        // Only the name and weight are checked here. Every other field may stay empty.
        if (StringUtils.isEmpty(goodsNameContentedt.getText().toString())) {
            Toast.makeText(this, "货物名称不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        // Weight is only ever set from the goods screen's result, so 0 means it was never entered.
        if (booking.getWeight() == 0) {
            Toast.makeText(this, "货物重量不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        booking.setCargoName(goodsNameContentedt.getText().toString());
        // Each picked desc is mapped back to its object through the option list it came from.
        booking.setSpec(FormatUtils.findSpecByDesc(specs, goodsSpecificationsContentedt.getText().toString()));
        booking.setGrade(goodsGradeContentedt.getText().toString());
        booking.setBrand(goodsBrandContentedt.getText().toString());
        booking.setWorth(FormatUtils.parseDouble(goodsWorthContentedt.getText().toString()));
        booking.setSpecialType(FormatUtils.findSpecialTypeByDesc(specialTypes, specialTypesContentedt.getText().toString()));
        booking.setReleaseCargoType(FormatUtils.findReleaseCargoTypeByDesc(releaseCargoTypes, releaseTypesContentedt.getText().toString()));
        booking.setTransportType(FormatUtils.findTransportTypeByDesc(transportTypes, transportWaysContentedt.getText().toString()));
        // Clauses are looked up in transportClauses, which holds only the shown type's clauses.
        booking.setTransportClause(FormatUtils.findTransportClauseByDesc(transportClauses, transportClausesContentedt.getText().toString()));
        // A date is overwritten only when its text is non-empty, so a cleared field keeps the
        // booking's previous date.
        if (!StringUtils.isEmpty(transportStarttimesContentedt.getText().toString())) {
            booking.setPlanDeliverDate(FormatUtils.parseTimeMillis(transportStarttimesContentedt.getText().toString()));
        }
        if (!StringUtils.isEmpty(transportEndtimesContentedt.getText().toString())) {
            booking.setPlanArriveDate(FormatUtils.parseTimeMillis(transportEndtimesContentedt.getText().toString()));
        }
        booking.setSendCargo(sendCargoCheck.isChecked());
        booking.setRemark(memoInfosContentedt.getText().toString());
        // This activity stays open under the next step until a FinishEvent closes it.
        startActivity(new Intent(this, DeliverStepSActivity.class));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Sub-screens report success with result code 1. Any other code, including a back press,
        // leaves the form untouched.
        if (resultCode != 1) {
            return;
        }
        if (requestCode == 0) {
            memoInfosContentedt.setText(data.getStringExtra("remark"));
        } else if (requestCode == 1) {
            // The goods results arrive as strings and are parsed into the booking before the
            // summary is redrawn.
            booking.setWeight(FormatUtils.parseDouble(data.getStringExtra("weight")));
            booking.setQuantity(FormatUtils.parseInteger(data.getStringExtra("quantity")));
            booking.setVolume(FormatUtils.parseDouble(data.getStringExtra("volume")));
            showGoods();
        } else if (requestCode == 2) {
            // The box type comes back as a desc and is mapped through the static boxTypes list.
            booking.setBoxType(FormatUtils.findBoxTypeByDesc(boxTypes, data.getStringExtra("boxtype")));
            booking.setBoxQuantity(FormatUtils.parseInteger(data.getStringExtra("boxquantity")));
            booking.setBoxWeight(FormatUtils.parseDouble(data.getStringExtra("boxweight")));
            showBoxs();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This undoes the registration made in initView, so the bus no longer delivers to a
        // destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    /**
     * With this EventBus the method name decides delivery on the main thread. Any posted
     * FinishEvent closes the screen.
     */
    public void onEventMainThread(FinishEvent event) {
        finish();
    }
}
