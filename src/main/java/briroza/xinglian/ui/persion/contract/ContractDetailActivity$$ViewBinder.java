/*
 * Wires the contract detail screen's views into the activity's fields and hooks the check button
 * to the activity's click handler. bind runs once over the inflated layout, and unbind clears the
 * same eleven fields so the activity no longer holds the views. Every lookup goes through the
 * required-view finder. A missing id, or a view of the wrong type, therefore fails at bind time
 * with the quoted field name in the message, not later as a null or cast error.
 */
package briroza.xinglian.ui.persion.contract;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.github.barteksc.pdfviewer.PDFView;

import briroza.xinglian.R;

public class ContractDetailActivity$$ViewBinder<T extends ContractDetailActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.number = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.number, "field 'number'"), R.id.number, "field 'number'");
        target.tip = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tip, "field 'tip'"), R.id.tip, "field 'tip'");
        target.contactType = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.contact_type, "field 'contactType'"), R.id.contact_type, "field 'contactType'");
        target.account = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.account, "field 'account'"), R.id.account, "field 'account'");
        target.time = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.time, "field 'time'"), R.id.time, "field 'time'");
        // The check button's view is kept in a local because it is both cast into the field and
        // given the click listener.
        View view = (View) finder.findRequiredView(source, R.id.check_btn, "field 'checkBtn' and method 'onClick'");
        target.checkBtn = (TextView) finder.castView(view, R.id.check_btn, "field 'checkBtn'");
        // The debouncing listener drops clicks that arrive in quick succession, so a double tap
        // does not start two downloads through onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick();
            }
        });
        target.contractPdf = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.contract_pdf, "field 'contractPdf'"), R.id.contract_pdf, "field 'contractPdf'");
        target.pdfLayout = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.pdf_layout, "field 'pdfLayout'"), R.id.pdf_layout, "field 'pdfLayout'");
        target.pdfview = (PDFView) finder.castView((View) finder.findRequiredView(source, R.id.pdfView, "field 'pdfview'"), R.id.pdfView, "field 'pdfview'");
        target.titlelayout = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.titlelayout, "field 'titlelayout'"), R.id.titlelayout, "field 'titlelayout'");
        target.pdfpage = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.pdfpage, "field 'pdfpage'"), R.id.pdfpage, "field 'pdfpage'");
    }

    @Override
    public void unbind(T target) {
        // These are exactly the fields assigned in bind; any code that reads them after unbind
        // sees null.
        target.number = null;
        target.tip = null;
        target.contactType = null;
        target.account = null;
        target.time = null;
        target.checkBtn = null;
        target.contractPdf = null;
        target.pdfLayout = null;
        target.pdfview = null;
        target.titlelayout = null;
        target.pdfpage = null;
    }
}
