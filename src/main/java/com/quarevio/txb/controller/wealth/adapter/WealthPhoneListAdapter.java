/*
 * Feeds a RecyclerView with one item_phone_wealth row per WealthPhoneListBean.AaDataBean, filling
 * the row from the bean in onBindViewHolder. Binding masks the phone number, picks a coloured
 * status tag by which resource_status code the activeStatus contains, and builds a remark line
 * from the status name and description. The row's five buttons are wired from the isAudit and
 * isActive codes. They either forward the bean and bound position to the
 * OnMerchandiseItemClickListener given to buttonSetOnclick, or ask it to show a message string.
 * The list passed to the constructor is stored as given, so binding and getItemCount read the
 * caller's list directly.
 */
package com.quarevio.txb.controller.wealth.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quarevio.txb.R;
import com.quarevio.txb.controller.holder.BaseViewHolder;
import com.quarevio.txb.controller.wealth.bean.WealthPhoneListBean;

import java.util.ArrayList;
import java.util.List;

public class WealthPhoneListAdapter extends RecyclerView.Adapter<WealthPhoneListAdapter.ItemHolder> implements View.OnClickListener {
    private Context mContext;
    /**
     * Rows to show; position from RecyclerView indexes this list directly, and its size is the
     * item count.
     */
    private List<WealthPhoneListBean.AaDataBean> mData;
    private OnRecyclerViewItemClickListener mOnItemClickListener = null;
    /**
     * Receives every button action from bound rows; it may be null, and each click handler checks
     * it first and does nothing in that case.
     */
    private OnMerchandiseItemClickListener mOnMerchandiseItemClickListener;
    /**
     * Scratch value rewritten on every bind before it is read, so it carries nothing from one row
     * to the next.
     */
    private String activeStatusNameStr;

    /**
     * mData ends up holding the caller's list object itself, not a copy.
     */
    public WealthPhoneListAdapter(Context mContext, List<WealthPhoneListBean.AaDataBean> mData) {
        this.mData = new ArrayList<>();
        this.mContext = mContext;
        this.mData = mData;
    }

    /**
     * Button callbacks for one row; each method gets the clicked view and the adapter position
     * captured when the row was bound, and onShowToastView gets a message text in place of the
     * bean.
     */
    public interface OnMerchandiseItemClickListener {
        // 详情
        void onClickItemListener(View view, WealthPhoneListBean.AaDataBean mData, int pos);

        //添加客户
        void onAddClientViewClick(View view, WealthPhoneListBean.AaDataBean mData, int pos);

        //邀约客户
        void onInviteClientViewClick(View view, WealthPhoneListBean.AaDataBean mData, int pos);

        //备注
        void onInputRemarkViewClick(View view, WealthPhoneListBean.AaDataBean mData, int pos);

        //拨打电话
        void onCallPhoneListener(View view, WealthPhoneListBean.AaDataBean mData, int pos);

        //提示
        void onShowToastView(View view, String mData, int pos);

    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    /**
     * Click handlers read this field when clicked, not when bound, so a listener set after rows
     * are bound still receives their clicks.
     */
    public void buttonSetOnclick(OnMerchandiseItemClickListener merchandiseItemClickListener) {
        this.mOnMerchandiseItemClickListener = merchandiseItemClickListener;
    }

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int position);
    }

    @Override
    public WealthPhoneListAdapter.ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against parent with attachToRoot false gives the row the RecyclerView's layout
        // params without adding it to the parent; RecyclerView adds it itself.
        final View view = LayoutInflater.from(mContext).inflate(R.layout.item_phone_wealth, parent, false);
        //将创建的View注册点击事件
        view.setOnClickListener(this);
        WealthPhoneListAdapter.ItemHolder itemHolder = new ItemHolder(view);
        return itemHolder;
    }

    @Override
    public void onBindViewHolder(ItemHolder holder, final int position) {
        // data and position are final so the click closures below can capture them; each closure
        // keeps the position as it was at bind time.
        final WealthPhoneListBean.AaDataBean data = mData.get(position);
        holder.setData(data);
        String name = data.getName();
        // A null or empty name shows the placeholder text rather than a bare label.
        if (!TextUtils.isEmpty(name)) {
            holder.mNameView.setText("联系人： " + name);
        } else {
            holder.mNameView.setText("联系人： 暂无");
        }
        String phone = data.getPhone();
        if (!TextUtils.isEmpty(phone)) {
            // Only 11-character numbers are masked: characters 0 to 2 and 7 onward are kept, so
            // 13812345678 becomes 138****5678. Any other non-empty length leaves the field blank,
            // with no label, while a null or empty phone shows the placeholder.
            if (phone.length() == 11) {
                String substring = phone.substring(0, 3);
                String substring1 = phone.substring(7, phone.length());
                String phoneNum = substring + "****" + substring1;
                holder.mPhoneNumView.setText("手机号码： " + phoneNum);
            } else {
                holder.mPhoneNumView.setText("");
            }
        } else {
            holder.mPhoneNumView.setText("手机号码： 暂无");
        }
        // activeStatusNamePar is the tag text; activeStatus picks the tag colour here and also
        // drives the detail, invite and remark logic below.
        final String activeStatusNamePar = data.getActiveStatusNamePar();
        final String activeStatus = data.getActiveStatus();
        // activeStatus is dereferenced here with no null check, so every bean needs a non-null
        // status. contains is used rather than equals, and the first matching code wins. For
        // example, resource_status_2_1 selects the third branch and border_client3.
        if (activeStatus.contains("resource_status_0")) {
            // In each status branch the tag is shown only when activeStatusNamePar is non-empty,
            // and otherwise hidden; the branches differ only in the background drawable.
            if (!TextUtils.isEmpty(activeStatusNamePar)) {
                holder.mCommunicateStatusView.setVisibility(View.VISIBLE);
                holder.mCommunicateStatusView.setText(activeStatusNamePar);
                holder.mCommunicateStatusView.setBackgroundResource(R.drawable.border_client1);
            } else {
                holder.mCommunicateStatusView.setVisibility(View.GONE);
            }

        } else if (activeStatus.contains("resource_status_1")) {

            if (!TextUtils.isEmpty(activeStatusNamePar)) {
                holder.mCommunicateStatusView.setVisibility(View.VISIBLE);
                holder.mCommunicateStatusView.setText(activeStatusNamePar);
                holder.mCommunicateStatusView.setBackgroundResource(R.drawable.border_client2);
            } else {
                holder.mCommunicateStatusView.setVisibility(View.GONE);
            }
        } else if (activeStatus.contains("resource_status_2")) {
            if (!TextUtils.isEmpty(activeStatusNamePar)) {
                holder.mCommunicateStatusView.setVisibility(View.VISIBLE);
                holder.mCommunicateStatusView.setText(activeStatusNamePar);
                holder.mCommunicateStatusView.setBackgroundResource(R.drawable.border_client3);
            }else {
                holder.mCommunicateStatusView.setVisibility(View.GONE);
            }
        } else if (activeStatus.contains("resource_status_3")) {

            if (!TextUtils.isEmpty(activeStatusNamePar)) {
                holder.mCommunicateStatusView.setVisibility(View.VISIBLE);
                holder.mCommunicateStatusView.setText(activeStatusNamePar);
                holder.mCommunicateStatusView.setBackgroundResource(R.drawable.border_client4);
            } else {
                holder.mCommunicateStatusView.setVisibility(View.GONE);
            }
        } else if (activeStatus.contains("resource_status_4")) {

            if (!TextUtils.isEmpty(activeStatusNamePar)) {
                holder.mCommunicateStatusView.setVisibility(View.VISIBLE);
                holder.mCommunicateStatusView.setText(activeStatusNamePar);
                holder.mCommunicateStatusView.setBackgroundResource(R.drawable.border_client5);
            } else {
                holder.mCommunicateStatusView.setVisibility(View.GONE);
            }
        } else if (activeStatus.contains("resource_status_9")) {
            if (!TextUtils.isEmpty(activeStatusNamePar)) {
                holder.mCommunicateStatusView.setVisibility(View.VISIBLE);
                holder.mCommunicateStatusView.setText(activeStatusNamePar);
                holder.mCommunicateStatusView.setBackgroundResource(R.drawable.border_client6);
            } else {
                holder.mCommunicateStatusView.setVisibility(View.GONE);
            }
        } else {
            // Statuses containing none of the listed codes hide the tag, so a reused holder never
            // keeps the previous row's tag.
            holder.mCommunicateStatusView.setVisibility(View.GONE);
        }
        // Reset to hidden first because holders are reused; only isAudit 1, 2 and 3 make it
        // visible again.
        holder.mAuditView.setVisibility(View.GONE);
        // Clearing all five listeners before rebinding keeps a reused row from firing the previous
        // bean's handlers. This matters when this bean's isAudit or isActive matches no branch
        // below, or when activeStatus is empty and no detail listener is set.
        holder.mCallView.setOnClickListener(null);
        holder.mDetailView.setOnClickListener(null);
        holder.mAddClientView.setOnClickListener(null);
        holder.mInviteClientView.setOnClickListener(null);
        holder.mAddCustomView.setOnClickListener(null);
        String isAudit = data.getIsAudit();
        // The actions available depend on isAudit (0 to 3) combined with isActive (0 or 1). A null
        // or empty isAudit, or any other code, leaves all five buttons without listeners after the
        // clearing above.
        if (!TextUtils.isEmpty(isAudit)) {
            // isAudit 1 wires exactly the same actions as isAudit 0; the only difference is the
            // icon shown here.
            if ("1".equals(isAudit)) {
                holder.mAuditView.setVisibility(View.VISIBLE);
                holder.mAuditView.setImageResource(R.mipmap.icon_audit1);

                String isActive = data.getIsActive();
                // isActive 0 enables the full set of actions: call, details, add client, invite
                // and remark each go to their own callback with the bean.
                if ("0".equals(isActive)) {
                    holder.mCallView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (mOnMerchandiseItemClickListener != null) {
                                mOnMerchandiseItemClickListener.onCallPhoneListener(v, data, position);
                            }
                        }
                    });
                    // Details respond only when activeStatus is non-empty; otherwise the detail
                    // view keeps the null listener set earlier, in this branch and every other
                    // one.
                    if (!TextUtils.isEmpty(activeStatus)) {
                        holder.mDetailView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (mOnMerchandiseItemClickListener != null) {
                                    mOnMerchandiseItemClickListener.onClickItemListener(v, data, position);
                                }
                            }
                        });
                    }
                    holder.mAddClientView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (mOnMerchandiseItemClickListener != null) {
                                mOnMerchandiseItemClickListener.onAddClientViewClick(v, data, position);
                            }
                        }
                    });
                    holder.mInviteClientView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (mOnMerchandiseItemClickListener != null) {

                                // Invite is refused with the closed-deal message only when the
                                // status equals resource_status_9_0 exactly. Any other status,
                                // including other resource_status_9 values, goes to
                                // onInviteClientViewClick.
                                if (!"resource_status_9_0".equals(activeStatus)) {
                                    //邀约
                                    mOnMerchandiseItemClickListener.onInviteClientViewClick(v, data, position);
                                } else {
                                    mOnMerchandiseItemClickListener.onShowToastView(v, "已成交，不可操作", position);
                                }

                            }
                        }
                    });
                    holder.mAddCustomView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (mOnMerchandiseItemClickListener != null) {
                                mOnMerchandiseItemClickListener.onInputRemarkViewClick(v, data, position);
                            }
                        }
                    });
                } else if ("1".equals(isActive)) {
                    // isActive 1 turns every action, details included, into the same reclaimed
                    // message, and no bean is passed to the listener.
                    holder.mCallView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (mOnMerchandiseItemClickListener != null) {
                                mOnMerchandiseItemClickListener.onShowToastView(v, "资源已回收", position);
                            }
                        }
                    });
                    if (!TextUtils.isEmpty(activeStatus)) {
                        holder.mDetailView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (mOnMerchandiseItemClickListener != null) {
                                    mOnMerchandiseItemClickListener.onShowToastView(v, "资源已回收", position);
                                }
                            }
                        });
                    }
                    holder.mAddClientView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (mOnMerchandiseItemClickListener != null) {
                                mOnMerchandiseItemClickListener.onShowToastView(v, "资源已回收", position);
                            }
                        }
                    });
                    holder.mInviteClientView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (mOnMerchandiseItemClickListener != null) {
                                mOnMerchandiseItemClickListener.onShowToastView(v, "资源已回收", position);
                            }
                        }
                    });
                    holder.mAddCustomView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (mOnMerchandiseItemClickListener != null) {
                                mOnMerchandiseItemClickListener.onShowToastView(v, "资源已回收", position);
                            }
                        }
                    });
                }

            } else if ("2".equals(isAudit)) {
                // isAudit 2 with isActive 0 leaves only details forwarding the bean; call, add
                // client, invite and remark show the audit-passed message instead.
                holder.mAuditView.setVisibility(View.VISIBLE);
                holder.mAuditView.setImageResource(R.mipmap.icon_audit2);

                String isActive = data.getIsActive();
                if ("0".equals(isActive)) {
                    holder.mCallView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (mOnMerchandiseItemClickListener != null) {
                                mOnMerchandiseItemClickListener.onShowToastView(v, "审核通过，不可操作", position);
                            }
                        }
                    });
                    if (!TextUtils.isEmpty(activeStatus)) {
                        holder.mDetailView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (mOnMerchandiseItemClickListener != null) {
                                    mOnMerchandiseItemClickListener.onClickItemListener(v, data, position);
                                }
                            }
                        });
                    }
                    holder.mAddClientView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (mOnMerchandiseItemClickListener != null) {
                                mOnMerchandiseItemClickListener.onShowToastView(v, "审核通过，不可操作", position);
                            }
                        }
                    });
                    holder.mInviteClientView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (mOnMerchandiseItemClickListener != null) {
                                mOnMerchandiseItemClickListener.onShowToastView(v, "审核通过，不可操作", position);
                            }
                        }
                    });
                    holder.mAddCustomView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (mOnMerchandiseItemClickListener != null) {
                                mOnMerchandiseItemClickListener.onShowToastView(v, "审核通过，不可操作", position);
                            }
                        }
                    });
                } else if ("1".equals(isActive)) {
                    // A reclaimed resource gets the same message on every button whatever the
                    // audit code, matching the isAudit 1 case.
                    holder.mCallView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (mOnMerchandiseItemClickListener != null) {
                                mOnMerchandiseItemClickListener.onShowToastView(v, "资源已回收", position);
                            }
                        }
                    });
                    if (!TextUtils.isEmpty(activeStatus)) {
                        holder.mDetailView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (mOnMerchandiseItemClickListener != null) {
                                    mOnMerchandiseItemClickListener.onShowToastView(v, "资源已回收", position);
                                }
                            }
                        });
                    }
                    holder.mAddClientView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (mOnMerchandiseItemClickListener != null) {
                                mOnMerchandiseItemClickListener.onShowToastView(v, "资源已回收", position);
                            }
                        }
                    });
                    holder.mInviteClientView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (mOnMerchandiseItemClickListener != null) {
                                mOnMerchandiseItemClickListener.onShowToastView(v, "资源已回收", position);
                            }
                        }
                    });
                    holder.mAddCustomView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (mOnMerchandiseItemClickListener != null) {
                                mOnMerchandiseItemClickListener.onShowToastView(v, "资源已回收", position);
                            }
                        }
                    });
                }

            } else if ("3".equals(isAudit)) {
                // isAudit 3 mirrors isAudit 2, except that the blocked actions show the
                // audit-rejected message.
                holder.mAuditView.setVisibility(View.VISIBLE);
                holder.mAuditView.setImageResource(R.mipmap.icon_audit3);

                String isActive = data.getIsActive();
                if ("0".equals(isActive)) {
                    holder.mCallView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (mOnMerchandiseItemClickListener != null) {
                                mOnMerchandiseItemClickListener.onShowToastView(v, "审核驳回，不可操作", position);
                            }
                        }
                    });
                    if (!TextUtils.isEmpty(activeStatus)) {
                        holder.mDetailView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (mOnMerchandiseItemClickListener != null) {
                                    mOnMerchandiseItemClickListener.onClickItemListener(v, data, position);
                                }
                            }
                        });
                    }
                    holder.mAddClientView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (mOnMerchandiseItemClickListener != null) {
                                mOnMerchandiseItemClickListener.onShowToastView(v, "审核驳回，不可操作", position);
                            }
                        }
                    });
                    holder.mInviteClientView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (mOnMerchandiseItemClickListener != null) {
                                mOnMerchandiseItemClickListener.onShowToastView(v, "审核驳回，不可操作", position);
                            }
                        }
                    });
                    holder.mAddCustomView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (mOnMerchandiseItemClickListener != null) {
                                mOnMerchandiseItemClickListener.onShowToastView(v, "审核驳回，不可操作", position);
                            }
                        }
                    });
                } else if ("1".equals(isActive)) {
                    holder.mCallView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (mOnMerchandiseItemClickListener != null) {
                                mOnMerchandiseItemClickListener.onShowToastView(v, "资源已回收", position);
                            }
                        }
                    });
                    if (!TextUtils.isEmpty(activeStatus)) {
                        holder.mDetailView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (mOnMerchandiseItemClickListener != null) {
                                    mOnMerchandiseItemClickListener.onShowToastView(v, "资源已回收", position);
                                }
                            }
                        });
                    }
                    holder.mAddClientView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (mOnMerchandiseItemClickListener != null) {
                                mOnMerchandiseItemClickListener.onShowToastView(v, "资源已回收", position);
                            }
                        }
                    });
                    holder.mInviteClientView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (mOnMerchandiseItemClickListener != null) {
                                mOnMerchandiseItemClickListener.onShowToastView(v, "资源已回收", position);
                            }
                        }
                    });
                    holder.mAddCustomView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (mOnMerchandiseItemClickListener != null) {
                                mOnMerchandiseItemClickListener.onShowToastView(v, "资源已回收", position);
                            }
                        }
                    });
                }
            } else if ("0".equals(isAudit)) {
                // Hidden again here even though it was already reset, so isAudit 0 never shows an
                // audit icon.
                holder.mAuditView.setVisibility(View.GONE);
                String isActive = data.getIsActive();
                if ("0".equals(isActive)) {
                    holder.mCallView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (mOnMerchandiseItemClickListener != null) {
                                mOnMerchandiseItemClickListener.onCallPhoneListener(v, data, position);
                            }
                        }
                    });
                    if (!TextUtils.isEmpty(activeStatus)) {
                        holder.mDetailView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (mOnMerchandiseItemClickListener != null) {
                                    mOnMerchandiseItemClickListener.onClickItemListener(v, data, position);
                                }
                            }
                        });
                    }
                    holder.mAddClientView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (mOnMerchandiseItemClickListener != null) {
                                mOnMerchandiseItemClickListener.onAddClientViewClick(v, data, position);
                            }
                        }
                    });
                    holder.mInviteClientView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (mOnMerchandiseItemClickListener != null) {

                                // Same closed-deal check as in the isAudit 1 branch, so these two
                                // audit codes stay in step.
                                if (!"resource_status_9_0".equals(activeStatus)) {
                                    //邀约
                                    mOnMerchandiseItemClickListener.onInviteClientViewClick(v, data, position);
                                } else {
                                    mOnMerchandiseItemClickListener.onShowToastView(v, "已成交，不可操作", position);
                                }

                            }
                        }
                    });
                    holder.mAddCustomView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (mOnMerchandiseItemClickListener != null) {
                                mOnMerchandiseItemClickListener.onInputRemarkViewClick(v, data, position);
                            }
                        }
                    });
                } else if ("1".equals(isActive)) {
                    holder.mCallView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (mOnMerchandiseItemClickListener != null) {
                                mOnMerchandiseItemClickListener.onShowToastView(v, "资源已回收", position);
                            }
                        }
                    });
                    if (!TextUtils.isEmpty(activeStatus)) {
                        holder.mDetailView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (mOnMerchandiseItemClickListener != null) {
                                    mOnMerchandiseItemClickListener.onShowToastView(v, "资源已回收", position);
                                }
                            }
                        });
                    }
                    holder.mAddClientView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (mOnMerchandiseItemClickListener != null) {
                                mOnMerchandiseItemClickListener.onShowToastView(v, "资源已回收", position);
                            }
                        }
                    });
                    holder.mInviteClientView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (mOnMerchandiseItemClickListener != null) {
                                mOnMerchandiseItemClickListener.onShowToastView(v, "资源已回收", position);
                            }
                        }
                    });
                    holder.mAddCustomView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (mOnMerchandiseItemClickListener != null) {
                                mOnMerchandiseItemClickListener.onShowToastView(v, "资源已回收", position);
                            }
                        }
                    });
                }
            }
        }

        // The remark combines the status name and the free-text description; which parts appear is
        // decided below.
        String activeDescription = data.getActiveDescription();
        String activeStatusName = data.getActiveStatusName();
//1.activeDescription为空，activeStatusName有值，备注：activeStatusName
//        2.activeDescription为空，activeStatusName为空，备注为空不显示
//        3.activeDescription有值，activeStatusName为空，备注：activeDescription
//        4. activeDescription有值，activeStatusName有值，备注：activeStatusName和activeDescription用空格拼接
        if ("resource_status_0_0".equals(activeStatus) || "resource_status_9_0".equals(activeStatus)) {
            activeStatusNameStr = "";
        } else {
            activeStatusNameStr = activeStatusName;
        }
        // The remark is hidden when both parts are empty. Otherwise exactly one of the three
        // checks below matches, so setText runs once per bind.
        if (TextUtils.isEmpty(activeDescription) && TextUtils.isEmpty(activeStatusNameStr)) {
            holder.mRemarkView.setVisibility(View.GONE);
        } else {
            holder.mRemarkView.setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(activeDescription) && !TextUtils.isEmpty(activeStatusNameStr)) {
//activeDescription为空，activeStatusName有值，备注：activeStatusName
                holder.mRemarkView.setText("备注：" + activeStatusNameStr);
            }
            if (TextUtils.isEmpty(activeStatusNameStr) && !TextUtils.isEmpty(activeDescription)) {
//                activeDescription有值，activeStatusName为空，备注：activeDescription
                holder.mRemarkView.setText("备注：" + activeDescription);
            }

            // With both parts present, the status name comes first and the description follows
            // after one space; a name A and a description B give the remark label followed by A B.
            if (!TextUtils.isEmpty(activeDescription) && !TextUtils.isEmpty(activeStatusNameStr)) {
//    activeDescription有值，activeStatusName有值，备注：activeStatusName和activeDescription用空格拼接
                holder.mRemarkView.setText("备注：" + activeStatusNameStr + " " + activeDescription);
            }
        }
        //创建时间
        String created = data.getCreated();
        // The created value is shown as the bean gives it, with no date parsing or formatting
        // here.
        holder.mCreateTimeView.setText(created);
    }

    @Override
    public int getItemCount() {
        // Counts the caller's list each time it is asked.
        return mData.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Defers to the default, which returns 0 for every position, so every row uses the single
        // item_phone_wealth layout.
        return super.getItemViewType(position);
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Holds one row's views; its fields are package-private so the ItemHolder_ViewBinding class in
     * this package can assign them and later null them.
     */
    public static class ItemHolder extends BaseViewHolder {

        TextView mNameView;
        TextView mPhoneNumView;
        ImageView mCallView;
        TextView mCommunicateStatusView;
        TextView mRemarkView;
        TextView mCreateTimeView;
        ImageView mAuditView;

        LinearLayout mAddCustomView;

        LinearLayout mInviteClientView;

        LinearLayout mAddClientView;

        View mShowLineView;

        LinearLayout mShowBtnView;

        LinearLayout mDetailView;

        public ItemHolder(View view) {
            super(view);
        }

        public void setData(WealthPhoneListBean.AaDataBean data) {

        }
    }

}
