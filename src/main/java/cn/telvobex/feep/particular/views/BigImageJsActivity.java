/*
 * Full-screen image pager. It reads the "imageList" strings and a "selectPosition" index from the
 * launching intent, shows them in a ViewPager that opens at that index, and closes as soon as any
 * image is tapped.
 */
package cn.telvobex.feep.particular.views;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import cn.telvobex.feep.bigImage.BigImagePreviewAdapter;
import cn.telvobex.feep.commonality.R;
import cn.telvobex.feep.core.common.FEStatusBar;

import java.util.ArrayList;

public class BigImageJsActivity extends AppCompatActivity implements BigImagePreviewAdapter.OnImagePreviewClickListener {

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_big_image_js);
    FEStatusBar.setupStatusBar(getWindow(), 0);
    ViewPager jsViewPager = findViewById(R.id.jsViewPager);
    ArrayList<String> imageList = getIntent().getStringArrayListExtra("imageList");
    // With no "selectPosition" extra the pager opens on the first image.
    int selectPosition = getIntent().getIntExtra("selectPosition",0);
    BigImagePreviewAdapter previewAdapter = new BigImagePreviewAdapter(getSupportFragmentManager());
    previewAdapter.setPreviewImageItems(imageList);
    previewAdapter.setOnImagePreviewClickListener(this);
    jsViewPager.setAdapter(previewAdapter);
    jsViewPager.setCurrentItem(selectPosition);
    // ViewPager keeps up to two pages on each side of the current one, so nearby images stay
    // loaded while swiping.
    jsViewPager.setOffscreenPageLimit(2);
  }

  @Override
  public void onImagePreviewClick() {
    // Any tap on a preview ends the activity.
    finish();
  }
}
