/*
 * Sharing screen for the signed-in user. It draws a QR code from a registration URL template
 * filled with the user's code, and it shows the recommendation code and a nickname. A long press
 * on the QR image copies the user code to the clipboard. The QR code and the copy handler are set
 * up only when both Config.HqSetting and Config.UserInfo are set, while the text labels need only
 * UserInfo. The screen backs out whenever it becomes visible without a user.
 */
package demo.mall.com.myapplication.ui.fragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.priletec.utils.CommonUtil;

import demo.mall.com.myapplication.R;
import demo.mall.com.myapplication.base.BaseFragment;
import demo.mall.com.myapplication.base.DataSynEvent;
import demo.mall.com.myapplication.config.Config;
import demo.mall.com.myapplication.ui.activity.IndexActivity;
import demo.mall.com.myapplication.util.CommonUtils;

import java.util.Hashtable;

public class FragmentShare extends BaseFragment {
    /**
     * Sets the pixel size of both the encoded QR matrix and the bitmap made from it.
     */
    private static int QR_WIDTH = 300 , QR_HEIGHT = 300;

    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.txt_right)
    TextView txtRight;
    @BindView(R.id.img_left)
    ImageView imgLeft;
    @BindView(R.id.txt_left)
    TextView txtLeft;
    @BindView(R.id.btn_left)
    TextView btnLeft;
    @BindView(R.id.btn_right)
    TextView btnRight;
    @BindView(R.id.panel_head)
    RelativeLayout panelHead;
    @BindView(R.id.img_qr)
    ImageView imgQr;
    @BindView(R.id.txt_qr)
    TextView txtQr;
    @BindView(R.id.txt_recommendation_code)
    TextView txt_recommendation_code;
    @BindView(R.id.txt_nick_name)
    TextView txt_nick_name;

    public static FragmentShare newInstance(Bundle bundle) {
        FragmentShare fragmentFive = new FragmentShare();
        fragmentFive.setArguments(bundle);
        return fragmentFive;
    }

    @Override
    public int setLayout() {
        return R.layout.fragment_share;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this, root);
        txtTitle.setText("分享");
        btnLeft.setOnClickListener(ExitClickListener);
    }

    @Override
    public void initData() {
        if(Config.HqSetting!=null&&Config.UserInfo!=null){
            // Replaces every "{0}" in the template with the user code. For example, a template
            // ending in "c={0}" with code "A1" becomes one ending in "c=A1".
            String url=Config.HqSetting.getREGISTERBYQRCODE_URL().replace("{0}",Config.UserInfo.getUserCode());
            createQRImage(url);
            imgQr.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {

                    try {
                        CommonUtil.CopyToClipboard(mContext,Config.UserInfo.getUserCode());
                        CommonUtils.ToastS(mContext,"已复制到剪贴板");
                    } catch (Exception e) {
                        e.printStackTrace();
                        CommonUtils.ToastS(mContext, "复制失败");
                    }
                    // Returning false reports the long click as not consumed.
                    return false;
                }
            });
        }
        if (Config.UserInfo != null){
            if (!TextUtils.isEmpty(Config.UserInfo.getUserCode())) {
                txt_recommendation_code.setVisibility(View.VISIBLE);
                txt_recommendation_code.setText("推荐码：" + Config.UserInfo.getUserCode());
            } else {
                // INVISIBLE keeps the label's layout space, so the surrounding views do not shift
                // when no code exists.
                txt_recommendation_code.setVisibility(View.INVISIBLE);
                txt_recommendation_code.setText("");
            }
            if (TextUtils.isEmpty(Config.UserInfo.getNickName())) {
                // With no nickname set, falls back to a name derived from the cell phone number by
                // CommonUtils.phone2NickName.
                txt_nick_name.setText("昵称：" + CommonUtils.phone2NickName(Config.UserInfo.getCellPhone()));
            } else {
                txt_nick_name.setText("昵称：" + Config.UserInfo.getNickName());
            }
        }
    }

    /**
     * Handles the back and enter ids by casting the host activity to IndexActivity. Back removes
     * this fragment, and enter shows a FragmentSix built with an empty Bundle.
     */
    View.OnClickListener onClickListener = new View.OnClickListener(){
        @Override
        public void onClick(View view) {
            switch (view.getId()){
                case R.id.btn_back:
                    ((IndexActivity) getActivity()).removeFragment(FragmentShare.this);
                    break;
                case R.id.btn_enter:
                    ((IndexActivity) getActivity()).showFragment(FragmentSix.newInstance(new Bundle()));
                    break;
                default:
                    break;
            }
        }
    };


    @Override
    public void doMainCallBack(DataSynEvent event) {

    }

    /**
     * Encodes the URL as a UTF-8 QR matrix of QR_WIDTH by QR_HEIGHT, converts it to an ARGB pixel
     * array and shows it in imgQr. A null or empty URL returns with the image left unchanged. A
     * WriterException is printed and leaves the image unchanged as well.
     */
    public void createQRImage(String url)
    {
        try
        {
            //判断URL合法性
            if (url == null || "".equals(url) || url.length() < 1)
            {
                return;
            }
            Hashtable<EncodeHintType, String> hints = new Hashtable<EncodeHintType, String>();
            hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
            //图像数据转换，使用了矩阵转换
            BitMatrix bitMatrix = new QRCodeWriter().encode(url, BarcodeFormat.QR_CODE, QR_WIDTH, QR_HEIGHT, hints);
            // Holds one int per pixel, 300 × 300 = 90,000 entries.
            int[] pixels = new int[QR_WIDTH * QR_HEIGHT];
            //下面这里按照二维码的算法，逐个生成二维码的图片，
            //两个for循环是图片横列扫描的结果
            for (int y = 0; y < QR_HEIGHT; y++)
            {
                for (int x = 0; x < QR_WIDTH; x++)
                {
                    if (bitMatrix.get(x, y))
                    {
                        // The pixels are stored row-major at y * width + x, so pixel (5, 2) goes
                        // to 2 * 300 + 5 = 605. Set modules become opaque black and all others
                        // opaque white.
                        pixels[y * QR_WIDTH + x] = 0xff000000;
                    }
                    else
                    {
                        pixels[y * QR_WIDTH + x] = 0xffffffff;
                    }
                }
            }
            //生成二维码图片的格式，使用ARGB_8888
            Bitmap bitmap = Bitmap.createBitmap(QR_WIDTH, QR_HEIGHT, Bitmap.Config.ARGB_8888);
            // A stride of QR_WIDTH tells setPixels that each row in the array is exactly one
            // bitmap row wide.
            bitmap.setPixels(pixels, 0, QR_WIDTH, 0, 0, QR_WIDTH, QR_HEIGHT);
            imgQr.setImageBitmap(bitmap);
        }
        catch (WriterException e)
        {
            e.printStackTrace();
        }
    }

    @Override
    public void onSupportVisible() {
        // Without a logged-in user the screen backs out each time it becomes visible, then lets
        // the base class run its own visibility handling.
        if(Config.UserInfo==null){
            _mActivity.onBackPressed();
        }
        super.onSupportVisible();
    }
}
