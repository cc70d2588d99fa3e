/*
 * Lists a user's saved addresses; each row shows the joined address, contact name, phone, address
 * type and a default marker, with edit and delete buttons. Edit starts UserAddressEditActivity
 * from the owning UserAddressActivity for a result, passing the address as a Parcelable. Delete
 * asks for confirmation through DialogUtils, then posts the address id with the login token; only
 * when the server answers true is the entry removed from the list and every row redrawn. The list
 * given to the constructor is held by reference, so removals also show in the caller's list.
 */
package briroza.xinglian.logic.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import briroza.xinglian.R;
import briroza.xinglian.framework.base.BasicDialog;
import briroza.xinglian.framework.base.StarLinkApplication;
import briroza.xinglian.logic.http.ModelCallback;
import briroza.xinglian.logic.http.ResultCallback;
import briroza.xinglian.logic.model.base.BaseBoolean;
import briroza.xinglian.logic.model.home.address.EmployeeAddressVO;
import briroza.xinglian.ui.persion.address.UserAddressActivity;
import briroza.xinglian.ui.persion.address.UserAddressEditActivity;
import briroza.xinglian.utils.DialogUtils;

// 常用地址适配器
public class UserAddressAdapter extends RecyclerView.Adapter {

    private Context context;
    /**
     * The edit page is started from this activity so its result returns there.
     */
    private UserAddressActivity activity;
    private List<EmployeeAddressVO> addresses = new ArrayList<>();
    /**
     * Row clicks are wired in bindItem only while this is non-null.
     */
    private UserAddressItemClickListener itemClickListener;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        UserAddressViewHolder vh = (UserAddressViewHolder) holder;
        bindItem(vh, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        UserAddressViewHolder vh = createItemViewHolder(parent, viewType);
        return vh;
    }

    @Override
    public int getItemCount() {
        return addresses.size();
    }

    /**
     * 构造方法
     *
     * @param activity 地址列表页面
     * @param context  上下文
     * @param list     地址列表
     */
    public UserAddressAdapter(UserAddressActivity activity, Context context, List list) {
        this.context = context;
        this.addresses = list;

        this.activity = activity;
    }

    /**
     * 点击事件接口
     */
    public interface UserAddressItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * 创建Item的视图
     *
     * @param parent   父容器
     * @param viewType 视图类型
     * @return ViewHolder
     */
    public UserAddressViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return new UserAddressViewHolder(LayoutInflater.from(context)
                .inflate(R.layout.item_commonaddress_list, parent, false));
    }

    /**
     * 给Item服务
     *
     * @param holder   ViewHolder
     * @param position 位置
     */
    public void bindItem(final UserAddressViewHolder holder, final int position) {
        // Province, city, county and detail address are concatenated with no separator between
        // them.
        holder.addressText.setText(addresses.get(position).getProvince() + addresses.get(position).getCity() + addresses.get(position).getCounty() + addresses.get(position).getDetailAddress());
        holder.nameText.setText(addresses.get(position).getContactName());
        holder.phoneText.setText(addresses.get(position).getPhoneNumber());
        holder.defaultAddressText.setText(addresses.get(position).getAddressType().getDesc());

        // INVISIBLE rather than GONE keeps the label's space, so rows with and without the default
        // marker keep the same layout.
        if (addresses.get(position).isDefaultAddress()) {
            holder.defaultLabel.setVisibility(View.VISIBLE);
        } else {
            holder.defaultLabel.setVisibility(View.INVISIBLE);
        }

        // 设置点击事件
        if (itemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 监听某个Item的点击事件，并且返回当前的点击位置
                    int position = holder.getLayoutPosition();
                    itemClickListener.onItemClick(holder.itemView, position);
                }
            });
        }

        // 编辑按钮点击事件
        holder.addImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 跳转页面，并传递参数
                Intent intent = new Intent(context, UserAddressEditActivity.class);
                // The entry is cast to Parcelable, so EmployeeAddressVO must implement it; the
                // edit page reads it under the key EmployeeAddress, and 0 is the request code.
                intent.putExtra("EmployeeAddress", (Parcelable) addresses.get(position));
                activity.startActivityForResult(intent, 0);
            }
        });

        // 删除按钮点击事件
        holder.deleteImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 弹出确定/取消框来判断是否确定删除地址
                DialogUtils.showDialog(context, "是否要删除该常用地址", "确定", new BasicDialog.OnButtonClickListener() {
                    @Override
                    public void onButtonClick(BasicDialog dialog) {
                        // The dialog closes before the request is sent, so the user sees no wait
                        // for the server's answer.
                        dialog.dismiss();
                        deleteAddress(position);
                    }
                }, "取消", new BasicDialog.OnButtonClickListener() {
                    @Override
                    public void onButtonClick(BasicDialog dialog) {
                        dialog.dismiss();
                    }
                });
            }
        });
    }

    /**
     * 删除地址
     *
     * @param position 位置
     */
    private void deleteAddress(int position) {
        // The entry is captured before the request so the success handler removes that exact
        // object even if the list has shifted by then; removing by index could drop a different
        // address.
        final EmployeeAddressVO address = addresses.get(position);
        // Posts the token and addressId; StarLinkApplication.loginInfo must be set, as its token
        // is read here.
        OkHttpUtils.post()
                .url("https://transport.example/app/customer/address/delete?")
                .addParams("token", StarLinkApplication.loginInfo.getToken())
                .addParams("addressId", address.getAddressId())
                .build()
                .execute(new ModelCallback(BaseBoolean.class, false, new ResultCallback<BaseBoolean>() {
                    // 请求成功
                    @Override
                    public void onSuccess(BaseBoolean baseBoolean) {
                        // A false result shows nothing and leaves the list unchanged.
                        if (baseBoolean.isData()) {
                            Toast.makeText(context, "删除成功", Toast.LENGTH_SHORT).show();
                            addresses.remove(address);
                            // Redraws every row, which also rebinds the edit and delete handlers
                            // with the positions after the removal.
                            notifyDataSetChanged();
                        }
                    }

                    // 请求失败
                    @Override
                    public void onFailure(String msg, int errCode) {
                        // On failure the message from the callback is shown as given and the list
                        // is left unchanged.
                        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
                    }
                }));
    }

    /**
     * ViewHolder
     */
    class UserAddressViewHolder extends RecyclerView.ViewHolder {

        TextView nameText;
        TextView phoneText;
        TextView addressText;
        TextView defaultLabel;
        TextView defaultAddressText;
        ImageView addImage;
        ImageView deleteImage;

        public UserAddressViewHolder(View itemView) {
            super(itemView);

            addImage = (ImageView) itemView.findViewById(R.id.comadd_add_img_c);
            deleteImage = (ImageView) itemView.findViewById(R.id.comadd_delete_img_c);
            addressText = (TextView) itemView.findViewById(R.id.comadd_address);
            nameText = (TextView) itemView.findViewById(R.id.comadd_name);
            phoneText = (TextView) itemView.findViewById(R.id.comadd_phone);
            defaultLabel = (TextView) itemView.findViewById(R.id.defaultaddress);
            defaultAddressText = (TextView) itemView.findViewById(R.id.comadd_default_address_tv);
        }
    }

}
