/*
 * Shows one contract's details and lets the user download and view its PDF. initListener reads a
 * contract id and a state string from the intent. State "listContract" fetches an FContractVo and
 * fills the status, settlement and validity lines; any other state fetches an EContractVo, hides
 * those lines and shows a linked frame contract number. A non-empty url in the response makes the
 * PDF row visible and stores pdfUrl for the check button's download. The downloaded file is
 * rendered in the PDFView, whose callbacks update the page counter and hide the title row. On
 * destroy, the same state decides which closed event is posted.
 */
package briroza.xinglian.ui.persion.contract;

import android.graphics.Canvas;
import android.os.Environment;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnDrawListener;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.FileCallBack;

import de.greenrobot.event.EventBus;

import java.io.File;

import briroza.xinglian.R;
import briroza.xinglian.common.event.ContractDetailClosedEvent;
import briroza.xinglian.common.event.ListContractDetailClosedEvent;
import briroza.xinglian.framework.base.BasicActivity;
import briroza.xinglian.framework.base.StarLinkApplication;
import briroza.xinglian.framework.widget.loadingdialog.LoadingDialog;
import briroza.xinglian.logic.http.ModelCallback;
import briroza.xinglian.logic.http.ResultCallback;
import briroza.xinglian.logic.model.persion.EContractVo;
import briroza.xinglian.logic.model.persion.FContractVo;
import briroza.xinglian.utils.StringUtils;

import okhttp3.Call;

public class ContractDetailActivity extends BasicActivity implements OnDrawListener, OnLoadCompleteListener, OnPageChangeListener {

    @Bind(R.id.number)
    TextView number;
    @Bind(R.id.tip)
    TextView tip;
    @Bind(R.id.contact_type)
    TextView contactType;
    @Bind(R.id.account)
    TextView account;
    @Bind(R.id.time)
    TextView time;
    @Bind(R.id.check_btn)
    TextView checkBtn;
    @Bind(R.id.contract_pdf)
    TextView contractPdf;
    @Bind(R.id.pdf_layout)
    LinearLayout pdfLayout;
    @Bind(R.id.pdfView)
    PDFView pdfview;
    @Bind(R.id.titlelayout)
    LinearLayout titlelayout;
    @Bind(R.id.pdfpage)
    TextView pdfpage;
    /**
     * A new dialog is created on every show; a hide dismisses only the most recently created one.
     */
    private LoadingDialog loadingDialog2;

    /**
     * contractId and state come from intent extras in initListener, and pdfUrl is set only when a
     * detail response carries a non-empty url.
     */
    private String contractId;
    private String state;
    private String pdfUrl;

    @Override
    public int getLayoutId() {
        return R.layout.contractdetail;
    }

    @Override
    protected void initView() {
        initToolbar("合同详情", true);
        // Fills the @Bind fields declared above, so no view field may be touched before this call.
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        // EContractAllFragment passes its pageType as "state", so this value selects both the
        // detail endpoint here and the event onDestroy posts.
        contractId = getIntent().getStringExtra("contractId");
        state = getIntent().getStringExtra("state");
        showNetworkError();
    }

    private void showNetworkError() {
        // Chooses the request by state: "listContract" calls getContract and parses FContractVo,
        // every other value calls the entrust endpoint and parses EContractVo.
        if (state.equals("listContract")) {
            // The dialog opened here is dismissed in both the failure and the success callback.
            showLoading(true);
            OkHttpUtils.get()
                    .addParams("token", StarLinkApplication.loginInfo.getToken())
                    .addParams("contractId", contractId)
                    .url("https://api.example/app/contract/getContract?")
                    .build()
                    .execute(new ModelCallback(FContractVo.class, true, new ResultCallback<FContractVo>() {
                        @Override
                        public void onFailure(String detail, int statusCode) {
                            showLoading(false);
                            Toast.makeText(ContractDetailActivity.this, detail, Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onSuccess(FContractVo fContractVo) {
                            showLoading(false);
                            number.setText("合同编号: " + fContractVo.getContractNo());
                            tip.setText(briroza.xinglian.utils.FormatUtils.contractStatusDesc(fContractVo.getContractStatus()));
                            // Status keys "execution" and "nonexecution" get the dominant color;
                            // every other key gets the secondary text color.
                            if (briroza.xinglian.utils.FormatUtils.contractStatusKey
                                    (fContractVo.getContractStatus()).equals("execution")
                                    || briroza.xinglian.utils.FormatUtils.contractStatusKey
                                    (fContractVo.getContractStatus()).equals("nonexecution")) {
                                tip.setTextColor(getResources().getColor(R.color.global_dominant_color));
                            } else {
                                tip.setTextColor(getResources().getColor(R.color.vice_text_color));
                            }
                            // The contactType view receives the formatted sign date.
                            contactType.setText(briroza.xinglian.utils.FormatUtils.formatDate(fContractVo.getSignDate()));
                            account.setText("结算方式: " + briroza.xinglian.utils.FormatUtils.balanceTypeDesc(fContractVo.getBalanceType()));
                            time.setText("合同有效期: " + briroza.xinglian.utils.FormatUtils.formatDate(fContractVo.getExpiryStartTime())
                                    + "~" + briroza.xinglian.utils.FormatUtils.formatDate(fContractVo.getExpiryEndTime()));
                            // The file name shown here is reused by downloadContract to name the
                            // saved file.
                            contractPdf.setText(fContractVo.getFileName());
                            // An empty url hides the PDF row and leaves pdfUrl as it was.
                            if (StringUtils.isEmpty(fContractVo.getUrl())) {
                                pdfLayout.setVisibility(View.GONE);
                            } else {
                                pdfLayout.setVisibility(View.VISIBLE);
                                pdfUrl = fContractVo.getUrl();
                            }
                        }

                    }));
        } else {
            showLoading(true);
            OkHttpUtils.get()
                    .addParams("contractId", contractId)
                    .addParams("token", StarLinkApplication.loginInfo.getToken())
                    .url("https://api.example/app/contract/getEntrustContract?")
                    .build()
                    .execute(new ModelCallback(EContractVo.class, true, new ResultCallback<EContractVo>() {
                        @Override
                        public void onFailure(String detail, int statusCode) {
                            showLoading(false);
                            Toast.makeText(ContractDetailActivity.this, detail, Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onSuccess(EContractVo fContractVo) {
                            showLoading(false);
                            number.setText("合同编号: " + fContractVo.getContractNo());
                            // This branch fills no status or validity lines, so tip and time are
                            // hidden instead.
                            tip.setVisibility(View.GONE);
                            contactType.setText(briroza.xinglian.utils.FormatUtils.formatDate(fContractVo.getSignDate()));
                            // In this branch the account line carries the linked frame contract
                            // number in place of a settlement type.
                            account.setText("关联框架合同号: " + fContractVo.getFrameContractNo());
                            time.setVisibility(View.GONE);
                            contractPdf.setText(fContractVo.getFileName());
                            if (StringUtils.isEmpty(fContractVo.getUrl())) {
                                pdfLayout.setVisibility(View.GONE);
                            } else {
                                pdfLayout.setVisibility(View.VISIBLE);
                                pdfUrl = fContractVo.getUrl();
                            }
                        }
                    }));
        }

    }

    @OnClick(R.id.check_btn)
    public void onClick() {
        downloadContract();
    }

    /**
     * Requests pdfUrl with the token and contract id as query parameters and saves the body in the
     * external storage root. The file is named after the last path segment of the displayed file
     * name, so a shown name "docs/a.pdf" is saved as "a.pdf".
     */
    private void downloadContract() {
        showLoading(true);
        OkHttpUtils.get()
                .addParams("token", StarLinkApplication.loginInfo.getToken())
                .addParams("contractId", contractId)
                .url(pdfUrl)
                .build()
                .execute(new FileCallBack(Environment.getExternalStorageDirectory().getAbsolutePath(),
                        new File(contractPdf.getText().toString()).getName()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        showLoading(false);
                        Toast.makeText(ContractDetailActivity.this, "合同下载失败,请稍后重试", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(File response, int id) {
                        // The dialog is closed before the saved file is handed to the viewer.
                        showLoading(false);
                        showPdf(response);
                    }
                });
    }

    @Override
    public void onPageChanged(int page, int pageCount) {
        // The page number is shifted by one for display: page 0 with a pageCount of 5 shows "1 /
        // 5".
        pdfpage.setText((page + 1) + " / " + pageCount);
    }


    @Override
    public void loadComplete(int nbPages) {
        // Hides the title row once the document has loaded; the page count argument is not used.
        titlelayout.setVisibility(View.GONE);
    }

    /**
     * No drawing is done over the pages; the body is empty, and the method exists only to satisfy
     * the draw listener interface.
     */
    @Override
    public void onLayerDrawn(Canvas canvas, float pageWidth, float pageHeight, int displayedPage) {

    }

    /**
     * Opens the file at the first page and registers this activity for page-change and
     * load-complete callbacks, which drive pdfpage and titlelayout.
     */
    private void showPdf(File file) {
        pdfview.fromFile(file)
                .defaultPage(0)
                .onPageChange(this)
                .onLoad(this)
                .load();
    }

    @Override
    public void showLoading(boolean isShow) {
        // The detail request and the download both go through here, so both show the same loading
        // message.
        toggleLoading(isShow, "下载文件中,请稍后...");
    }

    @Override
    public void toggleLoading(boolean show, String msg) {
        // Each show builds a fresh dialog, and a hide dismisses the last one built, so calls need
        // to alternate show then hide.
        if (show) {
            loadingDialog2 = new LoadingDialog(this, msg);
            loadingDialog2.show();
        } else {
            loadingDialog2.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // "listContract" posts ListContractDetailClosedEvent; any other state posts
        // ContractDetailClosedEvent, which EContractAllFragment answers by reloading its first
        // page.
        if (state.equals("listContract")) {
            EventBus.getDefault().post(new ListContractDetailClosedEvent());
        } else {
            EventBus.getDefault().post(new ContractDetailClosedEvent());
        }
    }
}
