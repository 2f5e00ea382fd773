/*
 * Bottom sheet listing contacts with checkboxes, a select-all toggle and a complete button whose
 * label shows a count. Callers pass a listener at construction and open the sheet with
 * showContacts, which stores the list, loads it into the adapter and shows the dialog. The
 * select-all handler and the adapter's choose callback both read the stored list and the adapter's
 * data and selection to update the icon and label. Every call to dismiss reports the adapter's
 * selected contacts to the listener, so the result is delivered however the sheet closes.
 */
package com.zallalix.forum.wedgit.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zallalix.forum.R;
import com.zallalix.forum.wedgit.adapter.DialogContactsAdapter;
import com.cyrofen.base.entity.chat.ContactsDetailEntity;
import com.miterix.utilslibrary.ClickUtils;
import com.miterix.utilslibrary.DensityUtils;

import java.util.List;

/**
 * 底部选择联系人弹框
 */
public class SelectContactsDialog extends Dialog {
    public final Context context;
    public RecyclerView contactsList;
    public DialogContactsAdapter adapter;
    /**
     * Set only by showContacts. The select-all handler iterates over it, so that handler needs
     * showContacts to have run first.
     */
    public List<ContactsDetailEntity> contacts;
    public LinearLayout selectAllLayout;
    public ImageView selectAllIcon;
    public TextView completeText;
    public SelectContactsDialog.OnContactsSelectedListener listener;

    public interface OnContactsSelectedListener {
        void onSelected(List<ContactsDetailEntity> selected);
    }

    public SelectContactsDialog(Context context, SelectContactsDialog.OnContactsSelectedListener listener) {
        super(context, R.style.DialogTheme);
        this.context = context;
        this.listener = listener;
        setContentView(LayoutInflater.from(context).inflate(R.layout.dialog_select_contacts, null));
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.qf_anim_bottom);
        // Fixed height of 630 dp converted to pixels, so the list scrolls inside a sheet that does
        // not grow with the number of contacts.
        window.setLayout(DensityUtils.getScreenWidth(context), DensityUtils.dp2px(context, 630.0F));
        setCanceledOnTouchOutside(false);
        initViews();
    }

    @SuppressLint("SetTextI18n")
    public final void initViews() {
        contactsList = findViewById(R.id.rv_select_contacts_dialog);
        selectAllLayout = findViewById(R.id.ll_all_select_contacts_dialog);
        selectAllIcon = findViewById(R.id.iv_allselect_select_contacts_dialog);
        completeText = findViewById(R.id.tv_complete_select_contacts_dialog);

        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        contactsList.setLayoutManager(layoutManager);
        adapter = new DialogContactsAdapter();
        contactsList.setAdapter(adapter);

        selectAllLayout.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onClick(View v) {
                // Ignores taps that isFastClick flags as too quick, so a double tap does not
                // toggle twice.
                if (ClickUtils.isFastClick()) {
                    return;
                }
                // Everything counts as selected when the selected count equals the data count,
                // e.g. 4 of 4. In that case every contact is cleared and the label reads 完成(0/10).
                // Otherwise, e.g. 2 of 4, all contacts are chosen and the label shows the data
                // size, 完成(4/10). An empty list counts as all selected, since 0 equals 0.
                boolean isAllSelected = adapter
                    .getSelectedContacts()
                    .size()
                    == adapter.getData().size();
                if (isAllSelected) {
                    selectAllIcon.setImageResource(R.mipmap.icon_checkbox_unselect);
                    completeText.setText("完成(0/" + 10 + ")");
                } else {
                    selectAllIcon.setImageResource(R.mipmap.ic_selected_blue);
                    completeText.setText("完成(" + adapter.getData().size() + "/" + 10 + ")");
                }
                for (ContactsDetailEntity contact : contacts) {
                    if (isAllSelected) {
                        contact.setChoose(false);
                    } else {
                        contact.setChoose(true);
                    }
                }
                // Reloads the same list so the adapter redraws the new choose flags.
                adapter.setNewData(contacts);
            }
        });

        completeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastClick()) {
                    return;
                }
                dismiss();
            }
        });

        adapter.setOnChooseChangeListener(new DialogContactsAdapter.OnChooseChangeListener() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onChooseChanged(ContactsDetailEntity phonebook) {
                // Runs after each row toggle. The icon turns blue only when the selection covers
                // every row, and the label shows the selected count over the fixed 10.
                if (adapter
                        .getSelectedContacts()
                        .size() == adapter.getData().size()) {
                    selectAllIcon.setImageResource(R.mipmap.ic_selected_blue);
                } else {
                    selectAllIcon.setImageResource(R.mipmap.icon_checkbox_unselect);
                }
                completeText.setText("完成(" + adapter.getSelectedContacts().size() + "/" + 10 + ")");
            }
        });
    }

    public void showContacts(List<ContactsDetailEntity> contacts) {
        this.contacts = contacts;
        adapter.setNewData(contacts);
        // The label uses the full list size; for example, 6 contacts give 完成(6/10).
        completeText.setText("完成(" + contacts.size() + "/" + 10 + ")");
        super.show();
    }

    @Override
    public void dismiss() {
        if (listener != null) {
            listener.onSelected(adapter.getSelectedContacts());
        }
        super.dismiss();
    }
}
