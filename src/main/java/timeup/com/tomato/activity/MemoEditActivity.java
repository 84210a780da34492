/*
 * A form screen that creates or edits one RecordModel memo. startForDate opens it for a new memo
 * on a given day, passing date and lunar date extras, and startForEdit passes an existing record
 * instead. initView reads these extras and, in edit mode, fills the five inputs. save reads the
 * inputs, rejects sensitive words in the title and content, and then requires each field to be
 * non-blank. On success it inserts a new LitePal row or updates the record's row by id, and then
 * closes the screen.
 */
package timeup.com.tomato.activity;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import org.litepal.LitePal;

import timeup.com.tomato.R;
import timeup.com.tomato.ad.AdActivity;
import timeup.com.tomato.entity.RecordModel;
import timeup.com.tomato.util.ArticleFileReader;

public class MemoEditActivity extends AdActivity {
    private String content;
    private String date;
    private String dateLunar;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.et_man)
    EditText etMan;
    @BindView(R.id.et_place)
    EditText etPlace;
    @BindView(R.id.et_time)
    EditText etTime;
    @BindView(R.id.et_title)
    EditText etTitle;
    private String man;
    private String place;
    /**
     * Null in create mode; in edit mode its id selects the row that save updates.
     */
    private RecordModel record;
    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;
    private String time;
    private String title;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_memo_edit;
    }

    @Override
    protected void initView() {
        // This is the create-mode title; it is replaced below when a record was passed.
        this.topBar.setTitle("开始记录");
        // Back closes the screen and discards any typed input.
        this.topBar.addLeftBackImageButton().setOnClickListener(view -> onCancelClick(view));
        this.topBar.addRightTextButton("保存", R.id.topBarRightTextView).setOnClickListener(view -> onSaveClick(view));
        // getStringExtra returns null when the extra is absent, so a screen started without
        // startForDate saves a new record with null dates.
        this.dateLunar = getIntent().getStringExtra("dateLunar");
        this.date = getIntent().getStringExtra("date");
        // Null when the screen was started by startForDate, which puts no "model" extra.
        RecordModel recordModel = (RecordModel) getIntent().getSerializableExtra("model");
        this.record = recordModel;
        // Without a passed record this screen creates a new memo
        if (recordModel == null) {
            return;
        }
        this.topBar.setTitle("笔记修改");
        // startForEdit passes no dates: the record keeps its own day.
        this.date = this.record.getDate();
        this.dateLunar = this.record.getDateLunar();
        this.etTitle.setText(this.record.getTitle());
        this.etMan.setText(this.record.getMan());
        this.etPlace.setText(this.record.getPlace());
        this.etTime.setText(this.record.getTime());
        this.etContent.setText(this.record.getContent());
    }

    private void onCancelClick(View v) {
        finish();
    }

    private void onSaveClick(View v) {
        save();
    }

    private void save() {
        // The values are stored untrimmed; trim is used only for the blank checks, so a title of "
        // a " passes and is saved as " a ".
        String title = this.etTitle.getText().toString();
        this.title = title;
        String place = this.etPlace.getText().toString();
        this.place = place;
        String time = this.etTime.getText().toString();
        this.time = time;
        String man = this.etMan.getText().toString();
        this.man = man;
        this.content = this.etContent.getText().toString();
        // The sensitive-word check runs before the blank checks and covers only the title and
        // content, not place, time or man.
        if (ArticleFileReader.containsSensitiveWord(title) || ArticleFileReader.containsSensitiveWord(this.content)) {
            showErrorTip(this.topBar, "输入有误,敏感词汇");
        } else if (this.title.trim().isEmpty()) {
            showTip("未输入标题");
        } else if (this.place.trim().isEmpty()) {
            showTip("未输入地点");
        } else if (this.time.trim().isEmpty()) {
            showTip("未输入约定时间");
        } else if (this.man.trim().isEmpty()) {
            showTip("未添加相约人员");
        } else if (this.content.trim().isEmpty()) {
            showTip("笔记内容为空");
        } else {
            // Whether a record was passed decides between inserting and updating.
            RecordModel recordModel = this.record;
            if (recordModel == null) {
                RecordModel recordModel2 = new RecordModel();
                recordModel2.setTitle(this.title);
                recordModel2.setPlace(this.place);
                recordModel2.setTime(this.time);
                recordModel2.setMan(this.man);
                recordModel2.setDateLunar(this.dateLunar);
                // Stamps the save moment as hours and minutes, for example "09:05".
                recordModel2.setTimeToday(ArticleFileReader.formatCurrentTime("HH:mm"));
                recordModel2.setDate(this.date);
                recordModel2.setContent(this.content);
                recordModel2.save();
            } else {
                // Updating writes back the record's own date and dateLunar (set in initView).
                ContentValues values = new ContentValues();
                values.put("title", this.title);
                values.put("place", this.place);
                values.put("time", this.time);
                values.put("man", this.man);
                values.put("content", this.content);
                values.put("dateLunar", this.dateLunar);
                values.put("timeToday", ArticleFileReader.formatCurrentTime("HH:mm"));
                values.put("date", this.date);
                LitePal.update(RecordModel.class, values, recordModel.getId());
            }
            // The screen closes only after a successful insert or update.
            finish();
        }
    }

    /**
     * Opens the screen in create mode for the given day; the memo gets the current time at save.
     */
    public static void startForDate(Context context, String date, String dateLunar) {
        Intent intent = new Intent(context, MemoEditActivity.class);
        intent.putExtra("date", date);
        intent.putExtra("dateLunar", dateLunar);
        context.startActivity(intent);
    }

    /**
     * Opens the screen in edit mode; the date and lunar date come from the record itself, not from
     * extras.
     */
    public static void startForEdit(Context context, RecordModel recordModel) {
        Intent intent = new Intent(context, MemoEditActivity.class);
        intent.putExtra("model", recordModel);
        context.startActivity(intent);
    }
}
