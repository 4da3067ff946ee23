/*
 * Binds OrderBean entries to order rows showing number, tag, title, buy and stop times, amount and
 * payment type, and forwards row taps by position. Each inflated row gets the adapter as click
 * listener, and its position is kept in the view tag on every bind so onClick can report it
 * through OnItemClickListener.
 */
package com.welnevia.app.tzzyzsbd.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.util.AppUtils;
import app.util.ResourceUtil;

import com.welnevia.app.tzzyzsbd.R;
import com.welnevia.app.tzzyzsbd.bean.OrderBean;

import java.util.ArrayList;

public class MeMyOrderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener{

    // 上下文
    private Context context;
    // 数据源
    private ArrayList<OrderBean> orderList;
    // 视图点击监听事件
    private OnItemClickListener itemClickListener;


    // 构造方法，参数是数据源
    public MeMyOrderAdapter(Context _context, ArrayList<OrderBean> _orderList) {
        this.context = _context;
        this.orderList = _orderList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself.
        View view = LayoutInflater.from(context).inflate(2131558565, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        view.setOnClickListener(this);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder holder_ = (ViewHolder)holder;
        // Stored on each bind so recycled rows report their current position in onClick.
        holder_.itemView.setTag(position);

        OrderBean bean = orderList.get(position);
        holder_.tvOrderNo.setText("单号：" + String.valueOf(bean.getOrderId()));
        holder_.tvTag.setText(bean.getTag());
        holder_.tvTitle.setText(bean.getTitle());

        // The resource text carries a ## marker that is replaced by the bean's buy time: a
        // template "X ## Y" with time "T" gives "X T Y"; a null time makes replace throw.
        String buyTime = ResourceUtil.getString2(2131886449);
        buyTime = buyTime.replace("##", bean.getBuyTime());
        holder_.tvBuyTime.setText(buyTime);

        // Stop time uses its own resource with a $$ marker; String.replace matches literal text,
        // so the dollar signs need no escaping.
        String stopTime = ResourceUtil.getString2(2131886451);
        stopTime = stopTime.replace("$$", bean.getStopTime());
        holder_.tvStopTime.setText(stopTime);

        // Amount formatting is left entirely to AppUtils.formatMoney.
        holder_.tvMoney.setText(AppUtils.formatMoney(bean.getMoney()));

        // Pay way codes 1, 2 and 3 each get their own label and background; any other code,
        // including 0, gets the activation code label and reuses the background of code 1.
        int payway = bean.getPayWay();
        if (payway == 1){
            holder_.tvPayWay.setText("微信支付");
            holder_.tvPayWay.setBackground(context.getDrawable(2131689693));
        }else if (payway == 2){
            holder_.tvPayWay.setText("支付宝支付");
            holder_.tvPayWay.setBackground(context.getDrawable(2131689692));
        }else if (payway == 3){
            holder_.tvPayWay.setText("苹果支付");
            holder_.tvPayWay.setBackground(context.getDrawable(2131689694));
        }else {
            holder_.tvPayWay.setText("激活码");
            holder_.tvPayWay.setBackground(context.getDrawable(2131689693));
        }
    }

    @Override
    public int getItemCount() {
        return (null == orderList ? 0 : orderList.size());
    }

    // 自定义ViewHolder
    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tvOrderNo;
        public TextView tvTag;
        public TextView tvTitle;
        public TextView tvBuyTime;
        public TextView tvStopTime;
        public TextView tvMoney;
        public TextView tvPayWay;

        /**
         * Views are looked up once per holder so binding does not search the view tree again.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            tvOrderNo = itemView.findViewById(R.id.tv_order_no);
            tvTitle = itemView.findViewById(R.id.tv_order_title);
            tvTag = itemView.findViewById(R.id.tv_tag);
            tvBuyTime = itemView.findViewById(R.id.tv_order_buy_time);
            tvStopTime = itemView.findViewById(R.id.tv_order_stop_time);
            tvMoney = itemView.findViewById(R.id.tv_order_money);
            tvPayWay = itemView.findViewById(R.id.tv_order_pay_way);
        }
    }

    @Override
    public void onClick(View v) {
        // The tag was set in onBindViewHolder; without a listener, taps are dropped.
        if (itemClickListener != null){
            itemClickListener.onItemClick(v, (Integer) v.getTag());
        }
    }

    // 设置监听事件
    public interface OnItemClickListener {
        void onItemClick(View view, Integer position);
    }

    // 设置监听事件
    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        // Later calls replace the earlier listener; null turns forwarding off.
        this.itemClickListener = itemClickListener;
    }
}
