/*
 * Binds order search results to RecyclerView rows and turns each order's overview status into a
 * set of action buttons. onBindViewHolder fills the text fields from one OrderListVo. It then
 * picks which of the seven buttons and the price block are visible from the status key, and wires
 * each button to a confirmation dialog, a network call or a screen launch. Delete and cancel send
 * OkHttpUtils GET requests with the logged-in token: delete removes the matching order from the
 * shared list and redraws, while cancel asks the owning SearchOrderActivity to reload from page
 * one. The remind button only runs a loading dialog that a shared three-second CountDownTimer
 * closes.
 */
package briroza.xinglian.logic.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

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
import briroza.xinglian.logic.model.order.OrderListVo;
import briroza.xinglian.ui.home.inquire.DeliverStepFActivity;
import briroza.xinglian.ui.home.inquire.SelectSchemeActivity;
import briroza.xinglian.ui.order.SearchOrderActivity;
import briroza.xinglian.ui.order.completed.CompleteCommentActivity;
import briroza.xinglian.ui.order.placeorder.ChooseListPlan;
import briroza.xinglian.ui.order.transiting.TransitingActivity;
import briroza.xinglian.utils.DialogUtils;
import briroza.xinglian.utils.FormatUtils;
import briroza.xinglian.utils.StringUtils;

public class SearchAdapter extends
        RecyclerView.Adapter<SearchAdapter.OrderViewHolder> {

    /**
     * The constructor replaces this with the caller's list, so adapter and caller share one list;
     * deleteOrder removes entries from it directly.
     */
    private List<OrderListVo> orders = new ArrayList<>();
    private Context context;
    private OnItemClickListener itemClickListener;
    /**
     * Owning screen; after a successful cancel, cancelOrder resets its pageNumber and calls its
     * loadOrders.
     */
    SearchOrderActivity activity;
    /**
     * Each showLoading(true) call builds a new one; timeoutTimer or showLoading(false) dismisses
     * it.
     */
    private LoadingDialog loadingDialog;

    /**
     * orders is a raw List and is read as OrderListVo items; context inflates rows, shows dialogs
     * and toasts, and starts every launched activity.
     */
    public SearchAdapter(SearchOrderActivity activity, Context context, List orders) {
        this.context = context;
        this.orders = orders;
        this.activity = activity;

    }

    /**
     * Set this before rows are bound: onBindViewHolder attaches the row click handler only when a
     * listener is present, so rows bound earlier have none until they are bound again.
     */
    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public OrderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent for its layout params but not attached, since RecyclerView
        // attaches the row itself.
        View fragment = LayoutInflater.from(context).inflate(
                R.layout.item_order_layout, parent, false);
        OrderViewHolder viewHolder = new OrderViewHolder(fragment);
        return viewHolder;
    }

    @Override
    public int getItemCount() {
        return orders.size();
    }

    @Override
    public void onBindViewHolder(final OrderViewHolder holder, final int position) {
        // Every field reads orders.get(position) directly; the status checks below also need
        // getOverviewStatus(), and for pending orders getPendingStatus(), to be non-null.
        holder.originName.setText(orders.get(position).getOriginName());
        holder.destinationName.setText(orders.get(position).getDestinationName());
        holder.recommend.setText(orders.get(position).getOverviewStatus().getDesc());
        holder.number.setText(orders.get(position).getBizNo());
        holder.cargoName.setText(orders.get(position).getCargoName());
        // Quantity gets a pieces suffix, weight tons and volume cubic metres; the three prices get
        // no unit, and boxPrice is prefixed with the yuan sign.
        holder.quantity.setText(FormatUtils.intWithUnitOrDash(orders.get(position).getQuantity(), "件"));
        holder.weight.setText(FormatUtils.numberWithUnitOrDash(orders.get(position).getWeight(), "吨"));
        holder.volume.setText(FormatUtils.numberWithUnitOrDash(orders.get(position).getVolume(), "m³"));
        holder.price.setText(FormatUtils.numberWithUnitOrDash(orders.get(position).getPrice(), ""));
        holder.boxPrice.setText("￥ " + FormatUtils.numberWithUnitOrDash(orders.get(position).getBoxPrice(), ""));
        holder.totalAmount.setText(FormatUtils.numberWithUnitOrDash(orders.get(position).getTotalAmount(), ""));
        //判断待处理情况
        if (orders.get(position).getOverviewStatus().getKey().equals("pending")) {
            // Each status branch sets the visibility of all seven buttons and the price layout,
            // because holders are recycled and a value left from the previous order would
            // otherwise stay. A key that matches none of the eight branches leaves that previous
            // state in place. For pending orders, cancel is hidden once the pending step is plan
            // or finish, and the price block is hidden.
            if (orders.get(position).getPendingStatus().getKey().equals("plan") || orders.get(position).getPendingStatus().getKey().equals("finish")) {
                holder.cancelButton.setVisibility(View.GONE);
            } else {
                holder.cancelButton.setVisibility(View.VISIBLE);
            }
            // default_input_bg marks a secondary action, and login_input_bg with title_text_color
            // marks the primary one; the other branches repeat this pairing.
            holder.cancelButton.setBackgroundResource(R.drawable.default_input_bg);
            holder.deliverButton.setVisibility(View.VISIBLE);
            holder.deliverButton.setBackgroundResource(R.drawable.login_input_bg);
            holder.deliverButton.setTextColor(context.getResources().getColor(R.color.title_text_color));
            holder.remindButton.setVisibility(View.GONE);
            holder.deleteButton.setVisibility(View.GONE);
            holder.checkButton.setVisibility(View.GONE);
            holder.evaluateButton.setVisibility(View.GONE);
            holder.againButton.setVisibility(View.GONE);
            holder.priceLayout.setVisibility(View.GONE);
        } else if (orders.get(position).getOverviewStatus().getKey().equals("audit")) {
            // Orders under audit show prices but offer no action.
            holder.cancelButton.setVisibility(View.GONE);
            holder.deliverButton.setVisibility(View.GONE);
            holder.remindButton.setVisibility(View.GONE);
            holder.deleteButton.setVisibility(View.GONE);
            holder.checkButton.setVisibility(View.GONE);
            holder.evaluateButton.setVisibility(View.GONE);
            holder.againButton.setVisibility(View.GONE);
            holder.priceLayout.setVisibility(View.VISIBLE);
        } else if (orders.get(position).getOverviewStatus().getKey().equals("rejected")) {
            // Rejected and rebut orders both offer only againButton; its click handler tells them
            // apart by status to choose the next screen.
            holder.againButton.setVisibility(View.VISIBLE);
            holder.againButton.setBackgroundResource(R.drawable.login_input_bg);
            holder.againButton.setTextColor(context.getResources().getColor(R.color.title_text_color));
            holder.cancelButton.setVisibility(View.GONE);
            holder.deliverButton.setVisibility(View.GONE);
            holder.remindButton.setVisibility(View.GONE);
            holder.deleteButton.setVisibility(View.GONE);
            holder.checkButton.setVisibility(View.GONE);
            holder.evaluateButton.setVisibility(View.GONE);
            holder.priceLayout.setVisibility(View.VISIBLE);
        } else if (orders.get(position).getOverviewStatus().getKey().equals("deliver")) {
            // Orders in the deliver status, like audit, show prices with no actions.
            holder.cancelButton.setVisibility(View.GONE);
            holder.deliverButton.setVisibility(View.GONE);
            holder.remindButton.setVisibility(View.GONE);
            holder.deleteButton.setVisibility(View.GONE);
            holder.checkButton.setVisibility(View.GONE);
            holder.evaluateButton.setVisibility(View.GONE);
            holder.againButton.setVisibility(View.GONE);
            holder.priceLayout.setVisibility(View.VISIBLE);
        } else if (orders.get(position).getOverviewStatus().getKey().equals("transit")) {
            // In transit: remind is the secondary action and track the primary one.
            holder.remindButton.setVisibility(View.VISIBLE);
            holder.remindButton.setBackgroundResource(R.drawable.default_input_bg);
            holder.checkButton.setVisibility(View.VISIBLE);
            holder.checkButton.setBackgroundResource(R.drawable.login_input_bg);
            holder.checkButton.setTextColor(context.getResources().getColor(R.color.title_text_color));
            holder.deleteButton.setVisibility(View.GONE);
            holder.evaluateButton.setVisibility(View.GONE);
            holder.againButton.setVisibility(View.GONE);
            holder.cancelButton.setVisibility(View.GONE);
            holder.deliverButton.setVisibility(View.GONE);
            holder.priceLayout.setVisibility(View.VISIBLE);
        } else if (orders.get(position).getOverviewStatus().getKey().equals("completed")) {
            // Completed orders start with track as secondary and evaluate as primary.
            holder.checkButton.setVisibility(View.VISIBLE);
            holder.checkButton.setBackgroundResource(R.drawable.default_input_bg);
            holder.checkButton.setTextColor(context.getResources().getColor(R.color.main_text_color));
            holder.deleteButton.setVisibility(View.GONE);
            holder.evaluateButton.setVisibility(View.VISIBLE);
            holder.evaluateButton.setBackgroundResource(R.drawable.login_input_bg);
            holder.evaluateButton.setTextColor(context.getResources().getColor(R.color.title_text_color));
            holder.remindButton.setVisibility(View.GONE);
            holder.againButton.setVisibility(View.GONE);
            holder.cancelButton.setVisibility(View.GONE);
            holder.deliverButton.setVisibility(View.GONE);
            holder.priceLayout.setVisibility(View.VISIBLE);
            // Once a comment exists, evaluate is dropped and track is restyled as the primary
            // action.
            if (!StringUtils.isEmpty(orders.get(position).getCommentId())) {
                holder.evaluateButton.setVisibility(View.GONE);
                holder.checkButton.setBackgroundResource(R.drawable.login_input_bg);
                holder.checkButton.setTextColor(context.getResources().getColor(R.color.title_text_color));
            }
        } else if (orders.get(position).getOverviewStatus().getKey().equals("canceled")) {
            // Canceled orders can only be deleted, and their price block is hidden.
            holder.deleteButton.setVisibility(View.VISIBLE);
            holder.deleteButton.setBackgroundResource(R.drawable.login_input_bg);
            holder.deleteButton.setTextColor(context.getResources().getColor(R.color.title_text_color));
            holder.cancelButton.setVisibility(View.GONE);
            holder.deliverButton.setVisibility(View.GONE);
            holder.remindButton.setVisibility(View.GONE);
            holder.againButton.setVisibility(View.GONE);
            holder.checkButton.setVisibility(View.GONE);
            holder.evaluateButton.setVisibility(View.GONE);
            holder.priceLayout.setVisibility(View.GONE);
        } else if (orders.get(position).getOverviewStatus().getKey().equals("rebut")) {
            // Same buttons as rejected, but the price block is hidden.
            holder.againButton.setVisibility(View.VISIBLE);
            holder.againButton.setBackgroundResource(R.drawable.login_input_bg);
            holder.againButton.setTextColor(context.getResources().getColor(R.color.title_text_color));
            holder.cancelButton.setVisibility(View.GONE);
            holder.deliverButton.setVisibility(View.GONE);
            holder.remindButton.setVisibility(View.GONE);
            holder.deleteButton.setVisibility(View.GONE);
            holder.checkButton.setVisibility(View.GONE);
            holder.evaluateButton.setVisibility(View.GONE);
            holder.priceLayout.setVisibility(View.GONE);
        }
        //取消
        holder.cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The order is cancelled only after the confirm button; the bookingId is read at
                // click time from the position captured when the row was bound.
                DialogUtils.showDialog(context, "是否要取消该订单", "确定", new BasicDialog.OnButtonClickListener() {
                    @Override
                    public void onButtonClick(BasicDialog dialog) {
                        dialog.dismiss();
                        cancelOrder(orders.get(position).getBookingId(), position);

                    }
                }, "取消", new BasicDialog.OnButtonClickListener() {
                    @Override
                    public void onButtonClick(BasicDialog dialog) {
                        dialog.dismiss();
                    }
                });
            }
        });
        holder.remindButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No request is sent here; the dialog shows the message, and timeoutTimer closes
                // it three seconds later with a success toast.
                showLoading(true, "催单中....请稍等");
            }
        });
        //继续发货
        holder.deliverButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The pending step picks the screen: booking opens scheme selection with the
                // bookingId, send opens the delivery step and plan opens plan choice, both with
                // the inquiryId; any other step, such as finish, does nothing.
                if (orders.get(position).getPendingStatus().getKey().equals("booking")) {
                    Intent intent = new Intent(context, SelectSchemeActivity.class);
                    intent.putExtra("bookingId", orders.get(position).getBookingId());
                    context.startActivity(intent);
                } else if (orders.get(position).getPendingStatus().getKey().equals("send")) {
                    Intent intent = new Intent(context, DeliverStepFActivity.class);
                    intent.putExtra("inquiryId", orders.get(position).getInquiryId());
                    context.startActivity(intent);
                } else if (orders.get(position).getPendingStatus().getKey().equals("plan")) {
                    Intent intent = new Intent(context, ChooseListPlan.class);
                    intent.putExtra("inquiryId", orders.get(position).getInquiryId());
                    context.startActivity(intent);
                }
            }
        });
        //删除
        holder.deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The same confirm-then-act dialog as cancel, here leading to deleteOrder.
                DialogUtils.showDialog(context, "是否要删除该订单", "确定", new BasicDialog.OnButtonClickListener() {
                    @Override
                    public void onButtonClick(BasicDialog dialog) {
                        dialog.dismiss();
                        deleteOrder(orders.get(position).getBookingId(), position);
                    }
                }, "取消", new BasicDialog.OnButtonClickListener() {
                    @Override
                    public void onButtonClick(BasicDialog dialog) {
                        dialog.dismiss();
                    }
                });
            }
        });
        //查看轨迹
        holder.checkButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Transit and completed orders share this action: the tracking screen gets
                // track=true and the status description under the key Overstate.
                Intent intent = new Intent(context, TransitingActivity.class);
                intent.putExtra("orderId", orders.get(position).getOrderId());
                intent.putExtra("bizno", orders.get(position).getBizNo());
                intent.putExtra("track", true);
                intent.putExtra("Overstate", orders.get(position).getOverviewStatus().getDesc());
                context.startActivity(intent);
            }
        });
        //评价
        holder.evaluateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checked again at click time even though the button is hidden when a comment
                // exists, so an already reviewed order does not open the comment screen.
                if (StringUtils.isEmpty(orders.get(position).getCommentId())) {
                    Intent intent = new Intent(context, CompleteCommentActivity.class);
                    intent.putExtra("orderId", orders.get(position).getOrderId());
                    context.startActivity(intent);
                }
            }
        });
        //再次发货
        holder.againButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A rejected order goes back to plan choice, and a rebut order to the delivery
                // step; both pass the inquiryId.
                if (orders.get(position).getOverviewStatus().getKey().equals("rejected")) {
                    Intent intent = new Intent(context, ChooseListPlan.class);
                    intent.putExtra("inquiryId", orders.get(position).getInquiryId());
                    context.startActivity(intent);
                } else if (orders.get(position).getOverviewStatus().getKey().equals("rebut")) {
                    Intent intent = new Intent(context, DeliverStepFActivity.class);
                    intent.putExtra("inquiryId", orders.get(position).getInquiryId());
                    context.startActivity(intent);
                }
            }
        });
        if (itemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the position at click time instead of the bound one, so the listener
                    // gets the row's current place even after items move.
                    int pos = holder.getLayoutPosition();
                    itemClickListener.onItemClick(holder.itemView, pos);
                }
            });
        }
    }

    /**
     * Looks up every row view once, so that binding only sets text, style and visibility.
     */
    class OrderViewHolder extends RecyclerView.ViewHolder {
        TextView originName;
        TextView destinationName;
        TextView recommend;
        TextView number;
        TextView cargoName;
        TextView quantity;
        TextView weight;
        TextView volume;
        TextView price;
        TextView boxPrice;
        TextView totalAmount;
        RelativeLayout priceLayout;
        //待处理(cancleBtn,deliverBtn)
        TextView cancelButton, deliverButton;
        TextView remindButton, deleteButton, checkButton, evaluateButton;
        TextView againButton;


        public OrderViewHolder(View itemView) {
            super(itemView);
            originName = (TextView) itemView.findViewById(R.id.originName);
            destinationName = (TextView) itemView.findViewById(R.id.destinationName);
            recommend = (TextView) itemView.findViewById(R.id.recomand);
            number = (TextView) itemView.findViewById(R.id.number);
            cargoName = (TextView) itemView.findViewById(R.id.cargoName);
            quantity = (TextView) itemView.findViewById(R.id.quantity);
            weight = (TextView) itemView.findViewById(R.id.weight);
            volume = (TextView) itemView.findViewById(R.id.volume);
            price = (TextView) itemView.findViewById(R.id.price);
            boxPrice = (TextView) itemView.findViewById(R.id.boxprice);
            totalAmount = (TextView) itemView.findViewById(R.id.totalAmount);
            priceLayout = (RelativeLayout) itemView.findViewById(R.id.price_layout);
            cancelButton = (TextView) itemView.findViewById(R.id.cancle_btn);
            deliverButton = (TextView) itemView.findViewById(R.id.deliver_btn);
            remindButton = (TextView) itemView.findViewById(R.id.remind_btn);
            deleteButton = (TextView) itemView.findViewById(R.id.deleate_btn);
            checkButton = (TextView) itemView.findViewById(R.id.check_btn);
            evaluateButton = (TextView) itemView.findViewById(R.id.evaluate_btn);
            againButton = (TextView) itemView.findViewById(R.id.again_btn);

        }
    }

    /**
     * Sends bookingId and the session token; BaseBoolean.isData() reports whether the server
     * accepted the delete.
     */
    private void deleteOrder(final String bookingId, final int position) {
        OkHttpUtils.get()
                .addParams("bookingId", bookingId)
                .addParams("token", StarLinkApplication.loginInfo.getToken())
                .url("https://app.example/app/order/delete?")
                .build()
                .execute(new ModelCallback(BaseBoolean.class, false, new ResultCallback<BaseBoolean>() {
                    @Override
                    public void onSuccess(BaseBoolean response) {
                        if (response.isData()) {
                            Toast.makeText(context, "删除成功!", Toast.LENGTH_SHORT).show();
                            // Removes the entry by matching bookingId rather than by position, so
                            // the right order goes even if the list changed after the dialog
                            // opened. Only the first match is removed, and notifyDataSetChanged
                            // rebinds every row so each listener picks up its new position.
                            for (int i = 0; i < orders.size(); i++) {
                                if (TextUtils.equals(bookingId, orders.get(i).getBookingId())) {
                                    orders.remove(i);
                                    break;
                                }
                            }
                            notifyDataSetChanged();
                        } else {
                            Toast.makeText(context, "删除失败!", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(String error, int code) {
                        // On request failure the list stays unchanged and only the error text is
                        // shown.
                        Toast.makeText(context, error, Toast.LENGTH_SHORT).show();
                    }
                }));
    }

    /**
     * Same request shape as deleteOrder, against the cancel endpoint.
     */
    private void cancelOrder(String bookingId, final int position) {
        OkHttpUtils.get()
                .addParams("bookingId", bookingId)
                .addParams("token", StarLinkApplication.loginInfo.getToken())
                .url("https://app.example/app/order/cancel?")
                .build()
                .execute(new ModelCallback(BaseBoolean.class, false, new ResultCallback<BaseBoolean>() {
                    @Override
                    public void onSuccess(BaseBoolean response) {
                        if (response.isData()) {
                            Toast.makeText(context, "取消订单成功!", Toast.LENGTH_SHORT).show();
                            // The row is not edited in place; the list reloads from the first page
                            // so the cancelled order returns with its new status. A false isData()
                            // shows nothing.
                            activity.pageNumber = 1;
                            activity.loadOrders();
                        }
                    }

                    @Override
                    public void onFailure(String error, int code) {
                        Toast.makeText(context, error, Toast.LENGTH_SHORT).show();
                    }
                }));
    }

    /**
     * Receives the tapped row view and its layout position at click time.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    //催单: 3秒后关闭加载框并提示成功
    private CountDownTimer timeoutTimer = new CountDownTimer(3000, 1000) {

        // Ticks every second with no effect; only onFinish acts.
        @Override
        public void onTick(long millisUntilFinished) {

        }

        @Override
        public void onFinish() {
            // If the context is an Activity that is already finishing, this returns without
            // touching the dialog or showing a toast.
            if (context instanceof Activity && ((Activity) context).isFinishing()) {
                return;
            }
            loadingDialog.dismiss();
            Toast.makeText(context, "催单成功!", Toast.LENGTH_SHORT).show();
        }
    };

    /**
     * show=true builds a new dialog with the message as its text and starts the timer. show=false
     * dismisses the current dialog and cancels the timer, which needs an earlier show=true call
     * because loadingDialog starts out null.
     */
    public void showLoading(boolean show, String errorMsg) {
        if (show) {
            loadingDialog = new LoadingDialog(context, errorMsg);
            loadingDialog.show();
            timeoutTimer.start();
        } else {
            loadingDialog.dismiss();
            timeoutTimer.cancel();
        }
    }
}
