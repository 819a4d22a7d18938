/*
 * Builds a posable player mesh from part objects that all write into one shared int vertex array,
 * and drives its pose from cubic Bezier curves. The constructor picks one of two arm layouts from
 * classicModel: boxes 4 wide at offsets of ±6, or 3 wide at ±5.5. When hasOverlays is set, it also
 * builds a second head, two leg limbs and two slightly larger sleeve boxes. interpolateSway and
 * interpolateLean fill bendX, tilt, bendY and bendZ, and updateVertices pushes those angles
 * through every built part at one vertex offset. A frame's angles therefore take effect only once
 * the interpolate calls have run before updateVertices.
 */
package skin.render;

import modelparts.ArmModel;
import modelparts.HeadModel;
import modelparts.LimbModel;
import modelparts.TexturedBox;

public final class PlayerModel {
    /**
     * Swing angle written by interpolateSway. It is passed to both arm limbs, the arm and sleeve
     * boxes and the leg limbs.
     */
    public float bendX;
    /**
     * bendY and bendZ come from interpolateLean and are passed together to both ArmModel bends.
     */
    public float bendY;
    public float bendZ;
    /**
     * Head angle from interpolateSway's second curve, used by both head rotations.
     */
    public float tilt;

    /**
     * Scratch control points. Each interpolation call overwrites all four before evaluating a
     * curve, so nothing from an earlier call leaks in. After a call they hold the last curve's
     * points; after interpolateLean these are 4, 4.9, -5.8 and -5.
     */
    public float ctrlP0;
    public float ctrlP1;
    public float ctrlP2;
    public float ctrlP3;

    /**
     * Static, so one flag is shared by every PlayerModel and handed to every part update.
     */
    public static boolean animate = true;

    /**
     * The constructor keeps the caller's array reference, and every part writes its transformed
     * vertices into it at the offset given to updateVertices.
     */
    public final int[] vertexData;

    /**
     * All five flags are set from hasOverlays alone, so they are either all true or all false.
     * updateVertices depends on this to reach overlay-only parts only when they were built.
     */
    public final boolean hasHat;
    public final boolean hasJacket;
    public final boolean hasLeftSleeve;
    public final boolean hasLeftPants;
    public final boolean hasRightPants;

    /**
     * Passed only to the TexturedBox transforms; the head, ArmModel and LimbModel updates do not
     * receive it.
     */
    public float modelScale = 5.0f;

    public final ArmModel upperBody;
    public final ArmModel lowerBody;

    public final HeadModel headPart;
    /**
     * The rightArm* and rightSleeve* boxes are built only when classicModel is false, and they
     * stay null otherwise.
     */
    public TexturedBox rightArmBase;
    public TexturedBox rightArmOverlay;
    public final LimbModel rightArmPart;
    public final LimbModel leftArmPart;

    /**
     * headOverlay and both leg limbs exist only when hasOverlays was set.
     */
    public HeadModel headOverlay;

    public LimbModel leftLegPart;
    public LimbModel rightLegPart;

    public TexturedBox rightSleeveBox;
    public TexturedBox rightSleeveOverlay;

    /**
     * The leftArm* and leftSleeve* boxes are built only when classicModel is true. The sleeve
     * boxes also need hasOverlays.
     */
    public TexturedBox leftArmBase;
    public TexturedBox leftArmOverlay;
    public TexturedBox leftSleeveBox;
    public TexturedBox leftSleeveOverlay;

    public PlayerModel(int[] vertexData, boolean classicModel, boolean hasOverlays) {
        // Without overlays, mirror becomes -1. This flips the sign of the first arm box's first
        // size (4 becomes -4, or 3 becomes -3), and the same value is passed to rightArmPart.
        int mirror = 1;
        this.vertexData = vertexData;

        boolean showHat = false;
        boolean showSleeves = false;
        boolean showPants = false;

        if (!hasOverlays) {
            mirror = -1;
        } else {
            showHat = true;
            showSleeves = true;
            showPants = true;
        }

        this.hasHat = showHat;
        // hasJacket reuses showHat; both equal hasOverlays.
        this.hasJacket = showHat;
        this.hasLeftSleeve = showSleeves;
        this.hasLeftPants = showPants;
        this.hasRightPants = showPants;

        // The two branches build the head and ArmModel/LimbModel parts the same way. They differ
        // in arm box width and offset, in their UV tables, and in which field set receives the
        // boxes.
        if (!classicModel) {
            this.upperBody = new ArmModel(0, hasOverlays);
            this.lowerBody = new ArmModel(1, hasOverlays);

            this.headPart = new HeadModel(hasOverlays);

            TexturedBox leftArm = new TexturedBox((float) 4 * mirror, 12.0f, 4.0f, 6.0f, -1, 0);

            // u/v pairs for the four corners of each of the six faces
            float[] rightArmUVs = {
                    0.749935f, 0.624896f, 0.749935f, 0.500081f, 0.687565f, 0.500081f, 0.687565f, 0.624896f,
                    0.687433f, 0.999922f, 0.687433f, 0.625100f, 0.625077f, 0.625075f, 0.625077f, 0.999898f,
                    0.874931f, 0.999895f, 0.874931f, 0.625081f, 0.812597f, 0.625081f, 0.812597f, 0.999895f,
                    0.812431f, 0.500080f, 0.812431f, 0.624870f, 0.750108f, 0.624870f, 0.750108f, 0.500080f,
                    0.749949f, 0.999897f, 0.749949f, 0.625082f, 0.687588f, 0.625082f, 0.687588f, 0.999897f,
                    0.812446f, 0.999917f, 0.812446f, 0.625076f, 0.750094f, 0.625076f, 0.750094f, 0.999917f
            };

            // With overlays the box takes leftArmUVs, otherwise rightArmUVs. Both tables are 48
            // floats.
            float[] leftArmUVs = {
                    0.624950f, 0.812436f, 0.624950f, 0.75004697f, 0.562562f, 0.75004697f, 0.562562f, 0.812436f,
                    0.562454f, 0.999937f, 0.562454f, 0.812557f, 0.500066f, 0.812557f, 0.500066f, 0.999937f,
                    0.749946f, 0.999928f, 0.749946f, 0.812553f, 0.687590f, 0.812553f, 0.687590f, 0.999928f,
                    0.687447f, 0.75004697f, 0.687447f, 0.812430f, 0.625089f, 0.812430f, 0.625089f, 0.75004697f,
                    0.624950f, 0.999938f, 0.624950f, 0.812544f, 0.562571f, 0.812544f, 0.562571f, 0.999938f,
                    0.687450f, 0.999926f, 0.687450f, 0.812542f, 0.625073f, 0.812542f, 0.625073f, 0.999926f
            };

            if (hasOverlays) {
                leftArm.setTextureCoords(leftArmUVs);
            } else {
                leftArm.setTextureCoords(rightArmUVs);
            }
            this.rightArmBase = leftArm;

            // Sized 4 by 12 by 4 like the first box, but placed at -6 with direction 1 instead of
            // 6 and -1. It never gets the mirror factor.
            TexturedBox rightArm = new TexturedBox(4.0f, 12.0f, 4.0f, -6.0f, 1, 0);

            // Both tables are rebuilt as new arrays, so this box gets its own arrays instead of
            // sharing the first box's, even though rightArmUVs repeats the same values.
            rightArmUVs = new float[]{
                    0.749935f, 0.624896f, 0.749935f, 0.500081f, 0.687565f, 0.500081f, 0.687565f, 0.624896f,
                    0.687433f, 0.999922f, 0.687433f, 0.625100f, 0.625077f, 0.625075f, 0.625077f, 0.999898f,
                    0.874931f, 0.999895f, 0.874931f, 0.625081f, 0.812597f, 0.625081f, 0.812597f, 0.999895f,
                    0.812431f, 0.500080f, 0.812431f, 0.624870f, 0.750108f, 0.624870f, 0.750108f, 0.500080f,
                    0.749949f, 0.999897f, 0.749949f, 0.625082f, 0.687588f, 0.625082f, 0.687588f, 0.999897f,
                    0.812446f, 0.999917f, 0.812446f, 0.625076f, 0.750094f, 0.625076f, 0.750094f, 0.999917f
            };

            leftArmUVs = new float[]{
                    0.74996f, 0.31243598f, 0.74996f, 0.25004703f, 0.687572f, 0.25004703f, 0.687572f, 0.31243598f,
                    0.687464f, 0.499937f, 0.687464f, 0.31255698f, 0.625076f, 0.31255698f, 0.625076f, 0.499937f,
                    0.874956f, 0.499928f, 0.874956f, 0.312553f, 0.8126f, 0.312553f, 0.8126f, 0.499928f,
                    0.812457f, 0.25004703f, 0.812457f, 0.31243002f, 0.750099f, 0.31243002f, 0.750099f, 0.25004703f,
                    0.74996f, 0.499938f, 0.74996f, 0.312544f, 0.687581f, 0.312544f, 0.687581f, 0.499938f,
                    0.81246f, 0.49992597f, 0.81246f, 0.31254202f, 0.750083f, 0.31254202f, 0.750083f, 0.49992597f
            };

            if (hasOverlays) {
                rightArm.setTextureCoords(leftArmUVs);
            } else {
                rightArm.setTextureCoords(rightArmUVs);
            }
            this.rightArmOverlay = rightArm;

            this.rightArmPart = new LimbModel(mirror, hasOverlays);

            this.leftArmPart = new LimbModel(hasOverlays);

            if (hasOverlays) {
                this.headOverlay = new HeadModel();
                this.leftLegPart = new LimbModel(2);
                this.rightLegPart = new LimbModel(3);

                // Each sleeve box is slightly larger than the arm box it matches (4.245294 by
                // 12.715883 by 4.245294 against 4 by 12 by 4) and sits at the same ±6 offset.
                // Sleeve boxes always use their own tables.
                TexturedBox leftSleeve = new TexturedBox(4.245294f, 12.715883f, 4.245294f, 6.0f, -1, 0);
                leftSleeve.setTextureCoords(new float[]{
                        0.87495f, 0.812436f, 0.87495f, 0.75004697f, 0.812562f, 0.75004697f, 0.812562f, 0.812436f,
                        0.812454f, 0.999937f, 0.812454f, 0.812557f, 0.750066f, 0.812557f, 0.750066f, 0.999937f,
                        0.999946f, 0.999928f, 0.999946f, 0.812553f, 0.93759f, 0.812553f, 0.93759f, 0.999928f,
                        0.937447f, 0.75004697f, 0.937447f, 0.81243f, 0.875089f, 0.81243f, 0.875089f, 0.75004697f,
                        0.87495f, 0.999938f, 0.87495f, 0.812544f, 0.812571f, 0.812544f, 0.812571f, 0.999938f,
                        0.93745f, 0.999926f, 0.93745f, 0.812542f, 0.875073f, 0.812542f, 0.875073f, 0.999926f
                });
                this.rightSleeveBox = leftSleeve;

                TexturedBox rightSleeve = new TexturedBox(4.245294f, 12.715883f, 4.245294f, -6.0f, 1, 0);
                rightSleeve.setTextureCoords(new float[]{
                        0.74996f, 0.562436f, 0.74996f, 0.50004697f, 0.687572f, 0.50004697f, 0.687572f, 0.562436f,
                        0.687464f, 0.749937f, 0.687464f, 0.562557f, 0.625076f, 0.562557f, 0.625076f, 0.749937f,
                        0.874956f, 0.749928f, 0.874956f, 0.562553f, 0.8126f, 0.562553f, 0.8126f, 0.749928f,
                        0.812457f, 0.50004697f, 0.812457f, 0.56243f, 0.750099f, 0.56243f, 0.750099f, 0.50004697f,
                        0.74996f, 0.749938f, 0.74996f, 0.562544f, 0.687581f, 0.562544f, 0.687581f, 0.749938f,
                        0.81246f, 0.749926f, 0.81246f, 0.56254196f, 0.750083f, 0.56254196f, 0.750083f, 0.749926f
                });
                this.rightSleeveOverlay = rightSleeve;
            }

        } else {
            this.upperBody = new ArmModel(0, hasOverlays);
            this.lowerBody = new ArmModel(1, hasOverlays);

            this.headPart = new HeadModel(hasOverlays);

            // Same steps as the other branch, with width 3 and offset 5.5. The mirror factor still
            // applies to this first box only.
            TexturedBox leftArm = new TexturedBox((float) 3 * mirror, 12.0f, 4.0f, 5.5f, -1, 0);

            float[] rightArmUVs = {
                    0.734315f, 0.624896f, 0.734315f, 0.500081f, 0.687565f, 0.500081f, 0.687565f, 0.624896f,
                    0.687433f, 0.999922f, 0.687433f, 0.625100f, 0.625077f, 0.625075f, 0.625077f, 0.999898f,
                    0.843695f, 0.999895f, 0.843695f, 0.625081f, 0.796953f, 0.625081f, 0.796953f, 0.999895f,
                    0.781181f, 0.500080f, 0.781181f, 0.624870f, 0.734471f, 0.624870f, 0.734471f, 0.500080f,
                    0.734322f, 0.999897f, 0.734322f, 0.625082f, 0.687563f, 0.625082f, 0.687563f, 0.999897f,
                    0.796819f, 0.999917f, 0.796819f, 0.625076f, 0.734451f, 0.625076f, 0.734451f, 0.999917f
            };

            float[] leftArmUVs = {
                    0.609311f, 0.812544f, 0.609314f, 0.750071f, 0.562562f, 0.75004697f, 0.562562f, 0.812436f,
                    0.562454f, 0.999937f, 0.562454f, 0.812557f, 0.500066f, 0.812557f, 0.500066f, 0.999937f,
                    0.718675f, 0.999928f, 0.718675f, 0.812553f, 0.671953f, 0.812553f, 0.671953f, 0.999928f,
                    0.656179f, 0.75004697f, 0.656179f, 0.81243f, 0.609456f, 0.81243f, 0.609456f, 0.75004697f,
                    0.609311f, 0.999938f, 0.609311f, 0.812544f, 0.562571f, 0.812544f, 0.562571f, 0.999938f,
                    0.671804f, 0.999926f, 0.671804f, 0.812542f, 0.609458f, 0.812542f, 0.609458f, 0.999926f
            };

            if (hasOverlays) {
                leftArm.setTextureCoords(leftArmUVs);
            } else {
                leftArm.setTextureCoords(rightArmUVs);
            }
            this.leftArmBase = leftArm;

            TexturedBox rightArm = new TexturedBox(3.0f, 12.0f, 4.0f, -5.5f, 1, 0);

            rightArmUVs = new float[]{
                    0.734315f, 0.624896f, 0.734315f, 0.500081f, 0.687565f, 0.500081f, 0.687565f, 0.624896f,
                    0.687433f, 0.999922f, 0.687433f, 0.625100f, 0.625077f, 0.625075f, 0.625077f, 0.999898f,
                    0.843695f, 0.999895f, 0.843695f, 0.625081f, 0.796953f, 0.625081f, 0.796953f, 0.999895f,
                    0.781181f, 0.500080f, 0.781181f, 0.624870f, 0.734471f, 0.624870f, 0.734471f, 0.500080f,
                    0.734322f, 0.999897f, 0.734322f, 0.625082f, 0.687563f, 0.625082f, 0.687563f, 0.999897f,
                    0.796819f, 0.999917f, 0.796819f, 0.625076f, 0.734451f, 0.625076f, 0.734451f, 0.999917f
            };

            leftArmUVs = new float[]{
                    0.734311f, 0.312544f, 0.734314f, 0.250071f, 0.687562f, 0.25004703f, 0.687562f, 0.31243598f,
                    0.687454f, 0.499937f, 0.687454f, 0.31255698f, 0.625066f, 0.31255698f, 0.625066f, 0.499937f,
                    0.843675f, 0.499928f, 0.843675f, 0.312553f, 0.796953f, 0.312553f, 0.796953f, 0.499928f,
                    0.781179f, 0.25004703f, 0.781179f, 0.31243002f, 0.734456f, 0.31243002f, 0.734456f, 0.25004703f,
                    0.734311f, 0.499938f, 0.734311f, 0.312544f, 0.687571f, 0.312544f, 0.687571f, 0.499938f,
                    0.796804f, 0.49992597f, 0.796804f, 0.31254202f, 0.734458f, 0.31254202f, 0.734458f, 0.49992597f
            };

            if (hasOverlays) {
                rightArm.setTextureCoords(leftArmUVs);
            } else {
                rightArm.setTextureCoords(rightArmUVs);
            }
            this.leftArmOverlay = rightArm;

            this.rightArmPart = new LimbModel(mirror, hasOverlays);

            this.leftArmPart = new LimbModel(hasOverlays);

            if (hasOverlays) {
                this.headOverlay = new HeadModel();
                this.leftLegPart = new LimbModel(2);
                this.rightLegPart = new LimbModel(3);

                // Sleeves here are 3.1864707 wide against the arm's 3, with the other two sizes as
                // in the other branch.
                TexturedBox leftSleeve = new TexturedBox(3.1864707f, 12.715883f, 4.245294f, 5.5f, -1, 0);
                leftSleeve.setTextureCoords(new float[]{
                        0.859311f, 0.812544f, 0.859314f, 0.750071f, 0.812562f, 0.75004697f, 0.812562f, 0.812436f,
                        0.812454f, 0.999937f, 0.812454f, 0.812557f, 0.750066f, 0.812557f, 0.750066f, 0.999937f,
                        0.968675f, 0.999928f, 0.968675f, 0.812553f, 0.921953f, 0.812553f, 0.921953f, 0.999928f,
                        0.906179f, 0.75004697f, 0.906179f, 0.81243f, 0.859456f, 0.81243f, 0.859456f, 0.75004697f,
                        0.859311f, 0.999938f, 0.859311f, 0.812544f, 0.812571f, 0.812544f, 0.812571f, 0.999938f,
                        0.921804f, 0.999926f, 0.921804f, 0.812542f, 0.859458f, 0.812542f, 0.859458f, 0.999926f
                });
                this.leftSleeveBox = leftSleeve;

                TexturedBox rightSleeve = new TexturedBox(3.1864707f, 12.715883f, 4.245294f, -5.5f, 1, 0);
                rightSleeve.setTextureCoords(new float[]{
                        0.734311f, 0.562544f, 0.734314f, 0.500071f, 0.687562f, 0.50004697f, 0.687562f, 0.562436f,
                        0.687454f, 0.749937f, 0.687454f, 0.562557f, 0.625066f, 0.562557f, 0.625066f, 0.749937f,
                        0.843675f, 0.749928f, 0.843675f, 0.562553f, 0.796953f, 0.562553f, 0.796953f, 0.749928f,
                        0.781179f, 0.50004697f, 0.781179f, 0.56243f, 0.734456f, 0.56243f, 0.734456f, 0.50004697f,
                        0.734311f, 0.749938f, 0.734311f, 0.562544f, 0.687571f, 0.562544f, 0.687571f, 0.749938f,
                        0.796804f, 0.749926f, 0.796804f, 0.56254196f, 0.734458f, 0.56254196f, 0.734458f, 0.749926f
                });
                this.leftSleeveOverlay = rightSleeve;
            }
        }
    }

    public final void updateVertices(int vertexOffset) {
        // Every part receives the same vertexOffset and the static animate flag. The head parts
        // take tilt, the ArmModel parts take bendY and bendZ, and the limbs and boxes take bendX.
        this.headPart.rotate(vertexData, vertexOffset, this.tilt, animate);
        this.upperBody.bend(vertexData, vertexOffset, this.bendY, this.bendZ, animate);
        this.rightArmPart.swing(vertexData, vertexOffset, this.bendX, animate);
        this.leftArmPart.swing(vertexData, vertexOffset, this.bendX, animate);

        boolean usePants = this.hasLeftPants;
        boolean useJacket = this.hasJacket;

        // the wide-arm boxes are only built for the non-classic layout
        if (this.rightArmOverlay != null) {
            this.rightArmBase.transform(this.vertexData, vertexOffset, this.bendX, this.modelScale, animate);
            this.rightArmOverlay.transform(this.vertexData, vertexOffset, this.bendX, this.modelScale, animate);
            // In both branches, lowerBody is bent after the two arm boxes and before any sleeve
            // box.
            this.lowerBody.bend(this.vertexData, vertexOffset, this.bendY, this.bendZ, animate);

            // useJacket and usePants both equal hasOverlays. The sleeve boxes are therefore
            // reached only when they were built, never while they are null.
            if (useJacket) {
                this.rightSleeveBox.transform(this.vertexData, vertexOffset, this.bendX, this.modelScale, animate);
            }
            if (usePants) {
                this.rightSleeveOverlay.transform(this.vertexData, vertexOffset, this.bendX, this.modelScale, animate);
            }
        } else {
            this.leftArmBase.transform(this.vertexData, vertexOffset, this.bendX, this.modelScale, animate);
            this.leftArmOverlay.transform(this.vertexData, vertexOffset, this.bendX, this.modelScale, animate);
            this.lowerBody.bend(this.vertexData, vertexOffset, this.bendY, this.bendZ, animate);

            if (useJacket) {
                this.leftSleeveBox.transform(this.vertexData, vertexOffset, this.bendX, this.modelScale, animate);
            }
            if (usePants) {
                this.leftSleeveOverlay.transform(this.vertexData, vertexOffset, this.bendX, this.modelScale, animate);
            }
        }

        // The leg limbs are gated by hasLeftSleeve and hasRightPants, and the second head by
        // hasHat. Like these flags, those parts exist only when hasOverlays was set.
        if (this.hasLeftSleeve) {
            this.leftLegPart.swing(vertexData, vertexOffset, this.bendX, animate);
        }
        if (this.hasRightPants) {
            this.rightLegPart.swing(vertexData, vertexOffset, this.bendX, animate);
        }
        if (this.hasHat) {
            this.headOverlay.rotate(vertexData, vertexOffset, this.tilt, animate);
        }
    }

    /**
     * t is not clamped, so values outside 0..1 extrapolate the curve. At t=0, bendX is 30 and tilt
     * is 3; at t=1 they are -30 and -3. At t=0.5 both are 0 because the control points are
     * symmetric. Example at t=0.25: 0.421875*30 + 0.421875*28 - 0.140625*28 - 0.015625*30 =
     * 20.0625.
     */
    public final void interpolateSway(float t) {
        this.ctrlP0 = 30.0f;
        this.ctrlP1 = 28.0f;
        this.ctrlP2 = -28.0f;
        this.ctrlP3 = -30.0f;

        // cubic Bezier over the four control points
        float inv = 1.0f - t;
        double angleCurve = Math.pow(inv, 3) * this.ctrlP0 +
                3.0f * Math.pow(inv, 2) * t * this.ctrlP1 +
                3.0f * inv * Math.pow(t, 2) * this.ctrlP2 +
                Math.pow(t, 3) * this.ctrlP3;
        this.bendX = (float) angleCurve;

        // Loads smaller control points into the shared fields and reuses the same inv and t. tilt
        // thus runs over the same time in the same direction as bendX.
        float nextCtrl0 = 3.0f;
        float nextCtrl1 = 2.0f;
        float nextCtrl2 = -2.0f;
        float nextCtrl3 = -3.0f;
        this.ctrlP0 = nextCtrl0;
        this.ctrlP1 = nextCtrl1;
        this.ctrlP2 = nextCtrl2;
        this.ctrlP3 = nextCtrl3;

        double tiltCurve = Math.pow(inv, 3) * this.ctrlP0 +
                3.0f * Math.pow(inv, 2) * t * this.ctrlP1 +
                3.0f * inv * Math.pow(t, 2) * this.ctrlP2 +
                Math.pow(t, 3) * this.ctrlP3;
        this.tilt = (float) tiltCurve;
    }

    /**
     * tY and tZ drive two independent curves, and neither is clamped. bendY runs from 10 at 0 to
     * -10 at 1 and is 0 at 0.5. bendZ runs from 4 to -5 and is not symmetric. At tZ=0.5 it is
     * 0.125*4 + 0.375*4.9 - 0.375*5.8 - 0.125*5 = -0.4625.
     */
    public final void interpolateLean(float tY, float tZ) {
        float nextCtrl0 = 10.0f;
        this.ctrlP0 = nextCtrl0;
        this.ctrlP1 = 8.9f;
        this.ctrlP2 = -8.9f;
        this.ctrlP3 = -10.0f;

        // cubic Bezier over the four control points
        float invY = 1.0f - tY;
        this.bendY = (float) (Math.pow(invY, 3) * this.ctrlP0 +
                3.0f * Math.pow(invY, 2) * tY * this.ctrlP1 +
                3.0f * invY * Math.pow(tY, 2) * this.ctrlP2 +
                Math.pow(tY, 3) * this.ctrlP3);

        float nextCtrlY0 = 4.0f;
        // nextCtrl0 is reused here to carry 4.9 into ctrlP1. nextCtrlY2 copies -5.8, so the middle
        // two points are 4.9 and -5.8.
        nextCtrl0 = 4.9f;
        float nextCtrlY1 = -5.8f;
        float nextCtrlY2 = nextCtrlY1;
        float nextCtrlY3 = -5.0f;
        this.ctrlP0 = nextCtrlY0;
        this.ctrlP1 = nextCtrl0;
        this.ctrlP2 = nextCtrlY2;
        this.ctrlP3 = nextCtrlY3;

        // invZ is computed from tZ alone, so bendZ does not depend on tY.
        float invZ = 1.0f - tZ;
        this.bendZ = (float) (Math.pow(invZ, 3) * this.ctrlP0 +
                3.0f * Math.pow(invZ, 2) * tZ * this.ctrlP1 +
                3.0f * invZ * Math.pow(tZ, 2) * this.ctrlP2 +
                Math.pow(tZ, 3) * this.ctrlP3);
    }
}
