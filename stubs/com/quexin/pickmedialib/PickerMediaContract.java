// Stand-in for the pickmedialib contract: opens the system picker (ACTION_GET_CONTENT with the chosen
// mime type, several items when more than one may be picked) and turns its answer into MediaModels.
package com.quexin.pickmedialib;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;

import androidx.activity.result.contract.ActivityResultContract;

import java.util.ArrayList;
import java.util.List;

public class PickerMediaContract extends ActivityResultContract<PickerMediaParams, PickerMediaResult> {
    /**
     * The params of the last launch: their request code goes back with the result, and no more than
     * their max count of items is kept.
     */
    private PickerMediaParams params;

    @Override
    public Intent createIntent(Context context, PickerMediaParams params) {
        this.params = params;
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType(params.getMimeType());
        if (params.getMaxCount() > 1) {
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        }
        return intent;
    }

    @Override
    public PickerMediaResult parseResult(int resultCode, Intent intent) {
        // After the activity is recreated the answer reaches a new contract that has no params.
        int max = params == null ? Integer.MAX_VALUE : params.getMaxCount();
        List<MediaModel> picked = new ArrayList<>();
        if (resultCode == Activity.RESULT_OK && intent != null) {
            ClipData clip = intent.getClipData();
            if (clip != null) {
                for (int i = 0; i < clip.getItemCount() && i < max; i++) {
                    picked.add(new MediaModel(clip.getItemAt(i).getUri().toString()));
                }
            } else if (intent.getData() != null) {
                picked.add(new MediaModel(intent.getData().toString()));
            }
        }
        return new PickerMediaResult(params == null ? 0 : params.getRequestCode(), picked);
    }
}
