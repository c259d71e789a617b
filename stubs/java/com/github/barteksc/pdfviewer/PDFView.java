// Stand-in for the PDF viewer (a renderer, not rebuilt): loads the asset, draws no pages.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.io.IOException;
import java.io.InputStream;

public class PDFView extends View {
    /**
     * Raw asset bytes for tests; the real PDFView has no such field.
     */
    public byte[] document;

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public interface Configurator {
        void load();
    }

    public Configurator fromAsset(String assetName) {
        return () -> {
            try (InputStream in = getContext().getAssets().open(assetName)) {
                document = in.readAllBytes();
            } catch (IOException e) {
                throw new IllegalStateException("Cannot open " + assetName, e);
            }
        };
    }
}
