/*
 * Swaps zxing's stock viewfinder for MyViewFinderView inside the scanner view that the capture
 * screen builds. Decoding and camera handling stay with CaptureActivity.
 */
package com.evretec.playimageclient.activity;

import android.view.ViewGroup;

import com.evretec.playimageclient.view.MyViewFinderView;
import com.journeyapps.barcodescanner.CaptureActivity;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.journeyapps.barcodescanner.ViewfinderView;

/**
 * The code scanner of the activation scan: zxing's capture screen with MyViewFinderView as its
 * viewfinder.
 */
public class SmallCaptureActivity extends CaptureActivity {
    @Override
    protected DecoratedBarcodeView initializeContent() {
        DecoratedBarcodeView scannerView = super.initializeContent();
        ViewfinderView old = scannerView.getViewFinder();
        ViewGroup parent = (ViewGroup) old.getParent();
        MyViewFinderView finder = new MyViewFinderView(this, null);
        // Reusing the old view's id means lookups by id still find the finder.
        finder.setId(old.getId());
        finder.setCameraPreview(scannerView.getBarcodeView());
        // Added at the old view's index with its layout params before the old view is removed, so
        // the finder takes exactly its place.
        parent.addView(finder, parent.indexOfChild(old), old.getLayoutParams());
        parent.removeView(old);
        return scannerView;
    }
}
