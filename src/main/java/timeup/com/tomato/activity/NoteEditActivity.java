/*
 * Creates or edits one note with a title, content and image, stored as a LogModel through LitePal.
 * initView reads an optional "model" extra; when present it fills the inputs and retitles the bar,
 * and saveLog later updates that row instead of inserting a new one. An image is picked through
 * PickerMediaContract, its path kept in imagePath and previewed with Glide. Saving rejects
 * sensitive words, a blank title or content, or no image before writing and closing the screen.
 */
package timeup.com.tomato.activity;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.quexin.pickmedialib.PickerMediaContract;
import com.quexin.pickmedialib.PickerMediaParams;
import com.quexin.pickmedialib.PickerMediaResult;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.litepal.LitePal;

import timeup.com.tomato.R;
import timeup.com.tomato.ad.AdActivity;
import timeup.com.tomato.entity.LogModel;
import timeup.com.tomato.util.ArticleFileReader;

public class NoteEditActivity extends AdActivity {
    @BindView(timeup.com.tomato.R.id.topBar)
    QMUITopBarLayout topBar;
    @BindView(R.id.title)
    EditText et_title;
    @BindView(R.id.content)
    EditText et_content;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.add)
    ImageView add;

    @BindView(timeup.com.tomato.R.id.banner_view)
    FrameLayout bannerView;
    /**
     * Registered in initView with onPickResult as its callback; onPickImageClick launches it.
     */
    private ActivityResultLauncher<PickerMediaParams> pickerLauncher;
    /**
     * Path of the picked image, or of the stored one when editing; saveLog refuses to save while
     * it is empty.
     */
    private String imagePath;
    /**
     * Non-null only when opened with an existing note; it decides between update and insert in
     * saveLog.
     */
    private LogModel editingLog;
    private String title;
    private String content;

    private void onBackClick(View view) {
        finish();
    }


    private void onSaveClick(View view) {
        saveLog();

    }

    /**
     * Only the first picked item is used; if nothing was picked, imagePath and the preview stay as
     * they were.
     */
    private void onPickResult(PickerMediaResult result) {
        if (result.isPicked()) {
            // 取第一个选中的资源显示
            imagePath = result.getResultData().get(0).getPath();
            Glide.with(context)
                    .load(imagePath)
                    .into(add);
        }

    }

    private void onPickImageClick(View view) {
        PickerMediaParams params = new PickerMediaParams();
        params.image();
        pickerLauncher.launch(params);
    }

    /**
     * Checks run in order: sensitive words first (error tip), then blank title, blank content,
     * then missing image, each failure leaving the screen open. trim makes whitespace-only input
     * count as blank, so title "  " with content "x" shows "创作主题为空".
     */
    private void saveLog() {
        title = et_title.getText().toString();
        content = et_content.getText().toString();
        if (ArticleFileReader.containsSensitiveWord(title) || ArticleFileReader.containsSensitiveWord(content)) {
            showErrorTip(topBar, "输入有误,敏感词汇");
            return;
        }
        String message;
        if (title.trim().isEmpty()) {
            message = "创作主题为空";
        } else if (content.trim().isEmpty()) {
            message = "事情内容为空";
        } else {
            if (!TextUtils.isEmpty(imagePath)) {
                // Used only for a new note; an update keeps the row's stored date.
                Date date = new Date();
                if (editingLog != null) {
                    ContentValues values = new ContentValues();
                    values.put("content", content);
                    values.put("title", title);
                    values.put("img", imagePath);
                    // Updates the row with that id, writing only the three columns put into
                    // values.
                    LitePal.update(LogModel.class, values, editingLog.getId());
                } else {
                    LogModel logModel = new LogModel();
                    logModel.setImg(imagePath);
                    logModel.setDate(date);
                    logModel.setTitle(title);
                    logModel.setContent(content);
                    logModel.save();
                }
                // The screen closes only after a successful write.
                finish();
                return;
            }
            message = "未选择图片";
        }
        showToast(message);
    }

    /**
     * logModel is null for a new note. It travels as the "model" extra, read back with
     * getSerializableExtra in initView.
     */
    public static void startEditor(Context context, LogModel logModel) {
        Intent intent = new Intent(context, NoteEditActivity.class);
        intent.putExtra("model", logModel);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_note_edit;
    }

    @Override
    protected void initView() {
        topBar.setTitle("记事创作");
        topBar.addLeftBackImageButton().setOnClickListener(view -> onBackClick(view));
        //设置保存事件
        topBar.addRightTextButton("保存", R.id.top_bar_item).setOnClickListener(view -> onSaveClick(view));
        //判断是否为编辑状态，并设置标题栏
        Object serializableExtra = getIntent().getSerializableExtra("model");
        // Null when the activity was started without a note.
        editingLog = (LogModel) serializableExtra;
        if (editingLog != null) {
            topBar.setTitle("修改");
            et_title.setText(editingLog.getTitle());
            et_content.setText(editingLog.getContent());
            imagePath = editingLog.getImg();
            Glide.with(context)
                    .load(imagePath)
                    .into(add);
        }
        //初始化文件选择器
        pickerLauncher = registerForActivityResult(new PickerMediaContract(), result -> onPickResult(result));

        //图片点击事件
        add.setOnClickListener(view -> onPickImageClick(view));

        //设置时间
        SimpleDateFormat sdf = new SimpleDateFormat(
                "yyyy.MM.dd - HH:mm:ss");
        // Shows the time the screen opened in the yyyy.MM.dd - HH:mm:ss pattern, not the note's
        // stored date, even when editing.
        String now = sdf.format(System.currentTimeMillis());
        time.setText(now);
        //添加banner
        showBannerAd(bannerView, findViewById(R.id.bannerContainer));
    }
}
