/*
 * Shows every thumbnail in a grid and gates each one with isOpen against the stored "level".
 * Closed cells are faded and show a toast when tapped. Open ones set Var.ps and start the puzzle,
 * whose board draws Var.mThumbIds[Var.ps].
 */
package com.jjfitue.free;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import com.pub.puzzle.R;

import pl.pelbenix.uni.ii.puzzle.activity.PuzzleActivity;

/**
 * Level grid: the thumbnails of all pictures. Picture i is open when i is at most the stored
 * level; a tap on an open one plays it.
 */
public class LevelPhotoGrid extends PubActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Must stay first, because PubActivity.onCreate stores the application context that isOpen
		// needs to read preferences.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.level_photo_grid);
		GridView grid = (GridView) findViewById(R.id.myGrid);
		grid.setAdapter(new BaseAdapter() {
			public int getCount() {
				return Var.smallMthumbIds.length;
			}

			public Object getItem(int position) {
				return Var.smallMthumbIds[position];
			}

			public long getItemId(int position) {
				return position;
			}

			public View getView(int position, View convertView, ViewGroup parent) {
				// A recycled cell keeps its old alpha, so the alpha is set again on every call.
				ImageView imageView = convertView == null ? new ImageView(LevelPhotoGrid.this) : (ImageView) convertView;
				imageView.setImageResource(Var.smallMthumbIds[position]);
				// Closed pictures are dimmed.
				imageView.setAlpha(isOpen(position) ? 1f : 0.3f);
				return imageView;
			}
		});
		grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				if (isOpen(position)) {
					Var.ps = position;
					startActivity(new Intent(LevelPhotoGrid.this, PuzzleActivity.class));
				} else {
					JigsawPub.Show(getRs(R.string.completethisfirst), LevelPhotoGrid.this);
				}
			}
		});
	}

	/**
	 * Example: a stored level of 2 opens positions 0 to 2 and closes 3; with nothing stored, the
	 * default 0 leaves only picture 0 open.
	 */
	static boolean isOpen(int position) {
		return position <= JigsawPub.getUserInfo("level", 0);
	}
}
