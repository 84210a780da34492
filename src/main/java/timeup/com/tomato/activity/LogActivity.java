/*
 * Creates or edits a RecordModel note with title, place, time, participants and content. initView
 * reads date, dateLunar and an optional model from the intent, and a model switches the screen to
 * edit mode with prefilled inputs. Saving reads every input, rejects sensitive words in title or
 * content, then requires each field to be non-blank in order. It then updates the existing row by
 * id or inserts a new one, and closes the screen only after a save.
 */
package timeup.com.tomato.activity;

import android.content.ContentValues;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import org.litepal.LitePal;

import timeup.com.tomato.R;
import timeup.com.tomato.ad.AdActivity;
import timeup.com.tomato.entity.RecordModel;
import timeup.com.tomato.util.ArticleFileReader;

/**
 * 功能：添加或修改笔记信息
 */
public class LogActivity extends AdActivity {
    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;
    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.et_place)
    EditText etPlace;
    @BindView(R.id.et_time)
    EditText etTime;
    @BindView(R.id.et_man)
    EditText etMan;
    @BindView(R.id.et_content)
    EditText etContent;
    /**
     * Copies of the inputs taken by saveRecord; date and dateLunar come from the intent and are
     * saved as received.
     */
    private String title;
    private String place;
    private String time;
    private String man;
    private String content;
    private String date;
    private String dateLunar;
    /**
     * Non-null means edit mode: saveRecord updates this row by id instead of inserting a new one.
     */
    private RecordModel record;

    private void onCloseClick(View view) {
        this.finish();
    }

    private void onSaveClick(View view) {
        this.saveRecord();
    }

    private void saveRecord() {
        this.title = this.etTitle.getText().toString();
        this.place = this.etPlace.getText().toString();
        this.time = this.etTime.getText().toString();
        this.man = this.etMan.getText().toString();
        this.content = this.etContent.getText().toString();
        // Only title and content are screened for sensitive words; place, time and participants
        // are not.
        if (!ArticleFileReader.containsSensitiveWord(this.title) && !ArticleFileReader.containsSensitiveWord(this.content)) {
            String message;
            // Fields are checked in order and only the first blank one is reported;
            // whitespace-only input counts as blank.
            if (this.title.trim().isEmpty()) {
                message = "未输入标题";
            } else if (this.place.trim().isEmpty()) {
                message = "未输入地点";
            } else if (this.time.trim().isEmpty()) {
                message = "未输入约定时间";
            } else if (this.man.trim().isEmpty()) {
                message = "未添加相约人员";
            } else if (!this.content.trim().isEmpty()) {
                if (this.record != null) {
                    // The update writes by column name, so these keys must match RecordModel's
                    // columns. timeToday is refreshed to the current HH:mm on both the update and
                    // insert paths.
                    ContentValues values = new ContentValues();
                    values.put("title", this.title);
                    values.put("place", this.place);
                    values.put("time", this.time);
                    values.put("man", this.man);
                    values.put("content", this.content);
                    values.put("dateLunar", this.dateLunar);
                    values.put("timeToday", ArticleFileReader.formatCurrentTime("HH:mm"));
                    values.put("date", this.date);
                    LitePal.update(RecordModel.class, values, this.record.getId());
                } else {
                    RecordModel model = new RecordModel();
                    model.setTitle(this.title);
                    model.setPlace(this.place);
                    model.setTime(this.time);
                    model.setMan(this.man);
                    model.setDateLunar(this.dateLunar);
                    model.setTimeToday(ArticleFileReader.formatCurrentTime("HH:mm"));
                    model.setDate(this.date);
                    model.setContent(this.content);
                    model.save();
                }

                // Returning here skips the message below, which is reached only when validation
                // failed.
                this.finish();
                return;
            } else {
                message = "笔记内容为空";
            }

            this.showMessage(message);
        } else {
            this.showTip(this.topBar, "输入有误,敏感词汇");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_memo_edit;
    }

    @Override
    protected void initView() {
        this.topBar.setTitle("开始记录");
        this.topBar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                LogActivity.this.onCloseClick(view);
            }
        });
        this.topBar.addRightTextButton("保存", R.id.topBarRightTextView).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                LogActivity.this.onSaveClick(view);
            }
        });
        // If the extras are missing, these fields stay null.
        this.dateLunar = this.getIntent().getStringExtra("dateLunar");
        this.date = this.getIntent().getStringExtra("date");
        RecordModel model = (RecordModel) this.getIntent().getSerializableExtra("model");
        this.record = model;
        // Inputs are prefilled only in edit mode; a new note starts with empty fields.
        if (model != null) {
            this.topBar.setTitle("笔记修改");
            this.etTitle.setText(this.record.getTitle());
            this.etMan.setText(this.record.getMan());
            this.etPlace.setText(this.record.getPlace());
            this.etTime.setText(this.record.getTime());
            this.etContent.setText(this.record.getContent());
        }

    }
}
