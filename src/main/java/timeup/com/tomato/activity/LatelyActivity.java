/*
 * Lists saved LogModel notes from the LitePal database, newest first. A tap opens a note in the
 * note editor, and a long press deletes it after a confirmation dialog. A tap stores the note in
 * pendingLog and calls showAd; openPendingNote, posted from afterInitView, opens the editor for
 * whatever is pending and then resets both pending fields. The list is loaded in initView and
 * again on each onResume, so notes changed in the editor show up on return.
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
import timeup.com.tomato.adapter.LatelyAdapter;
import timeup.com.tomato.entity.LogModel;

/**
 * 功能：过往笔记列表，点击编辑，长按删除
 */
public class LatelyActivity extends AdActivity {

    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;
    @BindView(R.id.list1)
    RecyclerView list1;
    private List<LogModel> logs;
    private LatelyAdapter adapter;
    /**
     * 1 means open an empty editor and -1 means nothing is pending; openPendingNote resets it to
     * -1 together with pendingLog.
     */
    private int pendingAction = -1;
    private LogModel pendingLog = null;

    @Override
    protected void afterInitView() {
        super.afterInitView();
        // Posting to the list defers the check until the view's message queue runs, after initView
        // and afterInitView have finished.
        this.list1.post(new Runnable() {
            public void run() {
                LatelyActivity.this.openPendingNote();
            }
        });
    }

    private void openPendingNote() {
        int action = this.pendingAction;
        // Action 1 wins: the editor opens with null, a new note, even when pendingLog is also set.
        if (action == 1) {
            NoteEditActivity.startEditor(this.activity, null);
        } else if (this.pendingLog != null) {
            NoteEditActivity.startEditor(this.activity, this.pendingLog);
        }

        this.pendingLog = null;
        this.pendingAction = -1;
    }

    private void onBackClick(View view) {
        this.finish();
    }

    private void onItemClick(BaseQuickAdapter quickAdapter, View view, int position) {
        this.pendingLog = this.adapter.getItem(position);
        this.showAd();
    }

    /**
     * Deletes the database row by the item's id first, then removes the same position from the
     * adapter, so position must still point at the long-pressed item.
     */
    private void deleteLog(int position, QMUIDialog qmuiDialog, int which) {
        LitePal.delete(LogModel.class, this.adapter.getItem(position).getId());
        this.adapter.removeAt(position);
        Toast.makeText(this.context, "删除成功", Toast.LENGTH_SHORT).show();
        qmuiDialog.dismiss();
    }

    private boolean onItemLongClick(BaseQuickAdapter quickAdapter, View view, int position) {
        QMUIDialog.MessageDialogBuilder builder = new QMUIDialog.MessageDialogBuilder(this.context);
        builder.setMessage("是否删除这该条记录吗？");
        builder.addAction("否", (dialog, index) -> dialog.dismiss());
        // Only this confirming action deletes; the other action just dismisses the dialog.
        builder.addAction(0, "是", 2, (dialog, index) -> deleteLog(position, dialog, index));
        builder.show();
        // Returning true consumes the long press, so the ordinary click handler does not also
        // fire.
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_note;
    }

    @Override
    protected void initView() {
        this.topBar.setTitle("过往写作");
        this.topBar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                LatelyActivity.this.onBackClick(view);
            }
        });
        this.list1.setLayoutManager(new LinearLayoutManager(this.context));
        LatelyAdapter latelyAdapter = new LatelyAdapter();
        this.adapter = latelyAdapter;
        this.list1.setAdapter(latelyAdapter);
        this.adapter.setOnItemClickListener((quickAdapter, view, position) -> onItemClick(quickAdapter, view, position));
        this.adapter.setOnItemLongClickListener((quickAdapter, view, position) -> onItemLongClick(quickAdapter, view, position));
        this.adapter.setEmptyView(R.layout.view_empty);
        this.loadLogs();
    }

    private void loadLogs() {
        // Ordering by id descending puts the most recently inserted notes first; the result
        // replaces the adapter's whole list.
        List<LogModel> list = LitePal.order("id desc").find(LogModel.class);
        this.logs = list;
        this.adapter.setList(list);
    }

    @Override
    public void onResume() {
        // Reloads on every return to this screen, so an edited or new note appears without a
        // manual refresh.
        super.onResume();
        this.loadLogs();
    }
}
