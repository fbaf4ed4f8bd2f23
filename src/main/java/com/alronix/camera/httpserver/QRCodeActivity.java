/*
 * Runs a QR-only camera scanner and, for each decoded result, starts CameraActivity3 with the
 * trimmed text in its extras. launchActivity opens this screen from a given Context. initUI wires
 * the cancel icon to close it. initCameraScan configures decoding after the base class has set up
 * its camera scan. getLayoutId supplies the layout id to the base class.
 */
package com.alronix.camera.httpserver;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.google.zxing.Result;
import com.alronix.camera.R;
import com.alronix.camera.activity.CameraActivity3;
import com.ct.nettylibrary.Loggers;
import com.king.zxing.CameraScan;
import com.king.zxing.CaptureActivity;
import com.king.zxing.DecodeConfig;
import com.king.zxing.DecodeFormatManager;
import com.king.zxing.analyze.MultiFormatAnalyzer;

public class QRCodeActivity extends CaptureActivity {

    public static void launchActivity(Context mContext){
        Intent intent = new Intent(mContext, QRCodeActivity.class);
        mContext.startActivity(intent);
        
    }

    @Override
    public void initUI() {
        super.initUI();
        ImageView ivCancel = findViewById(R.id.iv_cancel);
        ivCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    public void initCameraScan() {
        super.initCameraScan();
        DecodeConfig decodeConfig = new DecodeConfig();
        // Decodes QR codes only and scans a centred area instead of the whole frame. The area is
        // sized by ratio 0.8, with no offset in either direction.
        decodeConfig.setHints(DecodeFormatManager.QR_CODE_HINTS)
                .setFullAreaScan(false)
                .setAreaRectRatio(0.8f)
                //设置识别区域垂直方向偏移量
                .setAreaRectVerticalOffset(0)
                //设置识别区域水平方向偏移量
                .setAreaRectHorizontalOffset(0);
        getCameraScan().setVibrate(true) //设置震动
                .setNeedAutoZoom(true) //二维码太小时可自动缩放
                .setAnalyzer(new MultiFormatAnalyzer(decodeConfig)); //设置分析器
    }

    @Override
    public boolean onScanResultCallback(Result result) {
        Intent intent = new Intent(QRCodeActivity.this, CameraActivity3.class);
        Bundle bundle = new Bundle();
        // The text is trimmed so surrounding whitespace in the code never reaches CameraActivity3.
        // It is stored under the library's CameraScan.SCAN_RESULT key.
        bundle.putString(CameraScan.SCAN_RESULT, result.getText().trim());
        intent.putExtras(bundle);
        startActivity(intent);
        Loggers.i("nScanResult","nScanResult:" + result);
        // Returns whatever the base implementation returns, after CameraActivity3 has already been
        // started.
        return super.onScanResultCallback(result);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_qrcode;
    }
}
