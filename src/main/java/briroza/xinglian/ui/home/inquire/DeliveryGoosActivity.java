/*
 * Edits the cargo weight, quantity and volume of the booking held in DeliverStepFActivity's static
 * booking, which must be non-null here. initListener limits weight and volume to decimals between
 * 0 and 9999999.99 and prefills all three fields from that booking. The confirm button requires a
 * weight. With one present, it puts the three texts on the launch intent as "weight", "quantity"
 * and "volume" and finishes with result code 1.
 */
package briroza.xinglian.ui.home.inquire;

import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import briroza.xinglian.R;
import briroza.xinglian.framework.base.BasicActivity;
import briroza.xinglian.utils.DecimalInputFilter;
import briroza.xinglian.utils.FormatUtils;
import briroza.xinglian.utils.NumberRangeUtils;
import briroza.xinglian.utils.StringUtils;

/**
 * 托运  填写货物信息
 */
public class DeliveryGoosActivity    extends BasicActivity
{

    @Bind(R.id.goodsweights)
    EditText goodsweights;
    @Bind(R.id.goodsquantitys)
    EditText goodsquantitys;
    @Bind(R.id.goodsvolumes)
    EditText goodsvolumes;


    @Override
    public int getLayoutId() {
        return R.layout.activity_deliverygoods;
    }


    @Override
    protected void initView() {
        ButterKnife.bind(this);
        initToolbar("重量/数量/体积", true);
        setRightButton(1, "确认", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only weight is required. Quantity and volume may be returned as empty strings,
                // so the caller has to accept those.
                if (StringUtils.isEmpty(goodsweights.getText().toString()))
                    Toast.makeText(DeliveryGoosActivity.this, "请输入重量", Toast.LENGTH_SHORT).show();
                else {
                    getIntent().putExtra("weight", goodsweights.getText().toString());
                    getIntent().putExtra("quantity", goodsquantitys.getText().toString());
                    getIntent().putExtra("volume", goodsvolumes.getText().toString());

                    // Result code 1 rather than RESULT_OK, matching DeliveryBoxActivity, so the
                    // caller tests for 1.
                    setResult(1, getIntent());
                    finish();
                }
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {


        // Quantity gets no range or decimal limit here. Only weight and volume are constrained.
        NumberRangeUtils.limitRange(goodsweights, 0, 9999999.99);
        // setFilters replaces the field's filter array, leaving just the decimal filter on it.
        goodsweights.setFilters(new InputFilter[]{new DecimalInputFilter()});
        NumberRangeUtils.limitRange(goodsvolumes, 0, 9999999.99);
        goodsvolumes.setFilters(new InputFilter[]{new DecimalInputFilter()});

        goodsweights.setText(FormatUtils.formatNumberOrEmpty(DeliverStepFActivity.booking.getWeight()));
        goodsquantitys.setText(FormatUtils.intOrEmpty(DeliverStepFActivity.booking.getQuantity()));
        goodsvolumes.setText(FormatUtils.formatNumberOrEmpty(DeliverStepFActivity.booking.getVolume()));
    }
}
