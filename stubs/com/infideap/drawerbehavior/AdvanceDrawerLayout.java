// Stand-in (stubs/) for the drawer-behavior library, which the registry does not serve: a
// DrawerLayout that scales, raises and rounds its content by the values set per drawer gravity,
// in proportion to how far that drawer has slid open.
package com.infideap.drawerbehavior;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;
import android.view.ViewOutlineProvider;

import androidx.core.view.GravityCompat;
import androidx.core.view.ViewCompat;
import androidx.drawerlayout.widget.DrawerLayout;

public class AdvanceDrawerLayout extends DrawerLayout {
    private static final int SCALE = 0;
    private static final int ELEVATION = 1;
    private static final int RADIUS = 2;

    /** Per absolute gravity: scale, elevation and corner radius of the content when fully open. */
    private final SparseArray<float[]> settings = new SparseArray<>();

    public AdvanceDrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        addDrawerListener(new SimpleDrawerListener() {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
                applyToContent(drawerView, slideOffset);
            }
        });
    }

    public void f0(int gravity, float scale) {
        settingsFor(gravity)[SCALE] = scale;
    }

    public void d0(int gravity, float elevation) {
        settingsFor(gravity)[ELEVATION] = elevation;
    }

    public void e0(int gravity, float radius) {
        settingsFor(gravity)[RADIUS] = radius;
    }

    private int absolute(int gravity) {
        return GravityCompat.getAbsoluteGravity(gravity, ViewCompat.getLayoutDirection(this))
                & Gravity.HORIZONTAL_GRAVITY_MASK;
    }

    private float[] settingsFor(int gravity) {
        float[] values = settings.get(absolute(gravity));
        if (values == null) {
            values = new float[] {1f, 0f, 0f};
            settings.put(absolute(gravity), values);
        }
        return values;
    }

    private void applyToContent(View drawerView, float offset) {
        float[] values = settings.get(absolute(((LayoutParams) drawerView.getLayoutParams()).gravity));
        if (values == null) {
            return;
        }
        final float scale = 1f - (1f - values[SCALE]) * offset;
        final float radius = values[RADIUS] * offset;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (((LayoutParams) child.getLayoutParams()).gravity != Gravity.NO_GRAVITY) {
                continue; // a drawer, not the content
            }
            child.setScaleX(scale);
            child.setScaleY(scale);
            child.setElevation(values[ELEVATION] * offset);
            child.setOutlineProvider(new ViewOutlineProvider() {
                @Override
                public void getOutline(View view, Outline outline) {
                    outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
                }
            });
            child.setClipToOutline(radius > 0f);
        }
    }
}
