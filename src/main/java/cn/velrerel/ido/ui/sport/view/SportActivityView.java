/*
 * Draws a fixed closed route over a scaled map image, colours the part already covered and places
 * a location marker at its end. The view size comes from the screen size at construction, and the
 * 27 route vertices are scaled into it once, along with each segment length and their sum.
 * setCurrentDistance turns the ratio of current to target distance into a length along the loop
 * and builds progressPoints from the vertices passed plus one interpolated end point. onDraw
 * paints map, full route, progress, vertex rings and marker in that order, so each later layer
 * covers earlier ones.
 */
package cn.velrerel.ido.ui.sport.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import cn.velrerel.ido.R;

import com.vallelia.library.utils.DebugLog;
import com.vallelia.library.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

public class SportActivityView extends View {

    private ScreenUtils screenUtils;
    /**
     * Route vertices in view pixels, each stored as {x, y}; the route runs 0→1→…→26 and closes
     * back to 0.
     */
    private float[][] points;
    private Bitmap mapBitmap;
    private Bitmap locationBitmap;
    private float scaleX, scaleY;
    private Matrix mapMatrix;
    private Paint routePaint;
    private Paint pointOuterPaint;
    private Paint pointInnerPaint;
    /**
     * Polyline painted as progress: points[0], each vertex fully passed, then the interpolated
     * point where the covered length ends. Its last entry positions the location marker.
     */
    private List<float[]> progressPoints;
    private Paint progressPaint;
    private Paint mapPaint;
    private int width;
    private int height;
    /**
     * Set once the current distance reaches the target; from then on the progress layer covers the
     * whole loop on every draw.
     */
    private boolean completed;

    // 目标距离
    private double totalDistance = 100.0;
    // 总长度
    private double totalLength;
    // 每段路长度
    private double[] segmentLengths;

    public SportActivityView(Context context) {
        super(context);
        initView(context);
    }

    public SportActivityView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public SportActivityView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // The context must be an Activity, otherwise this cast throws.
        screenUtils = ScreenUtils.getInstance((Activity) context);
        // Scales an 862×576 design laid out for a 1080×1920 screen, then adds 33 px of height. On
        // a 720×1280 screen this gives 574 by 384 + 33 = 417, with integer division truncating.
        width = screenUtils.getScreenWidth() * 862 / 1080;
        height = screenUtils.getScreenHeight() * 576 / 1920;

        height += 33;
        initPoints();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        DebugLog.info("view detail width " + width);
        DebugLog.info("view detail height " + height);
        // Measure specs are ignored; the view always asks for the size computed at construction.
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawMap(canvas);
        drawRoute(canvas);
        drawProgress(canvas);
        drawPoints(canvas);
        drawLocationMarker(canvas);
    }

    /**
     * Decodes the marker icon, draws it and recycles it, so every draw decodes it again and the
     * local width and height are always filled. The destination rect is twice the icon's size,
     * centred horizontally on the marker point with its bottom edge on it. For example, a 20×30
     * icon at (100, 200) fills (80, 140)–(120, 200).
     */
    private void drawLocationMarker(Canvas canvas) {
        int height = 0;
        int width = 0;
        if (locationBitmap == null) {
            locationBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_target_location);
            height = locationBitmap.getHeight();
            width = locationBitmap.getWidth();
        }
        float[] markerPoint;
        // With no progress yet, the marker sits at the route start.
        if (progressPoints == null || progressPoints.isEmpty()) {
            markerPoint = points[0];
        } else {
            markerPoint = progressPoints.get(progressPoints.size() - 1);
        }
        Rect rect = new Rect(0, 0, width, height);
        Rect position = new Rect((int) markerPoint[0] - width, (int) markerPoint[1] - (height * 2), width + (int) markerPoint[0],
                (int) markerPoint[1]);
        canvas.drawBitmap(locationBitmap, rect, position, null);
        locationBitmap.recycle();
        locationBitmap = null;
    }

    private void drawProgress(Canvas canvas) {
        // There is nothing to paint until setCurrentDistance has built a progress list or marked
        // completion.
        if ((progressPoints == null || progressPoints.isEmpty()) && !completed) {
            return;
        }
        if (progressPaint == null) {
            progressPaint = new Paint();
            progressPaint.setColor(getResources().getColor(R.color.color_bf452c));
            progressPaint.setAntiAlias(true);
            progressPaint.setStrokeWidth(6);
        }
        // On completion, every segment including the closing one is painted, like the route layer
        // but in the progress colour.
        if (completed) {
            for (int i = 0; i < points.length - 1; i++) {
                canvas.drawLine(points[i][0], points[i][1], points[i + 1][0], points[i + 1][1], progressPaint);
            }
            canvas.drawLine(points[points.length - 1][0], points[points.length - 1][1], points[0][0], points[0][1], progressPaint);
        } else {
            // Each consecutive pair of points is joined, so a list holding a single point draws
            // nothing.
            for (int i = 0; i < progressPoints.size() - 1; i++) {
                float[] current1 = progressPoints.get(i);
                float[] current2 = progressPoints.get(i + 1);
                canvas.drawLine(current1[0], current1[1], current2[0], current2[1], progressPaint);
            }
        }
    }

    /**
     * Each ring is an 8 px circle in the progress colour with a 4 px white circle on top, drawn at
     * 12 chosen vertices only.
     */
    private void drawPoints(Canvas canvas) {
        if (pointOuterPaint == null) {
            pointOuterPaint = new Paint();
            pointOuterPaint.setColor(getResources().getColor(R.color.color_bf452c));
            pointOuterPaint.setAntiAlias(true);
            pointInnerPaint = new Paint();
            pointInnerPaint.setColor(Color.WHITE);
            pointInnerPaint.setAntiAlias(true);
        }
        canvas.drawCircle(points[0][0], points[0][1], 8, pointOuterPaint);
        canvas.drawCircle(points[0][0], points[0][1], 4, pointInnerPaint);

        canvas.drawCircle(points[1][0], points[1][1], 8, pointOuterPaint);
        canvas.drawCircle(points[1][0], points[1][1], 4, pointInnerPaint);

        canvas.drawCircle(points[5][0], points[5][1], 8, pointOuterPaint);
        canvas.drawCircle(points[5][0], points[5][1], 4, pointInnerPaint);

        canvas.drawCircle(points[7][0], points[7][1], 8, pointOuterPaint);
        canvas.drawCircle(points[7][0], points[7][1], 4, pointInnerPaint);

        canvas.drawCircle(points[10][0], points[10][1], 8, pointOuterPaint);
        canvas.drawCircle(points[10][0], points[10][1], 4, pointInnerPaint);

        canvas.drawCircle(points[12][0], points[12][1], 8, pointOuterPaint);
        canvas.drawCircle(points[12][0], points[12][1], 4, pointInnerPaint);

        canvas.drawCircle(points[14][0], points[14][1], 8, pointOuterPaint);
        canvas.drawCircle(points[14][0], points[14][1], 4, pointInnerPaint);

        canvas.drawCircle(points[16][0], points[16][1], 8, pointOuterPaint);
        canvas.drawCircle(points[16][0], points[16][1], 4, pointInnerPaint);

        canvas.drawCircle(points[18][0], points[18][1], 8, pointOuterPaint);
        canvas.drawCircle(points[18][0], points[18][1], 4, pointInnerPaint);

        canvas.drawCircle(points[20][0], points[20][1], 8, pointOuterPaint);
        canvas.drawCircle(points[20][0], points[20][1], 4, pointInnerPaint);

        canvas.drawCircle(points[24][0], points[24][1], 8, pointOuterPaint);
        canvas.drawCircle(points[24][0], points[24][1], 4, pointInnerPaint);

        canvas.drawCircle(points[26][0], points[26][1], 8, pointOuterPaint);
        canvas.drawCircle(points[26][0], points[26][1], 4, pointInnerPaint);
    }

    private void drawRoute(Canvas canvas) {
        if (routePaint == null) {
            routePaint = new Paint();
            routePaint.setColor(getResources().getColor(R.color.color_99e8c200));
            routePaint.setAntiAlias(true);
            routePaint.setStrokeWidth(6);
        }
        // The route layer is drawn in full on every draw; progress is painted over it afterwards.
        for (int i = 0; i < points.length - 1; i++) {
            canvas.drawLine(points[i][0], points[i][1], points[i + 1][0], points[i + 1][1], routePaint);
        }
        // Closing segment from the last vertex back to the first.
        canvas.drawLine(points[points.length - 1][0], points[points.length - 1][1], points[0][0], points[0][1], routePaint);
    }

    private void drawMap(Canvas canvas) {
        // The map is decoded and scaled on each draw because it is recycled right after drawing.
        // The matrix stretches width and height independently, so the drawn aspect ratio follows
        // the view, not the image.
        if (mapBitmap == null) {
            mapBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_activity_map);
            int mapHeight = mapBitmap.getHeight();
            int mapWidth = mapBitmap.getWidth();
            scaleX = (float) width / mapWidth;
            scaleY = (float) height / mapHeight;
            mapMatrix = new Matrix();
            mapMatrix.postScale(scaleX, scaleY);
            mapPaint = new Paint();
        }
        canvas.drawBitmap(mapBitmap, mapMatrix, mapPaint);
        mapBitmap.recycle();
        mapBitmap = null;
    }

    private void initPoints() {
        // Runs once from the constructor, after width and height are set, because the scaling
        // reads them.
        if (points == null || points.length == 0) {
            points = new float[27][2];
            // These locals shadow the fields of the same name and map design coordinates in
            // 862×576 space to the view size; the fields serve only the map.
            float scaleX = width / 862f;
            float scaleY = height / 576f;
            points[0][0] = scaleX * 249f;
            points[0][1] = scaleY * 515f;

            points[1][0] = scaleX * 249f;
            points[1][1] = scaleY * 309f;

            points[2][0] = scaleX * 177f;
            points[2][1] = scaleY * 309f;

            points[3][0] = scaleX * 177f;
            points[3][1] = scaleY * 306f;

            points[4][0] = scaleX * 175f;
            points[4][1] = scaleY * 234f;

            points[5][0] = scaleX * 116f;
            points[5][1] = scaleY * 234f;

            points[6][0] = scaleX * 116f;
            points[6][1] = scaleY * 174f;

            points[7][0] = scaleX * 141f;
            points[7][1] = scaleY * 151f;

            points[8][0] = scaleX * 227f;
            points[8][1] = scaleY * 151f;

            points[9][0] = scaleX * 231f;
            points[9][1] = scaleY * 216f;

            points[10][0] = scaleX * 333f;
            points[10][1] = scaleY * 216f;

            points[11][0] = scaleX * 336f;
            points[11][1] = scaleY * 106f;

            points[12][0] = scaleX * 412f;
            points[12][1] = scaleY * 105f;

            points[13][0] = scaleX * 412f;
            points[13][1] = scaleY * 133f;

            points[14][0] = scaleX * 493f;
            points[14][1] = scaleY * 133f;

            points[15][0] = scaleX * 494f;
            points[15][1] = scaleY * 192f;

            points[16][0] = scaleX * 610f;
            points[16][1] = scaleY * 192f;

            points[17][0] = scaleX * 609f;
            points[17][1] = scaleY * 141f;

            points[18][0] = scaleX * 677f;
            points[18][1] = scaleY * 141f;

            points[19][0] = scaleX * 677f;
            points[19][1] = scaleY * 233f;

            points[20][0] = scaleX * 629f;
            points[20][1] = scaleY * 355f;

            points[21][0] = scaleX * 588f;
            points[21][1] = scaleY * 356f;

            points[22][0] = scaleX * 584f;
            points[22][1] = scaleY * 301f;

            points[23][0] = scaleX * 468f;
            points[23][1] = scaleY * 302f;

            points[24][0] = scaleX * 470f;
            points[24][1] = scaleY * 411f;

            points[25][0] = scaleX * 311f;
            points[25][1] = scaleY * 411f;

            points[26][0] = scaleX * 312f;
            points[26][1] = scaleY * 463f;

            // Each of the 27 entries holds one segment, so the loop is closed: index 26 measures
            // back to points[0].
            segmentLengths = new double[points.length];
            for (int i = 0; i < points.length; i++) {
                if (i == points.length - 1) {
                    segmentLengths[i] = segmentDistance(points[i], points[0]);
                } else {
                    segmentLengths[i] = segmentDistance(points[i], points[i + 1]);
                }
                totalLength += segmentLengths[i];
            }
            DebugLog.info("map total long = " + totalLength);

        }

    }

    /**
     * Affects only later setCurrentDistance calls; the current progress is neither rebuilt nor
     * redrawn.
     */
    public void setTotalDistance(double totalDistance) {
        this.totalDistance = totalDistance;
    }

    public void setCurrentDistance(double currentDistance) {
        // Zero or negative distances leave the previous progress as it was.
        if (currentDistance <= 0) {
            return;
        }
        // This also covers a target of zero or below: any positive distance then counts as
        // complete, so the division below never runs with a zero target.
        if (currentDistance >= totalDistance) {
            completed = true;
            invalidate();
            return;
        }
        // Maps the distance ratio onto the loop length; with a target of 100 and a current
        // distance of 25, this gives a quarter of totalLength.
        double currentLong = totalLength * currentDistance / totalDistance;
        DebugLog.info("map total long currentLong = " + currentLong);

        progressPoints = new ArrayList<>();
        progressPoints.add(points[0]);
        for (int i = 0; i < segmentLengths.length; i++) {
            // Each segment is subtracted in order. While the remainder stays non-negative, the
            // segment is fully covered and its end vertex is added.
            currentLong -= segmentLengths[i];
            if (currentLong >= 0) {
                if (i == segmentLengths.length - 1) {
                    progressPoints.add(points[0]);
                } else {
                    progressPoints.add(points[i + 1]);
                }
            } else {
                // c is how far into segment i the covered length ends. For example, a remainder of
                // 250 before segments of 100 and 200 leaves 150 after the first and −50 after the
                // second, so c = 150 and the point lies three quarters along the second segment.
                double c = segmentLengths[i] + currentLong;
                float[] point = new float[2];
                if (i == segmentLengths.length - 1) {
                    point[0] = points[i][0] + computeOffsetX(points[i], points[0], c, segmentLengths[i]);
                    point[1] = points[i][1] + computeOffsetY(points[i], points[0], c, segmentLengths[i]);
                    progressPoints.add(point);
                } else {
                    DebugLog.info("DET SIN C = " + c);
                    point[0] = points[i][0] + computeOffsetX(points[i], points[i + 1], c, segmentLengths[i]);
                    point[1] = points[i][1] + computeOffsetY(points[i], points[i + 1], c, segmentLengths[i]);
                    progressPoints.add(point);
                }
                // Redraws only once the end point has been added, so the list is complete when
                // painted.
                invalidate();
                return;
            }
        }
    }

    /**
     * Returns the x share of a move of length c along a segment of length a, computed as (dx / a)
     * · c.
     */
    private float computeOffsetX(float[] start, float[] end, double c, double a) {
        double sinX = (end[0] - start[0]) / a;
        double x = sinX * c;
        DebugLog.info("DET SIN detX " + x);
        return (float) x;
    }

    /**
     * Works like computeOffsetX for the y axis; together they scale the segment's direction to
     * length c.
     */
    private float computeOffsetY(float[] start, float[] end, double c, double b) {
        double sinY = (end[1] - start[1]) / b;
        double y = sinY * c;
        DebugLog.info("DET SIN detY " + y);
        return (float) y;
    }

    /**
     * Euclidean distance between two points, in view pixels.
     */
    private double segmentDistance(float[] point1, float[] point2) {
        float distanceX = point1[0] - point2[0];
        float distanceY = point1[1] - point2[1];
        return Math.sqrt(distanceX * distanceX + distanceY * distanceY);
    }

}
