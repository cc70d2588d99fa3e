/*
 * Binds a list of OrderListVo rows into item_order_layout cards. Each order's overview status key
 * decides which action buttons and whether the price block show, and each button is wired to a
 * screen or a server call. Cancel and delete first ask for confirmation in a dialog, then send a
 * GET with the booking id and the login token. On a true result the row is found again by booking
 * id in the shared orders list, changed or removed, and the whole list is rebound. The remind
 * button only runs a local loading dialog and a three-second timer, and the status given at
 * construction decides whether a canceled order leaves the list or stays marked canceled.
 */
package briroza.xinglian.logic.adapter;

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

import java.util.List;

import briroza.xinglian.R;
import briroza.xinglian.framework.base.BasicDialog;
import briroza.xinglian.framework.base.StarLinkApplication;
import briroza.xinglian.framework.widget.loadingdialog.LoadingDialog;
import briroza.xinglian.logic.http.ModelCallback;
import briroza.xinglian.logic.http.ResultCallback;
import briroza.xinglian.logic.model.base.BaseBoolean;
import briroza.xinglian.logic.model.order.OrderListVo;
import briroza.xinglian.logic.model.order.OverviewOrderAppStatus;
import briroza.xinglian.ui.home.inquire.DeliverStepFActivity;
import briroza.xinglian.ui.home.inquire.SelectSchemeActivity;
import briroza.xinglian.ui.order.completed.CompleteCommentActivity;
import briroza.xinglian.ui.order.placeorder.ChooseListPlan;
import briroza.xinglian.ui.order.transiting.TransitingActivity;
import briroza.xinglian.utils.DialogUtils;
import briroza.xinglian.utils.FormatUtils;
import briroza.xinglian.utils.StringUtils;

public class OrderPageAdapter extends RecyclerView.Adapter<OrderPageAdapter.OrderViewHolder> {


    /**
     * Finds every row view once per inflated layout, so each later bind only sets text,
     * visibility, colors and listeners.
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
        TextView totalAmount;
        TextView boxPrice;
        RelativeLayout priceLayout;
        TextView cancelButton;
        TextView deliverButton;
        TextView remindButton;
        TextView deleteButton;
        TextView checkButton;
        TextView evaluateButton;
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
            totalAmount = (TextView) itemView.findViewById(R.id.totalAmount);
            boxPrice = (TextView) itemView.findViewById(R.id.boxprice);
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

    private Context context;
    /**
     * Kept by reference from the constructor, so removals after a cancel or delete also change the
     * caller's list.
     */
    private List<OrderListVo> orders;
    /**
     * Replaced on each showLoading(true) and closed either by showLoading(false) or by the timer's
     * onFinish.
     */
    private LoadingDialog loadingDialog;
    private String status; //当前订单列表的状态，为 pending 时取消的订单会从列表移除

    public OrderPageAdapter(Context context, List<OrderListVo> orders, String status) {
        this.context = context;
        this.orders = orders;
        this.status = status;
    }

    /**
     * Receives a tap on a whole row together with the row's layout position at the moment of the
     * tap.
     */
    public interface OrderItemClickListener {
        void onItemClick(View view, int position);
    }

    private OrderItemClickListener itemClickListener;

    /**
     * Must be set before rows are bound, because onBindViewHolder attaches the row listener only
     * when this is non-null; rows already bound get one only when they are rebound.
     */
    public void setOnItemClickListener(OrderItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public OrderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        OrderViewHolder orderViewHolder = new OrderViewHolder(LayoutInflater.from(context).inflate(R.layout.item_order_layout, parent, false));
        return orderViewHolder;
    }

    @Override
    public void onBindViewHolder(final OrderViewHolder holder, final int position) {
        // The text fields are filled the same way for every status; only button visibility, button
        // colors and the price block depend on the status branches below.
        holder.originName.setText(orders.get(position).getOriginName());
        holder.destinationName.setText(orders.get(position).getDestinationName());
        holder.recommend.setText(orders.get(position).getOverviewStatus().getDesc());
        holder.number.setText(orders.get(position).getBizNo());
        holder.cargoName.setText(orders.get(position).getCargoName());
        // Quantity, weight and volume get their unit appended by FormatUtils, while the three
        // money fields pass an empty unit and get a "￥ " prefix instead.
        holder.quantity.setText(FormatUtils.intWithUnitOrDash(orders.get(position).getQuantity(), "件"));
        holder.weight.setText(FormatUtils.numberWithUnitOrDash(orders.get(position).getWeight(), "吨"));
        holder.volume.setText(FormatUtils.numberWithUnitOrDash(orders.get(position).getVolume(), "m³"));
        holder.price.setText("￥ " + FormatUtils.numberWithUnitOrDash(orders.get(position).getPrice(), ""));
        holder.boxPrice.setText("￥ " + FormatUtils.numberWithUnitOrDash(orders.get(position).getBoxPrice(), ""));
        holder.totalAmount.setText("￥ " + FormatUtils.numberWithUnitOrDash(orders.get(position).getTotalAmount(), ""));
        // Each of the eight status branches sets the visibility of all seven buttons and of the
        // price block, because holders are recycled. A key matching none of the branches changes
        // no visibility, leaving whatever that holder showed last.
        if (orders.get(position).getOverviewStatus().getKey().equals("pending")) {
            // Within pending, the sub-status plan or finish hides cancel; deliver stays visible,
            // and its click handler routes on the same sub-status.
            if (orders.get(position).getPendingStatus().getKey().equals("plan") || orders.get(position).getPendingStatus().getKey().equals("finish")) {
                holder.cancelButton.setVisibility(View.GONE);
            } else {
                holder.cancelButton.setVisibility(View.VISIBLE);
            }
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
            holder.cancelButton.setVisibility(View.GONE);
            holder.deliverButton.setVisibility(View.GONE);
            holder.remindButton.setVisibility(View.GONE);
            holder.deleteButton.setVisibility(View.GONE);
            holder.checkButton.setVisibility(View.GONE);
            holder.evaluateButton.setVisibility(View.GONE);
            holder.againButton.setVisibility(View.GONE);
            holder.priceLayout.setVisibility(View.VISIBLE);
        } else if (orders.get(position).getOverviewStatus().getKey().equals("rejected")) {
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
            holder.cancelButton.setVisibility(View.GONE);
            holder.deliverButton.setVisibility(View.GONE);
            holder.remindButton.setVisibility(View.GONE);
            holder.deleteButton.setVisibility(View.GONE);
            holder.checkButton.setVisibility(View.GONE);
            holder.evaluateButton.setVisibility(View.GONE);
            holder.againButton.setVisibility(View.GONE);
            holder.priceLayout.setVisibility(View.VISIBLE);
        } else if (orders.get(position).getOverviewStatus().getKey().equals("transit")) {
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
            // 判断是否已评价
            if (!StringUtils.isEmpty(orders.get(position).getCommentId())) {
                // A non-empty commentId hides evaluate and moves the highlighted background and
                // title text color onto check.
                holder.evaluateButton.setVisibility(View.GONE);
                holder.checkButton.setBackgroundResource(R.drawable.login_input_bg);
                holder.checkButton.setTextColor(context.getResources().getColor(R.color.title_text_color));
            }
        } else if (orders.get(position).getOverviewStatus().getKey().equals("canceled")) {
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

        // 取消订单按钮点击事件
        holder.cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogUtils.showDialog(context, "是否要取消该订单", "确定", new BasicDialog.OnButtonClickListener() {
                    @Override
                    public void onButtonClick(BasicDialog mBasicDialog) {
                        mBasicDialog.dismiss();
                        cancelOrder(orders.get(position).getBookingId(), position);
                    }
                }, "取消", new BasicDialog.OnButtonClickListener() {
                    @Override
                    public void onButtonClick(BasicDialog tBasicDialog) {
                        tBasicDialog.dismiss();
                    }
                });
            }
        });

        // 催单按钮点击事件
        holder.remindButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No request is sent here: the dialog stays open until countDownTimer finishes
                // three seconds later and shows the success toast.
                showLoading(true, "催单中....请稍等");
            }
        });

        // 待处理订单按钮点击事件，按待处理状态跳转
        holder.deliverButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Routes by pending sub-status: booking opens scheme selection with the booking
                // id, while send and plan open their screens with the inquiry id. Any other
                // sub-status, such as finish, does nothing on tap.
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

        // 删除订单按钮点击事件
        holder.deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogUtils.showDialog(context, "是否要删除该订单", "确定", new BasicDialog.OnButtonClickListener() {
                    @Override
                    public void onButtonClick(BasicDialog mBasicDialog) {
                        mBasicDialog.dismiss();
                        deleteOrder(orders.get(position).getBookingId(), position);
                    }
                }, "取消", new BasicDialog.OnButtonClickListener() {
                    @Override
                    public void onButtonClick(BasicDialog tBasicDialog) {
                        tBasicDialog.dismiss();
                    }
                });
            }
        });

        // 查看运输详情按钮点击事件
        holder.checkButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tracking screen gets the order id, the business number, a track flag set to
                // true and the status text shown on this card.
                Intent intent = new Intent(context, TransitingActivity.class);
                intent.putExtra("orderId", orders.get(position).getOrderId());
                intent.putExtra("bizno", orders.get(position).getBizNo());
                intent.putExtra("track", true);
                intent.putExtra("Overstate", orders.get(position).getOverviewStatus().getDesc());
                context.startActivity(intent);
            }
        });

        // "评价"按钮点击事件
        holder.evaluateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 判断是否已评价
                if (StringUtils.isEmpty(orders.get(position).getCommentId())) {
                    // Checked again at click time, although bind already hides this button once
                    // commentId is set.
                    Intent intent = new Intent(context, CompleteCommentActivity.class);
                    intent.putExtra("orderId", orders.get(position).getOrderId());
                    context.startActivity(intent);
                }
            }
        });

        // 再次提交按钮点击事件，按订单状态跳转
        holder.againButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Chooses the resubmit target by overview status; rejected and rebut are the only
                // keys for which bind shows this button.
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

        // item点击事件
        if (itemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int pos = holder.getLayoutPosition();
                    itemClickListener.onItemClick(holder.itemView, pos);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return orders.size();
    }

    // 删除订单
    private void deleteOrder(final String orderId, final int position) {
        OkHttpUtils.get()
                .addParams("bookingId", orderId)
                .addParams("token", StarLinkApplication.loginInfo.getToken())
                .url("https://api.example/app/order/delete?")
                .build()
                .execute(new ModelCallback(BaseBoolean.class, false, new ResultCallback<BaseBoolean>() {
                    @Override
                    public void onSuccess(BaseBoolean response) {
                        // Acts only when the response data is true; a false value leaves the list
                        // and screen unchanged and shows no message.
                        if (response.isData()) {
                            Toast.makeText(context, "删除成功!", Toast.LENGTH_SHORT).show();
                            orders.remove(shown(orderId));
                            notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                        // A failure only shows a toast with the callback's message and leaves the
                        // list untouched.
                        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
                    }
                }));
    }

    // 取消订单
    private void cancelOrder(final String orderId, final int position) {
        OkHttpUtils.get()
                .addParams("bookingId", orderId)
                .addParams("token", StarLinkApplication.loginInfo.getToken())
                .url("https://api.example/app/order/cancel?")
                .build()
                .execute(new ModelCallback(BaseBoolean.class, false, new ResultCallback<BaseBoolean>() {
                    @Override
                    public void onSuccess(BaseBoolean response) {
                        if (response.isData()) {
                            Toast.makeText(context, "取消订单成功!", Toast.LENGTH_SHORT).show();
                            OrderListVo order = shown(orderId);
                            // On a pending list the row is removed. On any other list it stays and
                            // gets a canceled status, so on rebind it goes through the canceled
                            // branch: only delete shows and the price block hides.
                            if (status.equals("pending")) {
                                orders.remove(order);
                            } else if (order != null) {
                                OverviewOrderAppStatus mOverviewOrderAppStatus = new OverviewOrderAppStatus("canceled", "已取消");
                                order.setOverviewStatus(mOverviewOrderAppStatus);
                            }
                            notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
                    }
                }));
    }

    /** The row of a booking as the list holds it now: the list may have been loaded again since the tap. */
    private OrderListVo shown(String bookingId) {
        // Scans linearly by booking id; TextUtils.equals treats two nulls as equal, and if ids
        // repeat, the first match is returned.
        for (OrderListVo order : orders) {
            if (TextUtils.equals(bookingId, order.getBookingId())) {
                return order;
            }
        }
        return null;
    }

    // 显示或关闭加载对话框
    public void showLoading(boolean show, String tip) {
        if (show) {
            loadingDialog = new LoadingDialog(context, tip);
            loadingDialog.showDialog();
            countDownTimer.start();
        } else {
            loadingDialog.closeDialog();
            countDownTimer.cancel();
        }
    }

    /**
     * Runs for 3000 ms with empty 1000 ms ticks; onFinish closes whichever dialog loadingDialog
     * holds by then and shows the reminder-success toast.
     */
    private CountDownTimer countDownTimer = new CountDownTimer(3000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
        }

        @Override
        public void onFinish() {
            loadingDialog.closeDialog();
            Toast.makeText(context, "催单成功!", Toast.LENGTH_SHORT).show();
        }
    };
}
