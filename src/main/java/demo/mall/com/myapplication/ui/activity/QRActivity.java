package demo.mall.com.myapplication.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.priletec.zxing.view.ViewfinderView;

import java.util.Collections;
import java.util.EnumMap;
import java.util.Map;

import butterknife.BindView;
import butterknife.ButterKnife;
import camerastub.StubCamera;

import demo.mall.com.myapplication.R;
import demo.mall.com.myapplication.base.BaseActivity;
import demo.mall.com.myapplication.base.DataSynEvent;

/**
 * 扫一扫
 * Scans a QR code. While the screen is in front it asks the camera for a frame every
 * SCAN_INTERVAL_MS and decodes it with zxing; the first code read is returned as RESULT_OK with
 * the extra "result" (its text) and the screen closes. Back closes it with RESULT_CANCELED.
 * Started by RLoginActivity for request 99.
 */
public class QRActivity extends BaseActivity {
    @BindView(R.id.viewfinder_view)
    ViewfinderView viewfinderView;
    @BindView(R.id.btn_left)
    TextView btnLeft;
    @BindView(R.id.txt_left)
    TextView txtLeft;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.txt_right)
    TextView txtRight;

    /** Time between two frames taken from the camera. */
    private static final long SCAN_INTERVAL_MS = 200;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final MultiFormatReader reader = new MultiFormatReader();
    private boolean scanning;

    private final Runnable scanTask = new Runnable() {
        @Override
        public void run() {
            if (!scanning) {
                return;
            }
            String text = decode(StubCamera.nextFrame());
            if (text != null) {
                onScanned(text);
            } else {
                handler.postDelayed(this, SCAN_INTERVAL_MS);
            }
        }
    };

    @Override
    public int setLayoutID() {
        return R.layout.activity_qr;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        txtTitle.setText("扫一扫");
        btnLeft.setOnClickListener(ExitListener);
    }

    @Override
    public void initData() {
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.POSSIBLE_FORMATS, Collections.singletonList(BarcodeFormat.QR_CODE));
        hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        reader.setHints(hints);
    }

    @Override
    public void doMainCallBack(DataSynEvent event) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Frames are taken only while the screen is in front.
        scanning = true;
        handler.removeCallbacks(scanTask);
        handler.postDelayed(scanTask, SCAN_INTERVAL_MS);
    }

    @Override
    protected void onPause() {
        scanning = false;
        handler.removeCallbacks(scanTask);
        super.onPause();
    }

    /**
     * The text of the QR code in the frame, or null if there is no frame or no code in it.
     */
    private String decode(Bitmap frame) {
        if (frame == null) {
            return null;
        }
        try {
            int width = frame.getWidth();
            int height = frame.getHeight();
            int[] pixels = new int[width * height];
            frame.getPixels(pixels, 0, width, 0, 0, width, height);
            BinaryBitmap bitmap = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels)));
            Result result = reader.decodeWithState(bitmap);
            return result.getText();
        } catch (ReaderException e) {
            return null;
        } catch (RuntimeException e) {
            e.printStackTrace();
            return null;
        } finally {
            reader.reset();
            frame.recycle();
        }
    }

    /**
     * Hands the scanned text back to the caller and closes.
     */
    private void onScanned(String text) {
        scanning = false;
        handler.removeCallbacks(scanTask);
        Intent data = new Intent();
        data.putExtra("result", text);
        setResult(Activity.RESULT_OK, data);
        finish();
    }
}
