/*
 * Lets the user edit a free-text remark and returns it to the caller. initListener fills the field
 * from the remarks extra. The confirm button puts the current text under remark in the launching
 * intent, sets result code 1 and finishes.
 */
package briroza.xinglian.ui.home.order;

import android.view.View;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;

import briroza.xinglian.R;
import briroza.xinglian.framework.base.BasicActivity;

/**
 * 备注
 */
public class RemarksActivity extends BasicActivity {

    @Bind(R.id.remarks_content)
    EditText remarksContent;

    @Override
    public int getLayoutId() {
        return R.layout.activity_remarks;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        initToolbar("备注", true);
        setRightButton(1, "确认", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String mark = remarksContent.getText().toString();
                getIntent().putExtra("remark", mark);
                setResult(1, getIntent());
                finish();
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        // Reads the key remarks but returns the key remark. getExtras() must not be null here.
        String mark = getIntent().getExtras().getString("remarks");
        remarksContent.setText(mark);
    }
}
