/*
 * Lists saved notes (LogModel rows) from LitePal, newest id first and capped at ten, and reloads
 * them on every resume. Tapping "添加" or a list item records what to open in pendingAction or
 * selectedLog and then calls showAd. openEditor reads that state, opens NoteEditActivity for a new
 * note or the selected one, and resets both fields; in this class it is called only from
 * afterInitView. A long press asks for confirmation, then deletes the row from the database and
 * from the adapter.
 */
package timeup.com.tomato.activity;

import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;

import java.util.List;

import org.litepal.LitePal;

import timeup.com.tomato.R;
import timeup.com.tomato.ad.AdActivity;
import timeup.com.tomato.adapter.NoteAdapter;
import timeup.com.tomato.entity.LogModel;

public class NoteActivity extends AdActivity {

    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;
    @BindView(R.id.list1)
    RecyclerView list1;
    private NoteAdapter adapter;
    /**
     * -1 means nothing pending; 1 means open the editor for a new note. openEditor resets it to
     * -1.
     */
    private int pendingAction = -1;
    /**
     * Note chosen by a tap, waiting to be opened for editing; openEditor resets it to null.
     */
    private LogModel selectedLog=null;
    private List<LogModel> logs;

    /**
     * A pending add takes priority: with pendingAction 1 the editor opens with a null model, even
     * if a note was also selected. Otherwise it opens only when a note was selected. Resetting
     * both afterwards makes a later call do nothing until one is set again.
     */
    private void openEditor() {
        if (pendingAction == 1) {
            NoteEditActivity.startEditor(activity, null);
        } else {
            if (selectedLog != null) {
                NoteEditActivity.startEditor(activity, selectedLog);

            }
        }
        selectedLog=null;
        pendingAction = -1;
    }

    private void onBackClick(View view) {
        finish();
    }

    private void onAddClick(View view) {
        pendingAction = 1;
        showAd();
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        selectedLog=this.adapter.getItem(position);
        showAd();
    }

    /**
     * Deletes by the id of the item at the position captured when the dialog was built, then
     * removes that item from the adapter so the list updates without a reload.
     */
    private void deleteLog(int position, QMUIDialog dialog, int i) {
        LitePal.delete(LogModel.class, adapter.getItem(position).getId());
        adapter.removeAt(position);
        Toast.makeText(context, "删除成功", Toast.LENGTH_SHORT).show();
        dialog.dismiss();

    }

    private boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
        QMUIDialog.MessageDialogBuilder builder = new QMUIDialog.MessageDialogBuilder(context);
        builder.setMessage("是否删除这该条记录吗？");
       builder.addAction("否", (dialog, i) -> dialog.dismiss());
       // The confirming action passes the long-pressed position on to deleteLog.
       builder.addAction(0, "是", 2, (dialog, i) -> deleteLog(position, dialog, i));
        builder.show();
        // Returning true marks the long press as handled.
        return true;
    }


    /**
     * With 15 stored notes the adapter gets the 10 with the highest ids; with 4 it gets all 4.
     * subList is a view backed by logs, which this field keeps.
     */
    private void loadLogs() {
        logs = LitePal.order("id desc").find(LogModel.class);
        if (logs.size()>10){
            adapter.setList(logs.subList(0,10));
        }else adapter.setList(logs);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_note;
    }

    @Override
    protected void initView() {
        //设置topBar
        topBar.setTitle("记事本");
        //设置返回按钮事件
        topBar.addLeftBackImageButton().setOnClickListener(view -> onBackClick(view));
        //设置添加按钮
        topBar.addRightTextButton("添加", R.id.top_bar_item).setOnClickListener(view -> onAddClick(view));
        //设置列表Layout
        list1.setLayoutManager(new LinearLayoutManager(context));
        //创建适配器
        adapter = new NoteAdapter();
        //设置适配器
        list1.setAdapter(adapter);
        //设置点击列表事件
        adapter.setOnItemClickListener((adapter, view, position) -> onItemClick(adapter, view, position));
        //设置长按事件
        adapter.setOnItemLongClickListener((adapter, view, position) -> onItemLongClick(adapter, view, position));
        // Shown in place of the list whenever the adapter holds no notes.
        adapter.setEmptyView(R.layout.view_empty);
        loadLogs();

    }


    @Override
    protected void afterInitView() {
        super.afterInitView();
        // Posting defers openEditor until the UI thread's queued messages after initialisation
        // have run.
        list1.post(() -> openEditor());
    }


    @Override
    public void onResume() {
        super.onResume();
        // Reloading here makes notes saved or changed in NoteEditActivity appear on return. On
        // first start this loads the list a second time after initView.
        loadLogs();
    }
}
