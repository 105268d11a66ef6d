/*
 * Feeds a grid of menu entries, each an icon and a title, from a list of ObjMenu objects. The
 * constructor keeps the caller's list when one is given and otherwise starts from an empty
 * ArrayList. addItem and clearItem change the list while holding a private lock, while the read
 * methods take no lock. Row ids and getItemMenuID both come from each entry's m_menu_id.
 */
package melneren.shopuser.mobileapp.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import java.util.ArrayList;
import java.util.List;

import melneren.shopuser.mobileapp.R;
import melneren.shopuser.mobileapp.object.ObjMenu;
import melneren.shopuser.mobileapp.ui.base.BaseActivity;

public class GridViewMenuAdapter extends BaseAdapter {
    class ViewHolder {
        AppCompatImageView imageView;
        TextView textView;
    }

    private final BaseActivity activity;
    private final Object lock = new Object();
    /**
     * Starts as an empty list so that a null menuList still leaves getCount at 0 and addItem
     * usable.
     */
    private List menus = new ArrayList();

    public GridViewMenuAdapter(BaseActivity baseActivity, List<ObjMenu> menuList) {
        this.activity = baseActivity;
        if (menuList != null) {
            this.menus = menuList;
        }
    }

    public final int getCount() {
        return this.menus == null ? 0 : this.menus.size();
    }

    /**
     * Returns the same count as getCount.
     */
    public int getItemCount() {
        return this.menus == null ? 0 : this.menus.size();
    }

    public long getItemId(int i) {
        ObjMenu item = getItem(i);
        // The menu id is widened to long; a null entry gives -1.
        return item != null ? (long) item.m_menu_id : -1;
    }

    /**
     * Bounds-checked lookup: unlike getItem, it returns -1 instead of throwing. For example, with
     * 3 menus an index of 3 or -1 yields -1.
     */
    public int getItemMenuID(int i) {
        if (i >= this.menus.size() || i < 0) {
            return -1;
        }
        return ((ObjMenu) this.menus.get(i)).m_menu_id;
    }

    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        // Without an activity there is no context to inflate from, so the incoming view is handed
        // back unchanged, even when it is null.
        if (this.activity == null) {
            return view;
        }
        if (view == null) {
            view = View.inflate(this.activity, R.layout.list_item_menu, null);
            ViewHolder newHolder = new ViewHolder();
            newHolder.imageView = (AppCompatImageView) view.findViewById(R.id.tv_menu_img);
            newHolder.textView = (TextView) view.findViewById(R.id.tv_menu_title);
            view.setTag(newHolder);
            viewHolder = newHolder;
        }
        else {
            viewHolder = (ViewHolder) view.getTag();
        }
        ObjMenu item = getItem(i);
        if (item != null) {
            // The icon resource id is applied as the background, not as the image source.
            viewHolder.imageView.setBackgroundResource(item.m_menu_icon_id);
            viewHolder.textView.setText(item.m_menu_title);
        }
        return view;
    }

    public ObjMenu getItem(int i) {
        return (ObjMenu) this.menus.get(i);
    }

    /**
     * Adds to the menu list while holding the lock; the grid is not notified.
     */
    public void addItem(ObjMenu objMenu) {
        synchronized (this.lock) {
            this.menus.add(objMenu);
        }
    }

    public void clearItem() {
        synchronized (this.lock) {
            this.menus.clear();
        }
    }
}
