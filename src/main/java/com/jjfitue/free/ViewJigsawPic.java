/*
 * Shows one full-size picture of Var.mThumbIds at a time, and the two buttons move index down and
 * up. index never drops below 0 and never passes Var.max or the last picture that
 * LevelPhotoGrid.isOpen allows.
 */
package com.jjfitue.free;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.pub.puzzle.R;

/**
 * Picture viewer: steps through the open pictures, from the first to the last open one.
 */
public class ViewJigsawPic extends PubActivity {
	private int index = 0;
	private ImageView imgView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.viewjigsawpic);
		imgView = (ImageView) findViewById(R.id.imgView);
		imgView.setImageResource(Var.mThumbIds[index]);
		findViewById(R.id.igbPre).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				if (index > 0)
					imgView.setImageResource(Var.mThumbIds[--index]);
				else
					JigsawPub.Show(getRs(R.string.at_first), ViewJigsawPic.this);
			}
		});
		findViewById(R.id.next).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// With a stored level of 2, the steps go 0, 1, 2; at 2, isOpen(3) is false, so the
				// toast shows and index stays 2.
				if (index < Var.max && LevelPhotoGrid.isOpen(index + 1))
					imgView.setImageResource(Var.mThumbIds[++index]);
				else
					JigsawPub.Show(getRs(R.string.at_last), ViewJigsawPic.this);
			}
		});
	}
}
