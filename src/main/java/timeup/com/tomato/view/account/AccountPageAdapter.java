/*
 * Adapts one page of a shared list of account types for a grid, mapping each local position to
 * position + pageIndex * pageSize in the full list. Tapping a cell copies that type's name and
 * icon into the selectedText and selectedIcon views, which are shared by every page.
 */
package timeup.com.tomato.view.account;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import timeup.com.tomato.R;

import java.util.List;

public class AccountPageAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private int pageIndex; // 页码
    private int pageSize; // 每一页的个数
    private TextView selectedText;
    private ImageView selectedIcon;
    private List<AccountTypeItem> items;//传进来的list

    public AccountPageAdapter(Context context, List<AccountTypeItem> items, int pageIndex, TextView selectedText, ImageView selectedIcon) {
        inflater = LayoutInflater.from(context);
        this.items = items;
        this.pageIndex = pageIndex;
        // Two items per configured line, so a resource value of 4 gives pages of 8.
        this.pageSize = context.getResources().getInteger(R.integer.account_type_title_line_num) * 2;
        this.selectedText = selectedText;
        this.selectedIcon = selectedIcon;
    }


    @Override
    public int getCount() {
        // 每次都要判断, 当是最后一页时, count值为总记录数 - 分页数
        return items.size() <= (pageIndex + 1) * pageSize ? items.size() - pageIndex * pageSize : pageSize;
    }

    @Override
    public Object getItem(int position) {
        // Same offset as getView, so position 0 on page 2 with pageSize 8 returns list element 16.
        return items.get(position + pageIndex * pageSize);
    }

    @Override
    public long getItemId(int position) {
        return position + pageIndex * pageSize;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        Log.i("TAG","position:" + position);
        // Inflates only when no recycled view is offered; otherwise it reuses the holder stored in
        // the view's tag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.page_item_accounttypes, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.label = convertView.findViewById(R.id.label);
            viewHolder.icon = convertView.findViewById(R.id.icon);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Kept final so the click listener created below captures this cell's global index rather
        // than its page position.
        final int index = position + pageIndex * pageSize;
        viewHolder.label.setText(items.get(index).name);
        viewHolder.icon.setImageResource(items.get(index).iconRes);
        // 添加每一item的点击事件监听器
        convertView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                selectedText.setText(items.get(index).name);
                selectedIcon.setImageResource(items.get(index).iconRes);

            }
        });
        return convertView;
    }

    class ViewHolder {
        public TextView label;//文本
        public ImageView icon;//图标
    }

}
