/*
 * Drawing screen where the user paints with a pen or eraser brush over one of three background
 * images and saves the result to the public gallery. The background comes from the static sPos set
 * by the launching screen. A seven-column palette of 14 colors sets the brush color. A seek bar
 * sets the brush size, which is stored separately for pen and eraser so switching modes restores
 * each size. Saving renders the drawing container, background included, to a bitmap on a
 * background thread, writes it as a JPEG, copies it to the gallery and closes the screen.
 */
package flc.ast.activity;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.vilyever.drawingview.DrawingView;
import com.vilyever.drawingview.brush.drawing.PenBrush;

import util.AudioFileUtils;
import app.util.ViewBitmapUtil;

import flc.ast.BaseAc;
import flc.ast.adapter.ColorAdapter;
import flc.ast.databinding.ActivityGraffitiBinding;
import flc.ast.view.MyTitleView;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import kwlyx.qqly.bvcxz.R;

import stark.common.basic.base.GeneralEvtDialog;
import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.FileP2pUtil;
import stark.common.basic.utils.IOUtil;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.StkPermissionHelper;
import stark.common.basic.utils.WorkPathUtil;

public class GraffitiActivity extends BaseAc<ActivityGraffitiBinding> {

    /**
     * Background index read in initData; a value outside 0 to 2 goes past the three-image array
     * and throws.
     */
    public static int sPos = 0;

    private PenBrush mPenBrush;
    private ColorAdapter mColorAdapter;

    /**
     * 记录画笔时画笔大小（每次改变也赋值给它）
     */
    private int mPenSize = 30;

    /**
     * 记录橡皮擦时画笔大小（每次改变也赋值给它）
     */
    private int mEraseSize = 30;

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Only the previously selected cell and the newly selected cell are redrawn. The tapped
        // color is applied even when it was already selected.
        int oldPos = mColorAdapter.selectPos;
        if (oldPos != position) {
            mColorAdapter.notifyItemChanged(oldPos);
            mColorAdapter.selectPos = position;
            mColorAdapter.notifyItemChanged(position);
        }
        Integer item = mColorAdapter.getItem(position);
        mPenBrush.setColor(item);
    }

    @Override
    public void initView() {
        mDataBinding.rvColor.setLayoutManager(new GridLayoutManager(mContext, 7));
        mColorAdapter = new ColorAdapter();
        mDataBinding.rvColor.setAdapter(mColorAdapter);
        mColorAdapter.setOnItemClickListener(this);

        mDataBinding.setClickListener(this);
        mPenBrush = PenBrush.defaultBrush();
        mDataBinding.drawingView.setBrush(mPenBrush);

        //seekBar
        mDataBinding.sbSize.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The new size goes to the brush and is also stored for the active mode, so
                // mPenSize and mEraseSize stay independent.
                if (!mPenBrush.isEraser()) {
                    mPenBrush.setSize(progress);
                    mPenSize = progress;
                } else {
                    mPenBrush.setSize(progress);
                    mEraseSize = progress;
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        //监听是否可执行undo/redo状态
        mDataBinding.drawingView.setUndoRedoStateDelegate(new DrawingView.UndoRedoStateDelegate() {
            @Override
            public void onUndoRedoStateChange(DrawingView drawingView, boolean canUndo, boolean canRedo) {
                // INVISIBLE rather than GONE keeps the buttons' space, so the layout does not
                // shift.
                mDataBinding.ivUndo.setVisibility(canUndo ? View.VISIBLE : View.INVISIBLE);
                mDataBinding.ivRedo.setVisibility(canRedo ? View.VISIBLE : View.INVISIBLE);
            }
        });
    }

    @Override
    public void initData() {
        // sPos indexes this array: 0, 1 and 2 pick the first, second and third background.
        mDataBinding.ivDrawBg.setImageResource(new int[]{R.drawable.aimg_tyly1, R.drawable.aimg_tyly3, R.drawable.aimg_tyly4}[sPos]);

        getColorData();

        //选中画笔
        mDataBinding.ivPen.post(new Runnable() {
            @Override
            public void run() {
                mDataBinding.ivPen.performClick();
            }
        });
    }

    @Override
    public int onCreate() {
        return R.layout.activity_graffiti;
    }

    @Override
    public MyTitleView getMyTitle() {
        return null;
    }

    @Override
    public void onClick(View v) {
        // Rapid repeat taps are dropped. Back closes the screen, and every other view goes to the
        // base class handler.
        if (FastClickUtil.isFastClick()) return;
        if (v.getId() == R.id.ivBack) {
            onBackPressed();
        } else {
            super.onClick(v);
        }
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.ivUndo:
                //撤销
                mDataBinding.drawingView.undo();
                break;
            case R.id.ivRedo:
                //恢复
                mDataBinding.drawingView.redo();
                break;
            case R.id.ivPen:
                //画笔
                mPenBrush.setIsEraser(false);
                // The stored size is restored first and then the seek bar is moved to it; the seek
                // bar callback writes the same value back.
                mPenBrush.setSize(mPenSize);
                mDataBinding.ivPen.setSelected(true);
                mDataBinding.ivEraser.setSelected(false);
                mDataBinding.sbSize.setProgress(mPenSize);
                break;
            case R.id.ivEraser:
                //橡皮擦
                mPenBrush.setIsEraser(true);
                mPenBrush.setSize(mEraseSize);
                mDataBinding.ivPen.setSelected(false);
                mDataBinding.ivEraser.setSelected(true);
                mDataBinding.sbSize.setProgress(mEraseSize);
                break;
            // The drawing is cleared only after the user confirms with the dialog's right button.
            case R.id.ivClear:
                //清空
                new GeneralEvtDialog.Builder(this).content(getString(R.string.clear_draw_view)).rightBtnListener(this::clearDrawView).build().show();
                break;
            // Saving waits for the image storage permission and runs only when it is granted.
            case R.id.ivSave:
                //保存
                StkPermissionHelper.permission(StkPermissionHelper.ACCESS_IMAGE_VIDEO)
                        .reqPermissionDesc(getString(R.string.get_storage_permissions))
                        .callback(new StkPermissionHelper.ACallback() {
                            @Override
                            public void onGranted() {
                                save();
                            }
                        }).request();
                break;
        }
    }

    /**
     * Fourteen colors fill two rows of the seven-column grid. Black, the first, is the starting
     * brush color.
     */
    private void getColorData() {
        List<Integer> list = new ArrayList<>();
        list.add(Color.parseColor("#000000"));
        list.add(Color.parseColor("#FFFFFF"));
        list.add(Color.parseColor("#FF7A7A"));
        list.add(Color.parseColor("#FFCA7B"));
        list.add(Color.parseColor("#F7FF84"));
        list.add(Color.parseColor("#95D764"));
        list.add(Color.parseColor("#FFA8A8"));
        list.add(Color.parseColor("#51FFB0"));
        list.add(Color.parseColor("#6DF9FF"));
        list.add(Color.parseColor("#446AFF"));
        list.add(Color.parseColor("#A362FF"));
        list.add(Color.parseColor("#E661FF"));
        list.add(Color.parseColor("#00A27F"));
        list.add(Color.parseColor("#FF5555"));
        mPenBrush.setColor(list.get(0));

        mColorAdapter.setList(list);
    }

    private void clearDrawView(View view) {
        mDataBinding.drawingView.clear();
    }

    private void save() {
        showDialog(getString(R.string.saving));
        //doInBg
        RxUtil.create(new RxUtil.Callback<Uri>() {
            @Override
            public void doBackground(ObservableEmitter<Uri> emitter) {
                // The whole drawing container is captured, so the background image is saved
                // together with the strokes.
                Bitmap bitmap = ViewBitmapUtil.viewToBitmap(mDataBinding.flDraw);
                emitter.onNext(doSave(bitmap));
            }

            @Override
            public void accept(Uri uri) {
                // The dialog is dismissed and the screen finishes whether saving succeeded or not;
                // a null Uri shows the failure toast.
                dismissDialog();
                ToastUtils.showShort(uri != null ? R.string.save_sys_gallery_tip : R.string.save_failure);
                finish();
            }
        });
    }

    /**
     * Writes the bitmap as a JPEG at quality 90 to a working file, copies it into the public
     * gallery and deletes the working file. Returns the gallery Uri, or null when compression
     * fails or the file cannot be opened.
     */
    @WorkerThread
    private Uri doSave(Bitmap bitmap) {
        Uri ret = null;
        try {
            String imgPath = WorkPathUtil.generateJpgFilePath();
            FileOutputStream fos = new FileOutputStream(imgPath);
            if (bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fos)) {
                ret = FileP2pUtil.copyPrivateImgToPublic(this, imgPath);
            }
            IOUtil.close(fos);
            AudioFileUtils.delete(imgPath);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        return ret;
    }
}
