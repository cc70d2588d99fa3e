/*
 * Lists the user's saved addresses and lets each one be edited or deleted. Editing hands the
 * address to ComAddressEditActivity through the hosting CommonAddressActivity with
 * startActivityForResult, so the result returns to that activity. Deleting asks for confirmation
 * and then posts the address id and login token to the delete endpoint. When the server answers
 * true, the address is dropped from the shared list and the rows are redrawn. The file also
 * declares AddressClickListener, which the other adapters reuse for row clicks.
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
import briroza.xinglian.ui.home.order.ComAddressEditActivity;
import briroza.xinglian.ui.home.order.CommonAddressActivity;
import briroza.xinglian.utils.DialogUtils;

public class CommonAddressAdapter extends RecyclerView.Adapter {
    private List<EmployeeAddressVO> addresses = new ArrayList<EmployeeAddressVO>();
    private Context context;
    /**
     * Kept apart from context because startActivityForResult must be called on the activity that
     * will receive the result.
     */
    private CommonAddressActivity activity;
    private AddressClickListener itemClickListener;

    /**
     * The activity and the context are separate arguments; the context inflates rows, shows
     * dialogs and toasts, and builds intents.
     */
    public CommonAddressAdapter(CommonAddressActivity activity,Context context, List addresses) {
        this.context = context;
        this.activity = activity;
        this.addresses = addresses;
    }

    public  void setOnItemClickListener(AddressClickListener itemClickListener){
        this.itemClickListener =itemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItemViewHolder((AddressViewHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        return addresses.size();
    }

    public AddressViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_commonaddress_list, parent, false);
        AddressViewHolder holder = new AddressViewHolder(view);
        return holder;
    }

    public void bindItemViewHolder(final AddressViewHolder holder, final int position) {
        // The parts are joined without separators, so province, city, county and detail address
        // run together as one string.
        holder.addressText.setText(addresses.get(position).getProvince()+addresses.get(position).getCity()+addresses.get(position).getCounty()+addresses.get(position).getDetailAddress());
        holder.nameText.setText(addresses.get(position).getContactName());
        holder.phoneText.setText(addresses.get(position).getPhoneNumber());
        holder.typeText.setText(addresses.get(position).getAddressType().getDesc());
        // INVISIBLE rather than GONE keeps the tag's space, so rows line up whether or not an
        // address is the default.
        if(addresses.get(position).isDefaultAddress()){
            holder.defaultTag.setVisibility(View.VISIBLE);
        }else{
            holder.defaultTag.setVisibility(View.INVISIBLE);
        }
        // Row click, edit and delete are all wired inside this check, so without a registered
        // listener none of them respond.
        if (itemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int pos = holder.getLayoutPosition();
                    itemClickListener.onItemClick(holder.itemView, pos);
                }
            });

            holder.editButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, ComAddressEditActivity.class);
                    // The cast requires EmployeeAddressVO to implement Parcelable; otherwise a
                    // ClassCastException is thrown at click time.
                    intent.putExtra("EmployeeAddress", (Parcelable) addresses.get(position));
                    // Request code 0 identifies this edit when the result reaches the activity's
                    // onActivityResult.
                    activity.startActivityForResult(intent, 0);
                }
            });

            holder.deleteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DialogUtils.showDialog(context, "是否要删除该常用地址", "确定", new BasicDialog.OnButtonClickListener() {
                        @Override
                        public void onButtonClick(BasicDialog dialog) {
                            dialog.dismiss();
                            // Runs only after confirmation, and cancel just closes the dialog.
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
    }

    /**
     * Sends the delete request and changes the list only when the server confirms success; every
     * other outcome shows a toast or does nothing.
     */
    private void deleteAddress(final int position){
        // The object is captured before the asynchronous call, so the later removal targets this
        // address even if list indices have shifted in the meantime.
        final EmployeeAddressVO address = addresses.get(position);
        // parseWrapped is false below, so the whole response body is parsed into BaseBoolean.
        OkHttpUtils.post()
                .url("https://api.freight.example/" + "app/customer/address/delete" + "?")
                .addParams("token", StarLinkApplication.loginInfo.getToken())
                .addParams("addressId",address.getAddressId())
                .build()
                .execute(new ModelCallback<BaseBoolean>(BaseBoolean.class, false, new ResultCallback<BaseBoolean>() {
                    @Override
                    public void onSuccess(BaseBoolean model) {
                        // A success status with a false data flag leaves the list untouched and
                        // shows nothing.
                        if(model.isData()){
                            Toast.makeText(context,"删除成功",Toast.LENGTH_SHORT).show();
                            // Removes by object rather than by index, for the reason given where
                            // the address is captured.
                            addresses.remove(address);
                            CommonAddressAdapter.this.notifyDataSetChanged();
                        }
                    }
                    @Override
                    public void onFailure(String description, int code) {
                        // Request errors, an unparsable body and non-success statuses other than
                        // the logout one all arrive here through ModelCallback, with its
                        // description.
                        Toast.makeText(context, description, Toast.LENGTH_SHORT).show();
                    }
                }));
    }

    class AddressViewHolder extends RecyclerView.ViewHolder {
        ImageView editButton;
        ImageView deleteButton;
        TextView addressText;
        TextView nameText;
        TextView phoneText;
        TextView defaultTag;
        TextView typeText;

        public AddressViewHolder(View itemView) {
            super(itemView);
            this.editButton = (ImageView) itemView.findViewById(R.id.comadd_add_img_c);
            this.deleteButton = (ImageView) itemView.findViewById(R.id.comadd_delete_img_c);
            this.addressText = (TextView) itemView.findViewById(R.id.comadd_address);
            this.nameText = (TextView) itemView.findViewById(R.id.comadd_name);
            this.phoneText = (TextView) itemView.findViewById(R.id.comadd_phone);
            this.defaultTag = (TextView) itemView.findViewById(R.id.defaultaddress);
            this.typeText=(TextView)itemView.findViewById(R.id.comadd_default_address_tv);
        }
    }

    public interface AddressClickListener {
        void onItemClick(View v, int position);
    }
}
