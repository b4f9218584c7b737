/*
 * Draws Android EdgeEffect overscroll effects for a Compose node, driven by an OverscrollHandler
 * that receives the node size and is invalidated while any effect still animates. Each draw
 * reports the size, draws only the content when the size is empty, and otherwise draws the left,
 * top, right and bottom effects in that order. Their draw results are ORed into a single
 * invalidate call. Mode 1 also redirects the draw context into a RenderNode whose bounds grow by
 * the edge radius on an axis without active effects, and it keeps a paired negation effect for
 * each edge.
 */
package app.overscroll;

import android.graphics.Canvas;
import android.graphics.RecordingCanvas;
import android.graphics.RenderNode;
import android.os.Build;
import android.widget.EdgeEffect;

import androidx.compose.ui.draw.DrawModifier;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.geometry.OffsetKt;
import androidx.compose.ui.geometry.Size;
import androidx.compose.ui.graphics.AndroidCanvas_androidKt;
import androidx.compose.ui.graphics.drawscope.ContentDrawScope;
import androidx.compose.ui.graphics.drawscope.DrawContext;
import androidx.compose.ui.graphics.drawscope.DrawTransform;
import androidx.compose.ui.graphics.layer.GraphicsLayer;
import androidx.compose.ui.platform.InspectorValueInfo;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;

import app.function.ItemCallback;
import app.util.Utils;

/**
 * Draw modifier that draws the edge effects around the content.
 * Mode 0 draws the effects on top of the content; mode 1 records the content into a
 * render node and draws the stretch effects around it.
 */
public final class OverscrollModifier extends InspectorValueInfo implements DrawModifier {

    /**
     * Receives the content size on every draw and is invalidated while a drawn effect needs more
     * frames; in mode 1 its displacement also feeds the pulls on negation effects.
     */
    public final OverscrollHandler overscrollState;

    /**
     * Holds one EdgeEffect per edge; each getter is called only after shouldDraw passes for that
     * edge, and in mode 1 the negation effects are created on demand.
     */
    public final EdgeEffects effects;

    /** Holds the config in mode 0 and the cached render node in mode 1. */
    public Object renderNode;

    /**
     * Set by the constructor used: 0 when a config is given and 1 when it is not.
     */
    public final int mode;

    public OverscrollModifier(OverscrollHandler overscrollState, EdgeEffects effects,
                              OverscrollConfig renderNode, ItemCallback inspectorInfo) {
        super(inspectorInfo);
        this.mode = 0;
        this.overscrollState = overscrollState;
        this.effects = effects;
        // In mode 0 the field holds the config that supplies padding; getRenderNode is not called
        // in this mode, since its cast to RenderNode would throw for a non-null config.
        this.renderNode = renderNode;
    }

    public OverscrollModifier(OverscrollHandler overscrollState, EdgeEffects effects, ItemCallback inspectorInfo) {
        super(inspectorInfo);
        // renderNode starts null, so the first getRenderNode call creates the node.
        this.mode = 1;
        this.overscrollState = overscrollState;
        this.effects = effects;
    }

    /**
     * Returns EdgeEffect.draw's result, which is true while the effect wants another frame. Zero
     * degrees draws directly without save and restore; otherwise restoreToCount undoes the
     * rotation so later draws see the original matrix.
     */
    public static boolean drawEdgeRotated(float degrees, EdgeEffect edgeEffect, Canvas canvas) {
        if (degrees == 0.0F) {
            return edgeEffect.draw(canvas);
        }
        int saveCount = canvas.save();
        canvas.rotate(degrees);
        boolean drawn = edgeEffect.draw(canvas);
        canvas.restoreToCount(saveCount);
        return drawn;
    }

    /**
     * Rotates first and then translates inside the rotated frame, so the offset is in the effect's
     * own axes. Example for 270 degrees with offset (-h, p): a local point (u, v) lands at device
     * (v + p, h - u), so the effect runs up the left edge from the bottom and sits p pixels in
     * from it.
     */
    public static boolean drawEdgeOffset(float degrees, long offset, EdgeEffect edgeEffect, Canvas canvas) {
        int saveCount = canvas.save();
        canvas.rotate(degrees);
        canvas.translate(Geometry.x(offset), Geometry.y(offset));
        boolean drawn = edgeEffect.draw(canvas);
        canvas.restoreToCount(saveCount);
        return drawn;
    }

    /**
     * Creates the node on first use and caches it in renderNode, so every mode 1 frame records
     * into the same node.
     */
    public RenderNode getRenderNode() {
        RenderNode node = (RenderNode) this.renderNode;
        if (node == null) {
            node = new RenderNode("AndroidEdgeEffectOverscrollEffect");
            this.renderNode = node;
        }
        return node;
    }

    @Override
    public final void draw(ContentDrawScope contentDrawScope) {
        switch (this.mode) {
            case 0: {
                OverscrollConfig config = (OverscrollConfig) this.renderNode;
                // The handler gets the size before the empty check, so it is told even about an
                // empty size.
                long size = Geometry.size(contentDrawScope);
                OverscrollHandler overscrollState = this.overscrollState;
                overscrollState.updateSize(size);
                if (Geometry.isEmpty(Geometry.size(contentDrawScope))) {
                    // With an empty size only the content is drawn: no effects and no
                    // invalidation.
                    contentDrawScope.drawContent();
                } else {
                    // Mode 0 draws the content first, so the effects paint over it.
                    contentDrawScope.drawContent();
                    // The returned value is not used; only the read happens here, before any
                    // effect is drawn.
                    overscrollState.redrawSignal.getValue();
                    Canvas nativeCanvas = AndroidCanvas_androidKt.getNativeCanvas(contentDrawScope.getDrawContext().getCanvas());
                    EdgeEffects effects = this.effects;
                    boolean needsInvalidate;
                    if (EdgeEffects.shouldDraw(effects.leftEffect)) {
                        EdgeEffect effect = effects.getLeftEffect();
                        // Left edge: rotated 270 and shifted by the full height and by the left
                        // padding, which leftPadding resolves for the current layout direction.
                        needsInvalidate = drawEdgeOffset(270.0F,
                                OffsetKt.Offset(-Geometry.height(Geometry.size(contentDrawScope)),
                                        Geometry.toPx(contentDrawScope, config.padding.leftPadding(contentDrawScope.getLayoutDirection()))),
                                effect, nativeCanvas);
                    } else {
                        needsInvalidate = false;
                    }
                    if (EdgeEffects.shouldDraw(effects.topEffect)) {
                        EdgeEffect effect = effects.getTopEffect();
                        // Top edge keeps the canvas orientation and moves down by the top padding.
                        // The draw call sits left of &&, so it runs even when needsInvalidate is
                        // already true, and the flag stays true once any edge set it.
                        if (!drawEdgeOffset(0.0F, OffsetKt.Offset(0.0F, Geometry.toPx(contentDrawScope, config.padding.top)), effect, nativeCanvas)
                                && !needsInvalidate) {
                            needsInvalidate = false;
                        } else {
                            needsInvalidate = true;
                        }
                    }
                    if (EdgeEffects.shouldDraw(effects.rightEffect)) {
                        EdgeEffect effect = effects.getRightEffect();
                        // Only this offset rounds the width to a whole pixel first: a width of
                        // 1079.6 becomes 1080, so the translation is the right padding minus 1080.
                        int width = Utils.roundToInt(Geometry.width(Geometry.size(contentDrawScope)));
                        if (!drawEdgeOffset(90.0F,
                                OffsetKt.Offset(0.0F,
                                        Geometry.toPx(contentDrawScope, config.padding.rightPadding(contentDrawScope.getLayoutDirection())) + -(float) width),
                                effect, nativeCanvas) && !needsInvalidate) {
                            needsInvalidate = false;
                        } else {
                            needsInvalidate = true;
                        }
                    }
                    if (EdgeEffects.shouldDraw(effects.bottomEffect)) {
                        EdgeEffect effect = effects.getBottomEffect();
                        float bottomPx = Geometry.toPx(contentDrawScope, config.padding.bottom);
                        // Bottom edge: after the 180 degree rotation, translating by (-width,
                        // -height + bottom padding) puts the effect along the bottom, raised by
                        // the padding; the draw sits left of ||, so it always runs.
                        needsInvalidate = drawEdgeOffset(180.0F,
                                OffsetKt.Offset(-Geometry.width(Geometry.size(contentDrawScope)),
                                        -Geometry.height(Geometry.size(contentDrawScope)) + bottomPx),
                                effect, nativeCanvas) || needsInvalidate;
                    }
                    if (needsInvalidate) {
                        // One invalidate call covers all four edges.
                        overscrollState.invalidate();
                    }
                }
                return;
            }
            default: {
                long size = Geometry.size(contentDrawScope);
                OverscrollHandler overscrollState = this.overscrollState;
                overscrollState.updateSize(size);
                if (Geometry.isEmpty(Geometry.size(contentDrawScope))) {
                    contentDrawScope.drawContent();
                } else {
                    overscrollState.redrawSignal.getValue();
                    // Edge radius in pixels, for example 30 dp at density 3 gives 90 px; it
                    // becomes the margin added to an enlarged axis of the node.
                    float radiusPx = Geometry.toPx(contentDrawScope, OverscrollDefaults.edgeRadius);
                    Canvas nativeCanvas = AndroidCanvas_androidKt.getNativeCanvas(contentDrawScope.getDrawContext().getCanvas());
                    EdgeEffects effects = this.effects;
                    int verticalEdges;
                    // An axis counts as active if either of its effects should draw or either of
                    // its negation effects is still stretched.
                    if (!EdgeEffects.shouldDraw(effects.topEffect) && !EdgeEffects.isStretched(effects.topNegationEffect)
                            && !EdgeEffects.shouldDraw(effects.bottomEffect) && !EdgeEffects.isStretched(effects.bottomNegationEffect)) {
                        verticalEdges = 0;
                    } else {
                        verticalEdges = 1;
                    }
                    int horizontalEdges;
                    if (!EdgeEffects.shouldDraw(effects.leftEffect) && !EdgeEffects.isStretched(effects.leftNegationEffect)
                            && !EdgeEffects.shouldDraw(effects.rightEffect) && !EdgeEffects.isStretched(effects.rightNegationEffect)) {
                        horizontalEdges = 0;
                    } else {
                        horizontalEdges = 1;
                    }
                    // Both axes active: the node matches the canvas. Only vertical active: the
                    // width grows by twice the radius. Only horizontal active: the height grows
                    // instead. Example with a 1080x2000 canvas, a 90 px radius and only vertical
                    // active: the node is 1260x2000.
                    if (verticalEdges != 0 && horizontalEdges != 0) {
                        getRenderNode().setPosition(0, 0, nativeCanvas.getWidth(),
                                nativeCanvas.getHeight());
                    } else if (verticalEdges != 0) {
                        RenderNode node = getRenderNode();
                        int width = nativeCanvas.getWidth();
                        node.setPosition(0, 0, Utils.roundToInt(radiusPx) * 2 + width,
                                nativeCanvas.getHeight());
                    } else {
                        if (horizontalEdges == 0) {
                            // With no active axis the content goes straight to the screen and the
                            // node is left untouched.
                            contentDrawScope.drawContent();
                            return;
                        }
                        RenderNode node = getRenderNode();
                        int width = nativeCanvas.getWidth();
                        int height = nativeCanvas.getHeight();
                        node.setPosition(0, 0, width, Utils.roundToInt(radiusPx) * 2 + height);
                    }
                    // Effects are recorded into the node before the content, so the content paints
                    // over them.
                    RecordingCanvas canvas = getRenderNode().beginRecording();
                    // A stretched negation effect is drawn with the opposite edge's rotation (90
                    // for left) and finished at once, so it shows its current state a single time;
                    // the pull further down prepares it for the next frame.
                    if (EdgeEffects.isStretched(effects.leftNegationEffect)) {
                        EdgeEffect leftNegation = effects.leftNegationEffect;
                        if (leftNegation == null) {
                            // createEffect fills an empty holder once, and the field keeps the new
                            // effect for later frames.
                            leftNegation = effects.createEffect();
                            effects.leftNegationEffect = leftNegation;
                        }
                        drawEdgeRotated(90.0F, leftNegation, canvas);
                        leftNegation.finish();
                    }
                    boolean leftActive = EdgeEffects.shouldDraw(effects.leftEffect);
                    EdgeEffectApi31 api31 = EdgeEffectApi31.INSTANCE;
                    boolean needsInvalidate;
                    if (leftActive) {
                        EdgeEffect effect = effects.getLeftEffect();
                        // Unlike mode 0 no translation is applied here; only the rotation changes.
                        needsInvalidate = drawEdgeRotated(270.0F, effect, canvas);
                        if (EdgeEffects.isStretched(effects.leftEffect)) {
                            float y = Geometry.y(overscrollState.displacement());
                            EdgeEffect leftNegation = effects.leftNegationEffect;
                            if (leftNegation == null) {
                                leftNegation = effects.createEffect();
                                effects.leftNegationEffect = leftNegation;
                            }
                            // Below API 31 the negation gets an onPull with zero distance; from 31
                            // on it gets the left effect's current distance through
                            // onPullDistance.
                            int sdk = Build.VERSION.SDK_INT;
                            float distance;
                            if (sdk >= 31) {
                                distance = api31.getDistance(effect);
                            } else {
                                distance = 0.0F;
                            }
                            // The left side inverts the vertical displacement, so y 0.25 gives
                            // 0.75; top uses x, right uses y and bottom uses 1 - x.
                            float displacement = 1 - y;
                            if (sdk >= 31) {
                                api31.onPullDistance(leftNegation, distance, displacement);
                            } else {
                                leftNegation.onPull(distance, displacement);
                            }
                        }
                    } else {
                        needsInvalidate = false;
                    }
                    if (EdgeEffects.isStretched(effects.topNegationEffect)) {
                        EdgeEffect topNegation = effects.topNegationEffect;
                        if (topNegation == null) {
                            topNegation = effects.createEffect();
                            effects.topNegationEffect = topNegation;
                        }
                        drawEdgeRotated(180.0F, topNegation, canvas);
                        topNegation.finish();
                    }
                    if (EdgeEffects.shouldDraw(effects.topEffect)) {
                        EdgeEffect effect = effects.getTopEffect();
                        // The draw sits left of &&, so it always runs, and needsInvalidate stays
                        // true once any edge set it.
                        if (!drawEdgeRotated(0.0F, effect, canvas) && !needsInvalidate) {
                            needsInvalidate = false;
                        } else {
                            needsInvalidate = true;
                        }
                        if (EdgeEffects.isStretched(effects.topEffect)) {
                            float x = Geometry.x(overscrollState.displacement());
                            EdgeEffect topNegation = effects.topNegationEffect;
                            if (topNegation == null) {
                                topNegation = effects.createEffect();
                                effects.topNegationEffect = topNegation;
                            }
                            int sdk = Build.VERSION.SDK_INT;
                            float distance;
                            if (sdk >= 31) {
                                distance = api31.getDistance(effect);
                            } else {
                                distance = 0.0F;
                            }
                            if (sdk >= 31) {
                                api31.onPullDistance(topNegation, distance, x);
                            } else {
                                topNegation.onPull(distance, x);
                            }
                        }
                    }
                    if (EdgeEffects.isStretched(effects.rightNegationEffect)) {
                        EdgeEffect rightNegation = effects.rightNegationEffect;
                        if (rightNegation == null) {
                            rightNegation = effects.createEffect();
                            effects.rightNegationEffect = rightNegation;
                        }
                        drawEdgeRotated(270.0F, rightNegation, canvas);
                        rightNegation.finish();
                    }
                    if (EdgeEffects.shouldDraw(effects.rightEffect)) {
                        EdgeEffect effect = effects.getRightEffect();
                        if (!drawEdgeRotated(90.0F, effect, canvas) && !needsInvalidate) {
                            needsInvalidate = false;
                        } else {
                            needsInvalidate = true;
                        }
                        if (EdgeEffects.isStretched(effects.rightEffect)) {
                            float y = Geometry.y(overscrollState.displacement());
                            EdgeEffect rightNegation = effects.rightNegationEffect;
                            if (rightNegation == null) {
                                rightNegation = effects.createEffect();
                                effects.rightNegationEffect = rightNegation;
                            }
                            int sdk = Build.VERSION.SDK_INT;
                            float distance;
                            if (sdk >= 31) {
                                distance = api31.getDistance(effect);
                            } else {
                                distance = 0.0F;
                            }
                            if (sdk >= 31) {
                                api31.onPullDistance(rightNegation, distance, y);
                            } else {
                                rightNegation.onPull(distance, y);
                            }
                        }
                    }
                    if (EdgeEffects.isStretched(effects.bottomNegationEffect)) {
                        EdgeEffect bottomNegation = effects.bottomNegationEffect;
                        if (bottomNegation == null) {
                            bottomNegation = effects.createEffect();
                            effects.bottomNegationEffect = bottomNegation;
                        }
                        drawEdgeRotated(0.0F, bottomNegation, canvas);
                        bottomNegation.finish();
                    }
                    if (EdgeEffects.shouldDraw(effects.bottomEffect)) {
                        EdgeEffect effect = effects.getBottomEffect();
                        // The draw sits left of ||, so it runs even when needsInvalidate is
                        // already true.
                        needsInvalidate = drawEdgeRotated(180.0F, effect, canvas) || needsInvalidate;
                        if (EdgeEffects.isStretched(effects.bottomEffect)) {
                            float x = Geometry.x(overscrollState.displacement());
                            EdgeEffect bottomNegation = effects.bottomNegationEffect;
                            if (bottomNegation == null) {
                                bottomNegation = effects.createEffect();
                                effects.bottomNegationEffect = bottomNegation;
                            }
                            int sdk = Build.VERSION.SDK_INT;
                            float distance;
                            if (sdk >= 31) {
                                distance = api31.getDistance(effect);
                            } else {
                                distance = 0.0F;
                            }
                            float displacement = 1 - x;
                            if (sdk >= 31) {
                                api31.onPullDistance(bottomNegation, distance, displacement);
                            } else {
                                bottomNegation.onPull(distance, displacement);
                            }
                        }
                    }
                    // Only the four primary effects count toward invalidation; the return values
                    // of the negation draws are discarded.
                    if (needsInvalidate) {
                        overscrollState.invalidate();
                    }
                    float offsetX;
                    // Only an enlarged axis gets an offset: with only vertical edges active,
                    // offsetX becomes the radius, and radiusPx, reused from here on as the
                    // vertical offset, becomes 0.
                    if (horizontalEdges != 0) {
                        offsetX = 0.0F;
                    } else {
                        offsetX = radiusPx;
                    }
                    if (verticalEdges != 0) {
                        radiusPx = 0.0F;
                    }
                    LayoutDirection layoutDirection = contentDrawScope.getLayoutDirection();
                    androidx.compose.ui.graphics.Canvas recordingCanvas = AndroidCanvas_androidKt.Canvas(canvas);
                    long recordingSize = Geometry.size(contentDrawScope);
                    // Remember the current draw context so it can be restored after recording.
                    Density originalDensity = contentDrawScope.getDrawContext().getDensity();
                    LayoutDirection originalLayoutDirection = contentDrawScope.getDrawContext().getLayoutDirection();
                    androidx.compose.ui.graphics.Canvas originalCanvas = contentDrawScope.getDrawContext().getCanvas();
                    long originalSize = Geometry.size(contentDrawScope.getDrawContext());
                    GraphicsLayer originalGraphicsLayer = contentDrawScope.getDrawContext().getGraphicsLayer();
                    DrawContext drawContext = contentDrawScope.getDrawContext();
                    // Points the draw context at the recording canvas, with the content size and
                    // no graphics layer, so drawContent writes into the node instead of the
                    // screen.
                    drawContext.setDensity(contentDrawScope);
                    drawContext.setLayoutDirection(layoutDirection);
                    drawContext.setCanvas(recordingCanvas);
                    Geometry.setSize(drawContext, recordingSize);
                    drawContext.setGraphicsLayer(null);
                    // This save is matched by the restore in the finally block, even when content
                    // drawing throws.
                    recordingCanvas.save();
                    float backX;
                    float backY;
                    try {
                        // Shifts the content into the margin, for example by (90, 0) in the
                        // vertical-only case, so it sits centred in the enlarged node.
                        contentDrawScope.getDrawContext().getTransform().translate(offsetX, radiusPx);
                        try {
                            contentDrawScope.drawContent();
                        } catch (Throwable e) {
                            // On failure the translation is undone before rethrowing, so the
                            // shared transform is not left shifted.
                            contentDrawScope.getDrawContext().getTransform().translate(-offsetX, -radiusPx);
                            throw e;
                        }
                        DrawTransform transform = contentDrawScope.getDrawContext().getTransform();
                        backX = -offsetX;
                        backY = -radiusPx;
                        transform.translate(backX, backY);
                    } finally {
                        // Every saved context field is put back here, so later drawing goes to the
                        // original canvas and size whether or not the content draw succeeded.
                        recordingCanvas.restore();
                        DrawContext restoredContext = contentDrawScope.getDrawContext();
                        restoredContext.setDensity(originalDensity);
                        restoredContext.setLayoutDirection(originalLayoutDirection);
                        restoredContext.setCanvas(originalCanvas);
                        Geometry.setSize(restoredContext, originalSize);
                        restoredContext.setGraphicsLayer(originalGraphicsLayer);
                    }
                    // Recording has to end before the node can be drawn.
                    getRenderNode().endRecording();
                    int saveCount = nativeCanvas.save();
                    // Drawing the node at the negative offset cancels the content shift: with
                    // (-90, 0) the content lands back at x 0 and the 90 px margins fall outside
                    // the bounds.
                    nativeCanvas.translate(backX, backY);
                    nativeCanvas.drawRenderNode(getRenderNode());
                    nativeCanvas.restoreToCount(saveCount);
                }
                return;
            }
        }
    }

}
