/*
 * Shows an image clipped to a circle or a rounded rectangle, optionally tints the clipped area
 * with a mask colour, and strokes an outer border over it, plus an inner border for circles. The
 * constructor reads XML attributes, precomputes corner radii and picks a blend mode by API level.
 * onSizeChanged then sizes the border and source rectangles, and onDraw uses both inside an
 * offscreen layer. Setters convert dp values to pixels, recompute the derived state they affect
 * and call invalidate. The clip step and the border step share one path and one paint, so each
 * step resets them before use.
 */
package com.zenraren.employee.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Xfermode;
import android.os.Build;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

import com.zenraren.employee.R;

import io.dcloud.common.util.DensityUtils;

public class NiceImageView extends AppCompatImageView
{

    /**
     * When true, the image fills the whole view under the border; when false, onDraw scales it
     * down so it sits inside both borders.
     */
    private boolean isCoverSrc;
    private boolean isCircle;

    private int borderWidth;
    private int borderColor;
    private int innerBorderWidth;
    private int innerBorderColor;

    /**
     * Uniform corner radius in pixels; when above zero, calculateRadii uses it for all four
     * corners and ignores the per-corner values.
     */
    private int cornerRadius;

    private int cornerTopLeftRadius;
    private int cornerTopRightRadius;
    private int cornerBottomLeftRadius;
    private int cornerBottomRightRadius;

    private int maskColor;

    /**
     * Circle radius, set only by initSrcRectF in circle mode to half the smaller side.
     */
    private float radius;
    /**
     * Eight values in Path.addRoundRect order: an x and a y radius for top-left, top-right,
     * bottom-right and bottom-left.
     */
    private float[] borderRadii;
    /**
     * Same layout as borderRadii, with each value reduced by half the border width so the clip
     * follows the inner edge of the stroke.
     */
    private float[] srcRadii;

    private RectF borderRectF;
    /**
     * Area the image is clipped to; in non-circle cover mode it becomes the same object as
     * borderRectF.
     */
    private RectF srcRectF;

    private int width;
    private int height;

    private Path path;
    /**
     * Created only above API 27, where onDraw builds the region outside the shape in it.
     */
    private Path srcPath;

    private Paint paint;
    private Xfermode xfermode;
    private Context context;


    public NiceImageView(Context context)
    {
        this(context, null);
    }

    public NiceImageView(Context context, AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    public NiceImageView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        this.context = context;

        // Both borders default to white; the other fields keep Java defaults (zero, false) unless
        // their attribute is present.
        borderColor = Color.WHITE;
        innerBorderColor = Color.WHITE;

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.NiceImageView, 0, 0);
        // Only the attributes actually set are visited, so absent ones keep their defaults; each
        // styleable index is read into one field.
        for (int i = 0; i < typedArray.getIndexCount(); i++)
        {
            int attr = typedArray.getIndex(i);
            if (attr == 10)
            {
                isCoverSrc = typedArray.getBoolean(attr, isCoverSrc);
            } else if (attr == 9)
            {
                isCircle = typedArray.getBoolean(attr, isCircle);
            } else if (attr == 1)
            {
                borderWidth = typedArray.getDimensionPixelSize(attr, borderWidth);
            } else if (attr == 0)
            {
                borderColor = typedArray.getColor(attr, borderColor);
            } else if (attr == 8)
            {
                innerBorderWidth = typedArray.getDimensionPixelSize(attr, innerBorderWidth);
            } else if (attr == 7)
            {
                innerBorderColor = typedArray.getColor(attr, innerBorderColor);
            } else if (attr == 4)
            {
                cornerRadius = typedArray.getDimensionPixelSize(attr, cornerRadius);
            } else if (attr == 5)
            {
                cornerTopLeftRadius = typedArray.getDimensionPixelSize(attr, cornerTopLeftRadius);
            } else if (attr == 6)
            {
                cornerTopRightRadius = typedArray.getDimensionPixelSize(attr, cornerTopRightRadius);
            } else if (attr == 2)
            {
                cornerBottomLeftRadius = typedArray.getDimensionPixelSize(attr, cornerBottomLeftRadius);
            } else if (attr == 3)
            {
                cornerBottomRightRadius = typedArray.getDimensionPixelSize(attr, cornerBottomRightRadius);
            } else if (attr == 11)
            {
                maskColor = typedArray.getColor(attr, maskColor);
            }
        }
        typedArray.recycle();

        borderRadii = new float[8];
        srcRadii = new float[8];

        borderRectF = new RectF();
        srcRectF = new RectF();

        paint = new Paint();
        path = new Path();


        // Up to API 27 the shape itself is drawn with DST_IN, keeping image pixels only where the
        // shape is. Newer levels draw the region outside the shape with DST_OUT, which erases
        // those pixels instead.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.O_MR1)
        {
            xfermode = new PorterDuffXfermode(PorterDuff.Mode.DST_IN);
        } else
        {
            xfermode = new PorterDuffXfermode(PorterDuff.Mode.DST_OUT);
            srcPath = new Path();
        }

        // srcRadii subtract half the border width, so the radii are computed only after the
        // attributes, including the border width, are parsed.
        calculateRadii();
        // Inner borders are drawn only for circles, so the inner width is zeroed for every other
        // shape.
        clearInnerBorderWidth();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldW, int oldH)
    {
        super.onSizeChanged(w, h, oldW, oldH);
        width = w;
        height = h;
        // The border rectangle is set first, because in cover mode initSrcRectF makes srcRectF
        // point at it.
        initBorderRectF();
        initSrcRectF();
    }

    @Override
    protected void onDraw(Canvas canvas)
    {
        // The offscreen layer is bounded by srcRectF, so the blend below affects only the image
        // just drawn, not whatever lies behind the view.
        canvas.saveLayer(srcRectF, null, Canvas.ALL_SAVE_FLAG);


        // Shrinks the image about the centre so it fits inside both borders. Example: width 200,
        // border 4 and inner border 2 give a scale of (200-8-4)/200 = 0.94.
        if (!isCoverSrc)
        {
            float scaleW = (width - borderWidth * 2 - innerBorderWidth * 2) * 1f / width;
            float scaleH = (height - borderWidth * 2 - innerBorderWidth * 2) * 1f / height;
            canvas.scale(scaleW, scaleH, width / 2f, height / 2f);
        }
        super.onDraw(canvas);

        // Reset because the previous frame's border step left the paint as a coloured stroke with
        // a width.
        paint.reset();
        path.reset();
        if (isCircle)
        {
            path.addCircle(width / 2f, height / 2f, radius, Path.Direction.CCW);
        } else
        {
            path.addRoundRect(srcRectF, srcRadii, Path.Direction.CCW);
        }

        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setXfermode(xfermode);
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.O_MR1)
        {
            canvas.drawPath(path, paint);
        } else
        {
            srcPath.reset();
            srcPath.addRect(srcRectF, Path.Direction.CCW);
            // srcPath becomes the rectangle minus the shape, i.e. the corner area to be cleared.
            srcPath.op(path, Path.Op.DIFFERENCE);
            canvas.drawPath(srcPath, paint);
        }
        paint.setXfermode(null);

        // The mask is drawn inside the layer with normal blending, over the already clipped image,
        // so it tints only the shape; zero means no mask.
        if (maskColor != 0)
        {
            paint.setColor(maskColor);
            canvas.drawPath(path, paint);
        }
        // Restoring composites the layer and undoes the scale, so the borders drawn next are
        // neither clipped nor shrunk.
        canvas.restore();

        drawBorders(canvas);
    }

    private void drawBorders(Canvas canvas)
    {
        // Circle borders are concentric. The outer stroke is centred half its width inside the
        // radius, and the inner stroke sits just inside it. Example: radius 50, border 4 and inner
        // border 2 put the stroke centres at 48 and 45.
        if (isCircle)
        {
            if (borderWidth > 0)
            {
                drawCircleBorder(canvas, borderWidth, borderColor, radius - borderWidth / 2f);
            }
            if (innerBorderWidth > 0)
            {
                drawCircleBorder(canvas, innerBorderWidth, innerBorderColor,
                        radius - borderWidth - innerBorderWidth / 2f);
            }
        } else
        {
            // Rectangles get only the outer border, since innerBorderWidth is kept at zero for
            // them.
            if (borderWidth > 0)
            {
                drawRectfBorder(canvas, borderWidth, borderColor, borderRectF, borderRadii);
            }
        }
    }

    private void drawCircleBorder(Canvas canvas, int borderWidth, int borderColor, float radius)
    {
        initBorderPaint(borderWidth, borderColor);
        path.addCircle(width / 2f, height / 2f, radius, Path.Direction.CCW);
        canvas.drawPath(path, paint);
    }

    private void drawRectfBorder(Canvas canvas, int borderWidth, int borderColor, RectF borderRectF, float[] borderRadii)
    {
        initBorderPaint(borderWidth, borderColor);
        path.addRoundRect(borderRectF, borderRadii, Path.Direction.CCW);
        canvas.drawPath(path, paint);
    }

    private void initBorderPaint(int borderWidth, int borderColor)
    {
        // The path still holds the clip shape from onDraw, so it must be cleared before the border
        // shape is added.
        path.reset();
        paint.setStrokeWidth(borderWidth);
        paint.setColor(borderColor);
        paint.setStyle(Paint.Style.STROKE);
    }

    private void initBorderRectF()
    {
        // Insets by half the stroke width so the whole stroke stays inside the view; in circle
        // mode the rectangle is left unchanged.
        if (!isCircle)
        {
            borderRectF.set(borderWidth / 2f, borderWidth / 2f, width - borderWidth / 2f, height - borderWidth / 2f);
        }
    }

    private void initSrcRectF()
    {
        // If an earlier cover-mode call made srcRectF the same object as borderRectF, a fresh
        // rectangle is created so the set calls below do not move the border rectangle.
        if (srcRectF == borderRectF)
        {
            srcRectF = new RectF();
        }
        if (isCircle)
        {
            // Centres a square whose side is min(width, height); e.g. 200x100 gives radius 50 and
            // the rectangle 50,0,150,100.
            radius = Math.min(width, height) / 2f;
            srcRectF.set(width / 2f - radius, height / 2f - radius, width / 2f + radius, height / 2f + radius);
        } else
        {
            srcRectF.set(0, 0, width, height);
            if (isCoverSrc)
            {
                srcRectF = borderRectF;
            }
        }
    }

    private void calculateRadii()
    {
        // Circles return at once, leaving both arrays as they were.
        if (isCircle)
        {
            return;
        }
        if (cornerRadius > 0)
        {
            for (int i = 0; i < borderRadii.length; i++)
            {
                borderRadii[i] = cornerRadius;
                srcRadii[i] = cornerRadius - borderWidth / 2f;
            }
            return;
        }
        // Each per-corner value is copied into both the x and the y slot of its corner.
        borderRadii[0] = borderRadii[1] = cornerTopLeftRadius;
        borderRadii[2] = borderRadii[3] = cornerTopRightRadius;
        borderRadii[4] = borderRadii[5] = cornerBottomRightRadius;
        borderRadii[6] = borderRadii[7] = cornerBottomLeftRadius;

        srcRadii[0] = srcRadii[1] = cornerTopLeftRadius - borderWidth / 2f;
        srcRadii[2] = srcRadii[3] = cornerTopRightRadius - borderWidth / 2f;
        srcRadii[4] = srcRadii[5] = cornerBottomRightRadius - borderWidth / 2f;
        srcRadii[6] = srcRadii[7] = cornerBottomLeftRadius - borderWidth / 2f;
    }

    private void calculateRadiiAndRectF(boolean isClearCornerRadius)
    {
        // The per-corner setters pass true, so the uniform radius stops overriding their values.
        if (isClearCornerRadius)
        {
            cornerRadius = 0;
        }
        calculateRadii();
        initBorderRectF();
        invalidate();
    }

    private void clearInnerBorderWidth()
    {
        if (!isCircle)
        {
            innerBorderWidth = 0;
        }
    }

    /**
     * Only srcRectF is recomputed; the border rectangle stays as it is.
     */
    public void isCoverSrc(boolean isCoverSrc)
    {
        this.isCoverSrc = isCoverSrc;
        initSrcRectF();
        invalidate();
    }

    /**
     * Clears the inner width for non-circles and recomputes the source rectangle; the radii and
     * the border rectangle keep their earlier values.
     */
    public void isCircle(boolean isCircle)
    {
        this.isCircle = isCircle;
        clearInnerBorderWidth();
        initSrcRectF();
        invalidate();
    }

    /**
     * The argument is in dp and is converted to pixels; the radii depend on it through srcRadii,
     * so they are recomputed too.
     */
    public void setBorderWidth(int borderWidth)
    {
        this.borderWidth = DensityUtils.dp2px(context, borderWidth);
        calculateRadiiAndRectF(false);
    }

    public void setBorderColor(int borderColor)
    {
        this.borderColor = borderColor;
        invalidate();
    }

    public void setInnerBorderWidth(int innerBorderWidth)
    {
        // Converted from dp, then forced back to zero unless the view is a circle.
        this.innerBorderWidth = DensityUtils.dp2px(context, innerBorderWidth);
        clearInnerBorderWidth();
        invalidate();
    }

    public void setInnerBorderColor(int innerBorderColor)
    {
        this.innerBorderColor = innerBorderColor;
        invalidate();
    }

    public void setCornerRadius(int cornerRadius)
    {
        this.cornerRadius = DensityUtils.dp2px(context, cornerRadius);
        calculateRadiiAndRectF(false);
    }

    public void setCornerTopLeftRadius(int cornerTopLeftRadius)
    {
        this.cornerTopLeftRadius = DensityUtils.dp2px(context, cornerTopLeftRadius);
        calculateRadiiAndRectF(true);
    }

    public void setCornerTopRightRadius(int cornerTopRightRadius)
    {
        this.cornerTopRightRadius = DensityUtils.dp2px(context, cornerTopRightRadius);
        calculateRadiiAndRectF(true);
    }

    public void setCornerBottomLeftRadius(int cornerBottomLeftRadius)
    {
        this.cornerBottomLeftRadius = DensityUtils.dp2px(context, cornerBottomLeftRadius);
        calculateRadiiAndRectF(true);
    }

    public void setCornerBottomRightRadius(int cornerBottomRightRadius)
    {
        this.cornerBottomRightRadius = DensityUtils.dp2px(context, cornerBottomRightRadius);
        calculateRadiiAndRectF(true);
    }

    public void setMaskColor(int maskColor)
    {
        this.maskColor = maskColor;
        invalidate();
    }
}
