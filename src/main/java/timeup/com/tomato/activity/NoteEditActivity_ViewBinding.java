/*
 * Assigns NoteEditActivity's six bound views (top bar, title and content inputs, time label, image
 * view and banner frame) from the given root view. Each goes through findRequiredViewAsType, which
 * fails when the view is absent or of another type. unbind is empty, so the fields keep their
 * views after unbinding.
 */
package timeup.com.tomato.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import timeup.com.tomato.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class NoteEditActivity_ViewBinding implements Unbinder {

	@UiThread
	public NoteEditActivity_ViewBinding(NoteEditActivity noteActivity, View view) {
		// The fully qualified R here is the same class as the imported R, so both forms name the
		// same ids.
		noteActivity.topBar = Utils.findRequiredViewAsType(view, timeup.com.tomato.R.id.topBar, "field 'topBar'", QMUITopBarLayout.class);

		noteActivity.et_title = Utils.findRequiredViewAsType(view, R.id.title, "field 'et_title'", EditText.class);
		noteActivity.et_content = Utils.findRequiredViewAsType(view, R.id.content, "field 'et_content'", EditText.class);
		noteActivity.time = Utils.findRequiredViewAsType(view, R.id.time, "field 'time'", TextView.class);
		noteActivity.add = Utils.findRequiredViewAsType(view, R.id.add, "field 'add'", ImageView.class);

		noteActivity.bannerView = Utils.findRequiredViewAsType(view, timeup.com.tomato.R.id.banner_view, "field 'bannerView'", FrameLayout.class);

	}

	@Override
	public void unbind() {
	}
}
